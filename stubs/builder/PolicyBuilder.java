// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package builder;

import java.util.Set;

import scheduling.PolicyConfig;

public final class PolicyBuilder {
    public long delayMs, intervalMs;
    public Set flags;

    public PolicyBuilder(int unusedMarker) {
    }

    public PolicyConfig build() {
        return new PolicyConfig(delayMs, intervalMs, flags);
    }
}
