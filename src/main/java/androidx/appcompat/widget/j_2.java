package androidx.appcompat.widget;

import android.content.Intent;

import app.core.ResponseHandler;
import app.ui.PointsUpdater;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;

/**
 * 27 hands the UPI app's answer of Add to PointsUpdater 1; 28 and 29 fetch the user for the
 * balance of BidType and Bids (ResponseHandler kinds 22 and 24). l is the screen, k the key or the
 * result Intent.
 */
public final class j_2 implements Runnable {
    public final Object l;
    public final int mode;
    public final Object k;

    public j_2(Object l, int mode, Object k) {
        this.l = l;
        this.mode = mode;
        this.k = k;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 27:
                String response = k == null ? null : ((Intent) k).getStringExtra("response");
                new PointsUpdater((Add) l, response == null ? "" : response, 1).run();
                return;
            case 28:
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getUzer((String) k).enqueue(new ResponseHandler(22, this));
                return;
            default:
                RetrofitInstance.getRetrofitInstance().create(ApiCalls.class).getUzer((String) k).enqueue(new ResponseHandler(24, this));
        }
    }
}
