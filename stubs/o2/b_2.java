// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package o2;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class b_2 extends WeakReference {
    public b_2(Object referent, ReferenceQueue queue) {
        super(referent, queue);
    }
}
