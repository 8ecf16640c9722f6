// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package tasks;

import concurrent.FutureBase;

public abstract class PendingResult extends FutureBase {
    public static final int defaultCount = 0;
}
