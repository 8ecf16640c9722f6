// Stand-in for the push-notification SDK merged into the app's original build: no push service, it only records the calls.
package p6;

import android.content.Context;

public final class d_2 {
    private static final d_2 INSTANCE = new d_2();
    public String appId;
    public l7.c_2 logLevel;

    public static d_2 a() {
        return INSTANCE;
    }

    public d_2 getDebug() {
        return this;
    }

    public d_2 getNotifications() {
        return this;
    }

    public void setLogLevel(l7.c_2 level) {
        logLevel = level;
    }

    public void initWithContext(Context context, String appId) {
        this.appId = appId;
    }

    /** Answers at once that permission was not granted. */
    public void requestPermission(boolean fallbackToSettings, a_2 callback) {
        callback.consumer.accept(new b_2(true, Boolean.FALSE));
    }
}
