/*
 * Adapter data observer for a PopupHost: a data change refreshes the popup content only while its
 * window is showing, and invalidation dismisses the popup.
 */
package unnamed;

import android.database.DataSetObserver;

public final class PopupDataObserver extends DataSetObserver {

    public final PopupHost host;

    public PopupDataObserver(PopupHost popupHost) {
        this.host = popupHost;
    }

    @Override
    public final void onChanged() {
        PopupHost popupHost = this.host;
        if (popupHost.window.isShowing()) {
            popupHost.refreshContent();
        }
    }

    @Override
    public final void onInvalidated() {
        this.host.dismiss();
    }
}
