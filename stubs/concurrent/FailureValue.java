// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package concurrent;

public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
