/*
 * showToast forwards to show, and every style gives the same Toast.LENGTH_SHORT with the given
 * text.
 */
package toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's one toast helper. Style 1 is a success, 2 a notice and 3 an error message; all three
 * show as a short toast.
 */
public final class ToastHelper {
    public static void show(int style, Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int style, Context context, String text) {
        show(style, context, text);
    }
}
