/*
 * Pairs a drawable with a mutable alpha fraction that starts at 1, fully opaque.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/** A drawable faded by an animation; the current alpha (0..1) is kept with it. */
public final class FadeAnimatedDrawable {
    public final Drawable drawable;
    public float alphaFraction = 1.0f;

    public FadeAnimatedDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
