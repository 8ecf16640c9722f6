package com.pelvorix.spgroup;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.k_2;
import androidx.appcompat.app.AppCompatActivity;

import toast.ToastHelper;

/**
 * Launcher. Logs in again with the stored mobile and password, or opens the login screen.
 */
public class Splash extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().post(new k_2(27, this));
    }

    public static void showMessage(Splash splash, String message) {
        ToastHelper.show(2, splash, message);
    }
}
