/*
 * After each toggle, the field's activated state and the dropdownShowing flag are brought in step
 * with the popup.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * The exposed dropdown of a text field: toggle() opens or closes the suggestions popup, and
 * updateDropdownState marks the field as showing its popup (activated) or not.
 */
public final class DropdownController {
    public final AutoCompleteTextView autoCompleteView;
    public boolean dropdownShowing;

    public DropdownController(AutoCompleteTextView autoCompleteView) {
        this.autoCompleteView = autoCompleteView;
    }

    public void updateDropdownState(boolean showing) {
        this.autoCompleteView.setActivated(showing);
    }

    public void toggle() {
        if (this.autoCompleteView.isPopupShowing()) {
            this.autoCompleteView.dismissDropDown();
        } else {
            this.autoCompleteView.showDropDown();
        }
        // The state is read back from the view after the call, so the activated look and the flag
        // match what the popup actually did.
        updateDropdownState(this.autoCompleteView.isPopupShowing());
        this.dropdownShowing = this.autoCompleteView.isPopupShowing();
    }
}
