/*
 * Screen that shows the player's win history in a vertical list. onCreate binds the views and
 * reads the stored player key, and it opens the login screen if that read fails. onResume starts
 * the loads each time the screen returns to the foreground. Both loads first check connectivity
 * and then post their work to a main-thread Handler, so that work runs after onResume returns.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ApiTask;

import toast.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import common.BackClickListener;

import java.util.ArrayList;

public class Wins extends AppCompatActivity {
    public static final int initialValue = 0;
    public TextView titletool,coinBalanceView;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LinearLayout layout;
    public ApiCalls apiCalls;
    public String playerKey = "";
    public ArrayList items;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wins);
       titletool =findViewById(R.id.title_toolbar);
       coinBalanceView =findViewById(R.id.coinBl);
       progressBar =findViewById(R.id.spin_kit);
       layout =findViewById(R.id.layout);
        recyclerView =findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titletool.setText("Win History");
        // If the key cannot be read, playerKey stays empty and onResume skips the keyed load. The
        // login screen is opened with NEW_TASK and CLEAR_TOP, and a plain intent is the fallback
        // if that start throws.
        try {
            playerKey = GetSharedPref.getPlayerKey(this);
        }catch (Exception e){
            try {
                Intent ini = new Intent(this, LoginActivity.class);
                ini.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ini.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ini);
            }catch (Exception e1){
                startActivity(new Intent(this,LoginActivity.class));
            }
        }
        titletool.setOnClickListener(new BackClickListener(15,this));
    }

    public final void loadWinsForKey(String key) {
        if (CheckInternet.checkConnection(this)){
            // A Handler built without a Looper binds to the calling thread's Looper, which is the
            // main thread here, so the task is queued rather than run inline.
            Handler handler = new Handler();
            handler.post(new ApiTask(this,key,3));
        }else {
            ToastHelper.show(3, getApplicationContext(),"Please Check Your Internet");
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (!playerKey.equalsIgnoreCase(""))
        loadWinsForKey(playerKey);
        // This load runs even when no key was read, and any exception it throws is swallowed so
        // resuming cannot crash here.
        try {
            loadWinsData();
        }catch (Exception e){}
    }

    public final void loadWinsData() {
        if (CheckInternet.checkConnection(this)){
            Handler handler = new Handler();
            handler.post(new SelectedTask(28,this));
        }else {
            // Only this offline path hides the progress bar; the offline path in loadWinsForKey
            // leaves it as it is.
            progressBar.setVisibility(View.GONE);
            ToastHelper.show(3, getApplicationContext(),"Please Check Your Internet");
        }
    }
}
