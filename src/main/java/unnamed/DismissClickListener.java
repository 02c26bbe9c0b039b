/*
 * The kind only tells callers apart; onClick ignores it and always dismisses the dialog it was
 * built with.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close control of a bottom sheet: the plan details sheet (3) and the expense filter sheet
 * (4). Either closes its sheet.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
