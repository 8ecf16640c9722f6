// Stand-in for the image slider library (not served by any registry): shows one slide of its
// adapter at a time and, while auto-cycling, moves to the next one every scroll time.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import slider.BaseSliderAdapter;
import slider.BaseSliderHolder;

public class SliderView extends FrameLayout implements Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long scrollTimeMillis = 2000;
    private BaseSliderAdapter adapter;
    private boolean autoCycle;
    private int position = -1;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(BaseSliderAdapter adapter) {
        this.adapter = adapter;
        position = -1;
        run();
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeMillis = seconds * 1000L;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        handler.postDelayed(this, scrollTimeMillis);
    }

    /** Shows the next slide, and schedules the one after while auto-cycling. */
    @Override
    public void run() {
        if (adapter.getItemCount() == 0) {
            return;
        }
        position = (position + 1) % adapter.getItemCount();
        // Each step makes a new holder and replaces the frame's only child, so unlike the
        // library's slider there is no pager to swipe between slides and no page indicator.
        BaseSliderHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        removeAllViews();
        addView(holder.itemView);
        if (autoCycle && isAttachedToWindow()) {
            startAutoCycle();
        }
    }
}
