/*
 * A Function1 used as a removal predicate that compares only the stored number.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Predicate over the stored recent recharges (ActionTask, kind 9): true for the entry saved under
 * the same normalized 10-digit number, so that entry is removed before the new one is put first.
 */
public final class NumberMatcher implements Function1 {
    public final int kind;
    public final String number;

    public NumberMatcher(int kind, String number) {
        this.kind = kind;
        this.number = number;
    }

    @Override
    public final Object invoke(Object value) {
        RecentRecharge recent = (RecentRecharge) value;
        // The value must be a RecentRecharge, or the cast throws. The comparison is exact string
        // equality, so a differently formatted copy of the same number does not match.
        return recent.number.equals(this.number);
    }
}
