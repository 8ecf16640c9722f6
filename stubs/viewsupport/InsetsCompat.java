// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package viewsupport;

public abstract class InsetsCompat {
    public InsetsImpl impl;

    public abstract int getLeft();

    public abstract int getTop();

    public abstract int getRight();

    public abstract int getBottom();
}
