/*
 * RecyclerView holder whose item view is a FrameLayout, kept in a typed field.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.widget.FrameLayout;

public final class FrameViewHolder extends ViewHolder
{
    public final FrameLayout frame;

    public FrameViewHolder(FrameLayout frameLayout)
    {
        super(frameLayout);
        this.frame = frameLayout;
    }
}
