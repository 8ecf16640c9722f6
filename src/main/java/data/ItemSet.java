/*
 * Immutable holder of a title and a raw item list. The list reference is stored as given, so later
 * changes the caller makes to that list show through.
 */
package data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemSet {

    public static final int SIZE_ZERO = 0;
    public final String title;
    public final List items;

    static {
        Collections.unmodifiableList((List) new ArrayList<>());
    }

    public ItemSet(final List items, final String title) {
        this.title = title;
        this.items = items;
    }

}
