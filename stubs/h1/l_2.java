// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package h1;

import java.util.Set;

public interface l_2 {
    void a(Set tableIds);
}
