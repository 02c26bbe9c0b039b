package unnamed;

import androidx.core.internal.view.SupportMenuItem;

/** A support menu item. */
public interface MenuItemImpl extends SupportMenuItem {
}
