// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package k;

public interface o_2 {
    void w();

    void v();
}
