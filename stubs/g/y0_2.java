// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package g;

import android.view.Menu;
import android.view.Window;

public abstract class y0_2 {
    public Window.Callback i;

    public abstract Menu d0();
}
