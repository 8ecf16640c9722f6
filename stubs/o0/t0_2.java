// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package o0;

import java.util.WeakHashMap;

public final class t0_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
