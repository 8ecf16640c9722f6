/*
 * Shows a player's bid history in a list. onCreate binds the views, gives the list a vertical
 * layout manager, sets the toolbar title and reads the stored player key, starting the login
 * screen if that read throws. onResume then posts a PointsTask for the key and a SelectedTask with
 * mode 22. Each is posted only when a connection is present.
 */
package com.pelvorix.spgroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.SelectedTask;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PointsTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import common.BackClickListener;

import java.util.ArrayList;

public class Bids extends AppCompatActivity {

    public String playerKey = "";
    public TextView toolbarTitle;
    public TextView coinBalance;
    public ProgressBar progressBar;
    public LinearLayout listLayout;
    public RecyclerView bidList;
    public ArrayList bids;
    public ApiCalls apiCalls;
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bids);

        toolbarTitle = findViewById(R.id.title_toolbar);
        coinBalance = findViewById(R.id.coinBl);
        progressBar = findViewById(R.id.spin_kit);
        listLayout = findViewById(R.id.layout);

        bidList = findViewById(R.id.recyclerView);
        // Without this layout manager, the RecyclerView lays out no rows.
        bidList.setLayoutManager(new LinearLayoutManager(this));
        toolbarTitle.setText("Bids History");

        try {
            // On failure the login screen opens, but this activity stays and playerKey stays
            // empty.
            playerKey = GetSharedPref.getPlayerKey(Bids.this);
        } catch (Exception ex) {
            try {
                startActivity(new Intent(Bids.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } catch (Exception e) {
                startActivity(new Intent(Bids.this, LoginActivity.class));
            }
        }

        // The toolbar title acts as a back control through BackClickListener.
        toolbarTitle.setOnClickListener(new BackClickListener(12, this));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Skipped for an empty key, while fetchBidHistory below is attempted either way.
        if (!playerKey.equalsIgnoreCase("")) {
            loadBidsForKey(playerKey);
        }
        try {
            // Exceptions from the history request are dropped.
            fetchBidHistory();
        } catch (Exception ignored) {

        }
    }

    /**
     * Both failure paths, a throw while posting and no connection, hide the progress bar.
     */
    public final void fetchBidHistory() {
        if (CheckInternet.checkConnection(Bids.this)) {
            try {
                new Handler().post(new SelectedTask(22, this));
            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    public static void navigateBack(Bids activity) {
        activity.onBackPressed();
    }

    public final void loadBidsForKey(String key) {
        if (CheckInternet.checkConnection(Bids.this)) {
            if (!key.equalsIgnoreCase("")) {
                // Mode 29 with the given key.
                new Handler().post(new PointsTask(this, 29, key));
            }
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }
}
