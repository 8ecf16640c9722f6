/*
 * Runs a bid entry screen for one market as an Android activity. onCreate binds the views, puts
 * the intent's play type and market name in the toolbar, wires the listeners and posts the first
 * load, and onResume refreshes player data and bid status whenever the screen returns. Each loader
 * checks connectivity and then posts a BidLiveTask with this activity and a mode number to a
 * Handler. placeBid instead runs a SelectedTask at once on the calling thread. countRepeatedChars
 * is a standalone helper that counts pairs of equal characters in a string.
 */
package com.pelvorix.spgroup;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.SelectedTask;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.ui.BidSessionRadioListener;
import app.ui.BidLiveClickListener;
import app.ui.BidLiveTask;

public class BidLive extends AppCompatActivity {

    public int counter;

    public CardView submitCard;
    public AppCompatButton bidNowButton;
    public ProgressBar progressBar;
    public String pendingKey = null;
    /**
     * Stays empty if no key is read in onCreate, and refreshPlayerData then posts nothing.
     */
    public String playerKey = "";
    /**
     * Fixed when the activity object is constructed, so isBeforeCloseTime compares against this
     * start moment rather than the current clock.
     */
    public String currentTimestamp = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa").format(new Date());
    public TextView belowToolbarTitle;
    public TextView toolbarTitle;
    public TextView coinBalance;
    public RadioButton openRadio;
    public RadioButton closeRadio;
    public TextView sessionLabel;
    public String playType;
    public String marketName;
    public RadioGroup playTypeGroup;
    public TextInputEditText dateInput;
    public TextInputEditText bidDigit1;
    public TextInputEditText bidPoints1;
    public AlertDialog pendingRequest = null;
    public RecyclerView recyclerView;
    public ArrayList bidList;
    public ApiCalls apiCalls;
    public TextInputLayout bidDigitLayout;
    public static final int defaultCount;
    public LinearLayout recyclerViewLayout;

    static {
        defaultCount = 0;
    }

    /**
     * Posts the mode 0 task. When offline it also closes the activity, unlike the other two
     * loaders.
     */
    public final void loadMarketData() {
        if (CheckInternet.checkConnection(BidLive.this)) {
            new Handler().post(new BidLiveTask(this, 0));
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
            finish();
        }
    }

    /**
     * Posts the mode 1 task; when offline it only shows a toast.
     */
    public final void loadBidStatus() {
        if (CheckInternet.checkConnection(BidLive.this)) {
            new Handler().post(new BidLiveTask(this, 1));
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    public final void refreshPlayerData() {
        if (CheckInternet.checkConnection(BidLive.this)) {
            if (!playerKey.equalsIgnoreCase("")) {
                // Mode 3, sent only for a non-empty player key.
                new Handler().post(new BidLiveTask(this, 3));
            }
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    // Formats today's date at the given HH:mm and compares it as text with the activity's start timestamp
    public static boolean isBeforeCloseTime(BidLive activity, String timestampToCheck) {
        // Needs "HH:mm" text: a third part is ignored, and fewer than two parts or parts that are
        // not numbers throw.
        String[] timeSplit = timestampToCheck.split(":");

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeSplit[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(timeSplit[1]));
        calendar.set(Calendar.SECOND, 0);

        // Both strings share one pattern with fixed-width fields, so on the same date, comparing
        // them as text orders them by time. For example, 09:15:00 against 10:00 differs at the
        // first hour digit, 0 before 1, and the method returns true.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
        String timestampToCompare = simpleDateFormat.format(calendar.getTime());

        // True only when the start is strictly earlier; an equal string gives false.
        if (activity.currentTimestamp.compareTo(timestampToCompare) < 0) {
            Log.d("BidLive", "checkOpenCloseTime: " + activity.currentTimestamp + " is sooner then " + timestampToCompare);
            return true;
        } else {
            Log.d("BidLive", "checkOpenCloseTime: " + activity.currentTimestamp + " is older then " + timestampToCompare);
            return false;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_live);

        try {
            playerKey = GetSharedPref.getPlayerKey(BidLive.this);
            belowToolbarTitle = findViewById(R.id.title_belowToolbar);
            coinBalance       = findViewById(R.id.coinBl);
        }catch (Exception e) {
            recyclerView.setVisibility(View.GONE);
        }

        try {
            playType     = getIntent().getExtras().getString("play_type");
            marketName   = getIntent().getExtras().getString("market_name");
            belowToolbarTitle.setText(playType);
            toolbarTitle = findViewById(R.id.title_toolbar);
            toolbarTitle.setText(marketName);
            toolbarTitle.setVisibility(View.VISIBLE);

            // The layout manager must be set before the list can lay out any rows.
            recyclerView        = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewLayout        = findViewById(R.id.recyclerViewLayout);
            openRadio         = findViewById(R.id.openradio);
            closeRadio        = findViewById(R.id.closeradio);
            dateInput         = findViewById(R.id.date1);
            bidDigit1         = findViewById(R.id.bid_digit1);
            bidPoints1        = findViewById(R.id.bid_points1);
            progressBar      = findViewById(R.id.spin_kit);
            playTypeGroup = findViewById(R.id.radiogroup);
            sessionLabel  = findViewById(R.id.session);
            bidDigitLayout    = findViewById(R.id.bid_digit);
            // Runs after all views are bound; the posted task starts only after onCreate returns.
            loadMarketData();
        } catch (Exception e) {
            // Nothing is logged here. The return skips the listener wiring below, whose views may
            // be unbound.
            finish();
            return;
        }

        // Same radio listener class as the other bid screen, built here with mode 1.
        playTypeGroup.setOnCheckedChangeListener(new BidSessionRadioListener(this, 1));

        // Modes 0, 1 and 2 of one listener class cover the coin balance, the bid button and the
        // toolbar title.
        coinBalance.setOnClickListener(new BidLiveClickListener(this, 0));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();

        dateInput.setText(simpleDateFormat.format(date));
        // The date is shown in day-first form and cannot be typed over, because the key listener
        // is removed.
        dateInput.setKeyListener(null);

        submitCard = findViewById(R.id.submitbid);
        bidNowButton = findViewById(R.id.bidnow);
        bidNowButton.setOnClickListener(new BidLiveClickListener(this, 1));
        toolbarTitle.setOnClickListener(new BidLiveClickListener(this, 2));
    }



    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Normally also runs right after onCreate on first start. A failure in either call
            // shows a support toast instead of being dropped.
            refreshPlayerData();
            loadBidStatus();
        } catch (Exception e) {
            ToastHelper.showToast(3, getApplicationContext(), "Please Contact Customer Support");
        }
    }

    /**
     * Counts index pairs i < j whose characters match, not distinct repeated letters. "112" gives
     * 1, "111" gives 3 (pairs 0-1, 0-2 and 1-2), and an empty string gives 0. Every comparison is
     * logged, so both the work and the log output grow with the square of the length.
     */
    public static int countRepeatedChars(String s) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            for (int j = i + 1; j < s.length(); j++) {
                // Each matching pair adds one, so a character that appears k times adds k(k-1)/2
                // in all.
                if (s.charAt(i) == s.charAt(j)) {
                    Log.d("BidLive", s.charAt(i) + " == " + s.charAt(j));
                    count++;
                    Log.d("BidLive", "" + count);
                } else {
                    Log.d("BidLive", s.charAt(i) + " != " + s.charAt(j));
                }
            }
        }
        return count;
    }

    /**
     * Sends the bid that BidLiveClickListener accepted: the server's time is checked first (SelectedTask 21).
     */
    public final void placeBid() {
        // Runs the task directly on the calling thread instead of posting it to a Handler as the
        // loaders do, and gives it a new mode 1 listener for this activity.
        new SelectedTask(21, new BidLiveClickListener(this, 1)).run();
    }

    /**
     * A static hook through which other classes can trigger the back behavior of a given screen.
     */
    public static void navigateBack(BidLive activity) {
        activity.onBackPressed();
    }



}
