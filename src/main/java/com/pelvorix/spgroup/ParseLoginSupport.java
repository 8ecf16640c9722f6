/*
 * Entry point that runs SelectedTask mode 25 on the calling thread for the given LoginActivity.
 */
package com.pelvorix.spgroup;

import android.widget.TextView;

import androidx.activity.SelectedTask;

/**
 * Fetches and stores the support settings for LoginActivity (SelectedTask 25).
 */
public class ParseLoginSupport {
    public void parse(TextView view, LoginActivity activity, String url) {
        new SelectedTask(25, activity).run();
    }
}
