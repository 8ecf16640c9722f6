/*
 * Runs one of three setup steps for the home screen, picked by mode. Mode 0 configures and
 * initialises p6.d_2 with the activity and a fixed id, then asks for notification permission and
 * reports the result to ResultConsumer. Mode 1 requests the market list and hands the reply, with
 * this task, to ResponseCallback code 19. Any other mode fills and starts the image slider. Each
 * step catches its own failures, so one failing step does not stop the screen.
 */
package app.ui;

import android.view.View;

import app.callback.ResponseCallback;

import toast.ToastHelper;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.Home;
import com.pelvorix.spgroup.R;

import java.util.ArrayList;

public final class HomeTask implements Runnable {
    public final int mode;
    public final Home home;

    public HomeTask(Home home, int mode) {
        this.mode = mode;
        this.home = home;
    }

    @Override
    public final void run() {
        switch ( mode ) {
            case 0:
                try{
                    // Any exception here is swallowed, so the screen carries on without this
                    // setup.
                    p6.d_2.a().getDebug().setLogLevel(l7.c_2.VERBOSE);
                    p6.d_2.a().initWithContext( home, "YOUR_ONESIGNAL_APP_ID");
                    p6.d_2.a().getNotifications().requestPermission(true, new p6.a_2(new ResultConsumer(), kotlinx.coroutines.internal.n_2.a));
                }catch (Exception ignored){

                }
                break;
            case 1:
                try {
                    ApiCalls calls = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    // "mohiniop" is passed as the getMarkes argument as written. If the request
                    // cannot be built, a support toast is shown instead.
                    calls.getMarkes(("mohiniop")).enqueue( new ResponseCallback(19, this));


                } catch (Exception ex) {
                    ToastHelper.show(3, home.getApplicationContext(), "Please Contact Customer Support");
                }
                break;
            default:
                home.imageSlider = home.findViewById(R.id.imageSlider);
                // slides is replaced on each run, so running this mode twice does not duplicate
                // entries.
                home.slides = new ArrayList<>();
                // on below line we are adding slides to our array list.
                home.slides.add("https://slider.example/User//images/a1.png");
                home.slides.add("https://slider.example/User//images/a2.png");

                home.slides.add("https://slider.example/User//images/a3.png");

                // on below line we are calling set adapter method to
                // set adapter for image slider.
                try {
                    home.imageSlider.setSliderAdapter(new ItemListAdapter(home.slides));

                    // on below line we are setting
                    // scroll time animation in seconds.
                    home.imageSlider.setScrollTimeInSec(3);

                    // on below line we are setting auto cycle enabled.
                    home.imageSlider.setAutoCycle(true);

                    // on below line we are starting auto cycle.
                    home.imageSlider.startAutoCycle();


                } catch (Exception ex) {
                    // If the adapter or timing calls throw, the slider is hidden instead of being
                    // shown half set up.
                    home.imageSlider.setVisibility(View.GONE);
                }

        }
    }
}
