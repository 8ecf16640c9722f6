/*
 * Performs the bid screen's network steps by mode; each enqueues an ApiCalls request whose
 * callback is given this task and so reaches the shared BidLive. Mode 0 fetches the server time.
 * Mode 1 loads bids already played for the player, market, play type and entered date. Mode 2
 * submits the bid with the remaining balance, and any other mode reloads the user record. Failure
 * handling differs per mode: closing the screen, falling back to loadBidStatus, restoring the
 * submit button, or doing nothing.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.callback.ResponseCallback;
import app.core.ResponseHandler;

import toast.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.BidLive;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BidLiveTask implements Runnable {
    public final int mode;
    public final BidLive bidLive, activity;

    public BidLiveTask(BidLive bidLive, int mode) {
        this.mode = mode;
        this.bidLive = this.activity = bidLive;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch ( mode ) {
            case 0:
                try {
                    ApiCalls apiCalls = (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.currentTime().enqueue(new ResponseHandler(20, this));
                } catch (Exception ex) {
                    ToastHelper.show(3, bidLive.getApplicationContext(), "Please Check Your Internet");
                    bidLive.finish();
                }
                break;
            case 1:
                try {

                    // The service is stored on bidLive instead of in a local, unlike the other
                    // modes.
                    bidLive.apiCalls = (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    bidLive.apiCalls.getPlayedBids(bidLive.playerKey, bidLive.marketName, bidLive.playType, bidLive.dateInput.getText().toString().trim()).enqueue(new ResponseCallback(12, this));
                } catch (Exception ex) {
                    int i = BidLive.defaultCount;
                    // If the request cannot be built, the played-bids status is loaded directly
                    // instead of through the callback.
                    bidLive.loadBidStatus();
                }
                break;
            case 2:

                try {

                    Log.d("BidLive", "run: " + bidLive.currentTimestamp);
                    // The timestamp is read with a 24-hour pattern plus marker and rewritten as
                    // 12-hour time. A timestamp whose time part is 09:05:07 AM becomes "09:05:07
                    // AM", and one that does not parse falls back to the device's current time in
                    // the same output form. A null currentTimestamp throws NullPointerException
                    // rather than ParseException, so it skips the fallback and reaches the outer
                    // catch.
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    SimpleDateFormat sdf2 = new SimpleDateFormat("hh:mm:ss aa");

                    String formattedTime ;

                    try {
                        Log.d("BidLive", "run: 0");
                        Date date = sdf.parse(bidLive.currentTimestamp);
                        formattedTime = sdf2.format(date);
                        Log.d("BidLive", "run: 0"+formattedTime);
                    } catch (ParseException e) {
                        Log.d("BidLive", "run: 1");
                        Date now = new Date();
                        // Use the same format
                        formattedTime = sdf2.format(now);
                        Log.d("BidLive", "run: 0"+formattedTime);
                    }

                    String name=GetSharedPref.getName(bidLive);
                    String number=GetSharedPref.getPlayerID(bidLive);

                    ApiCalls apiCalls= (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    // The balance sent is counter minus the entered points; for example, 50 and 20
                    // give "30". parseInt throws for points beyond int range, and the outer catch
                    // then shows a toast and restores the submit card that BidLiveClickListener
                    // hid.
                    apiCalls.bidMe(bidLive.marketName, bidLive.pendingKey, bidLive.playType,
                            bidLive.dateInput.getText().toString().trim(),
                            formattedTime, bidLive.bidDigit1.getText().toString().trim(),
                            bidLive.bidPoints1.getText().toString().trim(),
                            String.valueOf(bidLive.counter - Integer.parseInt(bidLive.bidPoints1.getText().toString().trim())), bidLive.playerKey, name
                    ,number).enqueue(new ResponseHandler(21, this));
                } catch (Exception ex) {
                    ToastHelper.show(3, bidLive.getApplicationContext(), "Contact Customer Support");
                    bidLive.progressBar.setVisibility(View.GONE);
                    bidLive.submitCard.setVisibility(View.VISIBLE);
                }

                break;
           default:

                try {
                    ApiCalls apiCalls= (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);


                    // Errors while building this request are ignored, so nothing on screen
                    // changes.
                    apiCalls.getUzer(bidLive.playerKey).
                            enqueue(new ResponseCallback(13, this));


                } catch (Exception ex) {

                }

        }
    }
}
