/*
 * Feeds a slider with images: each list entry is cast to a String and handed to Glide, which loads
 * it into the ImageView of a SliderHolder inflated from slider_item. The count is the list size,
 * so the list must be non-null and hold only strings.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pelvorix.spgroup.R;

import java.util.ArrayList;
import java.util.List;

import slider.BaseSliderAdapter;
import slider.BaseSliderHolder;

public final class ItemListAdapter extends BaseSliderAdapter {
    public List items = new ArrayList<>();

    public ItemListAdapter(List items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final BaseSliderHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(BaseSliderHolder holder, int position) {
        SliderHolder slide = (SliderHolder) holder;
        Glide.with(slide.rootView).load((String) items.get(position)).into(slide.imageView);
    }
}
