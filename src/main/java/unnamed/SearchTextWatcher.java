/*
 * Two watchers share this class. afterTextChanged runs on every edit and picks its branch from
 * kind, so any kind other than 1 updates the suggestions.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import talrotor.recharge.MainActivity;

/**
 * Watchers on the home search field, chosen by kind: 1 shows the clear button only while there is
 * text, 0 refreshes the suggestion list for the new text.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final MainActivity activity;
    public final int kind;

    public SearchTextWatcher(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Only the text after the change matters.
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Handled once the change is complete.
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable counts as empty text: the clear button hides and the suggestions get an
        // empty query.
        String text = editable == null ? "" : editable.toString();
        if (this.kind == 1) {
            // GONE rather than INVISIBLE, so the button takes no space while the field is empty.
            activity.binding.clearSearchButton.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
            return;
        }
        activity.updateSearchSuggestions(text);
    }
}
