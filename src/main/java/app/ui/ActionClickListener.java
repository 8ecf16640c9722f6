/*
 * Handles several controls on an Add screen with one listener class, told apart by the action code
 * fixed at construction. Code 0 goes back, 1 opens a WhatsApp chat with the stored support number,
 * and 2 to 7 put a preset amount in the points field. Any other code validates that field and,
 * when online, posts a SelectedTask to run after the click.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.SelectedTask;

import toast.ToastHelper;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Add activity;

    public ActionClickListener(Add activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Add activity = this.activity;
        // Codes 2 to 7 map to presets from 25000 down to 500. They only set the text, so the
        // submit code still checks the value.
        switch (action) {
            case 0:
                Add.goBack(activity);
                return;
            case 1:
                try {
                    String userID = GetSharedPref.getPlayerID(activity);
                    String SUPPORTNUMBER = GetSharedPref.getSUPPORTNUMBER(activity);
                    if (!userID.equalsIgnoreCase("")) {
                        // The user ID goes inside asterisks in the prefilled text, so a stored ID
                        // of 42 gives a message ending in *42*.
                        String myurl = "https://wa.me/" + SUPPORTNUMBER + "/?text=" + "Hello Admin My User Id = *" + userID + "*";
                        Intent singlePay = new Intent(Intent.ACTION_VIEW);
                        singlePay.setData(Uri.parse(String.valueOf(myurl)));
                        activity.startActivity(singlePay);
                    } else {
                        String myurl = "https://wa.me/" + SUPPORTNUMBER + "/?text=" + "Hello Admin";
                        Intent singlePay = new Intent(Intent.ACTION_VIEW);
                        singlePay.setData(Uri.parse(String.valueOf(myurl)));
                        activity.startActivity(singlePay);
                    }
                } catch (Exception e) {

                }
                return;
            case 2:
                activity.pointsInput.setText("25000");
                return;
            case 3:
                activity.pointsInput.setText("10000");
                return;
            case 4:
                activity.pointsInput.setText("5000");
                return;
            case 5:
                activity.pointsInput.setText("2000");
                return;
            case 6:
                activity.pointsInput.setText("1000");
                return;
            case 7:
                activity.pointsInput.setText("500");
                return;
            default:
                if (CheckInternet.checkConnection(activity)) {
                    // Both checks are needed because isDigitsOnly returns true for an empty
                    // string. Input trimmed to empty fails the isEmpty test, while "12a" or "-5"
                    // fail the digit test, since a minus sign is not a digit.
                    if (TextUtils.isDigitsOnly(activity.pointsInput.getText().toString().trim()) && !TextUtils.isEmpty(activity.pointsInput.getText().toString().trim())) {
                        // A Handler built with no looper binds to the calling thread's looper, so
                        // the task runs after this click callback returns rather than inside it.
                        new Handler().post(new SelectedTask(18, this));
                    } else {
                        activity.pointsInput.getText().clear();
                        activity.pointsInput.setError("Please Enter Valid Point");
                        activity.pointsInput.requestFocus();
                    }
                }else {
                    ToastHelper.show(3, activity.getApplicationContext(), "Please Check Your Internet");
                }
        }
    }
}
