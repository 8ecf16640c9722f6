/*
 * Immutable grouping of a name, a Header named extras, a Metadata and an item list. All four
 * fields are final and keep exactly the references given to the constructor, without copying them.
 */
package data;

import shared.ListHolder;

import java.util.Collections;
import java.util.List;

public final class Session {
    public static final int NONE = 0;
    public final Header extras;
    public final List items;
    public final Metadata metadata;
    public final String name;

    static {
        Collections.unmodifiableList((List) new ListHolder(4).value);
    }

    public Session(final Header extras, final List items, final Metadata metadata, final String name) {
        this.extras = extras;
        this.items = items;
        this.metadata = metadata;
        this.name = name;
    }
}
