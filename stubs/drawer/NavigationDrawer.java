// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package drawer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class NavigationDrawer extends FrameLayout {
    public Drawable header;
    public Rect insets;
    public NavigationController presenter;

    public NavigationDrawer(Context context) {
        super(context);
    }
}
