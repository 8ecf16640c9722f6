/*
 * Fetches the server's current time for the bid-type screen; the mode only selects which callback
 * and code receive the reply. Each callback is given this task and so reaches bidType, marketName
 * and time. Mode 0 uses ResponseCallback 14, mode 1 uses ResponseHandler 23, and other modes use
 * ResponseCallback 15.
 */
package app.ui;

import app.callback.ResponseCallback;
import app.core.ResponseHandler;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.BidType;

public final class BidTypeTask implements Runnable {
    public final BidType bidType;
    public final String marketName;
    public final int mode;
    public final String time;

    public BidTypeTask(BidType bidType, String marketName, String time, int mode) {
        this.mode = mode;
        this.bidType = bidType;
        this.marketName = marketName;
        this.time = time;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // None of these calls is wrapped in a try, so a failure while building the service
        // propagates out of run.
        switch (mode) {
            case 0:
                ((ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class)).currentTime().enqueue(new ResponseCallback(14, this));
                break;
            case 1:
                ((ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class)).currentTime().enqueue(new ResponseHandler(23, this));
                break;
            default:
                ((ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class)).currentTime().enqueue(new ResponseCallback(15, this));
                break;
        }
    }

}
