// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package h;

import android.graphics.drawable.Drawable;

public abstract class h_2 extends Drawable {
    public abstract void a(boolean value);
}
