/*
 * Shows the profile screen. The player key read in onCreate drives an ApiTask with mode 2, posted
 * on every resume. The user id, name, mobile, password, balance, spinner and content views are
 * public fields on the activity handed to that task. If reading the key throws, LoginActivity is
 * started, and the empty key makes resume load nothing. Tapping the user id text is handled by
 * ProfileClickListener with mode 1.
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
import app.ui.ProfileClickListener;

import toast.ToastHelper;

import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

public class Profile extends AppCompatActivity {
    public static final int defaultCount=0;
    public TextView userIdText,nameText,mobileText,passwordText,back;
    public TextView coinBalance;
    public ProgressBar spinner;
    public LinearLayout contentLayout;
    /**
     * Empty until read, and stays empty when the read throws.
     */
    public String playerKey="";
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        userIdText=findViewById(R.id.userid);
        nameText=findViewById(R.id.name);
        mobileText=findViewById(R.id.mobile);
        passwordText=findViewById(R.id.passsword);
        back=findViewById(R.id.title_toolbar);
        coinBalance=findViewById(R.id.coinBl);
        spinner=findViewById(R.id.spin_kit);
        contentLayout=findViewById(R.id.layout);
        back.setText("Your Profile");

        try {
            playerKey = GetSharedPref.getPlayerKey(Profile.this);
        }catch (Exception e)
        {
            try {
                startActivity(new Intent(Profile.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }catch (Exception ex)
            {
                startActivity(new Intent(Profile.this, LoginActivity.class));
            }
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title text doubles as a back button through the superclass back handling.
                Profile.super.onBackPressed();
            }
        });
        userIdText.setOnClickListener(new ProfileClickListener(this,1));
    }

    public final void loadProfile(String KEY) {
        if (CheckInternet.checkConnection(Profile.this)) {
            if (!KEY.equalsIgnoreCase("")) {
                final Handler handler = new Handler();
                handler.post(new ApiTask(Profile.this, KEY, 2));
            }
        } else {
            // Offline, content and spinner are both hidden, leaving only the toast.
            contentLayout.setVisibility(View.GONE);
            spinner.setVisibility(View.GONE);
            ToastHelper.show(3,getApplicationContext(),"Please Check Your Internet");
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        // No try/catch surrounds this load, so an exception raised while posting propagates out of
        // onResume.
        if(!playerKey.equalsIgnoreCase("")){
            loadProfile(playerKey);
        }
    }

    /**
     * Static entry point that runs the given instance's onBackPressed. This class does not
     * override it, so the inherited handling applies.
     */
    public static void invokeSuperBackPressed(Profile profile) {
        profile.onBackPressed();
    }
}
