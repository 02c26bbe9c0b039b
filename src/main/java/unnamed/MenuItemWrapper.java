/*
 * Lets code that expects a framework MenuItem use a MenuItemImpl; MenuItemWrapperICS, the
 * superclass, does all of the forwarding.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/** A framework MenuItem over a support menu item. */
public final class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, MenuItemImpl item) {
        super(context, item);
    }
}
