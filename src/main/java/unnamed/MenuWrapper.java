/*
 * Presents an ItemSource as a framework Menu; MenuWrapperICS, the superclass, does all of the
 * delegation.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

/** A framework Menu over a support menu. */
public final class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, ItemSource menu) {
        super(context, menu);
    }
}
