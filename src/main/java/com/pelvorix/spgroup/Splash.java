/*
 * Launcher activity. After setting its layout it posts SelectedTask 27 to the main thread's queue,
 * so the task runs only after onCreate has returned. showMessage gives that task a way to show a
 * notice toast.
 */
package com.pelvorix.spgroup;

import android.os.Bundle;
import android.os.Handler;

import androidx.activity.SelectedTask;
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
        new Handler().post(new SelectedTask(27, this));
    }

    public static void showMessage(Splash splash, String message) {
        ToastHelper.show(2, splash, message);
    }
}
