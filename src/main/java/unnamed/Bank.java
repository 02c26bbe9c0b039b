/*
 * Immutable bank entry made of a code, a name, a logo URL and a popular flag, with value equality
 * over all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Bank {
    public final String code;
    public final String name;
    public final String logoUrl;
    public final boolean popular;

    public Bank(String code, String name, String logoUrl, boolean popular) {
        this.code = code;
        this.name = name;
        this.logoUrl = logoUrl;
        this.popular = popular;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Bank)) {
            return false;
        }
        Bank bank = (Bank) other;
        // The strings are compared with Intrinsics.areEqual, so two null fields count as equal
        // instead of throwing.
        return Intrinsics.areEqual(this.code, bank.code)
                && Intrinsics.areEqual(this.name, bank.name)
                && Intrinsics.areEqual(this.logoUrl, bank.logoUrl)
                && this.popular == bank.popular;
    }

    @Override
    public final int hashCode() {
        // Needs a non-null code, because code.hashCode() is called directly. That hash times 31 is
        // folded with name and logoUrl through CodeHelpers.hashStringCombine, and the popular
        // flag's hash is added last.
        return Boolean.hashCode(this.popular)
                + CodeHelpers.hashStringCombine(
                        CodeHelpers.hashStringCombine(this.code.hashCode() * 31, 31, this.name),
                        31,
                        this.logoUrl);
    }

    @Override
    public final String toString() {
        // CodeHelpers.buildFiveStrings supplies the first five pieces and the rest is appended,
        // giving Bank(code=..., name=..., logoUrl=..., popular=...).
        StringBuilder m = CodeHelpers.buildFiveStrings("Bank(code=", this.code, ", name=", this.name, ", logoUrl=");
        m.append(this.logoUrl);
        m.append(", popular=");
        m.append(this.popular);
        m.append(")");
        return m.toString();
    }
}
