/*
 * Called with the tapped chip's period key. It replaces the filter state object through
 * FilterState.copy instead of editing it in place, then refreshes the range text from the new
 * state.
 */
package unnamed;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Date-period chips of the wallet filter sheet: the chosen period key ("all", "this", "last",
 * "custom") goes into the edited filter, and the custom range line is shown again for it.
 */
public final class CustomRangeListener implements Function1 {
    public final ValueHolder state;
    public final ExpenseListPresenter presenter;
    public final TextView rangeText;

    public CustomRangeListener(ValueHolder state, ExpenseListPresenter presenter, TextView rangeText) {
        this.state = state;
        this.presenter = presenter;
        this.rangeText = rangeText;
    }

    @Override
    public final Object invoke(Object period) {
        this.state.value = FilterState.copy((FilterState) this.state.value, null, null, (String) period, null, null, null, null, 123);
        // Must come after the assignment above, since it reads state.value.
        ExpenseListPresenter.bindCustomRange(this.state, this.presenter, this.rangeText);
        return Unit.INSTANCE;
    }
}
