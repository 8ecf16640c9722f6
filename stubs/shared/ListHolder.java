// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package shared;

import java.util.ArrayList;
import java.util.List;

public final class ListHolder {
    public final List value;

    public ListHolder(int capacity) {
        value = new ArrayList(capacity);
    }
}
