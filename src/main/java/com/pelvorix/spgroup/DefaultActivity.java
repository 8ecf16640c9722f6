/*
 * Main screen showing an auto-cycling image slider above a pull-to-refresh market list, plus
 * handlers that open a support chat, the Add screen and the Withdr screen. onCreate wires the
 * views and calls reloadMarkets. reloadMarkets posts a ParseMarketsList parse, which is handed the
 * list, the refresh layout and this activity. The same reload runs on each swipe and on every
 * resume. A player key is read only as a login check: if reading it throws, LoginActivity is
 * started, and setup here still continues after that.
 */
package com.pelvorix.spgroup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.ItemListAdapter;

import toast.ToastHelper;

import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;

public class DefaultActivity extends AppCompatActivity {

    public static final int defaultCount=0;
    /**
     * Slide sources for the slider adapter; it holds one fixed image entry.
     */
    public ArrayList imageUrls;
    public SliderView imageSlider;
    public RecyclerView marketsList;
    public ArrayList items;
    /**
     * Gates the two-press exit in onBackPressed; it is only ever incremented there and never reset
     * in this class.
     */
    public int backPressCount=0;
    public SwipeRefreshLayout refreshLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default);
        // The returned key is discarded; the call only detects a failure so the user can be sent
        // to login.
        try {
            GetSharedPref.getPlayerKey(DefaultActivity.this);
        }catch (Exception e)
        {
            // If starting LoginActivity with the new-task and clear-top flags throws, a plain
            // intent is tried; a failure of that second start is not caught.
            try {
                startActivity(new Intent(DefaultActivity.this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }catch (Exception ex)
            {
                startActivity(new Intent(DefaultActivity.this, LoginActivity.class));
            }
        }
        TextView t=findViewById(R.id.title_toolbar);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(R.color.main);
        marketsList = findViewById(R.id.recyclerView_Markets);
        marketsList.setLayoutManager(new LinearLayoutManager(DefaultActivity.this));
        // Declares that the RecyclerView's own size does not change with adapter contents, so it
        // need not re-measure itself when items change.
        marketsList.setHasFixedSize(true);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        imageSlider = findViewById(R.id.imageSlider);
        imageUrls=new ArrayList();
        imageUrls.add("https://media.example/app/User//images/default.png");
        // Any failure while configuring the slider hides it instead of aborting onCreate, so the
        // market list below still loads.
        try {
            imageSlider.setSliderAdapter(new ItemListAdapter(imageUrls));
            imageSlider.setScrollTimeInSec(3);
            imageSlider.setAutoCycle(true);
            imageSlider.startAutoCycle();
        }catch (Exception e)
        {
            imageSlider.setVisibility(View.GONE);
        }
        // Initial load; onResume also calls reloadMarkets right after onCreate, so a fresh start
        // posts two parses.
        reloadMarkets();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadMarkets();
            }
        });
    }

    /**
     * Connectivity is checked before posting. The Handler is bound to this thread's looper, so the
     * parse runs after the current callback returns. When offline, a toast is shown and the
     * refresh stops.
     */
    public final void reloadMarkets() {
        if (CheckInternet.checkConnection(DefaultActivity.this)) {
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    new ParseMarketsList().parse(marketsList, refreshLayout, DefaultActivity.this);
                }
            });
        } else {
            ToastHelper.show(3,getApplicationContext(),"Please Check Your Internet");
            refreshLayout.setRefreshing(false);
        }
    }
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer_layout = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press first; exit handling is considered only once the
        // drawer is closed.
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else if (backPressCount == 0) {
            Toast.makeText(DefaultActivity.this, "Press Back Again To Exit", Toast.LENGTH_SHORT).show();
            backPressCount++;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Exceptions from the reload are swallowed, so a failing reload cannot interrupt the
        // resume.
        try {
            reloadMarkets();
        }catch (Exception e)
        {

        }
    }
    public void support(View v)
    {
        try
        {
            String U_ID= GetSharedPref.getPlayerID(DefaultActivity.this);
            String Contact= GetSharedPref.getSUPPORTNUMBER(DefaultActivity.this);
            String url;
            // With a non-empty ID the chat text is the greeting plus the ID between asterisks;
            // with an empty ID it is the greeting alone. A null ID throws here and, like having no
            // app to view the link, is swallowed by the catch, so nothing opens.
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
     * The View parameter is unused; the signature matches a view click callback.
     */
    public void wltmng(View v){
        startActivity(new Intent(DefaultActivity.this,Add.class));
    }
    /**
     * Same click-callback signature; it only starts Withdr.
     */
    public void withdrawp(View v){
        startActivity(new Intent(DefaultActivity.this,Withdr.class));
    }
}
