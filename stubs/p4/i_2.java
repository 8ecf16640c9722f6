// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package p4;

import java.io.IOException;

public interface i_2 {
    boolean b(IOException error);
}
