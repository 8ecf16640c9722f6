// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package androidx.appcompat.widget;

public abstract class a2_2 {
    public Object u;

    public abstract void drawableStateChanged();
}
