// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package builder;

import java.util.HashMap;
import java.util.Map;

import clock.Clock;

public final class SchedulerBuilder {
    public Clock clock;
    public Map policies = new HashMap();

    public SchedulerBuilder(int unusedMarker) {
    }
}
