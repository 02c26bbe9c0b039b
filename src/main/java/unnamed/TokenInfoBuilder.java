/*
 * Collects token fields. build() checks that registration status, expiry and creation time are
 * set, then returns a TokenInfo or throws IllegalStateException naming every missing field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TokenInfoBuilder {

    public String authToken;
    public int registrationStatus;
    public String refreshToken;
    public String installationId;
    public Long expiresInSecs;
    public Long tokenCreationEpochInSecs;
    public String signature;

    public final TokenInfo build() {
        // A status of 0 counts as unset. Each missing name is appended with a leading space, so
        // unset status and expiry give "Missing required properties: registrationStatus
        // expiresInSecs".
        String str = "";
        if (this.registrationStatus == 0) {
            str = str.concat(" registrationStatus");
        }
        if (this.expiresInSecs == null) {
            str = str.concat(" expiresInSecs");
        }
        if (this.tokenCreationEpochInSecs == null) {
            str = str.concat(" tokenCreationEpochInSecs");
        }
        if (str.isEmpty()) {
            return new TokenInfo(this.authToken, this.registrationStatus, this.refreshToken, this.installationId, this.expiresInSecs, this.tokenCreationEpochInSecs, this.signature);
        } else {
            Intrinsics.throwIllegalState("Missing required properties:".concat(str));
            return null;
        }
    }
}
