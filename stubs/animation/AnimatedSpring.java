// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package animation;

public abstract class AnimatedSpring {
    public final State currentState = new State();
    public double endValue;
    public String id;
    public SpringSystem system;

    public boolean isAtRest() {
        return currentState.position == endValue;
    }

    public static final class State {
        public double position;
    }

    public interface SpringSystem {
        void activate(String springId);
    }
}
