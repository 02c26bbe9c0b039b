/*
 * Picks an animation backend by platform level, with the same types, interpolator and duration
 * passed either way. API 30 and above wrap an animation built by WindowInsetsHelper, and older
 * releases use LegacyAnimationImpl.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationDelegate {
    public AnimationImpl animation;

    public AnimationDelegate(int types, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.animation = new Api30AnimationImpl(WindowInsetsHelper.createAnimation(types, interpolator, durationMillis));
        } else {
            this.animation = (AnimationImpl)(new LegacyAnimationImpl(types, interpolator, durationMillis));
        }

    }
}
