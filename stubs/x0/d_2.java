// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package x0;

import android.view.ViewGroup;

public class d_2 extends ViewGroup.LayoutParams {
    public boolean c;

    public d_2(int width, int height) {
        super(width, height);
    }
}
