// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package h3;

public class b_2 {
    public Object j, n, o;
    public boolean l;
    public long m;
}
