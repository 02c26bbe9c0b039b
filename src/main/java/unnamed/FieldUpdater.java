/*
 * Function1 that writes a string input into the FilterState held by a ValueHolder. kind 0 passes
 * the input in FilterState.copy's first slot, and every other kind passes it in the second slot.
 * Each call replaces target.value and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FieldUpdater implements Function1 {
    public final ValueHolder target;
    public final int kind;

    public FieldUpdater(int kind, ValueHolder target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object input) {
        ValueHolder sh = this.target;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // Apart from the input, every copy argument is null; the trailing int differs
                // between the two branches, as does the slot that carries the input.
                sh.value = FilterState.copy((FilterState) sh.value, (String) input, null, null, null, null, null, null, 126);
                return unit;
            default:
                sh.value = FilterState.copy((FilterState) sh.value, null, (String) input, null, null, null, null, null, 125);
                return unit;
        }
    }
}
