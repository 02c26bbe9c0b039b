/*
 * Value object carrying a success flag, a message and a refresh token that may be null, with
 * field-by-field equals, hashCode and toString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppRefreshTokenResult {
    public final boolean ok;

    public final String message;

    public final String refreshToken;

    /**
     * Parameters arrive as (message, refreshToken, ok), not in field order, so callers pass the
     * flag last.
     */
    public AppRefreshTokenResult(String str, String str2, boolean z) {
        this.ok = z;
        this.message = str;
        this.refreshToken = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRefreshTokenResult)) {
            return false;
        }
        AppRefreshTokenResult appRefreshTokenResult = (AppRefreshTokenResult) obj;
        if (this.ok != appRefreshTokenResult.ok) {
            return false;
        }
        // refreshToken goes through a null-safe comparison because it may be null, while message
        // is compared with its own equals.
        if (this.message.equals(appRefreshTokenResult.message) && Intrinsics.areEqual(this.refreshToken, appRefreshTokenResult.refreshToken)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int a = CodeHelpers.hashStringCombine(Boolean.hashCode(this.ok) * 31, 31, this.message);
        String str = this.refreshToken;
        // A null token adds 0, so two results with null tokens hash alike, which matches equals
        // treating them as equal.
        return a + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppRefreshTokenResult(ok=");
        sb.append(this.ok);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", refreshToken=");
        return CodeHelpers.appendTwoStrings(sb, this.refreshToken, ")");
    }
}
