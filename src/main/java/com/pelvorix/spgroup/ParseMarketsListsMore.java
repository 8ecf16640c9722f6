package com.pelvorix.spgroup;

import android.widget.TextView;

import androidx.activity.k_2;

/**
 * Fetches and stores the support settings for Register (k_2 26).
 */
public class ParseMarketsListsMore {
    public void parse(TextView view, Register activity, String url) {
        new k_2(26, activity).run();
    }
}
