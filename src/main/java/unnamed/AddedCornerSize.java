/*
 * Wraps a corner size source and adds a fixed offset to whatever size that source computes for a
 * rectangle. The constructor flattens chains of these wrappers, so any instance holds only a
 * non-wrapper source plus one summed offset.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class AddedCornerSize implements CornerSizeSource
{
    public final float delta;
    public final CornerSizeSource cornerSize;

    public AddedCornerSize(float delta, CornerSizeSource cornerSize)
    {
        // Nested wrappers fold into one: wrapping delta 2 around a wrapper holding delta 3 stores
        // delta 5 with the innermost source.
        while (cornerSize instanceof AddedCornerSize)
        {
            delta += ((AddedCornerSize)cornerSize).delta;
            cornerSize = ((AddedCornerSize)cornerSize).cornerSize;
        }

        this.cornerSize = cornerSize;
        this.delta = delta;
    }

    @Override
    public final float getCornerSize(RectF rectF)
    {
        // Clamped at zero, so an inner size of 4 with delta -6 gives 0, not -2.
        return Math.max(0.0F, this.cornerSize.getCornerSize(rectF) + this.delta);
    }

    @Override
    public final boolean equals(Object o)
    {
        final boolean result;

        if (this == o)
            result = true;
        else
        if (!(o instanceof AddedCornerSize))
            result = false;
        else
        {
            AddedCornerSize other = (AddedCornerSize) o;
            // Equality compares the flattened source and the summed delta, which matches hashCode
            // built from the same two values.
            result = this.cornerSize.equals(other.cornerSize)
                     && this.delta == other.delta;
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        return Arrays.hashCode(new Object[] {this.cornerSize, this.delta});
    }
}
