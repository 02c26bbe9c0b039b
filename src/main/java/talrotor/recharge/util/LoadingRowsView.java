/*
 * Draws a shimmering skeleton list that fills the view's height with placeholder rows while
 * content loads, and it is exposed to accessibility services as one described element. The attach,
 * detach and two visibility callbacks all go through updateAnimation, which keeps at most one
 * repeating animator alive while the view is attached and shown. onDraw reads the shared progress
 * field to place a gradient band, and paints it over each row's avatar and text bars so the band
 * sweeps across all rows together.
 */
package talrotor.recharge.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.AnimationUpdateHandler;
import unnamed.WalletHubClient;

public final class LoadingRowsView extends View {
  /** Class-load marker the shimmer's animator listener reads (AnimationUpdateHandler kind 3). */
  public static final int DEFAULT_STATE = 0;
  /**
   * Shared by every shape in onDraw; its shader is switched between null and the gradient within
   * each row.
   */
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  public final float density = getResources().getDisplayMetrics().density;

  public ValueAnimator animator;

  /**
   * Read by onDraw as the band position in 0..1; for example, width 1000 and progress 0.5 give
   * start = -1000 + 1500 = 500, so the band covers x 500 to 1100.
   */
  public float progress;

  public LoadingRowsView(@NonNull Context context) {
    this(context, null);
  }

  public LoadingRowsView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Use the localized description when an app context is available
    String description = "Loading list";
    // The fallback English text is kept when there is no app context or the translation returns
    // null.
    Context appContext = WalletHubClient.appContext;
    if (appContext != null) {
      String localized = WalletHubClient.localizer.translate(appContext, "Loading list");
      if (localized != null) description = localized;
    }
    setContentDescription(description);
    setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    updateAnimation();
  }

  @Override
  public void onDetachedFromWindow() {
    // The animator is cancelled before the superclass detaches; clearing the field lets
    // updateAnimation build a fresh one on the next attach.
    if (animator != null) animator.cancel();
    animator = null;
    super.onDetachedFromWindow();
  }

  @Override
  public void onVisibilityChanged(@NonNull View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    updateAnimation();
  }

  @Override
  public void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    updateAnimation();
  }

  public final void updateAnimation() {
    boolean shouldAnimate = isAttachedToWindow() && isShown() && getWindowVisibility() == VISIBLE;

    if (!shouldAnimate) {
      if (animator != null) animator.cancel();
      animator = null;
      return;
    }

    // Repeated visibility callbacks return here, so animators do not stack up.
    if (animator != null) return;
    // When the system has animations turned off, no animator is made and the field stays null; the
    // rows then draw with progress unchanged, and every later callback checks again.
    if (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) return;

    ValueAnimator value = ValueAnimator.ofFloat(0f, 1f);
    value.setDuration(1300L);
    value.setRepeatCount(ValueAnimator.INFINITE);
    value.setInterpolator(new LinearInterpolator());
    value.addUpdateListener(new AnimationUpdateHandler(3, this));
    value.start();
    animator = value;
  }

  @Override
  public void onDraw(@NonNull Canvas canvas) {
    super.onDraw(canvas);

    float width = getWidth();
    if (width <= 0f) return;

    float rowHeight = 84f * density;
    // Rounding up adds a row that is cut off at the bottom; for example, height 400 px at density
    // 2 gives a row height of 168 and ceil(2.38) = 3 rows.
    int rows = (int) Math.ceil(getHeight() / rowHeight);
    float horizontalMargin = 12f * density;

    // Shimmer band sweeps from -width to 2 * width as progress goes 0..1
    float bandWidth = width * 0.6f;
    float start = -width + width * 3f * progress;

    LinearGradient gradient = new LinearGradient(
      start,
      0f,
      start + bandWidth,
      getHeight(),
      new int[]{Color.rgb(232, 238, 245), Color.rgb(250, 253, 255), Color.rgb(232, 238, 245)},
      new float[]{0f, 0.5f, 1f},
      Shader.TileMode.CLAMP
    );

    for (int index = 0; index < rows; index++) {
      float top = index * rowHeight + 5f * density;

      // Each white card is drawn with no shader, so it stays flat under the shimmer.
      paint.setShader(null);
      paint.setColor(Color.WHITE);
      canvas.drawRoundRect(
        horizontalMargin,
        top,
        width - horizontalMargin,
        top + 74f * density,
        12f * density,
        12f * density,
        paint
      );

      // The circle and the three bars share one gradient in view coordinates, so the band lines up
      // across all rows.
      paint.setShader(gradient);
      canvas.drawCircle(
        horizontalMargin + 30f * density,
        top + 37f * density,
        20f * density,
        paint
      );

      canvas.drawRoundRect(
        horizontalMargin + 62f * density,
        top + 21f * density,
        width * 0.67f,
        top + 33f * density,
        5f * density,
        5f * density,
        paint
      );

      canvas.drawRoundRect(
        horizontalMargin + 62f * density,
        top + 43f * density,
        width * 0.56f,
        top + 52f * density,
        4f * density,
        4f * density,
        paint
      );

      canvas.drawRoundRect(
        width * 0.76f,
        top + 25f * density,
        width - horizontalMargin - 12f * density,
        top + 36f * density,
        5f * density,
        5f * density,
        paint
      );
    }

    // The gradient is detached from the paint once drawing ends, so the paint does not keep it
    // between frames.
    paint.setShader(null);
  }
}
