// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package scheduling;

import java.util.Set;

public final class PolicyConfig {
    public final long delayMs, intervalMs;
    public final Set flags;

    public PolicyConfig(long delayMs, long intervalMs, Set flags) {
        this.delayMs = delayMs;
        this.intervalMs = intervalMs;
        this.flags = flags;
    }
}
