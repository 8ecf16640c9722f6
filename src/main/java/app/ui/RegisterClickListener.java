/*
 * Click handler for the registration screen whose behaviour is set by the action code. Action 0
 * opens the login screen, and action 1 checks the form and posts a ForgotRequestTask carrying the
 * name, number and password. Any other value opens a WhatsApp chat with support. Checks read the
 * screen's input fields directly and stop at the first field that fails.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.LoginActivity;
import com.pelvorix.spgroup.Register;

import tasks.ForgotRequestTask;

public final class RegisterClickListener implements View.OnClickListener {
    public final Register screen;
    public final int action;

    public RegisterClickListener(Register screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                screen.startActivity(new Intent(screen, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                // Checks run in the order name, password, mobile, so only one field shows an error
                // and takes focus at a time.
                if (TextUtils.isEmpty(screen.fullNameInput.getText().toString().trim())) {
                    screen.fullNameInput.setError("Enter Valid User Name");
                    screen.fullNameInput.requestFocus();
                } else if (TextUtils.isEmpty(screen.passwordInput.getText().toString().trim())) {
                    screen.passwordInput.setError("Enter Valid Password");
                    screen.passwordInput.requestFocus();
                } else if (TextUtils.isEmpty(screen.mobileInput.getText().toString().trim())) {
                    // The mobile number has three separate checks, each with its own numbered
                    // message, so the message shows which rule failed: empty, non-digit or wrong
                    // length.
                    screen.mobileInput.setError("Enter Valid Mobile Number1");
                    screen.mobileInput.requestFocus();
                } else if (!TextUtils.isDigitsOnly(screen.mobileInput.getText().toString().trim())) {
                    screen.mobileInput.setError("Enter Valid Mobile Number2");
                    screen.mobileInput.requestFocus();
                } else if (screen.mobileInput.getText().toString().trim().length() != 10) {
                    screen.mobileInput.setError("Enter Valid Mobile Number3");
                    screen.mobileInput.requestFocus();
                } else {
                    if (CheckInternet.checkConnection(screen)) {
                        screen.progressBar.setVisibility(View.VISIBLE);
                        // The register button is hidden while the progress bar shows, so it cannot
                        // be tapped again from this state.
                        screen.registerButton.setVisibility(View.GONE);

                            ApiCalls apiCall = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                        String name = screen.fullNameInput.getText().toString().trim();
                        String number = screen.mobileInput.getText().toString().trim();
                        String password = screen.passwordInput.getText().toString().trim();
                        // Posting to a Handler on the current looper means the task runs only
                        // after this click handler has returned.
                        new Handler().post(new ForgotRequestTask(this, apiCall, name, number, password, 2));

                    } else {
                        CheckInternet.showToastNoNetwork(screen);
                    }
                }
                return;
            default:
                // The greeting includes the stored player ID when one is saved; when the ID is
                // empty the message is just Hello Admin.
                String playerId = GetSharedPref.getPlayerID(screen);
                String supportNumber = GetSharedPref.getSUPPORTNUMBER(screen);
                String url = "https://wa.me/" + supportNumber + "/?text=" + (playerId.equalsIgnoreCase("") ? "Hello Admin" : "Hello Admin My registerd Number is = " + playerId);
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setData(Uri.parse(url));
                // The chooser lets the user pick which installed app opens the chat link.
                intent1 = Intent.createChooser(intent1, "Chat With Admin");
                screen.startActivity(intent1);

        }

    }
}
