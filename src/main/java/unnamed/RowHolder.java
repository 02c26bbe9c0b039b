/*
 * Immutable snapshot of a RowHolderBuilder. The constructor copies the six references once, so
 * later changes to the builder do not reach the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** Views of one notification row, kept in the row's tag so a recycled row skips the lookups. */
public final class RowHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView body;
    public final TextView time;
    public final TextView category;
    /** The unread dot. */
    public final View dot;

    public RowHolder(RowHolderBuilder builder) {
        this.icon = builder.icon;
        this.title = builder.title;
        this.body = builder.body;
        this.time = builder.time;
        this.category = builder.category;
        // The builder's indicator becomes dot here.
        this.dot = builder.indicator;
    }
}
