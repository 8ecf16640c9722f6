/*
 * Shows a payment page. It reads amount, user id, mobile, user key and app key from the launching
 * intent and loads a page built from them in a WebView whose client is PayStatusWebClient. Before
 * any validation it posts a PayStatusBalanceTask for the user key. If any of the five extras is
 * null or blank, a toast is shown and the activity finishes without loading a page.
 */
package com.pelvorix.spgroup;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PayStatusWebClient;

import toast.ToastHelper;

import g.PayStatusBalanceTask;

public class PayStatus extends AppCompatActivity {

    public static final int defaultFlag=0;
    public WebView webView;
    public ProgressBar loadingBar;
    public TextView back;
    public TextView coinBl;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status);
        coinBl=findViewById(R.id.coinBl);
        back=findViewById(R.id.title_toolbar);
        loadingBar=findViewById(R.id.spin);
        webView=findViewById(R.id.webview);
        back.setText("Add Points");

        // Hides the soft keyboard only if a view already holds focus; with no focused view nothing
        // is done.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayStatus.super.onBackPressed();
            }
        });

        // Initialize WebView settings
        WebSettings webSettings = webView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page, and overview mode with a
        // wide viewport fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        // Set WebViewClient
        webView.setWebViewClient(new PayStatusWebClient(PayStatus.this));

        // Retrieve intent data
        String amount = getIntent().getStringExtra("amount");
        String user_id = getIntent().getStringExtra("user_id");
        String mobile = getIntent().getStringExtra("mobile");
        String user_key = getIntent().getStringExtra("user_key");
        String app_key = getIntent().getStringExtra("app_key");
        // Runs before the checks below, so the task is posted even when user_key is null or blank.
        syncUserKey(user_key);

        // Check if required parameters are missing or empty
        boolean validInput = true;
        String[] requiredParams = {amount, user_id, mobile, user_key, app_key};
        for (String param : requiredParams) {
            // Whitespace-only counts as missing: an amount of "  " trims to empty and fails
            // validation.
            if (param == null || param.trim().isEmpty()) {
                validInput = false;
                break;
            }
        }

        // Uri.encode escapes reserved characters. For example, an amount of "10&x=1" is sent as
        // 10%26x%3D1 and stays inside the amount parameter.
        if (validInput) {
            // Construct the URL with encoded parameters
            String url = "https://pay.example/pay/shop1/pay.php"
                    + "?amount=" + Uri.encode(amount)
                    + "&user_id=" + Uri.encode(user_id)
                    + "&mobile=" + Uri.encode(mobile)
                    + "&user_key=" + Uri.encode(user_key)
                    + "&app_key=" + Uri.encode(app_key);
            // Load the URL in WebView
            webView.loadUrl(url);
        } else {
            // Display an error message and close the activity
            ToastHelper.show(3, this, "Invalid input. Please contact support.");
            finish();
        }
    }

    /**
     * Posts to the main looper, so the task runs after onCreate completes. The 18 is passed to
     * PayStatusBalanceTask unchanged.
     */
    public final void syncUserKey(String userKey) {
        Handler handler = new Handler();
        handler.post(new PayStatusBalanceTask(PayStatus.this, 18, userKey));
    }
}
