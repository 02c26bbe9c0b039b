/*
 * Immutable timestamp and signature pair compared as a value. Two stamps are equal only when both
 * parts match.
 */
package unnamed;

/**
 * Timestamp and signature pair used to recognise duplicate entries.
 */
public final class DedupeStamp {
    public final long timestamp;
    public final Signature2 signature;

    public DedupeStamp(long timestamp, Signature2 signature) {
        this.timestamp = timestamp;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DedupeStamp)) return false;
        DedupeStamp that = (DedupeStamp) o;
        // The timestamp is checked first, so a mismatch there skips signature.equals. The
        // signature must be non-null on this object.
        return timestamp == that.timestamp &&
                signature.equals(that.signature);
    }

    @Override
    public int hashCode() {
        // Combines both parts with the 31 multiplier, matching the fields used by equals.
        int result = Long.hashCode(timestamp);
        result = 31 * result + signature.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "DedupeStamp(timestamp=" + timestamp + ", signature=" + signature + ")";
    }
}
