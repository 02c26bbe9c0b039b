/*
 * Runs after the keystroke, so it reads the field again instead of using an earlier value.
 */
package unnamed;

import talrotor.recharge.ElectricityProviderActivity;

import android.text.Editable;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The delayed search of the biller list screen (kind 6): filters the providers by what the search
 * field holds when it runs.
 */
public final class SearchCallback implements Function0 {
    public final int kind;
    public final ElectricityProviderActivity activity;

    public SearchCallback(int kind, ElectricityProviderActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        RechargeLayoutBinding binding = this.activity.binding;
        // Skips the work when the binding is gone or the screen is finishing.
        if (binding == null || this.activity.isFinishing()) {
            return Unit.INSTANCE;
        }
        Editable text = ((TextView) binding.searchInput).getEditableText();
        // A null editable is searched as the empty string.
        this.activity.filterProviders(text == null ? "" : text.toString());
        return Unit.INSTANCE;
    }
}
