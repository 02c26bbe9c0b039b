/*
 * A single-character code cell with a drawable background, centred dark text and every minimum
 * size zeroed. onMeasure turns it into a square no wider than 48dp.
 */
package talrotor.recharge.util;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import talrotor.recharge.R;

public final class SquareCodeEditText extends AppCompatEditText {
  public SquareCodeEditText(@NonNull Context context) {
    this(context, null);
  }

  public SquareCodeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setBackgroundResource(R.drawable.bg_otp_digit);
    setBackgroundTintList(null);
    setPadding(0, 0, 0, 0);
    setGravity(Gravity.CENTER);
    setIncludeFontPadding(false);
    setMinWidth(0);
    setMinimumWidth(0);
    setMinHeight(0);
    setMinimumHeight(0);
    setTextColor(Color.rgb(11, 31, 90));
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Square cell, at most 48dp
    int size = Math.min(getMeasuredWidth(), (int) (48f * getResources().getDisplayMetrics().density));
    setMeasuredDimension(size, size);
  }
}
