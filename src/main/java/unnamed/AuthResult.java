/*
 * Holds the outcome of an authentication attempt as an immutable value: a success flag, a message,
 * a role, and an optional profile name, email and phone. The two-argument constructor passes
 * through to the six-argument one with default role and profile values. equals, hashCode and
 * toString all cover the same six fields, so they agree with one another.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResult {
    public final boolean ok;
    public final String message;
    public final UserRole role;
    public final String profileName;
    public final String profileEmail;
    public final String profilePhone;

    /**
     * Shorthand for results without profile data: role becomes UserRole.USER and all three profile
     * fields become null.
     */
    public AuthResult(boolean ok, String message) {
        this(ok, message, UserRole.USER, null, null, null);
    }

    /**
     * Equal only when all six fields match; the strings use a null-tolerant check, so two null
     * emails count as equal, while role is compared by reference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResult)) {
            return false;
        }
        AuthResult authResult = (AuthResult) obj;
        if (this.ok != authResult.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, authResult.message)) {
            return false;
        }
        if (this.role != authResult.role) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileName, authResult.profileName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profileEmail, authResult.profileEmail)) {
            return false;
        }
        return Intrinsics.areEqual(this.profilePhone, authResult.profilePhone);
    }

    /**
     * Folds the fields in declaration order as h = h * 31 + fieldHash, with a null profile string
     * adding 0, so results that are equal under equals hash the same.
     */
    @Override
    public final int hashCode() {
        int hashStringCombine = CodeHelpers.hashStringCombine(Boolean.hashCode(this.ok) * 31, 31, this.message);
        int hashCode = this.role.hashCode();
        String name = this.profileName;
        int i = 0;
        int hashCode3 = ((hashCode + hashStringCombine) * 31) + (name == null ? 0 : name.hashCode());
        String email = this.profileEmail;
        int hashCode4 = email == null ? 0 : email.hashCode();
        int hashCode5 = (hashCode4 + (31 * hashCode3)) * 31;
        String phone = this.profilePhone;
        if (phone != null) {
            i = phone.hashCode();
        }
        return hashCode5 + i;
    }

    /**
     * Prints every field by name, with null fields shown as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AuthResult(ok=");
        sb.append(this.ok);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", role=");
        sb.append(this.role);
        sb.append(", profileName=");
        sb.append(this.profileName);
        sb.append(", profileEmail=");
        sb.append(this.profileEmail);
        sb.append(", profilePhone=");
        sb.append(this.profilePhone);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores the values as given, with no checks.
     */
    public AuthResult(boolean ok, String message, UserRole role, String profileName, String profileEmail, String profilePhone) {
        this.ok = ok;
        this.message = message;
        this.role = role;
        this.profileName = profileName;
        this.profileEmail = profileEmail;
        this.profilePhone = profilePhone;
    }
}
