/*
 * Shows a market's chart page in a WebView. The market name from the intent extras becomes the
 * toolbar title and a URL-encoded query parameter of the loaded page. Any exception during setup
 * is logged and closes the screen.
 */
package com.pelvorix.spgroup;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import common.BackClickListener;

public class Chart extends AppCompatActivity {

    public WebView webView;
    public String marketName = "SRIDEVI DAY";
    public TextView toolbarTitle;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart);

        toolbarTitle = findViewById(R.id.title_toolbar);
        try {
            // String.valueOf turns a missing extra into the text "null", which is then shown and
            // sent. Only a missing extras bundle throws here.
            marketName = String.valueOf(getIntent().getExtras().get("market_name"));
            toolbarTitle.setText(marketName);

            webView = findViewById(R.id.webViewq);
            // Uri.encode escapes the name for the query string, so a space becomes %20.
            webView.loadUrl("https://market-charts.example/chart.php?market_name=" + Uri.encode(marketName));


            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setAllowContentAccess(true);
            webSettings.setAllowFileAccessFromFileURLs(true);
            webSettings.setAllowUniversalAccessFromFileURLs(true);
            webSettings.setDomStorageEnabled(true);

            webView.setVerticalScrollBarEnabled(true);
            webView.setHorizontalScrollBarEnabled(true);

            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webView.setWebViewClient(new WebViewClient());

        } catch (Exception e) {
            Log.d("Chart", "onCreate: " + e.getMessage());
            finish();
        }

        // toolbarTitle is bound before the try, so this line also runs after a failed setup has
        // called finish().
        toolbarTitle.setOnClickListener(new BackClickListener(13, this));

    }

    public static void navigateBack(Chart activity) {
        activity.onBackPressed();
    }
}
