// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package bb;

public abstract class i_2 implements h_2 {
    public abstract void w(Object result);
}
