// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package androidx.lifecycle;

public abstract class z_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    public abstract void e(Object value);
}
