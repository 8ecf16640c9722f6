// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package l1;

public interface i_2 {
    int x();
}
