/*
 * Static pass-throughs for window insets on a View. Two methods apply or dispatch insets and
 * return the View's result, and one asks for a fresh insets pass. Five differently named setters
 * each hand the listener to ViewCompat.setOnApplyWindowInsetsListener.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Static wrappers around the window insets methods of {@link View}. */
public abstract class InsetsHelper {
  /** Returns the result of view.onApplyWindowInsets(insets). */
  public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
    // onApplyWindowInsets applies the insets to this view only. dispatchInsets goes through the
    // view's listener when one is set and, for view groups, through its children.
    WindowInsets windowInsets = view.onApplyWindowInsets(insets);
    return windowInsets;
  }
  /**
   * Returns the result of view.dispatchApplyWindowInsets().
   */
  public static WindowInsets dispatchInsets(View view, WindowInsets lastInsets) {
    int level = InsetsConstants.LEVEL;
    WindowInsets windowInsets = view.dispatchApplyWindowInsets(lastInsets);
    return windowInsets;
  }
  /**
   * Calls view.requestApplyInsets().
   */
  public static void requestInsets(View view) {
    view.requestApplyInsets();
  }

  // The app's callers set a view's insets listener through these names: ViewCompat's
  // setOnApplyWindowInsetsListener.
  public static void setOnApplyWindowInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
    // ViewCompat keeps one such listener per view, so each call replaces the previous one,
    // whichever of these names set it.
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
  }

  public static void setInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
  }

  public static void setOnApplyInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
  }

  public static void setApplyInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
  }

  public static void applyInsetsListener(View view, androidx.core.view.OnApplyWindowInsetsListener listener) {
    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(view, listener);
  }
}
