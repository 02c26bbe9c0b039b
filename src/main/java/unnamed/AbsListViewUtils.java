/*
 * Static pass-throughs that let code outside an AbsListView read and set its selected-child-view
 * enabled flag.
 */
package unnamed;

import android.widget.AbsListView;

public abstract class AbsListViewUtils {
    public static boolean isSelectedChildViewEnabled(AbsListView lv) {
        return lv.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(AbsListView lv, boolean enabled) {
        lv.setSelectedChildViewEnabled(enabled);
    }
}
