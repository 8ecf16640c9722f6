// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package viewsupport;

import android.view.View;

public final class ViewUtils {
    public static void refreshView(View view) {
        view.postInvalidateOnAnimation();
    }
}
