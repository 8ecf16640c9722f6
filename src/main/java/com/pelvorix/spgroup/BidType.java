/*
 * Shows a bid type menu for one market, opened with the market name and its open and close times
 * as intent string extras. Each type handler takes a View, the form Android uses for click
 * callbacks. It switches from layout1 to layout2 and posts a BidTypeTask with the type name, one
 * of the two times and a mode number. onResume switches back to layout1 and, when a player key is
 * stored, posts a PointsTask for it. If an extra is missing or blank, the screen shows a support
 * toast and finishes.
 */
package com.pelvorix.spgroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PointsTask;

import toast.ToastHelper;

import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import common.BackClickListener;
import androidx.appcompat.app.AlertDialog;

import app.ui.BidTypeTask;

public class BidType extends AppCompatActivity {

    public TextView toolbarTitle;
    public TextView belowToolbarTitle;
    public TextView coinBalance;
    public String marketName = "";
    public String openTime = "";
    public String closeTime = "";
    public String playerKey = "";
    public String selectedType = "";
    public AlertDialog pendingRequest = null;
    public static final int defaultCount;

    static {
        defaultCount = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_type);

        toolbarTitle  = findViewById(R.id.title_toolbar);
        belowToolbarTitle  = findViewById(R.id.title_belowToolbar);
        coinBalance  = findViewById(R.id.coinBl);
        // If the key lookup throws, the login screen is started, but this activity is not
        // finished. playerKey stays empty, so onResume loads nothing.
        try {
            playerKey = GetSharedPref.getPlayerKey(BidType.this);
        } catch (Exception e) {
            try {
                // The first try adds the new-task and clear-top flags; a plain start is the
                // fallback if it throws.
                startActivity(new Intent(BidType.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } catch (Exception ex) {
                startActivity(new Intent(BidType.this, LoginActivity.class));
            }
        }

        try {
            // getStringExtra returns null for a missing extra, and the equalsIgnoreCase call below
            // then throws. That lands in the same catch as blank values.
            marketName  = getIntent().getStringExtra("market_name");
            openTime   = getIntent().getStringExtra("open");
            closeTime  = getIntent().getStringExtra("close");
            if (!marketName.equalsIgnoreCase("") && !openTime.equalsIgnoreCase("") && !closeTime.equalsIgnoreCase("")) {
                toolbarTitle.setText(marketName);
                belowToolbarTitle.setText("Select Market Type");
            } else {
                ToastHelper.showToast(3, getApplicationContext(), "Please Contact Customer Support");
                // finish() does not return, so the back listener below is still attached.
                finish();
            }
        } catch (Exception e) {
            ToastHelper.showToast(3, getApplicationContext(), "Please Contact Customer Support");
            finish();
        }


        toolbarTitle.setOnClickListener(new BackClickListener(8, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Restores layout1 after a type handler has left layout2 showing, but only when a player
        // key is stored.
        if (!playerKey.equalsIgnoreCase("")) {
            findViewById(R.id.layout1).setVisibility(View.VISIBLE);
            findViewById(R.id.layout2).setVisibility(View.GONE);
            loadBidHistory(playerKey);
        }
    }

    public static void navigateBack(BidType activity) {
        activity.onBackPressed();
    }

    public void single(View view) {
        // Single, Triple Panna, Double Panna and Single Panna pass the close time; only Jodi among
        // the simple types passes the open time.
        openBidPage("Single Digit", closeTime);
    }

    public void jodi(View view) {
        openBidPage("Jodi Digit", openTime);
    }

    public void tp(View view) {
        openBidPage("Triple Panna", closeTime);
    }

    public void dp(View view) {
        openBidPage("Double Panna", closeTime);
    }

    public void sp(View view) {
        openBidPage("Single Panna", closeTime);
    }

    /**
     * Same steps as openBidPage, but with the open time and mode 2.
     */
    public void fs(View view) {
        String time = openTime;
        if (CheckInternet.checkConnection(BidType.this)) {
            findViewById(R.id.layout1).setVisibility(View.GONE);
            findViewById(R.id.layout2).setVisibility(View.VISIBLE);
            new Handler().post(new BidTypeTask(this, time, "Full Sangam", 2));
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    /**
     * Same steps again, with the open time and mode 0.
     */
    public void hs(View view) {
        String time = openTime;
        if (CheckInternet.checkConnection(BidType.this)) {
            findViewById(R.id.layout1).setVisibility(View.GONE);
            findViewById(R.id.layout2).setVisibility(View.VISIBLE);
            new Handler().post(new BidTypeTask(this, time, "Half Sangam", 0));
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    /**
     * Hides layout1 and shows layout2 before posting with mode 1; when offline, the layouts are
     * left unchanged.
     */
    public final void openBidPage(String bidType, String time) {
        if (CheckInternet.checkConnection(BidType.this)) {
            findViewById(R.id.layout1).setVisibility(View.GONE);
            findViewById(R.id.layout2).setVisibility(View.VISIBLE);
            new Handler().post(new BidTypeTask(this, time, bidType, 1));
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    /**
     * The parameter shadows the field, and the empty check guards callers other than onResume.
     * Bids posts the same task class with mode 29; this screen uses 28.
     */
    public final void loadBidHistory(String playerKey) {
        if (CheckInternet.checkConnection(BidType.this)) {
            if (!playerKey.equalsIgnoreCase("")) {
                new Handler().post(new PointsTask(this, 28, playerKey));
            }
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

}
