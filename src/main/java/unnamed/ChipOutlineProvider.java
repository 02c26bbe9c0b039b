/*
 * Supplies a chip's view outline: when the chip's k is non-null it fills the outline; otherwise
 * the outline is made fully transparent.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip2) {
        this.chip = chip2;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ChipBackground chipBackground = this.chip.k;
        if (chipBackground != null) {
            chipBackground.getOutline(outline);
        } else {
            // A zero-alpha outline casts no shadow.
            outline.setAlpha(0.0f);
        }
    }
}
