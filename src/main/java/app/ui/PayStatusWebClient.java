package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelvorix.spgroup.PayStatus;

import toast.ToastHelper;

public final class PayStatusWebClient extends WebViewClient {
    public final PayStatus payStatus;

    public PayStatusWebClient(PayStatus payStatus) {
        this.payStatus = payStatus;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView,
                                            final String url) {
        // This older string-based overload never intercepts anything; all routing is in the
        // request-based overload below.
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView,
                                            final WebResourceRequest request) {
        String url = request.getUrl().toString();
        // The matching uses substring checks anywhere in the URL, so a URL containing upi in any
        // position, even in a query value, is treated as a payment link.
        if (url.contains("paytm") || url.contains("phonepe") || url.contains("gpay") || url.contains("upi")) {
            try {
                payStatus.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                // The screen finishes only after the external activity has started; if no app can
                // handle the link, the exception skips finish and the screen stays open with a
                // failure toast.
                payStatus.finish();
            } catch (ActivityNotFoundException e) {
                ToastHelper.show(2, payStatus.getApplicationContext(), "Add Point Failed");
            }
            return true;
        } else if (url.contains("backing://")) {
            payStatus.finish();
            return true;
        } else if (url.contains("wa.me")) {
            payStatus.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), "Recharge Using WhatsApp Admin"));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onPageStarted(final WebView webView,
                                    final String url,
                                    final Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        // The bar shows when each page starts loading and hides again in onPageFinished.
        payStatus.loadingBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageFinished(final WebView webView,
                                     final String url) {
        super.onPageFinished(webView, url);
        payStatus.loadingBar.setVisibility(View.GONE);
    }
}
