// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package access;

public interface Supplier {
    Object get();
}
