/*
 * Runs the bid screen for one market and play type taken from the intent extras. onCreate reads
 * the player key, binds the inputs, fills the date field with today's dd/MM/yyyy as read-only, and
 * wires the coin balance, submit button and title to BidFullSangamClickListener with indexes 0, 1
 * and 2. If reading the extras or binding views throws, the activity finishes at once. On each
 * resume it posts BidFullSangamTask work to the main thread: player bids (index 2) first, then
 * market data (index 0), each only when a connection is present.
 */
package com.pelvorix.spgroup;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.ui.BidFullSangamClickListener;
import app.ui.BidFullSangamTask;

public class BidFullSangam extends AppCompatActivity {
    public int mode;
    public ApiCalls apiService;
    public ProgressBar progressBar;
    public CardView submitCard;
    public LinearLayout recyclerViewLayout;
    public RecyclerView recyclerView;
    public ArrayList bidList;
    public TextInputEditText dateInput;
    public TextInputEditText pointInput;
    public TextInputEditText digit1Input, digit2Input;
    public TextView subtitleText, titleText, coinBalance;
    public String marketName, playType;
    public String playerKey = "";
    /**
     * Formatted once when the instance is created and not updated later; HH already gives a
     * 24-hour hour, so the aa marker only repeats it.
     */
    public String currentDateTime = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa").format(new Date());
    public static final int DEFAULT_CODE = 0;

    // Lets the click listeners fall back to the default back handling.
    public static void goBack(BidFullSangam sangam) {
        sangam.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid_full_sangam);
        try {
            playerKey = GetSharedPref.getPlayerKey(BidFullSangam.this);
            subtitleText = findViewById(R.id.title_belowToolbar);
            coinBalance = findViewById(R.id.coinBl);
        } catch (Exception e) {
            recyclerView.setVisibility(View.GONE);
        }

        try {
            // getExtras returns null if the intent carries no extras, which throws here and leads
            // to finish.
            Bundle extras = getIntent().getExtras();
            playType = extras.getString("play_type");
            marketName = extras.getString("market_name");

            subtitleText.setText(playType);

            titleText = findViewById(R.id.title_toolbar);
            titleText.setText(marketName);
            titleText.setVisibility(View.VISIBLE);

            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerViewLayout = findViewById(R.id.recyclerViewLayout);

            dateInput = findViewById(R.id.date1);
            TextInputLayout textInputLayout_digit1 = findViewById(R.id.bid_digit1);
            digit1Input = findViewById(R.id.bid_digit1x);
            TextInputLayout textInputLayout_digit2 = findViewById(R.id.bid_digit2);
            digit2Input = findViewById(R.id.bid_digit2x);
            pointInput = findViewById(R.id.bid_point1);
            progressBar = findViewById(R.id.spin_kit);

        } catch (Exception e) {
            BidFullSangam.this.finish();
            // Returning stops the listener wiring below, which would use views that were never
            // bound.
            return;
        }

        coinBalance.setOnClickListener(new BidFullSangamClickListener(BidFullSangam.this, 0));
        SimpleDateFormat formattedDate = new SimpleDateFormat("dd/MM/yyyy");
        Date myDate = new Date();
        String filedate = formattedDate.format(myDate);
        dateInput.setText(filedate);
        // A null key listener stops keyboard editing, so the date stays as set above.
        dateInput.setKeyListener(null);

        submitCard = findViewById(R.id.submitbid);
        AppCompatButton appCompatButton_submitBid = findViewById(R.id.bidnow);
        appCompatButton_submitBid.setOnClickListener(new BidFullSangamClickListener(BidFullSangam.this, 1));

        titleText.setOnClickListener(new BidFullSangamClickListener(BidFullSangam.this, 2));
    }

    public final void fetchMarketData() {
        if (CheckInternet.checkConnection(BidFullSangam.this)) {
            new Handler().post(new BidFullSangamTask(BidFullSangam.this, 0));
        } else {
            ToastHelper.show(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    public final void fetchPlayerBids() {
        if (CheckInternet.checkConnection(BidFullSangam.this)) {
            // An empty key posts nothing and shows no message.
            if (!playerKey.equalsIgnoreCase("")) {
                new Handler().post(new BidFullSangamTask(BidFullSangam.this, 2));
            }
        } else {
            ToastHelper.show(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Both calls only post tasks, which run in this order on the main looper after
            // onResume returns.
            fetchPlayerBids();
            fetchMarketData();
        } catch (Exception e) {
        }
    }

    private void superOnBackPressed() {
        // Called from the static goBack, which cannot reach super itself.
        super.onBackPressed();
    }
}
