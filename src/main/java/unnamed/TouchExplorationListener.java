/*
 * Keeps a dropdown's view out of the accessibility tree while touch exploration is on.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final DropdownController owner;

    public TouchExplorationListener(DropdownController dropdownController) {
        this.owner = dropdownController;
    }

    @Override // android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
    public final void onTouchExplorationStateChanged(boolean z) {
        DropdownController dropdownController = this.owner;
        TextView inputView = dropdownController.inputView;
        if (inputView != null) {
            // Acts only when the input view exists and has input type 0, meaning not editable.
            // Editable fields return here unchanged.
            if (inputView.getInputType() != 0) {
                return;
            }
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO when exploration is on; 1 (YES) restores it when
            // exploration is off.
            dropdownController.dropdownView.setImportantForAccessibility(z ? 2 : 1);
        }
    }
}
