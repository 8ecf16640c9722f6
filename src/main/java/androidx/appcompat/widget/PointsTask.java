/*
 * Runnable that does one of three jobs, chosen by mode. Mode 27 reads the "response" extra of the
 * Intent in arg and runs PointsUpdater on the Add screen in target. Mode 28 and every other mode
 * request the user of the key in arg and give the answer to ResponseHandler, which gets this task
 * back.
 */
package androidx.appcompat.widget;

import android.content.Intent;

import app.core.ResponseHandler;
import app.ui.PointsUpdater;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;

/**
 * 27 hands the UPI app's answer of Add to PointsUpdater 1; 28 and 29 fetch the user for the
 * balance of BidType and Bids (ResponseHandler kinds 22 and 24). target is the screen, arg the key
 * or the result Intent.
 */
public final class PointsTask implements Runnable {
    public final Object target;
    public final int mode;
    public final Object arg;

    public PointsTask(Object target, int mode, Object arg) {
        this.target = target;
        this.mode = mode;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 27:
                // A null Intent or a missing extra becomes an empty string, so PointsUpdater never
                // gets null.
                String response = arg == null ? null : ((Intent) arg).getStringExtra("response");
                new PointsUpdater((Add) target, response == null ? "" : response, 1).run();
                return;
            case 28:
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getUzer((String) arg).enqueue(new ResponseHandler(22, this));
                return;
            default:
                // Every mode other than 27 and 28 comes here, with ResponseHandler kind 24.
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getUzer((String) arg).enqueue(new ResponseHandler(24, this));
        }
    }
}
