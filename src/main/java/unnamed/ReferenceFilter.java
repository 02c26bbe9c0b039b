/*
 * Predicate for a Kotlin filter over WalletTxn values. It checks the reference, then the phone,
 * then the name, and returns true at the first match. Only the transaction side is passed through
 * AllHistoryActivity's normalizers, so the constructor values must already be in normalized form.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import talrotor.recharge.AllHistoryActivity;

/**
 * Last stage of matching a wallet history row to a stored wallet transaction: keeps a stored
 * transaction whose id or party wallet id is the row's reference, whose party mobile is the row's
 * phone, or whose party name is the row's name, each compared in the history screen's normalized
 * form and only when the row has that value.
 */
public final class ReferenceFilter implements Function1 {
    public final String reference;
    public final AllHistoryActivity activity;
    public final String phone;
    public final String name;

    public ReferenceFilter(String reference, AllHistoryActivity activity, String phone, String name) {
        this.reference = reference;
        this.activity = activity;
        this.phone = phone;
        this.name = name;
    }

    @Override
    public final Object invoke(Object value) {
        WalletTxn txn = (WalletTxn) value;
        // A blank value on the row skips its check, so two blank values never count as a match.
        // For example, a row with only a phone can match on partyMobile alone.
        if (!StringsKt.isBlank(this.reference)
                && (this.reference.equals(AllHistoryActivity.normalizeReference(txn.txnId))
                || this.reference.equals(AllHistoryActivity.normalizeReference(txn.partyWalletId)))) {
            return true;
        }
        if (!StringsKt.isBlank(this.phone) && this.phone.equals(AllHistoryActivity.normalizePhone(txn.partyMobile))) {
            return true;
        }
        // The Boolean is returned boxed as the Function1 result.
        return !StringsKt.isBlank(this.name) && this.name.equals(AllHistoryActivity.normalizeText(txn.partyName));
    }
}
