/*
 * Holds a view with mutable layout position and four offset fields, all starting at zero.
 */
package unnamed;

import android.view.View;

public final class ViewBounds {
  public int layoutTop;
  public int layoutLeft;
  public int topOffset;
  public int leftOffset;
  public int rightOffset;
  public int bottomOffset;
  public final View view;

  public ViewBounds(View view) {
    this.view = view;
  }
}
