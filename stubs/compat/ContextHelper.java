// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package compat;

public final class ContextHelper {
    public static final Object lock = new Object();
}
