/*
 * Both overloads start the market fetch and then stop the refresh spinner. The Home version runs
 * HomeTask 1; the DefaultActivity version runs SelectedTask 23.
 */
package com.pelvorix.spgroup;

import androidx.activity.SelectedTask;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.HomeTask;

/**
 * Fetches the market list of Home (HomeTask 1) or DefaultActivity (SelectedTask 23) and ends the swipe
 * refresh.
 */
public class ParseMarketsList {
    public void parse(RecyclerView marketsList, SwipeRefreshLayout refreshLayout, Home home) {
        new HomeTask(home, 1).run();
        // Refreshing is cleared as soon as run returns, whatever the fetch later brings.
        refreshLayout.setRefreshing(false);
    }

    public void parse(RecyclerView marketsList, SwipeRefreshLayout refreshLayout, DefaultActivity activity) {
        new SelectedTask(23, activity).run();
        refreshLayout.setRefreshing(false);
    }
}
