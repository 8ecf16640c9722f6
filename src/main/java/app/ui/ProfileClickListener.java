/*
 * Click handler for the Profile screen. Action 0 hands over to Profile's back handling. Any other
 * action copies the displayed user ID to the clipboard and confirms with a toast.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.pelvorix.spgroup.Profile;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final Profile profile;

    public ProfileClickListener(Profile profile, int action) {
        this.action = action;
        this.profile = profile;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                Profile.invokeSuperBackPressed(profile);
                return;
            default:
                try {
                    // The ID is trimmed before it is copied; any exception while reading it or
                    // reaching the clipboard service ends the click silently, with no toast.
                    ClipData clipData = ClipData.newPlainText("text", profile.userIdText.getText().toString().trim());
                    ((ClipboardManager) profile.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(clipData);
                    Toast.makeText(profile, "Your User Id Copied.", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    return;
                }
        }

    }
}
