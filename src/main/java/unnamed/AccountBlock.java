/*
 * Immutable value object holding a name, an id line and a mobile line, with value-based equals,
 * hashCode and toString over those three. walletId and mobile refer to the same strings as idLine
 * and mobileLine.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccountBlock {
    public final String name;
    public final String idLine;
    public final String mobileLine;
    /** idLine and mobileLine under the names the receipt screen reads. */
    public final String walletId;
    public final String mobile;

    public AccountBlock(String name, String idLine, String mobileLine) {
        // getClass() throws NullPointerException when name is null. idLine and mobileLine get no
        // such check, but equals and hashCode call methods on them, so a null there fails later.
        name.getClass();
        this.name = name;
        this.idLine = idLine;
        this.mobileLine = mobileLine;
        this.walletId = idLine;
        this.mobile = mobileLine;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AccountBlock) {
                AccountBlock accountBlock = (AccountBlock) obj;
                // Only the three source fields are compared; walletId and mobile are copies of
                // them and so need no check.
                if (Intrinsics.areEqual(this.name, accountBlock.name) && this.idLine.equals(accountBlock.idLine) && this.mobileLine.equals(accountBlock.mobileLine)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built from the same three fields that equals compares, so equal blocks hash
        // alike.
        return this.mobileLine.hashCode() + CodeHelpers.hashStringCombine(this.name.hashCode() * 31, 31, this.idLine);
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendTwoStrings(CodeHelpers.buildFiveStrings("AccountBlock(name=", this.name, ", idLine=", this.idLine, ", mobileLine="), this.mobileLine, ")");
    }
}
