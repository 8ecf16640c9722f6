// Stand-in for the image slider library (not served by any registry): the holder of one slide.
package slider;

import android.view.View;

public class BaseSliderHolder {
    public final View itemView;

    public BaseSliderHolder(View itemView) {
        this.itemView = itemView;
    }
}
