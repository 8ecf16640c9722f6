// Stand-in for the push-notification SDK merged into the app's original build: no push service, it only records the calls.
package l7;

public enum c_2 {
    VERBOSE
}
