// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package z3;

public abstract class j_2 {
    public Object b;
    public boolean c;
    public int d;
    public v0.e_2 dragHelper;

    public abstract void a(int state);
}
