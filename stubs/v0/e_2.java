// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package v0;

import android.view.View;

public abstract class e_2 {
    public int o;

    public abstract boolean g();

    public abstract void q(int state);

    public abstract boolean t(View child, int left, int top);
}
