/*
 * One click listener used for many buttons: mode picks the action, and target is cast to whatever
 * that mode was built with. A mode and target that don't match fail with a ClassCastException on
 * click. Most dialog modes follow a chain of fields from a task or callback back to the screen
 * that owns the dialog.
 */
package common;

import android.view.View;

import androidx.activity.SelectedTask;

import app.core.ResponseHandler;
import app.ui.BidHalfSangamTask;
import app.ui.BidLiveTask;
import app.ui.BidTypeTask;
import app.ui.WithdrawClickListener;

import com.pelvorix.spgroup.BidType;
import com.pelvorix.spgroup.Bids;
import com.pelvorix.spgroup.Chart;
import com.pelvorix.spgroup.Wins;

/**
 * Title-back taps (8 BidType, 12 Bids, 13 Chart, 15 Wins), the OK of the "closed" dialog (6, 7,
 * 9, 10, 11) and the OK of the withdraw-done dialog (16). target is what each mode was given.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public BackClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 6:
                ((BidHalfSangamTask) target).halfSangam.pendingRequest.dismiss();
                return;
            case 7:
                ((BidLiveTask) ((ResponseHandler) target).target).activity.pendingRequest.dismiss();
                return;
            case 8:
                BidType.navigateBack((BidType) target);
                return;
            case 9:
            case 11:
                ((BidTypeTask) ((app.callback.ResponseCallback) target).target).bidType.pendingRequest.dismiss();
                return;
            case 10:
                ((BidTypeTask) ((ResponseHandler) target).target).bidType.pendingRequest.dismiss();
                return;
            case 12:
                Bids.navigateBack((Bids) target);
                return;
            case 13:
                Chart.navigateBack((Chart) target);
                return;
            case 16:
                ((WithdrawClickListener) ((SelectedTask) ((app.callback.ResponseCallback) target).target).target).withdraw.dialog.dismiss();
                return;
            // Every mode not listed above, such as 15, goes back from Wins.
            default:
                ((Wins) target).onBackPressed();
        }
    }
}
