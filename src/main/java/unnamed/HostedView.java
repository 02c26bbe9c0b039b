/*
 * Holds one view reference, set once at construction.
 */
package unnamed;

import android.view.View;

/** The view an animation redraws. */
public final class HostedView {
    public final View view;

    public HostedView(View view) {
        this.view = view;
    }
}
