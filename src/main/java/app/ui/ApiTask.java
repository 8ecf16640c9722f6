/*
 * Runs one of several deferred actions chosen by mode, using a target and an argument. Modes 0 to
 * 4 build the ApiCalls service from the shared Retrofit instance and enqueue getUzer with arg as
 * the key. Each of those modes sends the reply to a differently coded callback, which is given
 * this task so it can reach target. Modes 5 and above instead invoke w on a bb.i_2, taking it from
 * target or from arg.
 */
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
    public final Object target;
    public final Object arg;
    public final int mode;

    /**
     * Typed constructor for the getUzer modes: target is the calling activity and arg is the key
     * string.
     */
    public ApiTask(AppCompatActivity target, String  arg,int mode){
        this.mode=mode;
        this.target=target;
        this.arg=arg;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0:
                try{
                    ApiCalls apiCalls= RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) arg).enqueue(new ResponseCallback(18, this));
                }catch (Exception ignored){

                }
                break;
            case 1:
                try{
                    ApiCalls apiCalls= RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) arg).enqueue(new ResponseHandler(28, this));
                }catch (Exception ignored){

                }
                break;
            case 2:
                try{
                    ApiCalls apiCalls= RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) arg).enqueue(new ResponseCallback(21, this));
                }catch (Exception ignored){
                    // Mode 2 expects target to be a Profile. When the request cannot be built, it
                    // hides both the content and the spinner so the screen is not left loading,
                    // then shows a support toast.
                    Profile profile = (Profile) target;
                    profile.contentLayout.setVisibility(View.GONE);
                    profile.spinner.setVisibility(View.GONE);
                    ToastHelper.show(3, profile.getApplicationContext(), "Please Contact Customer Support");
                }
                break;
            case 3:

                // This check runs outside the try, so a null or non-String arg throws from run
                // instead of being swallowed. An empty key sends no request.
                if (!((String) arg).equalsIgnoreCase("")) {
                    try {
                        ApiCalls apiCalls = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                        // Modes 3 and 4 use app.ui.ResponseCallback. That is a different class
                        // from the imported app.callback.ResponseCallback used by modes 0 and 2.
                        apiCalls.getUzer((String) arg).enqueue(new app.ui.ResponseCallback(2,this));
                    } catch (Exception ignored) {
                        ToastHelper.show(3, ((Wins) target).getApplicationContext(), "Please Contact Customer Support");
                    }
                }
                break;
            case 4:
                try{
                    ApiCalls apiCalls= RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiCalls.getUzer((String) arg).enqueue(new app.ui.ResponseCallback(3,this));
                }catch (Exception ignored){

                }
                break;
            case 5:
                {
                    ((bb.i_2) target).w(arg);
                }
                break;
            // The default swaps roles with mode 5: arg is cast to bb.i_2 and is passed target.
            // Callers of the second constructor must place the two objects to match.
            default:
                {
                    ((bb.i_2) arg).w(target);
                }
                break;
        }
    }

    /**
     * Takes any objects, in arg, mode, target order, unlike the typed constructor. Modes 5 and
     * above need target or arg to be a bb.i_2.
     */
    public ApiTask(Object arg, int mode, Object target) {
        this.mode=mode;
        this.arg=arg;
        this.target=target;

    }

}
