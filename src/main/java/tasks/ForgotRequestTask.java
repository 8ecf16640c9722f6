/*
 * run sends registerUser with name, mobile and password plus the ANDROID_ID read through the
 * content resolver of listener.screen. It gives this task to the callback, whose kind 0 handles
 * the answer.
 */
package tasks;

import android.provider.Settings;

import com.pelvorix.spgroup.Apis.ApiCalls;

import app.ui.RegisterClickListener;
import app.ui.ResponseCallback;

/**
 * Sends the registration of RegisterClickListener with this device's id; the answer goes to
 * app.ui.ResponseCallback kind 0.
 */
public final class ForgotRequestTask implements Runnable {
    public final RegisterClickListener listener;
    private final ApiCalls apiCalls;
    private final String name;
    public final String mobile;
    public final String password;

    public ForgotRequestTask(RegisterClickListener listener, ApiCalls apiCalls, String name, String mobile, String password, int kind) {
        this.listener = listener;
        this.apiCalls = apiCalls;
        this.name = name;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public final void run() {
        // The device id is read when the request is sent, so listener.screen must still be a
        // usable Context at that point.
        String deviceId = Settings.Secure.getString(listener.screen.getContentResolver(), Settings.Secure.ANDROID_ID);
        apiCalls.registerUser(name, mobile, password, deviceId).enqueue(new ResponseCallback(0, this));
    }
}
