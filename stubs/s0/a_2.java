// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package s0;

public abstract class a_2 {
    public float d, h;
    public long e, f, g;
    public int i;

    public abstract float a(long time);
}
