/*
 * Click listener that holds the dialog, views, options and owner it needs, and passes them all to
 * AnimationUtil.handleDialogClick when a view is clicked.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final SubmitFlag owner;
    public final ValueHolder options;
    public final View anchor;
    public final View container;
    public final Dialog dialog;

    /**
     * All fields are final and set once here, so a listener's targets never change after
     * construction.
     */
    public DialogClickListener2(SubmitFlag owner, ValueHolder options, View anchor, View container, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.options = options;
        this.anchor = anchor;
        this.container = container;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Dialog dialog = this.dialog;
        View container = this.container;
        View anchor = this.anchor;
        ValueHolder options = this.options;
        SubmitFlag owner = this.owner;
        // Both branches make the same call, so the mode value does not change what a click does.
        switch (mode) {
            case 0:
                AnimationUtil.handleDialogClick(owner, options, anchor, container, dialog);
                return;
            default:
                AnimationUtil.handleDialogClick(owner, options, anchor, container, dialog);
                return;
        }
    }
}
