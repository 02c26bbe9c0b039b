/*
 * Each animation creates its own State, so two animations never share a fraction.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * A running insets animation: the animator, the interpolator applied to its raw fraction, and the
 * shared state holding the interpolated fraction (AnimationUpdateHandler kind 0).
 */
public final class FractionAnimation {
    public final ValueAnimator animator;
    public final Interpolator interpolator;
    public final State state = new State();

    public FractionAnimation(ValueAnimator animator, Interpolator interpolator) {
        this.animator = animator;
        this.interpolator = interpolator;
    }

    /**
     * A mutable box: an update listener writes the latest fraction and other code reads it through
     * the same object.
     */
    public static final class State {
        public float fraction;
    }
}
