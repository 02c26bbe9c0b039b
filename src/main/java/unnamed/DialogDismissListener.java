/*
 * One class serves both listener roles, and kind picks what first and second are cast to. The
 * constructor arguments must match the kind: a BooleanRef and a ValueHolder for kind 0, the
 * presenter and its sheet for the other dismiss kinds, and a Dialog for the click role.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.internal.Ref;

/**
 * Dismiss handling of three dialogs. As a dismiss listener, kind 0 (the wallet PIN success dialog,
 * MpinSubmitTask) marks the dialog closed and drops its pending timed close, kind 1 (the wallet
 * filter sheet) forgets the presenter's sheet. As a click listener (the saved-card sheet's close
 * icon) it dismisses its dialog.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener, View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogDismissListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public DialogDismissListener(Dialog dialog, int kind) {
        // In the click role the dialog goes into first, which onClick casts back; second stays
        // null.
        this(kind, dialog, null);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                ((Ref.BooleanRef) this.first).element = true;
                ((ValueHolder) this.second).value = null;
                return;
            }
            default: {
                ExpenseListPresenter presenter = (ExpenseListPresenter) this.first;
                // Only the sheet this listener was made for is forgotten, so a newer sheet the
                // presenter opened meanwhile stays referenced.
                if (presenter.dialog == this.second) {
                    presenter.dialog = null;
                }
                return;
            }
        }
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) this.first).dismiss();
    }
}
