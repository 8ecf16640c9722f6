// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package m;

import java.util.Iterator;

public interface e_2 extends Iterator {
}
