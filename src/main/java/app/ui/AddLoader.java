/*
 * Runnable that makes one network request for the Add screen, picked by the action code given at
 * construction. Action 0 first checks connectivity and then asks for the support number, passing
 * the response to a ResponseHandler whose target is this runnable. Any other action asks for
 * deposit data using the owner's playerKey and the stored mobile number, and a ResponseCallback
 * handles the reply.
 */
package app.ui;

import com.pelvorix.spgroup.Add;
import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.GlobalClasses.CheckInternet;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;

import app.callback.ResponseCallback;
import app.core.ResponseHandler;
import toast.ToastHelper;

public final class AddLoader implements Runnable {
    public final int action;
    public final Add owner;

    public AddLoader(Add add, int action) {
        this.action = action;
        this.owner = add;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (CheckInternet.checkConnection(owner)) {
                    ApiCalls apiCall = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCall.getSupportNumber1().enqueue(new ResponseHandler(14, this));
                } else {
                    ToastHelper.showToast(3, owner.getApplicationContext(), "Please Check Your Internet");
                }
                // Returning here keeps action 0 from falling through into the deposit request in
                // the default branch.
                return;
            default:
                ApiCalls apiCall = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                apiCall.getDepoz(owner.playerKey, GetSharedPref.getMobile(owner)).enqueue(new ResponseCallback(6, this));
        }

    }
}
