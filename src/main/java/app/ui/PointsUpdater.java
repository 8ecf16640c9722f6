/*
 * Runnable that performs one step of adding points on the Add screen, chosen by the action code.
 * For action 0 the query is a user lookup key. For action 1 it is a key=value string joined by &,
 * and a success status there records a deposit marked processing. For any other action the query
 * is an amount that starts a payment or WhatsApp flow through Add, so its meaning depends entirely
 * on the action.
 */
package app.ui;

import android.app.ProgressDialog;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import app.callback.ResponseCallback;
import shared.DialogCallback;
import toast.ToastHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class PointsUpdater implements Runnable {
    public final int action;
    public final Add owner;
    public final String query;

    public PointsUpdater(Add owner, String query, int action) {
        this.action = action;
        this.owner = owner;
        this.query = query;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                try {
                    ApiCalls apiCall = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    // The reply goes to a ResponseCallback with code 5; any exception while
                    // building or enqueuing the call is caught and dropped.
                    apiCall.getUzer(query).enqueue(new ResponseCallback(5, this));
                } catch (Exception ignored) {
                }
                return;

            case 1:

                // Pairs are split on & and then on =, and pairs with fewer than two parts are
                // skipped. The key match ignores case and the value must lowercase to success, so
                // "Status=SUCCESS" matches while "status=failed" does not.
                String[] split = query.split("&");
                for (int i = 0; i < split.length; i++) {
                    String[] params = split[i].split("=");
                    if (params.length >= 2) {
                        if (
                                !params[0].toLowerCase().equals("Status".toLowerCase()) || !params[1].toLowerCase().equals("success")) {
                            continue;
                        }
                        // The date uses day/month/year, and the time uses a 12-hour clock with an
                        // AM/PM marker; both are sent as separate fields.
                        String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                        String time = new SimpleDateFormat("hh:mm aa").format(new Date());
                        // A non-cancelable dialog is shown and then handed to DialogCallback
                        // together with this runnable.
                        ProgressDialog progressDialog = new ProgressDialog(owner);
                        progressDialog.setCancelable(false);
                        progressDialog.setTitle("Please Wait");
                        progressDialog.show();
                        ApiCalls apiCall = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                        // The points amount comes from the owner's enteredPoints, not from the
                        // query, and the transaction field is the fixed text not-set.
                        apiCall.addDepoz(GetSharedPref.getMobile(owner), owner.playerKey, GetSharedPref.getPlayerID(owner), owner.enteredPoints, "not-set", time, date, "processing")
                                .enqueue(new DialogCallback(this, progressDialog));
                        // Only the first pair that matches sends a request, and returning here
                        // also skips the failure toast below.
                        return;
                    }
                }
                // Reached when no pair reports success, including an empty query or one with no =
                // in any part.
                ToastHelper.showToast(3, owner.getApplicationContext(), "Add Point Failed");
                return;
            default:
                try {
                            Date date2 = Calendar.getInstance().getTime();
                            String timestamp = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault()).format(date2);
                            // A .00 suffix is added to the amount, so a query of 500 becomes
                            // 500.00. The same timestamp (day, month and year, then 24-hour time
                            // to the second) is passed for both of the last two arguments.
                            String string = query + ".00";
                            String playerId = owner.playerId;
                            Add.launchPaymentOrWhatsApp(owner, owner.upiId, string, playerId, timestamp, timestamp);
                        } catch (Exception e) {
                            ToastHelper.showToast(3, owner.getApplicationContext(), "Add Point Failed");
                        }
                return;
        }
    }
}
