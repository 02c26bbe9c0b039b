/*
 * The fields are set one by one and then read once by the RowHolder constructor; any field left
 * unset becomes null there.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of one notification row, collected before its {@link RowHolder} is made. */
public final class RowHolderBuilder {
    public ImageView icon;
    public TextView title;
    public TextView body;
    public TextView time;
    public TextView category;
    public View indicator;
}
