package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.callback.ResponseCallback;
import app.core.ResponseHandler;

import toast.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.Profile;
import com.pelvorix.spgroup.Wins;

public final class ApiTask implements Runnable {
    public final Object activity, target;
    public final Object number, arg;
    public final int mode;

    public ApiTask(AppCompatActivity onSuccess, String  onFailure,int index){
        this.mode=index;
        this.activity=this.target=onSuccess;
        this.number=this.arg=onFailure;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0:
                try{
                    ApiCalls apiCalls= (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) number).enqueue(new ResponseCallback(18, this));
                }catch (Exception ignored){

                }
                break;
            case 1:
                try{
                    ApiCalls apiCalls= (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) number).enqueue(new ResponseHandler(28, this));
                }catch (Exception ignored){

                }
                break;
            case 2:
                try{
                    ApiCalls apiCalls= (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) number).enqueue(new ResponseCallback(21, this));
                }catch (Exception ignored){
                    Profile profile = (Profile) activity;
                    profile.contentLayout.setVisibility(View.GONE);
                    profile.spinner.setVisibility(View.GONE);
                    ToastHelper.show(3, profile.getApplicationContext(), "Please Contact Customer Support");
                }
                break;
            case 3:

                if (!((String) number).equalsIgnoreCase("")) {
                    try {
                        ApiCalls apiCalls = (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                        apiCalls.getUzer((String) number).enqueue(new app.ui.ResponseCallback(2,this));
                    } catch (Exception ignored) {
                        ToastHelper.show(3, ((Wins) activity).getApplicationContext(), "Please Contact Customer Support");
                    }
                }
                break;
            case 4:
                try{
                    ApiCalls apiCalls= (ApiCalls) RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) number).enqueue(new app.ui.ResponseCallback(3,this));
                }catch (Exception ignored){

                }
                break;
            case 5:
                {
                    bb.h_2 continuation = (bb.h_2) activity;
                    bb.v_2 value = (bb.v_2) number;
                    ((bb.i_2) continuation).w(value);
                }
                break;
            default:
                {
                    bb.h_2 continuation = (bb.h_2) number;
                    cb.d_2 value = (cb.d_2) activity;
                    ((bb.i_2) continuation).w(value);
                }
                break;
        }
    }

    public ApiTask(Object obk, int index, Object activity) {
        this.mode=index;
        this.number=this.arg=obk;
        this.activity=this.target=activity;

    }

}
