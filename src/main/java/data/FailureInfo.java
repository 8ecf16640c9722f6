/*
 * Immutable record pairing a timestamp with a FailureReason. Both fields are final and are set
 * only by the constructor.
 */
package data;

public final class FailureInfo {

    static {
        // touches the enum so it is initialised together with this class
        FailureReason defaultReason = FailureReason.REASON_UNKNOWN;
    }

    public final long timestamp;
    public final FailureReason reason;

    public FailureInfo(final long timestamp, final FailureReason reason) {
        this.timestamp = timestamp;
        this.reason = reason;
    }

}
