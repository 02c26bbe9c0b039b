/*
 * Date-picker callback. It turns a picked day into a custom filter range, stores the range in the
 * shared ValueHolder so later readers see it, checks the matching chip and refreshes the range
 * text.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The day picked in the wallet filter's date picker (a UTC midnight in ms) becomes a custom range
 * from that local day's midnight to the next; the "Custom range" chip is checked and the range
 * line shown again.
 */
public final class WalletDateHandler implements Function1 {
    public final ValueHolder state;
    public final ExpenseListPresenter presenter;
    public final ChipGroup group;
    public final TextView rangeText;

    public WalletDateHandler(ValueHolder state, ExpenseListPresenter presenter, ChipGroup group, TextView rangeText) {
        this.state = state;
        this.presenter = presenter;
        this.group = group;
        this.rangeText = rangeText;
    }

    @Override
    public final Object invoke(Object selection) {
        long start = ExpenseListPresenter.startOfUtcDay(((Number) selection).longValue());
        // The end is exactly 24 hours after the start, e.g. start 0 gives end 86400000.
        long end = start + 86400000L;
        // The new FilterState replaces the holder's value, and "custom", start and end are the
        // values set here.
        this.state.value = FilterState.copy((FilterState) this.state.value, null, null, "custom", start, end, null, null, 99);
        String customLabel = this.presenter.activity.getString(2131887104);
        for (int i = 0; i < this.group.getChildCount(); i++) {
            View child = this.group.getChildAt(i);
            // Chips are matched by their visible text against the localized string resource, so a
            // chip whose label differs from that resource is never checked. The loop does not stop
            // at the first match.
            if (child instanceof Chip && Intrinsics.areEqual(((Chip) child).getText().toString(), customLabel)) {
                this.group.check(child.getId());
            }
        }
        ExpenseListPresenter.bindCustomRange(this.state, this.presenter, this.rangeText);
        // Unit is returned because the Function1 caller expects a value.
        return Unit.INSTANCE;
    }
}
