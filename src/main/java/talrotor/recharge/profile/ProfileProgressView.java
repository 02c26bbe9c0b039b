/*
 * Draws a pill-shaped progress bar and eases its filled part towards a new percentage. setProgress
 * clamps the value, cancels any running animator and starts a 600 ms decelerating ValueAnimator
 * from the value drawn at that moment. Each frame goes through an AnimationUpdateHandler that is
 * given this view, and onDraw paints the track first and the fill second from the progress field.
 * Detaching cancels and drops the animator, so no animation keeps running for a view that is off
 * screen.
 */
package talrotor.recharge.profile;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AnimationUpdateHandler;

/**
 * Profile completion bar on the profile screen's verification card: a rounded track with a filled
 * part for the percentage (0 to 100). setProgress animates from the shown value to the new one.
 */
public final class ProfileProgressView extends View {
  public static final int INITIAL_VALUE = 0;

  /**
   * One anti-aliased paint is reused for both rounded rectangles; onDraw sets its colour before
   * each draw, so the colour left from the last frame never matters.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /**
   * Null before the first setProgress and after detaching; it is kept so that a new value or a
   * detach can cancel it.
   */
  public ValueAnimator animator;

  // The percentage currently drawn; the animator moves it towards the last value set.
  public float progress;

  public ProfileProgressView(@NonNull Context context) {
    this(context, null);
  }

  public ProfileProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Values outside 0..100 are clamped. A running animation is replaced by one starting from the
   * value shown at that moment.
   */
  public final void setProgress(int percent) {
    // Clamping example: 130 becomes 100 and -5 becomes 0.
    float target = Math.max(0, Math.min(100, percent));
    if (animator != null) animator.cancel();
    // Starting from progress instead of the previous target keeps the bar from jumping when a new
    // value arrives in the middle of an animation.
    ValueAnimator value = ValueAnimator.ofFloat(progress, target);
    value.setDuration(600L);
    value.setInterpolator(new DecelerateInterpolator());
    value.addUpdateListener(new AnimationUpdateHandler(5, this));
    value.start();
    animator = value;
  }

  @Override
  public void onDetachedFromWindow() {
    if (animator != null) animator.cancel();
    animator = null;
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);
    float width = getWidth();
    float height = getHeight();
    // Before layout the size is zero, and nothing is drawn.
    if (width <= 0f || height <= 0f) return;
    // A corner radius of half the height makes both ends fully round.
    float radius = height / 2f;

    paint.setColor(Color.rgb(228, 239, 255));
    canvas.drawRoundRect(0f, 0f, width, height, radius, radius, paint);

    // Example: a width of 300 px and a progress of 40 give a fill 120 px wide.
    float fill = width * progress / 100f;
    // At 0% the fill is skipped and only the track shows.
    if (fill <= 0f) return;
    paint.setColor(Color.rgb(23, 105, 234));
    canvas.drawRoundRect(0f, 0f, fill, height, radius, radius, paint);
  }
}
