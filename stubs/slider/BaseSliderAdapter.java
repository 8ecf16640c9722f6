// Stand-in for the image slider library (not served by any registry): the slides of a SliderView.
package slider;

import android.view.ViewGroup;

public abstract class BaseSliderAdapter {
    public abstract int getItemCount();

    public abstract BaseSliderHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(BaseSliderHolder holder, int position);
}
