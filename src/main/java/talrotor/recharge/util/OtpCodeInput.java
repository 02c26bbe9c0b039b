/*
 * A six-digit verification code field that paints its own row of rounded cells instead of the
 * normal edit-text look. onDraw does not call the superclass, so the text is shown only as the
 * single characters it draws into each cell. The cell size and gap come from
 * RechargeApi.createRow, and both onDraw and onTouchEvent use that row. The selection start picks
 * the highlighted cell. Selection changes redraw the cells, and a short tap moves the selection to
 * the cell under the finger.
 */
package talrotor.recharge.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import unnamed.StringUtils;
import unnamed.Row;
import kotlin.ranges.RangesKt;
import unnamed.RechargeApi;
import kotlin.text.StringsKt;

public final class OtpCodeInput extends TextInputEditText {
  public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public OtpCodeInput(@NonNull Context context) {
    this(context, null);
  }

  public OtpCodeInput(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setBackground(null);
    setBackgroundTintList(null);
    setPadding(0, 0, 0, 0);
    setMinWidth(0);
    setMinimumWidth(0);
    setCursorVisible(false);
    setSingleLine(true);
    setContentDescription("6-digit verification code");
    // Left-to-right is forced so cell 0 stays leftmost and digits fill in reading order even in
    // right-to-left locales.
    setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    setTextDirection(View.TEXT_DIRECTION_LTR);
    // Autofill hints exist only from API 26, so on older versions the field gets no hint.
    if (Build.VERSION.SDK_INT >= 26) setAutofillHints("smsOTPCode");
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Strip the decorations of the nearest enclosing TextInputLayout
    android.view.ViewParent parent = getParent();
    // Only the first TextInputLayout ancestor is changed; the walk stops once the parent is no
    // longer a View.
    while (parent instanceof android.view.View) {
      if (parent instanceof com.google.android.material.textfield.TextInputLayout) {
        com.google.android.material.textfield.TextInputLayout layout = (com.google.android.material.textfield.TextInputLayout) parent;
        layout.setBoxBackgroundMode(com.google.android.material.textfield.TextInputLayout.BOX_BACKGROUND_NONE);
        layout.setHintEnabled(false);
        layout.setEndIconMode(com.google.android.material.textfield.TextInputLayout.END_ICON_NONE);
        layout.setStartIconDrawable(null);
        break;
      }
      parent = ((android.view.View) parent).getParent();
    }
    // The background is cleared again once the layout is adjusted, as in the constructor, so the
    // painted cells are the only box shown.
    setBackground(null);
  }

  @Override
  public void onDraw(@NonNull Canvas canvas) {
    float density = getResources().getDisplayMetrics().density;
    Row row = RechargeApi.createRow(getWidth(), density);
    // The side is capped at the height minus 2dp and kept at zero or above.
    float side = Math.min(row.side, getHeight() - 2f * density);
    float gap = row.gap;
    side = Math.max(0f, side);

    // The six cells and five gaps are centred; for example, width 360, side 40 and gap 8 give 280
    // in total and a left edge of 40.
    float left = (getWidth() - (side * 6f + gap * 5f)) / 2f;
    float top = (getHeight() - side) / 2f;
    String text = getText() == null ? "" : getText().toString();
    // Clamping to 5 keeps the last cell highlighted once all six digits are typed and the
    // selection sits at 6.
    int caret = RangesKt.coerceIn(getSelectionStart(), 0, 5);

    for (int index = 0; index < 6; index++) {
      float cellLeft = left + index * (side + gap);

      paint.setStyle(Paint.Style.FILL);
      paint.setColor(isEnabled() ? Color.WHITE : Color.rgb(246, 248, 251));
      canvas.drawRoundRect(
        cellLeft + 1f * density,
        top + 1f * density,
        cellLeft + side - 1f * density,
        top + side - 1f * density,
        8f * density,
        8f * density,
        paint
      );

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(hasFocus() && caret == index ? 1.5f * density : 1f * density);
      // An error that is not blank turns every border red, which takes precedence over the blue
      // focus highlight.
      paint.setColor(
        getError() != null && !StringsKt.isBlank(getError())
          ? Color.rgb(185, 28, 28)
          : hasFocus() && caret == index
          ? Color.rgb(8, 126, 234)
          : Color.rgb(204, 216, 230)
      );
      canvas.drawRoundRect(
        cellLeft + 1f * density,
        top + 1f * density,
        cellLeft + side - 1f * density,
        top + side - 1f * density,
        8f * density,
        8f * density,
        paint
      );

      paint.setStyle(Paint.Style.FILL);
      paint.setColor(Color.rgb(11, 31, 90));
      paint.setTextAlign(Paint.Align.CENTER);
      paint.setTypeface(getTypeface());
      paint.setTextSize(Math.min(20f * getResources().getDisplayMetrics().scaledDensity, side * 0.5f));

      if (index < text.length()) {
        // Subtracting half of ascent plus descent puts the glyph's vertical centre at the centre
        // of the cell.
        float y = top + side / 2f - (paint.ascent() + paint.descent()) / 2f;
        canvas.drawText(String.valueOf(text.charAt(index)), cellLeft + side / 2f, y, paint);
      } else if (hasFocus() && caret == index && isEnabled()) {
        paint.setColor(Color.rgb(8, 126, 234));
        paint.setStrokeWidth(1.5f * density);
        float x = cellLeft + side / 2f;
        canvas.drawLine(x, top + 0.35f * side, x, top + 0.65f * side, paint);
      }
    }
  }

  @Override
  public void onSelectionChanged(int selectionStart, int selectionEnd) {
    super.onSelectionChanged(selectionStart, selectionEnd);
    invalidate();
  }

  @Override
  public boolean onTouchEvent(@NonNull MotionEvent event) {
    // The superclass runs first, so focus and the soft keyboard are handled before the selection
    // moves.
    boolean handled = super.onTouchEvent(event);
    // A short tap moves the caret to the tapped cell
    if (event.getAction() == MotionEvent.ACTION_UP && isEnabled() && event.getEventTime() - event.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
      float density = getResources().getDisplayMetrics().density;
      Row row = RechargeApi.createRow(getWidth(), density);
      // For example, row.left 40, side 40, gap 8 and a tap at x 150 give 110 / 48 = 2.29, which
      // truncates to cell 2.
      int index = (int) ((event.getX() - row.left) / (row.side + row.gap));
      int caret = RangesKt.coerceIn(index, 0, 6);
      int length = getText() == null ? 0 : getText().length();
      // The caret never goes past the typed text; with "12" entered, a tap on cell 4 selects
      // position 2.
      setSelection(caret > length ? length : caret);
      invalidate();
    }
    return handled;
  }
}
