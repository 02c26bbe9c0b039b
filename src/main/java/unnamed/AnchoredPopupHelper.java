/*
 * Popup helper for an overflow menu controller, working in one of two modes. Mode 0, from the
 * submenu constructor, shows a submenu. Mode 1, from the item source constructor, shows the
 * overflow list with end gravity. Both constructors pass the controller's popup callback to the
 * presenter when one exists. On dismissal each mode clears its own popup field on the controller
 * before the base dismissal runs.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public final class AnchoredPopupHelper extends PopupHelperBase {
    public final int mode;
    public final OverflowMenuController parent;

    public AnchoredPopupHelper(OverflowMenuController parent, Context context, SubMenuModel subMenu, View view) {
        super(context, subMenu, view, false, 2130968610, 0);
        this.mode = 0;
        this.parent = parent;
        // Unless bit 32 is set in the submenu item's flags, the popup anchors to the controller's
        // anchor view, or to its menu view when no anchor view is set.
        if ((subMenu.item.flags & 32) != 32) {
            this.anchor = parent.anchorView == null ? (View) parent.menuView : parent.anchorView;
        }
        ActionDispatcher2 callback = (ActionDispatcher2) (this.callback = this.parent.popupCallback);
        PopupPresenter listener = this.presenter;
        if (listener != null) {
            listener.setCallback(callback);
        }
    }

    public AnchoredPopupHelper(OverflowMenuController parent, Context context, ItemSource source, View view) {
        super(context, source, view, true, 2130968610, 0);
        this.mode = 1;
        this.parent = parent;
        this.gravity = Gravity.END;
        ActionDispatcher2 callback = (ActionDispatcher2) (this.callback = this.parent.popupCallback);
        PopupPresenter listener = this.presenter;
        if (listener != null) {
            listener.setCallback(callback);
        }
    }

    @Override
    public final void onDismiss() {
        int mode = this.mode;
        OverflowMenuController parent = this.parent;
        switch (mode) {
        case 0:
            parent.submenuPopup = null;
            super.onDismiss();
            return;
        }

        // Mode 1 also closes the controller's item source with true, when there is one, before
        // dropping the overflow popup reference.
        ItemSource source = parent.itemSource;
        if (source != null) {
            source.close(true);
        }
        parent.overflowPopup = null;
        super.onDismiss();
    }
}
