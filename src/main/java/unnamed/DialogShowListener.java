/*
 * Registered as the dialog's show listener, it forces the sheet's behavior to full height at show
 * time; the activity is stored but not read here.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a bottom sheet fully once it is shown (the plan details sheet and the saved card options),
 * so its whole content is visible without dragging it up.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog dialog;
    public final Activity activity;

    public DialogShowListener(BottomSheetDialog dialog) {
        this(dialog, null);
    }

    public DialogShowListener(BottomSheetDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        BottomSheetBehavior behavior = this.dialog.getBehavior();
        // With collapsed skipped, a drag down from expanded hides the sheet instead of settling at
        // the peek height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
