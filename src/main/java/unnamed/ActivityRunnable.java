/*
 * Reads the search field and passes its current text to filterContacts each time the function is
 * invoked.
 */
package unnamed;

import talrotor.recharge.PayAnyoneActivity;

import android.text.Editable;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The search action of the pay-anyone screen (kind 10), run by its search debouncer once typing
 * pauses: filters the contact list with the current text of the search field.
 */
public final class ActivityRunnable implements Function0 {
    public final int kind;
    public final PayAnyoneActivity activity;

    public ActivityRunnable(int kind, PayAnyoneActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The editable text can be null, and then an empty string is passed, so the filter always
        // gets a string; the text is not trimmed here.
        Editable text = ((TextView) this.activity.binding.searchInput).getEditableText();
        this.activity.filterContacts(text != null ? text.toString() : "");
        return Unit.INSTANCE;
    }
}
