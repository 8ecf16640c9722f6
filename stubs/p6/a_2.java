// Stand-in for the push-notification SDK merged into the app's original build: no push service, it only records the calls.
package p6;

import java.util.function.Consumer;

public final class a_2 {
    public final Consumer consumer;
    public final Object context;

    public a_2(Consumer consumer, Object context) {
        this.consumer = consumer;
        this.context = context;
    }
}
