/*
 * A predicate used when pairing history items: invoke takes the candidate wallet entry and answers
 * with a Boolean by the rule that kind picks. The service item is fixed at construction and is
 * only read.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;

import kotlin.jvm.functions.Function1;

/**
 * Tests a wallet entry as the wallet debit of a service payment, the same way the history screen
 * pairs a SERVICE item with a WALLET item: kind 0 wants both to be debits, kind 1 wants them no
 * more than 120,000 ms apart, and the (screen, item) form wants their texts or digits to match
 * (AllHistoryActivity.isDuplicatePair).
 */
public final class AfterTransition implements Function1 {
    public final UiHistoryItem item;
    public final int kind;

    public AfterTransition(UiHistoryItem item, int kind) {
        this.item = item;
        this.kind = kind;
    }

    public AfterTransition(AllHistoryActivity activity, UiHistoryItem item) {
        this.item = item;
        this.kind = 2;
    }

    @Override
    public Object invoke(Object candidate) {
        UiHistoryItem wallet = (UiHistoryItem) candidate;
        switch (this.kind) {
            case 0:
                // A zero amount does not count as a debit, so it fails this test.
                return this.item.signedAmountPaise < 0L && wallet.signedAmountPaise < 0L;
            case 1:
                // abs makes the order of the two entries irrelevant: 90,000 ms apart passes,
                // 150,000 ms fails, and exactly 120,000 ms passes.
                return Math.abs(wallet.sortTime - this.item.sortTime) <= 120000L;
            // Any kind other than 0 and 1 lands here, including the 2 that the screen form sets.
            default:
                return AllHistoryActivity.isDuplicatePair(this.item, wallet);
        }
    }
}
