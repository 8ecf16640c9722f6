/*
 * Keeps the slider row's ImageView and root view: ItemListAdapter loads images into the first and
 * passes the second to Glide.with.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.pelvorix.spgroup.R;

import slider.BaseSliderHolder;

public final class SliderHolder extends BaseSliderHolder {
    public final ImageView imageView;
    public final View rootView;

    public SliderHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_auto_image_slider);
        rootView = itemView;
    }
}
