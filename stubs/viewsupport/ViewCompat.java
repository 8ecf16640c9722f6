// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package viewsupport;

import android.view.View;

public final class ViewCompat {
    public static void offsetLeftAndRight(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static InsetsCompat dispatchApplyInsets(View view, InsetsCompat insets) {
        return insets;
    }
}
