// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package ka;

import java.util.Collections;
import java.util.Set;

public final class o_2 {
    public static final Set j = Collections.emptySet();
}
