// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package o0;

import android.view.View;

public final class c0_2 {
    public static void m(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
