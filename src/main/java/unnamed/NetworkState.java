/*
 * Immutable value made of four network flags, with value equality, a hash built from the flags and
 * a readable toString. Two instances are equal exactly when all four flags match.
 */
package unnamed;

public final class NetworkState {

    public final boolean isConnected;
    public final boolean isNotRoaming;
    public final boolean isMetered;
    public final boolean isValidated;

    /**
     * Parameter order is connected, validated, metered, then not roaming, which differs from the
     * field declaration order, so callers must follow the parameters and not the fields.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean equals(Object other) {
        if (this == other) { return true; }
if (!(other instanceof NetworkState)) { return false; }
        NetworkState networkState = (NetworkState) other;
        // Flags are compared in parameter order, and the first difference returns false.
        if (this.isConnected != networkState.isConnected) { return false; }
if (this.isValidated != networkState.isValidated) { return false; }
if (this.isMetered != networkState.isMetered) { return false; }
return this.isNotRoaming == networkState.isNotRoaming;
    }

    public final int hashCode() {
        Boolean connected = Boolean.valueOf(this.isConnected);
        int connectedHash = connected.hashCode();
        Boolean validated = Boolean.valueOf(this.isValidated);
        Boolean metered = Boolean.valueOf(this.isMetered);
        int partialHash = validated.hashCode() + (connectedHash * 31);
        int meteredHash = metered.hashCode();
        Boolean notRoaming = Boolean.valueOf(this.isNotRoaming);
        // Combines the flags in the order connected, validated, metered, not roaming with
        // multiplier 31. Boolean hashes are 1231 for true and 1237 for false, so all-false gives
        // ((1237*32)*31+1237)*31+1237 = 38079808.
        return notRoaming.hashCode() + (((partialHash * 31) + meteredHash) * 31);
    }

    public final String toString() {
        boolean connected = this.isConnected;
        boolean validated = this.isValidated;
        boolean metered = this.isMetered;
        boolean notRoaming = this.isNotRoaming;
        // Prints in parameter order, for example NetworkState(isConnected=true, isValidated=false,
        // isMetered=true, isNotRoaming=true).
        StringBuilder builder = new StringBuilder("NetworkState(isConnected=");
        builder.append(connected);
        builder.append(", isValidated=");
        builder.append(validated);
        builder.append(", isMetered=");
        builder.append(metered);
        builder.append(", isNotRoaming=");
        builder.append(notRoaming);
        builder.append(")");
        return builder.toString();
    }
}
