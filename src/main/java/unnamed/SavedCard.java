/*
 * Immutable saved-card record of bank code, bank name, logo URL and last four digits. Equality,
 * hash and text use only these four, while the other fields copy them under different names.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SavedCard {
    public final String bankCode;
    public final String bankName;
    public final String logoUrl;
    public final String last4;
    /** The bank name, bank code and last 4 digits under the names the card sheet reads. */
    public final String title;
    /**
     * brand copies bankCode and lastDigits copies last4, so they always agree with the fields that
     * equals and hashCode use.
     */
    public final String brand;
    public final String lastDigits;
    /** The last 4 digits again, as the card entry screen compares saved cards by them. */
    public final String number;

    public SavedCard(String bankCode, String bankName, String logoUrl, String last4) {
        this.bankCode = bankCode;
        this.bankName = bankName;
        this.logoUrl = logoUrl;
        this.last4 = last4;
        this.title = bankName;
        this.brand = bankCode;
        this.lastDigits = last4;
        this.number = last4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedCard)) {
            return false;
        }
        SavedCard savedCard = (SavedCard) other;
        // bankCode, bankName and logoUrl are compared null-safely, but last4.equals needs last4 to
        // be non-null.
        return Intrinsics.areEqual(this.bankCode, savedCard.bankCode)
                && Intrinsics.areEqual(this.bankName, savedCard.bankName)
                && Intrinsics.areEqual(this.logoUrl, savedCard.logoUrl)
                && this.last4.equals(savedCard.last4);
    }

    @Override
    public final int hashCode() {
        // Needs non-null bankCode and last4. bankCode's hash times 31 is folded with bankName and
        // logoUrl by CodeHelpers.hashStringCombine, and then last4's hash is added.
        return this.last4.hashCode()
                + CodeHelpers.hashStringCombine(
                        CodeHelpers.hashStringCombine(this.bankCode.hashCode() * 31, 31, this.bankName),
                        31,
                        this.logoUrl);
    }

    @Override
    public final String toString() {
        StringBuilder m =
                CodeHelpers.buildFiveStrings("SavedCard(bankCode=", this.bankCode, ", bankName=", this.bankName, ", logoUrl=");
        m.append(this.logoUrl);
        m.append(", last4=");
        m.append(this.last4);
        m.append(")");
        return m.toString();
    }
}
