/*
 * Handles clicks on the withdrawal screen, by action. Action 0 performs the default back
 * navigation through Withdr.callSuperOnBackPressed. Action 1 opens a chat with the support number.
 * Any other value posts task code 29 when the device is online, or shows a connection toast
 * otherwise.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import toast.ToastHelper;

import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.Withdr;

public final class WithdrawClickListener implements View.OnClickListener {
    public final int action;

    public WithdrawClickListener(Withdr withdraw, int action) {
        this.action = action;
        this.withdraw = withdraw;
    }

    public final Withdr withdraw;
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Withdr.callSuperOnBackPressed(withdraw);
                return;
            case 1:
                try {
                    // A null from either preference getter, or no app able to handle the view
                    // intent, throws an exception that the catch drops silently.
                    String playerKey = GetSharedPref.getPlayerID(withdraw);
                    String number = GetSharedPref.getSUPPORTNUMBER(withdraw);
                    // A non-empty player ID is added to the prefilled message, wrapped in
                    // asterisks. An empty ID gives a plain greeting.
                    if (!playerKey.equalsIgnoreCase("")) {
                        String url = "https://wa.me/" + number + "/?text=" + "Hello Admin My User Id = *" + playerKey + "*";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        withdraw.startActivity(i);
                    } else {
                        String url = "https://wa.me/" + number + "/?text=" + "Hello Admin";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        withdraw.startActivity(i);
                    }

                } catch (Exception ignored) {
                }
                return;
            default:
                if (CheckInternet.checkConnection(withdraw)) {
                    // The task is posted instead of run inline, so it executes on a later pass of
                    // the current thread's looper.
                    Handler mHandler = new Handler();
                    mHandler.post(new androidx.activity.SelectedTask(29, this));
                } else {
                    ToastHelper.show(3, withdraw.getApplicationContext(), "Please Check Your Internet");
                }
        }
    }
}
