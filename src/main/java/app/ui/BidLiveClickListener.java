/*
 * Handles the bid screen's buttons, with one listener per mode: mode 0 opens Add, mode 1 validates
 * and submits a bid, and any other mode calls BidLive.navigateBack. Submission checks the form in
 * a fixed order and stops at the first failure, marking the failing field or showing a toast. When
 * every check passes, it swaps the submit card for the progress bar and defers BidLive.placeBid.
 * The listener reads and writes the activity's public fields directly, so those fields must be set
 * up before a click arrives.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import toast.ToastHelper;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.BidLive;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;

public final class BidLiveClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Both names refer to the same BidLive instance.
     */
    public final BidLive bidLive, activity;

    public BidLiveClickListener(BidLive bidLive, int mode) {
        this.mode = mode;
        this.bidLive = this.activity = bidLive;
    }

    @Override
    public final void onClick(View view) {
        switch ( mode ) {
            case 0:
                bidLive.startActivity ( new Intent(bidLive, Add.class) );
                break;
            case 1:
                // The checks run in this order: date present, digit present and numeric, points
                // present and numeric, session chosen (pendingKey set), points at least 10, points
                // no more than the balance in counter, network available.
                if (!TextUtils.isEmpty(bidLive.dateInput.getText().toString().trim()) ) {
                    if (!TextUtils.isEmpty(bidLive.bidDigit1.getText().toString().trim()) ) {
                        if( TextUtils.isDigitsOnly(bidLive.bidDigit1.getText().toString().trim()) ){

                            if (!TextUtils.isEmpty(bidLive.bidPoints1.getText().toString().trim())) {

                                // isDigitsOnly rejects signs and decimal points, so the parseLong
                                // calls below only ever see digits.
                                if( TextUtils.isDigitsOnly(bidLive.bidPoints1.getText().toString().trim()) ){

                                    if (bidLive.pendingKey != null) {

                                        if( Long.parseLong(bidLive.bidPoints1.getText().toString().trim()) >= 10  ){
                                            // Example: with counter at 50, points of 60 fail here
                                            // with the insufficient-points error, while 10 to 50
                                            // go on. A value of 5 would already have failed the
                                            // minimum check.
                                            if( Long.parseLong(bidLive.bidPoints1.getText().toString().trim()) <= bidLive.counter  ){
                                                if( CheckInternet.checkConnection(bidLive) ){
                                                    try{
                                                        bidLive.progressBar.setVisibility(View.VISIBLE);
                                                        bidLive.submitCard.setVisibility(View.GONE);
                                                        // Handler() binds to the looper of the calling
                                                        // thread, which is the UI thread for a click.
                                                        // placeBid therefore runs on a later pass, after
                                                        // onClick returns and the visibility changes above
                                                        // have taken effect.
                                                        new Handler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                bidLive.placeBid();
                                                            }
                                                        });
                                                    }catch (Exception ex){
                                                        ToastHelper.show(3, bidLive.getApplicationContext(), "Error - Please Contact Support");
                                                    }
                                                }else {
                                                    ToastHelper.show(3, bidLive.getApplicationContext(), "Please Check Your Internet");
                                                }
                                            }else {
                                                bidLive.bidPoints1.setError("Insufficient Points, Please Add points");
                                                bidLive.bidPoints1.requestFocus();
                                            }
                                            // The keyboard is hidden after both outcomes of the
                                            // balance check. getCurrentFocus can return null, and
                                            // the empty catch absorbs that.
                                            try{
                                                InputMethodManager imm = (InputMethodManager) bidLive.getSystemService(Context.INPUT_METHOD_SERVICE);
                                                imm.hideSoftInputFromWindow(bidLive.getCurrentFocus().getWindowToken(),0);
                                            }catch (Exception ignored){

                                            }
                                        }else {
                                            bidLive.bidPoints1.setError("Minimum Bid is 10 Points");
                                            bidLive.bidPoints1.requestFocus();
                                        }
                                    }else {
                                        ToastHelper.show(2, bidLive.getApplicationContext(), "Choose Session");
                                    }

                                }else {
                                    bidLive.bidPoints1.setError("Enter Valid Points");
                                    bidLive.bidPoints1.requestFocus();
                                }

                            }else {
                                bidLive.bidPoints1.setError("Enter Bid Points");
                                bidLive.bidPoints1.requestFocus();
                            }

                        }else {
                            bidLive.bidDigit1.setError("Only Number Allowed");
                            bidLive.bidDigit1.requestFocus();
                        }
                    }else {
                        bidLive.bidDigit1.setError("Enter Bid Digit");
                        bidLive.bidDigit1.requestFocus();
                    }
                }else {
                    bidLive.dateInput.setError("Date is Empty");
                    bidLive.dateInput.requestFocus();
                    // Besides flagging the field, an empty date closes the screen.
                    bidLive.finish();
                }
                break;
            default:
                // Any mode other than 0 and 1 acts as a back action.
                BidLive.navigateBack(bidLive);
                break;
        }
    }
}
