/*
 * Runs background jobs for the half-sangam bid screen, chosen by kind. Kind 0 fetches the user
 * record and kind 1 fetches bids already placed. Kind 2 asks for server time and sets up the
 * session choice from the open and close times in the launching intent. Any other kind submits the
 * bid. Network calls use the shared Retrofit instance and are enqueued, so replies come back
 * through ResponseCallback or ResponseHandler with this task as owner. Kind 2 sets pendingKey,
 * which the click listener requires to be non-null and the submission sends as the session.
 */
package app.ui;

import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.core.ResponseHandler;
import common.BackClickListener;
import toast.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.BidHalfSangam;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class BidHalfSangamTask implements Runnable {
    public final int kind;

    public BidHalfSangamTask(BidHalfSangam halfSangam, int kind) {
        this.kind = kind;
        this.halfSangam = halfSangam;
    }

    public final BidHalfSangam halfSangam;
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    ApiCalls apiService = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiService.getUzer(halfSangam.playerKey).enqueue(new app.callback.ResponseCallback(9, this));
                } catch (Exception ignored) {
                }
                return;
            case 1:
                try {
                    // The service is stored on the screen object rather than in a local variable.
                    halfSangam.apiCalls = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    halfSangam.apiCalls.getPlayedBids(halfSangam.playerKey, halfSangam.marketName, halfSangam.playType, halfSangam.dateInput.getText().toString().trim())
                            .enqueue(new app.core.ResponseHandler(18, this));
                } catch (Exception e) {
                    int defaultCount = BidHalfSangam.defaultCount;
                    // If the request cannot be built or enqueued, the screen falls back to
                    // loadBidStatus().
                    halfSangam.loadBidStatus();
                }
                return;
            case 2:
                try {
                    ApiCalls apiService = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    // The time request is only enqueued. The session checks below run at once
                    // through isBeforeCloseTime and do not wait for its reply.
                    apiService.currentTime().enqueue(new app.callback.ResponseCallback(10, this));
                    // Missing extras, or any other exception in this block, is swallowed, and the
                    // radios keep whatever state they already had.
                    String openTime = halfSangam.getIntent().getExtras().getString("open");
                    String closeTime = halfSangam.getIntent().getExtras().getString("close");

                    // The open time is tried first. Before it, both sessions are offered with open
                    // preselected. After it but before close, only close remains. After both
                    // times, the market is treated as closed.
                    if (BidHalfSangam.isBeforeCloseTime(halfSangam, openTime)) {
                        halfSangam.openRadio.setVisibility(View.VISIBLE);
                        halfSangam.openRadio.setChecked(true);
                        halfSangam.pendingKey = "open";
                        halfSangam.closeRadio.setVisibility(View.VISIBLE);
                        // For the Half Sangam play type, the first field takes a 3-digit panel and
                        // the second a single digit, and the labels follow the session. Other play
                        // types keep their existing hints and filters.
                        if (halfSangam.playType.equalsIgnoreCase("Half Sangam")) {
                            halfSangam.bidDigit1Layout.setHint("Enter Open Panel".toUpperCase());
                            halfSangam.bidDigit2Layout.setHint("Enter Close Digit".toUpperCase());
                            halfSangam.bidDigit1x.setEms(3);
                            halfSangam.bidDigit2x.setEms(1);
                            InputFilter lengthFilter = new InputFilter.LengthFilter(3);
                            // setFilters replaces the whole filter array, so any filter set
                            // earlier on these fields is dropped.
                            halfSangam.bidDigit1x.setFilters(new InputFilter[]{lengthFilter});
                            lengthFilter = new InputFilter.LengthFilter(1);
                            halfSangam.bidDigit2x.setFilters(new InputFilter[]{lengthFilter});
                        }
                    } else if (BidHalfSangam.isBeforeCloseTime(halfSangam, closeTime)) {
                        halfSangam.openRadio.setVisibility(View.GONE);
                        halfSangam.closeRadio.setVisibility(View.VISIBLE);
                        halfSangam.closeRadio.setChecked(true);
                        halfSangam.pendingKey = "close";
                        if (halfSangam.playType.equalsIgnoreCase("Half Sangam")) {
                            halfSangam.bidDigit1Layout.setHint("Enter Close Panel".toUpperCase());
                            halfSangam.bidDigit2Layout.setHint("Enter Open Digit".toUpperCase());
                            halfSangam.bidDigit1x.setEms(3);
                            halfSangam.bidDigit2x.setEms(1);
                            InputFilter lengthFilter = new InputFilter.LengthFilter(3);
                            halfSangam.bidDigit1x.setFilters(new InputFilter[]{lengthFilter});
                            lengthFilter = new InputFilter.LengthFilter(1);
                            halfSangam.bidDigit2x.setFilters(new InputFilter[]{lengthFilter});
                        }
                    } else {
                        halfSangam.openRadio.setVisibility(View.GONE);
                        halfSangam.closeRadio.setVisibility(View.GONE);
                        halfSangam.bidNowButton.setVisibility(View.GONE);
                        halfSangam.pendingKey = "null";
                        // With both times passed, the bid button is hidden and a dialog built from
                        // the closed layout is shown. Its okay button is wired to
                        // BackClickListener code 6 with this task as owner.
                        AlertDialog.Builder pendingBuilder = new AlertDialog.Builder(halfSangam);
                        android.view.LayoutInflater mInflaterpending = android.view.LayoutInflater.from(halfSangam);
                        android.view.View mLayoutpending = mInflaterpending.inflate(R.layout.closed, null);
                        pendingBuilder.setView(mLayoutpending);

                        TextView okay = mLayoutpending.findViewById(R.id.okay);
                        okay.setOnClickListener(new BackClickListener(6, this));
                        // The dialog is kept on the screen in pendingRequest before it is shown.
                        halfSangam.pendingRequest = pendingBuilder.create();
                        halfSangam.pendingRequest.show();
                    }
                } catch (Exception ignored) {
                }
                return;
            default:
                try {
                    Log.d("BidHalfSangam", "run: " + halfSangam.currentTimestamp);
                    // The server timestamp is reformatted as 12-hour time. If it fails to parse,
                    // the device's current time is used, so a time is always sent.
                    SimpleDateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss aa");
                    SimpleDateFormat outputFormat = new SimpleDateFormat("hh:mm:ss aa");
                    String formattedTime;
                    try {
                        Log.d("BidHalfSangam", "run: 0");
                        Date date = inputFormat.parse(halfSangam.currentTimestamp);
                        formattedTime = outputFormat.format(date);
                        Log.d("BidHalfSangam", "run: 0" + formattedTime);
                    } catch (ParseException e) {
                        Log.d("BidHalfSangam", "run: 1");
                        Date date = new Date();
                        formattedTime = outputFormat.format(date);
                        Log.d("BidHalfSangam", "run: 0" + formattedTime);
                    }
                    String name = GetSharedPref.getName(halfSangam);
                    String playerId = GetSharedPref.getPlayerID(halfSangam);
                    // The session sent is pendingKey, and the digit fields are joined by a hyphen.
                    // The balance after the bid is the counter minus the points, for example 300
                    // minus 50 gives "250".
                    RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).bidMe(halfSangam.marketName, halfSangam.pendingKey, halfSangam.playType,
                            halfSangam.dateInput.getText().toString().trim(),
                            formattedTime,
                            halfSangam.bidDigit1x.getText().toString().trim() + "-" + halfSangam.bidDigit2x.getText().toString().trim(),
                            halfSangam.bidPoints1.getText().toString().trim(),
                            halfSangam.counter - Integer.parseInt(halfSangam.bidPoints1.getText().toString().trim()) + "",
                            halfSangam.playerKey, name, playerId)
                            .enqueue(new ResponseHandler(19, this));
                } catch (Exception e) {
                    // Any exception while building the bid restores the submit card, hides the
                    // spinner and shows a support toast.
                    halfSangam.progressBar.setVisibility(View.GONE);
                    halfSangam.submitCard.setVisibility(View.VISIBLE);
                    ToastHelper.show(3, halfSangam.getApplicationContext(), "Please Contact Customer Support");
                }
        }

    }
}
