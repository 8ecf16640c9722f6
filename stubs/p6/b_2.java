// Stand-in for the push-notification SDK merged into the app's original build: no push service, it only records the calls.
package p6;

public final class b_2 {
    public final boolean a;
    public final Object b;

    public b_2(boolean isSuccess, Object value) {
        a = isSuccess;
        b = value;
    }
}
