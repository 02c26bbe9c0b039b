package unnamed;

import android.view.View;

/** The end icon of a text field (its view), driven by a delegate. */
public abstract class EndIconDelegate {
    public final View iconView;

    protected EndIconDelegate(View iconView) {
        this.iconView = iconView;
    }
}
