// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package drawer;

import android.view.View;

public abstract class NavigationController {
    public View content, header;
    public int topInset;

    public abstract void updateLayout();
}
