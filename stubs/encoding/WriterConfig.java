// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package encoding;

public final class WriterConfig {
    public Object first, second, third, fourth;
}
