// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package x0;

import androidx.drawerlayout.widget.DrawerLayout;

public class f_2 {
    public int a;
    public v0.e_2 b;
    public DrawerLayout d;
}
