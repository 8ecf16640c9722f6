/*
 * Runs one of several unrelated jobs, chosen by the kind code given at construction. The target is
 * cast to a different type for each kind, so a caller must pair each kind with the matching object
 * or run() throws ClassCastException. Kind 0 requests withdrawal data for a Withdr screen. Kind 1
 * moves an AnimatedSpring, kind 2 resets a PagerView, and kind 3 restarts a SliderView's
 * auto-scroll. Any other kind runs a timed wait loop on the target.
 */
package app.ui;

import android.os.Handler;

import animation.AnimatedSpring;
import pager.PagerView;

import com.pelvorix.spgroup.Apis.ApiCalls;
import com.pelvorix.spgroup.Apis.RetrofitInstance;
import com.pelvorix.spgroup.GlobalClasses.GetSharedPref;
import com.pelvorix.spgroup.Withdr;
import com.smarteist.autoimageslider.SliderView;

public final class BackgroundTaskRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public BackgroundTaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    // A failure while building or enqueuing the request is swallowed. The reply
                    // arrives later through ResponseCallback, with this runnable as its owner.
                    ApiCalls apiService = RetrofitInstance.getRetrofitInstance().create(ApiCalls.class);
                    apiService.getWid(((Withdr) this.target).playerKey, GetSharedPref.getMobile(((Withdr) this.target)))
                            .enqueue(new app.callback.ResponseCallback(25, this));
                } catch (Exception ignored) {
                }
                return;
            case 1:
                try {
                    // Blocks the calling thread for 500 ms before the spring is touched. An
                    // interrupt only shortens the wait.
                    Thread.sleep(500);
                } catch (InterruptedException e2) {
                }
                AnimatedSpring spring = (AnimatedSpring) this.target;
                // move the spring to its new end value unless it already rests there
                if (spring.endValue != 0.4000000059604645 || !spring.isAtRest()) {
                    spring.endValue = 0.4000000059604645;
                    spring.system.activate(spring.id);
                }
                return;
            case 2:
                ((PagerView) this.target).setScrollState(0);
                ((PagerView) this.target).updatePages();
                return;
            case 3:
                SliderView sliderView = (SliderView) this.target;
                Handler handler = sliderView.handler;
                // Removing the callback first keeps at most one auto-scroll pending, so each run
                // restarts the delay instead of stacking another one.
                handler.removeCallbacks(sliderView);
                handler.postDelayed(sliderView, sliderView.scrollTimeMillis);
                return;
            default:
                while (true) {
                    // The target's reply decides the next step: -1 ends the loop, a positive value
                    // is a delay in nanoseconds to wait, and 0 calls again at once. For 1,500,000
                    // ns, waitMs is 1 and the remaining 500,000 ns go to wait's nanosecond
                    // argument.
                    long nextMs = ((okhttp3.j_2) this.target).a(System.nanoTime());
                    if (nextMs == -1) return;
                    if (nextMs > 0) {
                        long waitMs = nextMs / 1000000L;
                        nextMs -= (waitMs * 1000000L);
                        // wait() needs the target's monitor. A notify from another thread can end
                        // the wait early, and an interrupt is ignored before the loop asks again.
                        synchronized (((okhttp3.j_2) this.target)) {
                            try {
                                ((okhttp3.j_2) this.target).wait(waitMs, (int) nextMs);
                            } catch (InterruptedException ignored) {
                            }
                        }
                    }
                }

        }
    }
}
