/*
 * Receives the permission request result as a b_2 and, when its field a is true, unboxes b as a
 * Boolean without keeping it.
 */
package app.ui;

import java.util.function.Consumer;

import p6.b_2;

public final class ResultConsumer implements Consumer {
    @Override
    public final void accept(Object obj) {
        b_2 resultEvent = (b_2) obj;
        if (resultEvent.a) {
            ((Boolean) resultEvent.b).booleanValue();
        }
    }
}
