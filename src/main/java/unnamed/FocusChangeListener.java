/*
 * Receives the search field's focus changes. On gain, it flags search mode on the activity and
 * refreshes the suggestions.
 */
package unnamed;

import android.view.View;

import talrotor.recharge.MainActivity;

/**
 * Focus on the home search field (kind 3): gaining focus starts the search mode and shows the
 * suggestions for the text already typed. Losing focus is handled where the search is cleared.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final MainActivity activity;

    public FocusChangeListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            return;
        }
        activity.searchActive = true;
        // Null text is passed on as an empty string, so suggestions are computed for "" instead of
        // failing.
        CharSequence text = activity.binding.searchInput.getText();
        activity.updateSearchSuggestions(text == null ? "" : text.toString());
    }
}
