// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package viewsupport;

public abstract class InsetsImpl {
    public abstract Object getTypeMask();

    public abstract InsetsCompat toCompat();
}
