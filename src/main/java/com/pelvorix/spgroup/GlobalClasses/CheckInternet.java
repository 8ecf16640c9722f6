/*
 * Static helpers that check whether the device has an active Wi-Fi or mobile connection and show
 * toasts through ToastHelper. Style 1 marks success, and style 3 is shared by every error-type
 * notice, including the no-network and try-later ones.
 */
package com.pelvorix.spgroup.GlobalClasses;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.Keep;

import toast.ToastHelper;

@Keep
public class CheckInternet {
    public static boolean checkConnection(Context nContext) {
        final ConnectivityManager connMgr = (ConnectivityManager) nContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            // Returns true only when a network is active and its type is Wi-Fi or mobile. Any
            // other active type, such as Ethernet, counts as offline, as does a missing
            // connectivity service.
            return (activeInfo != null) && (activeInfo.getType() == ConnectivityManager.TYPE_WIFI || activeInfo.getType() == ConnectivityManager.TYPE_MOBILE);
        }
        return false;
    }

    // Toast style 1 is used for success messages
    public static void showSuccessToast(Context mcontext,String msg){
        ToastHelper.show(1, mcontext, msg);
    }

    // Toast style 3 is used for error messages
    public static void showErrorToast(Context mcontext,String msg){
        ToastHelper.show(3, mcontext, msg);
    }

    public static void showToastNoNetwork(Context mcontext){
        ToastHelper.show(3, mcontext, "Please Check Your Internet");
    }

    public static void tryAgainLater(Context context,String msg){
        // The caller's msg is appended after a dash, so an empty msg leaves the text ending in
        // "Later - ".
        ToastHelper.show(3,context,"Please Try Again Later - "+msg);
    }
}
