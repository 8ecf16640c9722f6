/*
 * Handles clicks on the full-sangam bid screen, with the action code picking the behaviour. Action
 * 0 opens the add-points screen, action 1 validates the bid form and posts the submit task, and
 * any other value calls BidFullSangam.goBack. Validation runs in a fixed order: date, first digit
 * field, second digit field, then points. It stops at the first failing field, sets an error on
 * that field and focuses it. The listener only reads and changes state on the BidFullSangam it
 * holds.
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
import com.pelvorix.spgroup.BidFullSangam;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;

public final class BidFullSangamClickListener implements View.OnClickListener {
    public final int action;

    public BidFullSangamClickListener(BidFullSangam sangam, int action) {
        this.action = action;
        this.sangam = sangam;
    }

    /**
     * Screen whose inputs, progress bar, submit card and mode balance this listener reads or
     * changes.
     */
    public final BidFullSangam sangam;
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                sangam.startActivity(new Intent(sangam, Add.class));
                return;
            case 1:
                // An empty date is treated as unrecoverable: after the error is set on the field,
                // the screen is closed with finish().
                if (!TextUtils.isEmpty(sangam.dateInput.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(sangam.digit1Input.getText().toString().trim())) {
                        // isDigitsOnly on the trimmed text rejects signs, spaces inside the text
                        // and decimal points. The digit fields themselves are never parsed here.
                        if (TextUtils.isDigitsOnly(sangam.digit1Input.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(sangam.digit2Input.getText().toString().trim())) {
                                if (TextUtils.isDigitsOnly(sangam.digit2Input.getText().toString().trim())) {
                                    if (!TextUtils.isEmpty(sangam.pointInput.getText().toString().trim())) {
                                        if (TextUtils.isDigitsOnly(sangam.pointInput.getText().toString().trim())) {
                                            // Points must be at least 10 and no more than
                                            // sangam.mode. For example, with mode 250, an entry of
                                            // 5 fails the minimum, 300 fails the balance check and
                                            // 100 passes. Digits-only text beyond the long range
                                            // makes parseLong throw, and this method does not
                                            // catch that exception.
                                            if (Long.parseLong(sangam.pointInput.getText().toString().trim()) >= 10) {
                                                if (Long.parseLong(sangam.pointInput.getText().toString().trim()) <= sangam.mode) {
                                                    if (CheckInternet.checkConnection(sangam)) {
                                                        // The spinner is shown and the submit card hidden
                                                        // before the task is posted, so the bid cannot be
                                                        // tapped again while it is pending.
                                                        sangam.progressBar.setVisibility(View.VISIBLE);
                                                        sangam.submitCard.setVisibility(View.GONE);
                                                        try {
                                                            Handler mHandler = new Handler();
                                                            // SelectedTask code 19 runs on a later pass of the
                                                            // main looper, not inline. A failure to create or
                                                            // post it is reported with a support toast, and the
                                                            // spinner stays visible.
                                                            mHandler.post(new androidx.activity.SelectedTask(19, this));
                                                        } catch (Exception e) {
                                                            ToastHelper.show(3, sangam.getApplicationContext(), "Please Contact Customer Support");
                                                        }
                                                    } else {
                                                        ToastHelper.show(3, sangam.getApplicationContext(), "Please Check Your Internet");
                                                    }
                                                } else {
                                                    sangam.pointInput.setError("Insufficient Points, Please Add points");
                                                    sangam.pointInput.requestFocus();
                                                }
                                                // The keyboard is hidden after both the success and
                                                // insufficient-balance branches. getCurrentFocus()
                                                // can return null, and the resulting exception is
                                                // swallowed.
                                                try {
                                                    ((InputMethodManager) sangam.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(sangam.getCurrentFocus().getWindowToken(), 0);
                                                } catch (Exception ignored) {
                                                }
                                            } else {
                                                sangam.pointInput.setError("Minimum Bid is 10 Points");
                                                sangam.pointInput.requestFocus();
                                            }
                                        } else {
                                            sangam.pointInput.setError("Enter Valid Points");
                                            sangam.pointInput.requestFocus();
                                        }
                                    } else {
                                        sangam.pointInput.setError("Enter Bid Points");
                                        sangam.pointInput.requestFocus();
                                    }
                                } else {
                                    sangam.digit2Input.setError("Only Number Allowed");
                                    sangam.digit2Input.requestFocus();
                                }
                            } else {
                                sangam.digit2Input.setError("Enter Bid Digit");
                                sangam.digit2Input.requestFocus();
                            }
                        } else {
                            sangam.digit1Input.setError("Only Number Allowed");
                            sangam.digit1Input.requestFocus();
                        }
                    } else {
                        sangam.digit1Input.setError("Enter Bid Panel");
                        sangam.digit1Input.requestFocus();
                    }
                } else {
                    sangam.dateInput.setError("Date is Empty");
                    sangam.dateInput.requestFocus();
                    sangam.finish();
                }
                return;
            default:
                // Any action other than 0 or 1 navigates back.
                BidFullSangam.goBack(sangam);
        }
    }
}
