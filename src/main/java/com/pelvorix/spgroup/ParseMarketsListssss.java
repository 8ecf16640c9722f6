package com.pelvorix.spgroup;

import android.widget.TextView;

import androidx.activity.k_2;

/**
 * Fetches and stores the support settings for LoginActivity (k_2 25).
 */
public class ParseMarketsListssss {
    public void parse(TextView view, LoginActivity activity, String url) {
        new k_2(25, activity).run();
    }
}
