/*
 * Wraps the platform WindowInsets. It builds the stable insets on first request and caches them,
 * and returns fresh do1 objects made from the platform's consumeStableInsets and
 * consumeSystemWindowInsets results.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends BaseWindowInsetsImpl {
    public Insets2 stableInsets = null;

    public WindowInsetsImpl(do1 compat, WindowInsets windowInsets) {
        super(compat, windowInsets);
    }

    @Override
    public do1 unwrap() {
        return do1.g(platformInsets.consumeStableInsets(), null);
    }

    @Override
    public do1 inset() {
        return do1.g(platformInsets.consumeSystemWindowInsets(), null);
    }

    @Override
    public final Insets2 setBoundsInWindow() {
        // After the first read the cached value is returned. If setStableInsets stores a value,
        // later calls return it and skip the platform.
        if (stableInsets == null) {
            WindowInsets windowInsets = platformInsets;
            stableInsets = Insets2.of(
                    windowInsets.getStableInsetLeft(),
                    windowInsets.getStableInsetTop(),
                    windowInsets.getStableInsetRight(),
                    windowInsets.getStableInsetBottom()
            );
        }
        return stableInsets;
    }

    @Override
    public boolean hasStableInsets() {
        // Reports the platform isConsumed flag, whatever the stable inset values are.
        return platformInsets.isConsumed();
    }

    @Override
    public void setStableInsets(Insets2 insets) {
        stableInsets = insets;
    }
}
