/*
 * Wraps platform WindowInsets and serves the system-gesture, mandatory-gesture and
 * tappable-element insets as Insets2, converting each platform value on first request and reusing
 * it afterwards.
 */
package unnamed;

import android.view.WindowInsets;

public class GestureWindowInsets extends WindowInsetsCompatBase {
    public Insets2 systemGestureInsets;
    public Insets2 mandatorySystemGestureInsets;
    public Insets2 tappableElementInsets;

    /**
     * The three caches begin null, which the getters read as not yet computed.
     */
    public GestureWindowInsets(WindowInsetsCompat windowInsetsCompat, WindowInsets windowInsets) {
        super(windowInsetsCompat, windowInsets);
        this.systemGestureInsets = null;
        this.mandatorySystemGestureInsets = null;
        this.tappableElementInsets = null;
    }

    @Override
    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        // Applies the offsets to the wrapped platform insets and wraps the resulting platform
        // object, passing null as the second argument.
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.inset(left, top, right, bottom), null);
    }

    @Override
    public void setStableInsets(Insets2 insets2) {
    }

    @Override
    public Insets2 getMandatorySystemGestureInsets() {
        if (this.mandatorySystemGestureInsets == null) {
            this.mandatorySystemGestureInsets = Insets2.toCompatInsets(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatorySystemGestureInsets;
    }

    @Override
    public Insets2 getSystemGestureInsets() {
        if (this.systemGestureInsets == null) {
            this.systemGestureInsets = Insets2.toCompatInsets(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsets;
    }

    @Override
    public Insets2 getTappableElementInsets() {
        if (this.tappableElementInsets == null) {
            this.tappableElementInsets = Insets2.toCompatInsets(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableElementInsets;
    }
}
