/*
 * Runs the add-points screen: it loads stored settings and player details (each with a default if
 * reading fails), binds the views, and gives each clickable view an ActionClickListener built with
 * this activity and its own index. onResume, when a player key is set, posts a PointsUpdater (if
 * online) and an AddLoader to the main thread. launchPaymentOrWhatsApp starts a UPI payment for
 * result when some app can handle it, and otherwise opens a wa.me chat with a prefilled request.
 * onActivityResult passes the payment result to a PointsTask. Fields are public, and the static
 * methods take the activity, so the listener and task classes built with it can reach its state.
 */
package com.pelvorix.spgroup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.PointsTask;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import toast.ToastHelper;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

import app.ui.PointsUpdater;
import app.ui.AddLoader;
import app.ui.ActionClickListener;

public class Add extends AppCompatActivity {
    public TextView titleText, coinBalance;
    public TextInputEditText pointsInput;
    public AppCompatButton addPointsButton, contactSupportButton;
    public TextView panchHazarOption, dahaiHazarOption, thousandOption, fiveHundredOption, twoFiftyOption, hundredOption, ruleText;
    public RecyclerView historyRecycler;
    public ArrayList historyList;
    public LinearLayout historyLayout;

    public int minimumDeposit = 300;
    public String upiId = "";
    public String enteredPoints = "";
    public String playerId = "123";
    public static final int DEFAULT_CODE = 0;

    public AlertDialog historyAdapter = null;

    public String mobileNumber = "";
    public String playerKey = "123";

    // Lets the click listeners fall back to the default back handling.
    public static void goBack(Add add) {
        // Goes through the private superOnBackPressed because a static method cannot call super on
        // the instance.
        add.superOnBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        contactSupportButton = findViewById(R.id.contactSupport);

        try {
            // Both reads share one try: if the stored minimum is not a valid integer, parseInt
            // throws before getUPIID runs, so minimumDeposit stays 300 and upiId stays empty.
            minimumDeposit = Integer.parseInt(GetSharedPref.getMINIMUMD(Add.this));
            upiId = GetSharedPref.getUPIID(Add.this);
        } catch (Exception e) {
        }

        titleText = findViewById(R.id.title_toolbar);
        coinBalance = findViewById(R.id.coinBl);
        ProgressBar bal = findViewById(R.id.spin_kit);
        LinearLayout layout = findViewById(R.id.layout);

        pointsInput = findViewById(R.id.points);
        addPointsButton = findViewById(R.id.addpoints1);
        CardView addPointsCard = findViewById(R.id.addpoints);
        ProgressBar addPointsLoader = findViewById(R.id.spin);
        panchHazarOption = findViewById(R.id.panchhazar);
        dahaiHazarOption = findViewById(R.id.dahaihazar);
        thousandOption = findViewById(R.id.thousand);
        fiveHundredOption = findViewById(R.id.fivehundred);
        twoFiftyOption = findViewById(R.id.twofifty);
        hundredOption = findViewById(R.id.hundred);
        ruleText = findViewById(R.id.rule);
        ProgressBar balLoader = findViewById(R.id.spin_kit1);

        try {
            // Shows the raw stored string, not the parsed minimumDeposit, so a non-numeric value
            // still appears here while the field keeps 300; the 300 text is used only when the
            // getter throws.
            ruleText.setText("Minimum Recharge : " + GetSharedPref.getMINIMUMD(Add.this) + " Points");
            ruleText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ruleText.setText("Minimum Recharge : 300 Points");
        }

        titleText.setText("Add Points");

        // Only posts an AddLoader, which runs after onCreate returns, so the history views and
        // list assigned below are set by the time it runs.
        fetchHistory();

        historyLayout = findViewById(R.id.historyLayout);
        historyRecycler = findViewById(R.id.historyRecycler);

        historyList = new ArrayList<>();
        historyRecycler.setLayoutManager(new LinearLayoutManager(this));

        try {
            GetSharedPref.getdeposit_msg(Add.this);
        } catch (Exception e) {
        }

        try {
            mobileNumber = GetSharedPref.getMobile(Add.this);
        } catch (Exception e) {
            mobileNumber = "";
        }

        try {
            playerId = GetSharedPref.getPlayerID(Add.this);
        } catch (Exception e) {
            playerId = "123";
        }

        try {
            playerKey = GetSharedPref.getPlayerKey(Add.this);
        } catch (Exception e) {
            try {
                // If the key cannot be read, login is opened; onCreate still goes on and attaches
                // the listeners with playerKey left at its default.
                startActivity(new Intent(Add.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            } catch (Exception ec) {
                startActivity(new Intent(Add.this, Log.class));
            }
        }

        // Each view gets a distinct index from 0 to 8 along with this activity.
        titleText.setOnClickListener(new ActionClickListener(Add.this, 0));
        contactSupportButton.setOnClickListener(new ActionClickListener(Add.this, 1));
        panchHazarOption.setOnClickListener(new ActionClickListener(Add.this, 2));
        dahaiHazarOption.setOnClickListener(new ActionClickListener(Add.this, 3));
        thousandOption.setOnClickListener(new ActionClickListener(Add.this, 4));
        fiveHundredOption.setOnClickListener(new ActionClickListener(Add.this, 5));
        twoFiftyOption.setOnClickListener(new ActionClickListener(Add.this, 6));
        hundredOption.setOnClickListener(new ActionClickListener(Add.this, 7));
        addPointsButton.setOnClickListener(new ActionClickListener(Add.this, 8));
    }

    // Opens a UPI payment app, or falls back to a WhatsApp message to support.
    public static void launchPaymentOrWhatsApp(Add add, String upiId, String amt, String mNote, String code, String mTxnId) {
        try {
            Uri uri = new Uri.Builder()
                    .scheme("upi")
                    .authority("pay")
                    .appendQueryParameter("pa", upiId)
                    .appendQueryParameter("pn", "Kalyan")
                    .appendQueryParameter("tn", mNote)
                    .appendQueryParameter("am", amt)
                    .appendQueryParameter("tid", code)
                    .appendQueryParameter("tr", mTxnId)
                    .appendQueryParameter("cu", "INR")
                    .build();

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);

            Intent chooser = Intent.createChooser(intent, "Add Point");

            if (intent.resolveActivity(add.getPackageManager()) != null) {
                // This request code must match the check in onActivityResult.
                add.startActivityForResult(chooser, 6281);
            } else {
                // enteredPoints is refreshed from the input only on this path.
                add.enteredPoints = add.pointsInput.getText().toString().trim();

                String playerId = GetSharedPref.getPlayerID(add);
                String mynumber = GetSharedPref.getSUPPORTNUMBER(add);
                String numberStr = "https://wa.me/" + mynumber + "/?text=";
                String numberStrlast = "";

                // With playerId "42" and 500 entered, the text appended to the link is "Hello My
                // User Id = *42* and I Want To Add 500 Points".
                if (!playerId.equalsIgnoreCase("")) {
                    numberStrlast = "Hello My User Id = *" + playerId + "* and I Want To Add " + add.enteredPoints + " Points";
                } else {
                    numberStrlast = "Hello Admin !! I Want To Add " + add.enteredPoints + " Points";
                }

                String urlFinal = numberStr + numberStrlast;

                Intent add1 = new Intent(Intent.ACTION_VIEW);
                add1.setData(Uri.parse(String.valueOf(urlFinal)));
                add.startActivity(add1);
            }
        } catch (Exception e) {
            // Any exception raised while building or starting either intent ends here with a
            // toast.
            ToastHelper.show(2, add.getApplicationContext(), "Add Point Failed");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // With an empty key neither loader is posted; loadDataWithKey checks the key again and
            // also checks connectivity.
            if (!playerKey.equalsIgnoreCase("")) {
                loadDataWithKey(playerKey);
                // Posted even when loadDataWithKey found no connection.
                new Handler().post(new AddLoader(Add.this, 1));
            }
        } catch (Exception e) {
        }
    }

    public final void fetchHistory() {
        try {
            new Handler().post(new AddLoader(Add.this, 0));
        } catch (Exception e) {
            fetchHistory();
            e.printStackTrace();
        }
    }

    public final void loadDataWithKey(String key) {
        if (CheckInternet.checkConnection(Add.this)) {
            if (!key.equalsIgnoreCase("")) {
                new Handler().post(new PointsUpdater(Add.this, key, 0));
            }
        } else {
            ToastHelper.show(3, getApplicationContext(), "Please Check Your Internet");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the UPI payment started above
        if (requestCode == 6281) {
            // data may be null when the payment app returns no result intent; it is passed on as
            // is.
            new Handler().post(new PointsTask(Add.this, 27, data));
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
