/*
 * Chooses a ScrollHelper for a NestedScrollView at construction: ScrollHelperApi35 on API level 35
 * or higher, otherwise a Monitor.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelperFactory {
    public final ScrollHelper helper;

    public ScrollHelperFactory(NestedScrollView nestedScrollView) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.helper = new ScrollHelperApi35(nestedScrollView);
        } else {
            this.helper = new Monitor();
        }
    }
}
