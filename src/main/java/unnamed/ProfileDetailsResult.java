/*
 * Value object pairing AddressInfo details with a message. No ok field exists, but a constant true
 * is built into both hashCode and toString.
 */
package unnamed;

public final class ProfileDetailsResult {
    public final AddressInfo details;
    public final String message;

    public ProfileDetailsResult(AddressInfo details, String message) {
        this.details = details;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProfileDetailsResult) {
                ProfileDetailsResult profileDetailsResult = (ProfileDetailsResult) obj;
                // Both fields are dereferenced without null checks, so details and message must be
                // non-null.
                if (this.details.equals(profileDetailsResult.details) && this.message.equals(profileDetailsResult.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This computes ((1231·31 + details.hash)·31 + message.hash), since Boolean.hashCode(true)
        // is 1231; the constant term stands in for ok.
        return this.message.hashCode() + ((this.details.hashCode() + (Boolean.hashCode(true) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "ProfileDetailsResult(ok=true, details=" + this.details + ", message=" + this.message + ")";
    }
}
