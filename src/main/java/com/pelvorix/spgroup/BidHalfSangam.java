/*
 * Runs a bid entry screen for one market as an Android activity. onCreate binds the layout's
 * views, puts the intent's play type and market name in the toolbar, wires the radio group, coin
 * balance, bid button and toolbar title to listener objects, and starts the first load. onResume
 * refreshes player data and bid status whenever the screen comes back. Each loader checks
 * connectivity, then posts a BidHalfSangamTask carrying this activity and a mode number to a
 * Handler, so the work runs after the current lifecycle callback returns. The fields are public,
 * and every task and listener receives this activity.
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
import app.ui.BidHalfSangamClickListener;
import app.ui.BidHalfSangamTask;

public class BidHalfSangam extends AppCompatActivity {

    public int counter;

    public CardView submitCard;
    public AppCompatButton bidNowButton;
    public ProgressBar progressBar;
    public String pendingKey = null;
    /**
     * Stays empty if no key is read in onCreate, and refreshPlayerData posts nothing while it is
     * empty.
     */
    public String playerKey = "";
    /**
     * Captured once, when the activity object is built, so isBeforeCloseTime compares against this
     * fixed start moment and not the clock at the time of the call.
     */
    public String currentTimestamp = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa").format(new Date());
    public TextView belowToolbarTitle;
    public TextView toolbarTitle;
    public TextView coinBalance;
    public RadioButton openRadio;
    public RadioButton closeRadio;
    public String playType;
    public String marketName;
    public RadioGroup playTypeGroup;
    public TextInputEditText dateInput;
    public TextInputLayout bidDigit1Layout;
    public TextInputEditText bidDigit1x;
    public TextInputLayout bidDigit2Layout;
    public TextInputEditText bidDigit2x;
    public TextInputEditText bidPoints1;
    public AlertDialog pendingRequest = null;
    public RecyclerView bidList;
    public ArrayList bids;
    public ApiCalls apiCalls;
    public static final int defaultCount;
    public LinearLayout listLayout;

    static {
        defaultCount = 0;
    }

    /**
     * Posts the mode 2 task. Unlike the other two loaders, it also finishes the activity when
     * offline, so a screen opened without a connection closes at once.
     */
    public final void loadMarketData() {
        if (CheckInternet.checkConnection(BidHalfSangam.this)) {
            new Handler().post(new BidHalfSangamTask(this, 2));
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
            finish();
        }
    }

    /**
     * Posts the mode 1 task; when offline it only shows a toast and the screen stays open.
     */
    public final void loadBidStatus() {
        if (CheckInternet.checkConnection(BidHalfSangam.this)) {
            new Handler().post(new BidHalfSangamTask(this, 1));
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    public final void refreshPlayerData() {
        if (CheckInternet.checkConnection(BidHalfSangam.this)) {
            // No request is posted for an empty player key.
            if (!playerKey.equalsIgnoreCase("")) {
                new Handler().post(new BidHalfSangamTask(this, 0));
            }
        } else {
            ToastHelper.showToast(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    // Formats today's date at the given HH:mm and compares it as text with the activity's start timestamp
    public static boolean isBeforeCloseTime(BidHalfSangam activity, String timestampToCheck) {
        // Expects "HH:mm" text: "14:30" gives hour 14 and minute 30, and any third part such as
        // seconds is ignored. Fewer than two parts, or text that is not a number, throws.
        String[] timeSplit = timestampToCheck.split(":");

        // Starts from now in the default time zone and replaces only the time of day, so the date
        // stays today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(timeSplit[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(timeSplit[1]));
        calendar.set(Calendar.SECOND, 0);

        // Uses the same pattern as currentTimestamp, so both strings have fixed-width, zero-padded
        // fields in the same order. On the same date, text order then follows time order, because
        // the 24-hour HH field is compared before the am/pm marker.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
        String timestampToCompare = simpleDateFormat.format(calendar.getTime());

        // Example: a start of 13:10:05 against a close of 14:30 first differs at the second hour
        // digit, 3 before 4, so compareTo is negative and the method returns true. An exactly
        // equal string returns false.
        if (activity.currentTimestamp.compareTo(timestampToCompare) < 0) {
            Log.d("BidHalfSangam", "checkOpenCloseTime: " + activity.currentTimestamp + " is sooner then " + timestampToCompare);
            return true;
        } else {
            Log.d("BidHalfSangam", "checkOpenCloseTime: " + activity.currentTimestamp + " is older then " + timestampToCompare);
            return false;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_half_sangam);

        try {
            playerKey = GetSharedPref.getPlayerKey(BidHalfSangam.this);
            belowToolbarTitle = findViewById(R.id.title_belowToolbar);
            coinBalance       = findViewById(R.id.coinBl);
        }catch (Exception e) {
            bidList.setVisibility(View.GONE);
        }

        try {
            playType     = getIntent().getExtras().getString("play_type");
            marketName   = getIntent().getExtras().getString("market_name");
            belowToolbarTitle.setText(playType);
            toolbarTitle = findViewById(R.id.title_toolbar);
            toolbarTitle.setText(marketName);
            toolbarTitle.setVisibility(View.VISIBLE);

            bidList        = findViewById(R.id.recyclerView);
            // Set before any adapter is attached; a RecyclerView without a layout manager lays out
            // no rows.
            bidList.setLayoutManager(new LinearLayoutManager(this));
            listLayout        = findViewById(R.id.recyclerViewLayout);
            openRadio         = findViewById(R.id.openradio);
            closeRadio        = findViewById(R.id.closeradio);
            dateInput         = findViewById(R.id.date1);
            bidDigit1Layout    = findViewById(R.id.bid_digit1);
            bidDigit1x         = findViewById(R.id.bid_digit1x);
            bidDigit2x         = findViewById(R.id.bid_digit2x);
            bidDigit2Layout    = findViewById(R.id.bid_digit2);
            bidPoints1        = findViewById(R.id.bid_points1);
            progressBar      = findViewById(R.id.spin_kit);
            playTypeGroup = findViewById(R.id.radiogroup);
            TextView sessionLabel  = findViewById(R.id.session);
            // Called last so that every view above is bound; the posted task itself runs only
            // after onCreate returns.
            loadMarketData();
        } catch (Exception e) {
            Log.d("BidHalfSangam", "onCreate: " + e.getLocalizedMessage());
            finish();
            // Returning here keeps the listener setup below from running on views that may never
            // have been bound.
            return;
        }

        // BidLive builds the same listener class with mode 1.
        playTypeGroup.setOnCheckedChangeListener(new BidSessionRadioListener(this, 0));

        // One click listener class serves the coin balance, bid button and toolbar title, told
        // apart by modes 0, 1 and 2.
        coinBalance.setOnClickListener(new BidHalfSangamClickListener(this, 0));

        // This day-first format is for display only; isBeforeCloseTime compares month-first
        // strings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();

        dateInput.setText(simpleDateFormat.format(date));
        // A null key listener stops the date from being typed over while the field still shows its
        // text.
        dateInput.setKeyListener(null);

        submitCard = findViewById(R.id.submitbid);
        bidNowButton = findViewById(R.id.bidnow);
        bidNowButton.setOnClickListener(new BidHalfSangamClickListener(this, 1));
        toolbarTitle.setOnClickListener(new BidHalfSangamClickListener(this, 2));

    }



    @Override
    public final void onResume() {
        super.onResume();
        // onResume normally runs right after onCreate, so on first start these two loads follow
        // loadMarketData. Any exception here is dropped without notice.
        try {
            refreshPlayerData();
            loadBidStatus();
        } catch (Exception ignored) {
        }
    }

    public static void navigateBack(BidHalfSangam activity) {
        activity.onBackPressed();
    }



}
