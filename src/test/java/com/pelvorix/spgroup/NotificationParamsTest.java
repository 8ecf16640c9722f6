/*
 * Tests how ResponseHandler reads notification fields from a Bundle. Plain lookups try the short
 * "gcm.n" key and fall back to the long "gcm.notification" form. Localized lookups resolve a
 * string resource named in the bundle and format it with arguments given as a JSON array. Every
 * expected value comes from the bundle the test builds, apart from one string resource of the
 * android package.
 */
package com.pelvorix.spgroup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import app.core.ResponseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The notification parameters that ResponseHandler reads from a Bundle. */
@RunWith(RobolectricTestRunner.class)
public class NotificationParamsTest {
    @Test
    public void localizedParamFormatsTheNamedStringWithItsArguments() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Bundle bundle = new Bundle();
        // The loc key uses the short form while the arguments use the long form, so this passes
        // only if both forms are resolved; "Bells" fills the resource's placeholder.
        bundle.putString("gcm.n.title_loc_key", "ringtone_default_with_actual");
        bundle.putString("gcm.notification.title_loc_args", "[\"Bells\"]");
        ResponseHandler params = new ResponseHandler(bundle);
        assertEquals("Default (Bells)", params.getLocalizedParam(resources, "android", "gcm.n.title"));
        // A key that names no resource gives null instead of throwing.
        bundle.putString("gcm.n.title_loc_key", "no_such_string");
        assertNull(new ResponseHandler(bundle).getLocalizedParam(resources, "android", "gcm.n.title"));
    }

    @Test
    public void shortKeysFallBackToTheirLongForm() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.notification.body", "long");
        assertEquals("long", new ResponseHandler(bundle).getParam("gcm.n.body"));
        // When both forms are present, the short key wins.
        bundle.putString("gcm.n.body", "short");
        assertEquals("short", new ResponseHandler(bundle).getParam("gcm.n.body"));
        // A field absent in both forms gives null.
        assertNull(new ResponseHandler(bundle).getParam("gcm.n.title"));
    }
}
