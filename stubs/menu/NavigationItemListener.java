// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package menu;

import android.view.MenuItem;

public interface NavigationItemListener {
    boolean onNavItemSelected(NavMenu menu, MenuItem item);

    void onNavMenuChanged(NavMenu menu);
}
