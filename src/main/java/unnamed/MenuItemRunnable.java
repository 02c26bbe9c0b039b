/*
 * Runs a deferred menu step in two parts. When a popup is given, it first calls b.c(false) on it
 * while the presenter's field F is held true. It then calls subMenu.q with the item only if the
 * item is enabled and has a submenu.
 */
package unnamed;

public final class MenuItemRunnable implements Runnable {
    public final cp0 item;
    public final jl popup;
    public final qb0 presenter;
    public final zo0 subMenu;

    public MenuItemRunnable(qb0 presenter, jl popup, cp0 item, zo0 subMenu) {
        this.presenter = presenter;
        this.popup = popup;
        this.item = item;
        this.subMenu = subMenu;
    }

    @Override
    public final void run() {
        kl menuPopup = (kl) this.presenter.h;
        jl popup = this.popup;
        // Close the currently open menu before opening the hovered item's submenu.
        if (popup != null) {
            // F is true only during the c(false) call and is reset straight after it.
            menuPopup.F = true;
            popup.b.c(false);
            menuPopup.F = false;
        }
        cp0 item = this.item;
        if (item.isEnabled() && item.hasSubMenu()) {
            this.subMenu.q(item, null, 4);
        }
    }
}
