// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package scheduling;

import java.util.Map;

import clock.Clock;

public final class SchedulerConfig {
    public final Clock clock;
    public final Map policies;

    public SchedulerConfig(Clock clock, Map policies) {
        this.clock = clock;
        this.policies = policies;
    }
}
