// Stand-in for a library type merged into the app's original build; only the members the app's code uses.
package scheduling;

public enum Flag {
    DEVICE_IDLE
}
