/*
 * Runs network jobs for the full-sangam bid screen, chosen by kind. Kind 0 fetches bids already
 * placed for the screen's market, play type and date. Kind 1 sends the full-sangam bid, and any
 * other kind fetches the user record. Each job builds an ApiCalls service from the shared Retrofit
 * instance and enqueues the call asynchronously, passing itself to a response callback identified
 * by a numeric code. Replies are handled in that callback, not here.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import toast.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.BidFullSangam;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BidFullSangamTask implements Runnable {
    public final int kind;

    public BidFullSangamTask(BidFullSangam sangam, int kind) {
        this.kind = kind;
        this.sangam = sangam;
    }

    public final BidFullSangam sangam;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    // The service is kept on the screen object instead of in a local variable.
                    sangam.apiService = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    sangam.apiService.getPlayedBids(sangam.playerKey, sangam.marketName, sangam.playType, sangam.dateInput.getText().toString().trim())
                            .enqueue(new app.callback.ResponseCallback(7, this));
                } catch (Exception e) {
                    int defaultCode = BidFullSangam.DEFAULT_CODE;
                    // If the request cannot be built or enqueued, the screen falls back to
                    // fetchMarketData().
                    sangam.fetchMarketData();
                }
                return;
            case 1:
                try {
                    Log.d("BidFullSangam", "run: " + sangam.currentDateTime);
                    // The server timestamp is parsed with the input pattern and reformatted as
                    // 12-hour time only. Both formats use the device's default locale.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss aa");
                    String formattedTime;
                    try {
                        Log.d("BidFullSangam", "run: 0");
                        Date date = inputFormat.parse(sangam.currentDateTime);
                        formattedTime = outputFormat.format(date);
                        Log.d("BidFullSangam", "run: 0" + formattedTime);
                    } catch (ParseException e) {
                        Log.d("BidFullSangam", "run: 1");
                        // If currentDateTime does not match the input pattern, the device's
                        // current time is used, so a bid is never sent without a time.
                        Date date = new Date();
                        formattedTime = outputFormat.format(date);
                        Log.d("BidFullSangam", "run: 0" + formattedTime);
                    }
                    Log.d("BidFullSangam", "run: " + formattedTime);
                    String name = GetSharedPref.getName(sangam);
                    String playerId = GetSharedPref.getPlayerID(sangam);
                    // Arguments in order: market, the fixed game label, play type, date, time, the
                    // two digit fields joined by a hyphen (123 and 456 give "123-456"), points,
                    // balance after the bid (mode 500 minus 100 points gives "400"), player key,
                    // name and player ID.
                    RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).bidMe(sangam.marketName,
                            "Full Sangam",
                            sangam.playType,
                            sangam.dateInput.getText().toString().trim(),
                            formattedTime,
                            sangam.digit1Input.getText().toString().trim() + "-" + sangam.digit2Input.getText().toString().trim(),
                            sangam.pointInput.getText().toString().trim(),
                            sangam.mode - Integer.parseInt(sangam.pointInput.getText().toString().trim()) + "",
                            sangam.playerKey,
                            name, playerId)
                            .enqueue(new app.core.ResponseHandler(16, this));
                } catch (Exception e) {
                    // Any exception while building the bid brings back the submit card that the
                    // click listener hid, removes the spinner and shows a support toast.
                    sangam.progressBar.setVisibility(View.GONE);
                    sangam.submitCard.setVisibility(View.VISIBLE);
                    ToastHelper.show(3, sangam.getApplicationContext(), "Please Contact Customer Support");
                }
                return;
            default:
                try {
                    ApiCalls apiService = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    // A failure to build or enqueue the user request is silently ignored.
                    apiService.getUzer(sangam.playerKey).enqueue(new app.callback.ResponseCallback(8, this));
                } catch (Exception ignored) {
                }
        }

    }
}
