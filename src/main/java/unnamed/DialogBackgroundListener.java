package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.CreditCardHomeActivity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.FrameLayout;

/**
 * After the dialog is shown, finds the FrameLayout with ID 2131296549 in the dialog and,
 * if present, sets its background color to transparent.
 */
public final class DialogBackgroundListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog owner;

    public DialogBackgroundListener(final BottomSheetDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onShow(final DialogInterface dialog) {
        // The value is read but not used.
        int unusedFlag = CreditCardHomeActivity.NONE;
        // Looked up after show, when the dialog's views exist; if the view is absent, nothing
        // changes.
        FrameLayout bottomSheet = (FrameLayout) this.owner.findViewById(2131296549);

        if (bottomSheet != null) {
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
