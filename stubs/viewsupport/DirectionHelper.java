// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package viewsupport;

import android.view.View;

public final class DirectionHelper {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
