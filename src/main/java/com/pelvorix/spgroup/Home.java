/*
 * Shows the home screen: a navigation drawer menu with a user header, a balance and a
 * pull-to-refresh market list. onCreate posts HomeTask with modes 0 and 2, plus an ApiTask with
 * mode 1 for the player key. It also builds the drawer menu from two index-paired arrays through
 * RecordAdapter and loads markets through a posted ParseMarketsList parse. Posted work runs on the
 * main looper only after onCreate returns, so every field assigned later in onCreate is already
 * set by then. A swipe and every resume repeat both the market load and the user info load.
 */
package com.pelvorix.spgroup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ApiTask;
import app.ui.HomeTask;
import app.ui.RecordAdapter;

import toast.ToastHelper;

import com.google.android.material.navigation.NavigationView;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class Home extends AppCompatActivity {

    public static final int defaultCount=0;
    public TextView balanceText;
    public TextView userNameText,userMobileText;
    public RecyclerView menuList;
    public String playerKey="";
    public RecyclerView marketsList;
    public ArrayList markets;
    public SwipeRefreshLayout refreshLayout;
    public SliderView imageSlider;
    public ArrayList slides;
    public String[] menuTitles;
    public int[] menuIcons;
    public RecordAdapter menuAdapter;
    /**
     * Only incremented in onBackPressed and never reset, so the exit hint shows once per activity
     * instance.
     */
    public int backPressCount=0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        AppCompatButton support=findViewById(R.id.contactSupport);
        // Posted before playerKey and the views are assigned. It runs only after onCreate returns,
        // by which point playerKey and every view field below are set.
        final Handler handler3 = new Handler();
        handler3.post(new HomeTask(Home.this, 0));
        try {
            playerKey = GetSharedPref.getPlayerKey(Home.this);
        }catch (Exception e)
        {
            // If starting with the new-task and clear-top flags throws, a plain intent is tried;
            // onCreate then carries on with an empty playerKey.
            try {
                startActivity(new Intent(Home.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }catch (Exception ex)
            {
                startActivity(new Intent(Home.this, LoginActivity.class));
            }
        }
        TextView home=findViewById(R.id.title_toolbar);
        balanceText=findViewById(R.id.conblnc);
        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerView = navigationView.getHeaderView(0);
        userMobileText = headerView.findViewById(R.id.userMobile);
        userNameText = headerView.findViewById(R.id.userName);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.main);
        marketsList = findViewById(R.id.recyclerView_Markets);
        marketsList.setLayoutManager(new LinearLayoutManager(Home.this));
        marketsList.setHasFixedSize(true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, 0, 0);
        drawer.addDrawerListener(toggle);
        // Sync the drawer toggle icon with the drawer's current state
        toggle.syncState();

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        final Handler handler2 = new Handler();
        handler2.post(new HomeTask(Home.this, 2));
        // If the key read failed, playerKey is still empty and this posts nothing when online.
        loadUserInfo(playerKey);
        menuList = findViewById(R.id.recyclerView);
        // menuTitles and menuIcons are paired by index and must keep the same length and order. "Bids
        // History" and "Win History" share one icon.
        menuTitles = new String[] {"Your Profile","Add Point", "Withdraw Point", "Bids History", "Win History", "Game Rate", "Share App", "Logout"};
        menuIcons = new int[] {R.drawable.user, R.drawable.add,
                R.drawable.wltclrd, R.drawable.history, R.drawable.history, R.drawable.gamerat, R.drawable.share, R.drawable.logout};
        menuList.setLayoutManager(new LinearLayoutManager(Home.this));
        menuAdapter = new RecordAdapter(this, menuTitles, menuIcons);
        menuList.setAdapter(menuAdapter);
        // Initial market load; onResume also calls it right after onCreate, so a fresh start posts
        // two loads.
        reloadMarkets();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe refreshes both the markets and the user info, the same pair that
                // onResume loads.
                reloadMarkets();
                loadUserInfo(playerKey);
            }
        });
    }
    /**
     * Same target as wltmng; both start Add, and the View parameter is unused.
     */
    public void addp(View v){
        startActivity(new Intent(Home.this,Add.class));
    }
    /**
     * Connectivity is checked first. The parse is posted to this thread's looper and runs after
     * the current callback. When offline, a toast is shown and the refresh stops.
     */
    public final void reloadMarkets() {
        if (CheckInternet.checkConnection(Home.this)) {
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new ParseMarketsList().parse(marketsList, refreshLayout, Home.this);
                }
            });
        } else {
            ToastHelper.show(3,getApplicationContext(),"Please Check Your Internet");
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open drawer consumes the back press before the exit counter is looked at.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (backPressCount == 0) {
            Toast.makeText(Home.this, "Press Back Again To Exit", Toast.LENGTH_SHORT).show();
            backPressCount++;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Offline shows the toast even for an empty key. Online with an empty key, nothing happens at
     * all.
     */
    public final void loadUserInfo(String KEY) {
        if (CheckInternet.checkConnection(Home.this)) {
            if (!KEY.equalsIgnoreCase("")) {
                final Handler handler = new Handler();
                // This is mode 1 of ApiTask. GameRat posts mode 0 and Profile posts mode 2.
                handler.post(new ApiTask(Home.this, KEY, 1));
            }
        } else {
            ToastHelper.show(3,getApplicationContext(),"Please Check Your Internet");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Exceptions are swallowed so a failed load cannot interrupt resume. If reloadMarkets
        // throws, loadUserInfo is skipped.
        try {
            reloadMarkets();
            loadUserInfo(playerKey);
        }catch (Exception e)
        {

        }
    }
    public void support(View v)
    {
        try
        {
            String U_ID= GetSharedPref.getPlayerID(Home.this);
            String Contact= GetSharedPref.getSUPPORTNUMBER(Home.this);
            String url;
            // With an empty ID the message is only the greeting; otherwise the ID is appended
            // between asterisks. Any failure, including a null ID or no app to view the link, is
            // swallowed, so nothing opens.
            if (!U_ID.equalsIgnoreCase("")) {
                url = "https://wa.me/" + Contact + "/?text=Hello Admin My User Id = *" + U_ID + "*";
            }
            else
            {
                url = "https://wa.me/" + Contact + "/?text=Hello Admin";
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(String.valueOf(url)));
            startActivity(i);
        }
        catch (Exception e)
        {

        }
    }
    /**
     * The View parameter is unused; this shares its target with addp.
     */
    public void wltmng(View v){
        startActivity(new Intent(Home.this,Add.class));
    }
    public void withdrawp(View v){
        startActivity(new Intent(Home.this,Withdr.class));
    }
}
