/*
 * Click handler for the login screen whose behaviour is fixed by the action code it is built with.
 * Action 0 opens registration, and action 1 checks the form and posts a LoginRequestTask. Action 2
 * opens a WhatsApp chat with support, and any other value opens the same chat with a
 * forgotten-password message. Every branch reads or changes views held by the LoginActivity.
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

import tasks.LoginRequestTask;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, Register.class).addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case 1:
                // The password is checked before the mobile number, so when both fields are empty
                // only the password field shows an error and gets focus.
                if (TextUtils.isEmpty(activity.passwordInput.getText().toString().trim())) {
                    activity.passwordInput.setError("Enter Correct Password");
                    activity.passwordInput.requestFocus();
                } else if (TextUtils.isEmpty(activity.numberInput.getText().toString().trim())
                        || !TextUtils.isDigitsOnly(activity.numberInput.getText().toString().trim())
                        || activity.numberInput.getText().toString().trim().length() != 10) {
                    activity.numberInput.setError("Enter Valid Mobile Number");
                    activity.numberInput.requestFocus();
                } else {
                    if (CheckInternet.checkConnection(activity)) {
                        // Hiding the button while the progress bar shows means it cannot be tapped
                        // again from this state.
                        activity.progressBar.setVisibility(View.VISIBLE);
                        activity.loginButton.setVisibility(View.GONE);
                        ApiCalls apiCall = RetrofitInstance.getRetrofitInstance().create(
                                ApiCalls.class);
                        String number = activity.numberInput.getText().toString().trim();
                        String password = activity.passwordInput.getText().toString().trim();
                        // The request is posted to a Handler on the current thread's looper rather
                        // than run inline, so the LoginRequestTask runs only after this click
                        // handler has returned.
                        new Handler().post(new LoginRequestTask(this, apiCall, number, password, 4));
                    } else {
                        CheckInternet.showToastNoNetwork(activity);
                    }
                }
                return;
            case 2: {
                String playerId = GetSharedPref.getPlayerID(activity);
                String supportNumber = GetSharedPref.getSUPPORTNUMBER(activity);
                // An empty stored player ID gives a plain greeting; otherwise the ID is appended,
                // so ID 42 produces "Hello Admin My registerd Number is = 42" as the chat text.
                String url = "https://wa.me/" + supportNumber + "/?text=" + (playerId.equalsIgnoreCase("") ? "Hello Admin" : "Hello Admin My registerd Number is = " + playerId);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                // Wrapping the view intent in a chooser lets the user pick which installed app
                // opens the chat link.
                intent = Intent.createChooser(intent, "Chat With Admin");
                activity.startActivity(intent);
                return;
            }
            default: {
                String playerId1 = GetSharedPref.getPlayerID(activity);
                String supportNumber1 = GetSharedPref.getSUPPORTNUMBER(activity);
                // Same flow as action 2, but the message says the password was forgotten, with the
                // stored player ID added when one exists.
                String url = "https://wa.me/" + supportNumber1 + "/?text=" + (playerId1.equalsIgnoreCase("") ? "Hello Admin I Forgot My Password" : "Hello Admin I Forgot My Password, My registerd Number is = " + playerId1);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                intent = Intent.createChooser(intent, "Chat With Admin");
                activity.startActivity(intent);
                return;
            }
        }
    }
}
