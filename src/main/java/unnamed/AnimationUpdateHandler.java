/*
 * One update listener shared by eight kinds of animation, chosen by the kind number. Each update
 * casts the target to the type used by that kind and copies the animated value or fraction onto
 * it, then redraws where needed. The two-argument constructor with a wrapper fixes kind 6. Any
 * kind outside 0 to 6 falls to the default branch, which treats the target as a recharge sheet.
 */
package unnamed;

import talrotor.recharge.profile.ProfileProgressView;
import talrotor.recharge.util.LoadingRowsView;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateHandler implements ValueAnimator.AnimatorUpdateListener
{
    public final int kind;
    public final Object target;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                FractionAnimation animation = (FractionAnimation) target;
                // Kind 0 ignores the animator passed in and reads the fraction from the target's
                // own animator through its interpolator.
                animation.state.fraction = animation.interpolator.getInterpolation(animation.animator.getAnimatedFraction());
                return;
            case 1:
                EndIconDelegate delegate = (FadeIconDelegate) target;
                float alpha = (float) ((Float) valueAnimator.getAnimatedValue());
                delegate.iconView.setAlpha(alpha);
                return;
            case 2:
                View view = (View) target;
                Object value = valueAnimator.getAnimatedValue();
                Float translation = (Float) value;
                view.setTranslationX(translation.floatValue());
                // Adds a brief widening that peaks midway: at fraction 0.5 the sine is 1, so
                // scaleX is 1.06; at fractions 0 and 1 it returns to 1.
                float scale = (float) Math.sin(valueAnimator.getAnimatedFraction() * Math.PI) * 0.06F;
                view.setScaleX(1.0F + scale);
                return;
            case 3:
                LoadingRowsView view2 = (LoadingRowsView) target;
                int state = LoadingRowsView.DEFAULT_STATE;

                Object value2 = valueAnimator.getAnimatedValue();
                view2.progress = (Float)value2;
                view2.invalidate();
                return;
            case 4:
                FadeAnimatedDrawable fadeDrawable = (FadeAnimatedDrawable)target;
                float alpha2 = (float)((Float)valueAnimator.getAnimatedValue());
                // The alpha fraction becomes a 0 to 255 value by truncation: 0.5 gives 127.5,
                // stored as 127, while the exact fraction is kept alongside.
                fadeDrawable.drawable.setAlpha((int)(255.0F * alpha2));
                fadeDrawable.alphaFraction = alpha2;
                return;
            case 5:
                ProfileProgressView profileProgressView = (ProfileProgressView)target;
                int initialValue = ProfileProgressView.INITIAL_VALUE;
                Object value3 = valueAnimator.getAnimatedValue();
                profileProgressView.progress = (Float)value3;
                profileProgressView.invalidate();
                return;
            case 6:
                ((View)((HostedView) ((ContentInfoWrapper) target).host).view.getParent()).invalidate();
                return;
            default:
                RechargeSheet rechargeSheet = (RechargeSheet)target;
                Object value4 = valueAnimator.getAnimatedValue();
                float f = (float)((Float)value4);
                (rechargeSheet.views).scaledView.setScaleX(f);
                (rechargeSheet.views).scaledView.setScaleY(f);
                return;
        }
    }

    public AnimationUpdateHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public AnimationUpdateHandler(ContentInfoWrapper wrapper, View view) {
        this.kind = 6;
        this.target = wrapper;
    }
}
