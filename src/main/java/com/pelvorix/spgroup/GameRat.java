/*
 * Shows the game rate screen. On each resume, if a player key was read, it posts an ApiTask with
 * mode 0 for that key and then a Parsegamerate parse for this activity, both on the main looper.
 * The key is read once in onCreate. If that read throws, LoginActivity is started and playerKey
 * stays empty, so resume loads nothing. The rate TextViews, coin balance, spinner and content
 * layout are public fields on the activity that the posted work receives.
 */
package com.pelvorix.spgroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.ApiTask;

import toast.ToastHelper;

import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

public class GameRat extends AppCompatActivity {

    public static final int defaultCount=0;
    public TextView singleRate,jodiRate,singlePattiRate,doublePattiRate,triplePattiRate,halfSangamRate,fullSangamRate,back;
    public TextView coinBalance;
    public ProgressBar spinner;
    public LinearLayout contentLayout;
    /**
     * Starts empty, so the onResume check fails whenever the key could not be read.
     */
    public String playerKey="";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_rat);
        back=findViewById(R.id.title_toolbar);
        coinBalance=findViewById(R.id.coinBl);
        spinner=findViewById(R.id.spin_kit);
        contentLayout=findViewById(R.id.layout);
        singleRate=findViewById(R.id.s);
        jodiRate=findViewById(R.id.j);
        singlePattiRate=findViewById(R.id.sp);
        doublePattiRate=findViewById(R.id.dp);
        triplePattiRate=findViewById(R.id.tp);
        halfSangamRate=findViewById(R.id.hs);
        fullSangamRate=findViewById(R.id.fs);
        back.setText("Game Rate");

        try {
            playerKey = GetSharedPref.getPlayerKey(GameRat.this);
        }catch (Exception e)
        {
            try {
                startActivity(new Intent(GameRat.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }catch (Exception ex)
            {
                startActivity(new Intent(GameRat.this, LoginActivity.class));
            }
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title text acts as a back button by calling the superclass back handling
                // directly.
                GameRat.super.onBackPressed();
            }
        });
    }

    public final void loadRates() {
        if (CheckInternet.checkConnection(GameRat.this)) {
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new Parsegamerate().parse(GameRat.this);
                }
            });
        } else {
            // Offline, both content and spinner are hidden, so only the toast remains.
            contentLayout.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            ToastHelper.show(3,getApplicationContext(),"Please Check Your Internet");
        }
    }

    public final void loadRatesForKey(String KEY)
    {
        if (CheckInternet.checkConnection(GameRat.this)) {
            // An empty key posts nothing and shows no message.
            if (!KEY.equalsIgnoreCase("")) {
                final Handler handler = new Handler();
                handler.post(new ApiTask(GameRat.this, KEY, 0));
            }
        } else {
            ToastHelper.show(3,getApplicationContext(),"Please Check Your Internet");
        }
    }
    @Override
    public final void onResume() {
        super.onResume();

        // When offline, loadRatesForKey and loadRates each check connectivity and each show the
        // toast, so two appear.
        if(!playerKey.equalsIgnoreCase("")){
            // Any exception while posting is swallowed, leaving the screen as it was.
            try {
                loadRatesForKey(playerKey);
                loadRates();
            }catch (Exception e)
            {

            }
        }
    }
}
