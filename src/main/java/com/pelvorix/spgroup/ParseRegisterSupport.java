/*
 * Entry point that runs SelectedTask mode 26 on the calling thread for the given Register screen.
 */
package com.pelvorix.spgroup;

import android.widget.TextView;

import androidx.activity.SelectedTask;

/**
 * Fetches and stores the support settings for Register (SelectedTask 26).
 */
public class ParseRegisterSupport {
    public void parse(TextView view, Register activity, String url) {
        new SelectedTask(26, activity).run();
    }
}
