/*
 * run sends loginuser with the mobile and password given at construction. It hands this task to
 * the ResponseCallback, which can read both through their public fields.
 */
package tasks;

import com.pelvorix.spgroup.Apis.ApiCalls;

import app.callback.ResponseCallback;
import app.ui.LoginClickListener;

/**
 * Sends the login of LoginClickListener; the answer goes to ResponseCallback kind 20.
 */
public final class LoginRequestTask implements Runnable {
    public final LoginClickListener listener;
    private final ApiCalls apiCalls;
    public final String mobile;
    public final String password;

    public LoginRequestTask(LoginClickListener listener, ApiCalls apiCalls, String mobile, String password, int kind) {
        this.listener = listener;
        this.apiCalls = apiCalls;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public final void run() {
        apiCalls.loginuser(mobile, password).enqueue(new ResponseCallback(20, this));
    }
}
