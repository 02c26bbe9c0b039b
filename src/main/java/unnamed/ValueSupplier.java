/*
 * Implements both function shapes in one class. The no-argument form re-renders the owner
 * presenter, and the one-argument form looks up a ChipGroup child. owner must be the type the
 * called form casts to, or the cast throws.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Small lambdas of the wallet list, by kind: 14 re-renders the ExpenseListPresenter (the search
 * box's delayed action), 15 maps a child index of a ChipGroup to that child view. get() gives the
 * value of the no-argument form.
 */
public final class ValueSupplier implements Function0, Function1 {
    public final int kind;
    public final Object owner;

    public ValueSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final Object get() {
        return invoke();
    }

    @Override
    public final Object invoke() {
        ExpenseListPresenter presenter = (ExpenseListPresenter) this.owner;
        presenter.renderList();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object index) {
        // The index may be any Number; it is narrowed to int, so 2L selects child 2.
        return ((ChipGroup) this.owner).getChildAt(((Number) index).intValue());
    }
}
