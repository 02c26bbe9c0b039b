/*
 * One listener class serves three constructors. Its fields are untyped and cast back according to
 * kind, so a listener must be built with the constructor and kind its click path expects. The
 * dialog field marks the PIN success role and is checked before kind, and DialogInterface clicks
 * always treat first as the payment screen.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.MobileRechargePlansActivity;
import talrotor.recharge.PaySecurelyActivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

/**
 * Click listener shared by several dialogs and rows; the constructor used and the kind pick what a
 * click does.
 * <ul>
 * <li>(PaySecurelyActivity, kind) as a dialog button: 0 opens the transaction history and closes
 * the payment screen, 1 only closes it.</li>
 * <li>(first, second, third, kind) as a view click: 0 opens the account screen for a provider row
 * of the electricity provider list (first the screen, second the provider, third its group
 * title), 2 closes a plan's detail sheet and goes on to confirm that plan (first the sheet,
 * second the plans screen, third the plan), 3 expands or collapses an expense row (first the
 * presenter, second the transaction, third the row's views).</li>
 * <li>(closed, autoDismiss, card, root, dialog, kind) on the PIN success dialog: the done button
 * (0) and a tap on the backdrop (1) run the same close as the timed one in autoDismiss.</li>
 * </ul>
 */
public final class DialogClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Set only by the six-argument constructor; its presence, not kind, selects the close path in
     * onClick(View).
     */
    public final Dialog dialog;

    public DialogClickListener(Object activity, int kind) {
        this.kind = kind;
        this.first = activity;
        this.second = null;
        this.third = null;
        this.dialog = null;
    }

    public DialogClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = null;
    }

    public DialogClickListener(Object closed, Object autoDismiss, Object card, Object root, Dialog dialog, int kind) {
        this.kind = kind;
        this.first = closed;
        this.second = autoDismiss;
        this.third = card;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The pressed button index is not read; kind alone decides whether history opens first.
        PaySecurelyActivity activity = (PaySecurelyActivity) this.first;
        if (this.kind == 0) {
            activity.startActivity(new Intent(activity, AllHistoryActivity.class));
        }
        // Both kinds finish the payment screen, so after kind 0 the history screen is left on top.
        activity.finish();
    }

    @Override
    public void onClick(View view) {
        if (this.dialog != null) {
            // second holds a ValueHolder whose value is the close action; while that value is
            // null, a tap does nothing.
            Runnable close = (Runnable) ((ValueHolder) this.second).value;
            if (close != null) {
                close.run();
            }
            return;
        }
        switch (this.kind) {
            case 0: {
                ElectricityProviderActivity activity = (ElectricityProviderActivity) this.first;
                activity.openAccountScreen((ProviderInfo) this.second, (String) this.third, "");
                return;
            }
            case 2: {
                ((Dialog) this.first).dismiss();
                ((MobileRechargePlansActivity) this.second).openConfirm((MobilePlan) this.third);
                return;
            }
            // Kind 3, and any kind without its own case, ends here and treats the fields as
            // presenter, transaction and row views.
            default: {
                ExpenseListPresenter presenter = (ExpenseListPresenter) this.first;
                Transaction transaction = (Transaction) this.second;
                // Each tap flips this row between expanded and collapsed; only expanding animates.
                if (!presenter.expandedIds.remove(transaction.id)) {
                    presenter.expandedIds.add(transaction.id);
                }
                // Rebinds the row after the set changes, so it reads the new expanded state; true
                // is passed on every tap.
                ExpenseListPresenter.bindExpansion(presenter, transaction, (ContentBinding) this.third, true);
                return;
            }
        }
    }
}
