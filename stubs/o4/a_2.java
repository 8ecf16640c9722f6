// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package o4;

public abstract class a_2 {
    public final Object a = new Object();
    public int c;
    public String j;

    public abstract boolean b();

    public abstract void d();

    public abstract void e();
}
