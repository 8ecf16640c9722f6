// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package okhttp3;

public abstract class j_2 {
    public abstract long a(long nowNanos);
}
