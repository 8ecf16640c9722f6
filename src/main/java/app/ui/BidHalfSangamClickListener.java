/*
 * Handles clicks on the half-sangam bid screen, picked by action. Action 0 opens the add-points
 * screen, action 1 validates the form and posts the submit task, and anything else navigates back
 * through BidHalfSangam.navigateBack. Checks run in this order: date, first digit field, second
 * digit field, points format, session chosen, then points between 10 and the counter balance. The
 * first failure stops the checks and either shows a toast or sets an error on that field and
 * focuses it.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import toast.ToastHelper;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.BidHalfSangam;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;

public final class BidHalfSangamClickListener implements View.OnClickListener {
    public final int action;

    public BidHalfSangamClickListener(BidHalfSangam halfSangam, int action) {
        this.action = action;
        this.halfSangam = halfSangam;
    }

    public final BidHalfSangam halfSangam;
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                halfSangam.startActivity(new Intent(halfSangam, Add.class));
                return;
            case 1:
                if (!TextUtils.isEmpty(halfSangam.dateInput.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(halfSangam.bidDigit1x.getText().toString().trim())) {
                        if (TextUtils.isDigitsOnly(halfSangam.bidDigit1x.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(halfSangam.bidDigit2x.getText().toString().trim())) {
                                if (TextUtils.isDigitsOnly(halfSangam.bidDigit2x.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(halfSangam.bidPoints1.getText().toString().trim())) {
                                        if (TextUtils.isDigitsOnly(halfSangam.bidPoints1.getText().toString().trim())) {
                                            // pendingKey holds the chosen session. A null value
                                            // means no session is picked, so the click stops with
                                            // a toast. Because this check comes after the format
                                            // checks, it is reached only once all fields are
                                            // filled with digits.
                                            if (halfSangam.pendingKey == null) {
                                                ToastHelper.show(2, halfSangam.getApplicationContext(), "Choose Session");
                                                return;
                                            }
                                            // For example, with counter 300, 5 points fails the
                                            // minimum, 400 fails the balance check and 50 passes.
                                            // Digits-only text beyond the long range makes
                                            // parseLong throw, and this method does not catch that
                                            // exception.
                                            if (Long.parseLong(halfSangam.bidPoints1.getText().toString().trim()) >= 10) {
                                                if (Long.parseLong(halfSangam.bidPoints1.getText().toString().trim()) <= halfSangam.counter) {
                                                    if (CheckInternet.checkConnection(halfSangam)) {
                                                        // Only SelectedTask code 20 is posted here, to run
                                                        // on a later main-looper pass. The progress bar and
                                                        // submit card are left as they are, and posting is
                                                        // not inside a try block.
                                                        Handler mHandler = new Handler();
                                                        mHandler.post(new androidx.activity.SelectedTask(20, this));
                                                    } else {
                                                        ToastHelper.show(3, halfSangam.getApplicationContext(), "Please Check Your Internet");
                                                    }
                                                } else {
                                                    halfSangam.bidPoints1.setError("Insufficient Points, Please Add Now");
                                                    halfSangam.bidPoints1.requestFocus();
                                                }
                                                // The keyboard is hidden after both the success and
                                                // insufficient-balance branches. A null current
                                                // focus throws, and the exception is swallowed.
                                                try {
                                                    ((InputMethodManager) halfSangam.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(halfSangam.getCurrentFocus().getWindowToken(), 0);
                                                } catch (Exception ignored) {
                                                }
                                            } else {
                                                halfSangam.bidPoints1.setError("Minimum Bid is 10 Points");
                                                halfSangam.bidPoints1.requestFocus();
                                            }
                                        } else {
                                            halfSangam.bidPoints1.setError("Enter Valid Points");
                                            halfSangam.bidPoints1.requestFocus();
                                        }
                                    } else {
                                        halfSangam.bidPoints1.setError("Enter Bid Points");
                                        halfSangam.bidPoints1.requestFocus();
                                    }
                                } else {
                                    halfSangam.bidDigit2x.setError("Only Number Allowed");
                                    halfSangam.bidDigit2x.requestFocus();
                                }
                            } else {
                                halfSangam.bidDigit2x.setError("Enter Bid Digit");
                                halfSangam.bidDigit2x.requestFocus();
                            }
                        } else {
                            halfSangam.bidDigit1x.setError("Only Number Allowed");
                            halfSangam.bidDigit1x.requestFocus();
                        }
                    } else {
                        halfSangam.bidDigit1x.setError("Enter Bid Panel");
                        halfSangam.bidDigit1x.requestFocus();
                    }
                } else {
                    halfSangam.dateInput.setError("Date is Empty");
                    halfSangam.dateInput.requestFocus();
                    // An empty date closes the screen after the error is set on the field.
                    halfSangam.finish();
                }
                return;
            default:
                // Any action other than 0 or 1 goes back.
                BidHalfSangam.navigateBack(halfSangam);
        }

    }
}
