package com.pelvorix.spgroup;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ApiTask;

import util.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import common.BackClickListener;

import java.util.ArrayList;

public class Wins extends AppCompatActivity {
    public TextView titletool,coinbal;
    public ProgressBar spin_kit;
    public RecyclerView recyclerView;
    public LinearLayout mainlayout;
    public ApiCalls api;
    public String key = "";
    public ArrayList items;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wins);
       titletool =findViewById(R.id.title_toolbar);
       coinbal =findViewById(R.id.coinBl);
       spin_kit =findViewById(R.id.spin_kit);
       mainlayout =findViewById(R.id.layout);
        recyclerView =findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        titletool.setText("Win History");
        try {
            key = GetSharedPref.getPlayerKey(this);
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

    public final void Datafetch(String key) {
        if (CheckInternet.checkConnection(this)){
            Handler handler = new Handler();
            handler.post(new ApiTask(this,key,3));
        }else {
            ToastHelper.show(3, getApplicationContext(),"Please Check Your Internet");
        }
    }
    @Override
    public final void onResume() {
        super.onResume();
        if (!key.equalsIgnoreCase(""))
        Datafetch(key);
        try {
            Dataload();
        }catch (Exception e){}
    }

    public final void Dataload() {
        if (CheckInternet.checkConnection(this)){
            Handler handler = new Handler();
            handler.post(new k_2(28,this));
        }else {
            spin_kit.setVisibility(View.GONE);
            ToastHelper.show(3, getApplicationContext(),"Please Check Your Internet");
        }
    }
}
