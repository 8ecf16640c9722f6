// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package kotlinx.coroutines.internal;

public final class n_2 {
    public static final Object a = new Object();
}
