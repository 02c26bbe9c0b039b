/*
 * Informs a DropdownController when its autocomplete popup closes: it sets the controller's
 * dismissed flag, records when the dismissal happened and marks the dropdown as not shown.
 */
package unnamed;

import android.os.SystemClock;
import android.widget.AutoCompleteTextView;

public final class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    public final DropdownController dropdown;

    public DropdownDismissListener(DropdownController dropdownController) {
        this.dropdown = dropdownController;
    }

    @Override
    public final void onDismiss() {
        DropdownController dropdownController = this.dropdown;
        dropdownController.dismissed = true;
        // uptimeMillis does not jump when the wall clock is changed, so elapsed time measured
        // against this stamp stays consistent.
        dropdownController.dismissTime = SystemClock.uptimeMillis();
        dropdownController.setShown(false);
    }
}
