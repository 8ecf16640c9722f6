// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package l1;

public final class a_2 {
    public final String a;

    public a_2(String sql) {
        a = sql;
    }
}
