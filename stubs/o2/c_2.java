// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package o2;

import java.lang.ref.ReferenceQueue;

public abstract class c_2 {
    public final ReferenceQueue c = new ReferenceQueue();

    public abstract void b(b_2 reference);
}
