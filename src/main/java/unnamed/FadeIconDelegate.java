/*
 * Adds only the type to EndIconDelegate; the icon view passes straight to it.
 */
package unnamed;

import android.view.View;

/** An end icon that fades in and out (AnimationUpdateHandler kind 1 sets its alpha). */
public final class FadeIconDelegate extends EndIconDelegate {
    public FadeIconDelegate(View iconView) {
        super(iconView);
    }
}
