// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package la;

import java.util.HashSet;

public final class i_2 extends HashSet<Integer> {
}
