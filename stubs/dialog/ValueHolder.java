// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package dialog;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
