// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package s0;

import android.view.View;
import android.widget.ListView;

public abstract class g_2 {
    public a_2 j;
    public View l;
    public boolean v, w, x;
    public ListView z;

    public abstract boolean f();
}
