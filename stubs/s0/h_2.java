// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package s0;

import android.widget.ListView;

public final class h_2 {
    public static void b(ListView list, int y) {
        list.scrollListBy(y);
    }
}
