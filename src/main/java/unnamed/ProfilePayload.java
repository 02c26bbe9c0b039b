/*
 * Holds a name, email and phone as one value, with field-by-field equality, a matching hash and a
 * readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class ProfilePayload {
    public final String name;
    public final String email;
    public final String phone;

    public ProfilePayload(String name, String email, String phone) {
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfilePayload)) {
            return false;
        }
        ProfilePayload profilePayload = (ProfilePayload) other;
        // Compares with Intrinsics.areEqual, so two null fields count as equal.
        return Intrinsics.areEqual(this.name, profilePayload.name) &&
                Intrinsics.areEqual(this.email, profilePayload.email) &&
                Intrinsics.areEqual(this.phone, profilePayload.phone);
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        // Null fields hash as 0 and each step multiplies by 31, so with all three fields null the
        // result is 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.email;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.phone;
        return hashCode2 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as ProfilePayload(name=A, email=b@c, phone=1).
        return CodeHelpers.appendTwoStrings(CodeHelpers.buildFiveStrings("ProfilePayload(name=", this.name, ", email=", this.email, ", phone="), this.phone, ")");
    }
}
