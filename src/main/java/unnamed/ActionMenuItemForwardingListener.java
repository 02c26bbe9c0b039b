/*
 * Drag-to-open touch forwarding for an action menu item view (variant 0) or an overflow button
 * (variant 1). The constructor chosen fixes the variant, and each overridden hook switches on it
 * to cast sourceView back to the matching type. getPopup reaches the popup through the view's
 * presenter, and onForwardingStarted and onForwardingStopped decide, from that presenter's state,
 * whether a forwarded gesture starts or ends.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class ActionMenuItemForwardingListener extends TouchForwardingListener {
    // 0 forwards for an action menu item, 1 for an overflow button.
    public final int variant;
    /**
     * Held as a plain View so one field serves both variants; each use casts it according to
     * variant, so a variant and view type that do not match would fail with ClassCastException.
     */
    public final View sourceView;

    public ActionMenuItemForwardingListener(ActionMenuItemView itemView) {
        super(itemView);
        this.variant = 0;
        this.sourceView = itemView;
    }

    @Override
    public final ShowableMenu getPopup() {
        switch (this.variant) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.sourceView;
                // Either the callback or the presenter's itemPopup may be null, and either one
                // being null yields a null popup rather than an error.
                ItemPopupCallback popupCallback = actionMenuItemView.s;
                ShowableMenu popup = null;
                if (popupCallback != null) {
                    MenuPopupController popupController = ((ActionItemPopupCallback) popupCallback).presenter.itemPopup;
                    if (popupController != null) {
                        popup = popupController.getPopup();
                    }
                }
                return popup;
            default:
                OverflowButton overflowButton = (OverflowButton) this.sourceView;
                MenuPopupController overflowController = overflowButton.presenter.overflowPopup;
                ShowableMenu overflowPopup = null;
                if (overflowController != null) {
                    overflowPopup = overflowController.getPopup();
                }
                return overflowPopup;
        }
    }

    @Override
    public final boolean onForwardingStarted() {
        switch (this.variant) {
            case 0:
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) this.sourceView;
                MenuItemInvoker itemInvoker = actionMenuItemView.q;
                if (itemInvoker != null) {
                    // Forwarding only starts if the invoker accepts the item and the popup is then
                    // actually showing; a popup that exists but is hidden still returns false.
                    boolean invoked = itemInvoker.invoke(actionMenuItemView.n);
                    if (invoked) {
                        ShowableMenu popup = getPopup();
                        return popup != null && popup.isShowing();
                    }
                }
                return false;
            default:
                OverflowButton overflowButton = (OverflowButton) this.sourceView;
                // The overflow variant always claims the gesture, whether or not showOverflow
                // manages to open anything.
                overflowButton.presenter.showOverflow();
                return true;
        }
    }

    @Override
    public boolean onForwardingStopped() {
        switch (this.variant) {
            case 1:
                OverflowPresenter presenter = ((OverflowButton) this.sourceView).presenter;
                boolean stopped;
                // A non-null pendingOpen refuses the stop, so the overflow is not hidden while an
                // open is still pending; otherwise it is hidden and the stop is accepted.
                if (presenter.pendingOpen != null) {
                    stopped = false;
                } else {
                    presenter.hideOverflow();
                    stopped = true;
                }
                return stopped;
            default:
                return super.onForwardingStopped();
        }
    }

    /**
     * The superclass listens on anchorButton while sourceView, the button whose presenter is used,
     * is overflowButton; the two arguments may be different buttons.
     */
    public ActionMenuItemForwardingListener(OverflowButton overflowButton, OverflowButton anchorButton) {
        super(anchorButton);
        this.variant = 1;
        this.sourceView = overflowButton;
    }
}
