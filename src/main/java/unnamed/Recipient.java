/*
 * Immutable value describing a payment recipient by name, wallet id, mobile number, UPI id and
 * profile image URL, with value equality over all five fields. A second constructor fills unwanted
 * fields with empty strings chosen by a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Recipient {
    public final String mobile;
    public final String name;
    public final String profileImageUrl;
    public final String upiId;
    public final String walletId;

    public Recipient(String name, String walletId, String mobile, String upiId, String profileImageUrl) {
        // getClass acts as a null check: walletId and upiId must be non-null or
        // NullPointerException is thrown, while the other three fields are stored unchecked.
        walletId.getClass();
        upiId.getClass();
        this.name = name;
        this.walletId = walletId;
        this.mobile = mobile;
        this.upiId = upiId;
        this.profileImageUrl = profileImageUrl;
    }

    /**
     * The pay-again target of a receipt, in Kotlin's default-argument form: each set bit of
     * defaults gives "" for its argument (1 name, 2 walletId, 4 upiId, 8 mobile). There is no
     * profile image then.
     */
    public Recipient(int defaults, String name, String walletId, String upiId, String mobile) {
        this((defaults & 1) != 0 ? "" : name, (defaults & 2) != 0 ? "" : walletId,
                (defaults & 8) != 0 ? "" : mobile, (defaults & 4) != 0 ? "" : upiId, "");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Recipient)) {
            return false;
        }
        Recipient recipient = (Recipient) obj;
        // All five fields must match; two recipients differing only by profile image URL are
        // unequal.
        return name.equals(recipient.name) && Intrinsics.areEqual(walletId, recipient.walletId) && mobile.equals(recipient.mobile) && Intrinsics.areEqual(upiId, recipient.upiId) && profileImageUrl.equals(recipient.profileImageUrl);
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, so equal recipients hash alike.
        return profileImageUrl.hashCode() + CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(CodeHelpers.hashStringCombine(name.hashCode() * 31, 31, walletId), 31, mobile), 31, upiId);
    }

    @Override
    public final String toString() {
        StringBuilder sb = CodeHelpers.buildFiveStrings("Recipient(name=", this.name, ", walletId=", this.walletId, ", mobile=");
        CodeHelpers.appendFourStrings(sb, this.mobile, ", upiId=", this.upiId, ", profileImageUrl=");
        return CodeHelpers.appendTwoStrings(sb, this.profileImageUrl, ")");
    }
}
