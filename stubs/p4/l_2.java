// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package p4;

public class l_2 {
    public final Object l = new Object();
    public Object m;
}
