/*
 * One click listener whose mode picks one of three actions on a PickerDialog. Mode 0 reports the
 * current range selection to each registered selection callback, and mode 1 forwards the click to
 * each extra click listener. Both then call updateDisplay(false, false). Any other mode flips the
 * input mode, re-checks the confirm button, updates the toggle's description and calls refresh.
 */
package unnamed;

import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int mode;
    public final PickerDialog owner;

    public ClickDispatcher2(PickerDialog picker, int mode) {
        this.mode = mode;
        owner = picker;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        PickerDialog owner = this.owner;
        boolean inputToggleText;
        switch (mode) {
            case 0:
                for (SelectionCallback callback : (LinkedHashSet<SelectionCallback>) owner.selectionCallbacks) {
                    RangeSelection selection = owner.getSelector();
                    // A fresh pair is built for each callback from the selector's start and end,
                    // so listeners do not share one object.
                    ObjectPair pair = new ObjectPair(selection.start, selection.end);
                    callback.listener.onSelectionChanged(pair);
                }

                owner.updateDisplay(false, false);
                return;
            case 1:
                Iterator iterator;
                for(iterator = owner.clickListeners.iterator(); iterator.hasNext(); ((View.OnClickListener)iterator.next()).onClick(view)) {
                }

                owner.updateDisplay(false, false);
                return;
            default:
                // Confirm is enabled only when the selector reports a complete selection, and this
                // is read before the mode flips.
                owner.confirmButton.setEnabled(owner.getSelector().isComplete());
                owner.inputToggle.toggle();
                // Input mode alternates, so 1 becomes 0 and any other value becomes 1.
                int nextMode = owner.inputMode == 1 ? 0 : 1;
                owner.inputMode = nextMode;

                if(owner.inputMode == 1) {
                    inputToggleText = true;
                } else {
                    inputToggleText = false;
                }

                String description;
                // The description is chosen from the new mode, so it describes the state after the
                // toggle.
                if(inputToggleText) {
                    view = owner.inputToggle;
                    description = view.getContext().getString(2131886343);
                } else {
                    view = owner.inputToggle;
                    description = view.getContext().getString(2131886345);
                }

                owner.inputToggle.setContentDescription(description);
                owner.refresh();
        }
    }
}
