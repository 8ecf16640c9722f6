// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package concurrent;

public abstract class FutureBase {
    public static final Helper helper = new Helper();
    public volatile Object value;

    public static void complete(FutureBase future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public static final class Helper {
        public boolean compareAndSetValue(FutureBase future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
                future.value = update;
                return true;
            }
        }
    }
}
