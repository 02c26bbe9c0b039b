/*
 * Creates a round text badge as a Drawable. operatorBadge trims the code and wraps it in a
 * BadgeDrawable whose paints are set once, and draw sizes the disc and the text to the bounds it
 * gets at draw time.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * The generated operator badge: a round light-blue disc with the operator code (for example "JO"
 * or "AT") in the middle, shown when no logo resource exists for the operator.
 */
public final class UiSupport {
    private UiSupport() {
    }

    public static Drawable operatorBadge(Context context, String operatorCode, int sizePx) {
        // A null code gives a disc with no text.
        return new BadgeDrawable(operatorCode == null ? "" : operatorCode.trim(), sizePx);
    }

    private static final class BadgeDrawable extends Drawable {
        private final String text;
        private final int size;
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint label = new Paint(Paint.ANTI_ALIAS_FLAG);

        BadgeDrawable(String text, int size) {
            this.text = text;
            this.size = size;
            this.fill.setColor(Color.parseColor("#EAF4FF"));
            this.label.setColor(Color.parseColor("#0875E8"));
            this.label.setTypeface(Typeface.DEFAULT_BOLD);
            this.label.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // Half the smaller side keeps the disc inside non-square bounds: 48 by 40 gives radius
            // 20.
            float radius = Math.min(bounds.width(), bounds.height()) / 2f;
            canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), radius, this.fill);
            // Text size follows the radius, so radius 20 gives 14 px text.
            this.label.setTextSize(radius * 0.7f);
            // ascent is negative, so this moves the baseline down to center the glyphs: ascent -13
            // and descent 3 put it 5 px below the center.
            float baseline = bounds.exactCenterY() - (this.label.descent() + this.label.ascent()) / 2f;
            canvas.drawText(this.text, bounds.exactCenterX(), baseline, this.label);
        }

        @Override
        public int getIntrinsicWidth() {
            // Both intrinsic sides are sizePx, which makes a square; the drawing itself uses the
            // actual bounds.
            return this.size;
        }

        @Override
        public int getIntrinsicHeight() {
            return this.size;
        }

        @Override
        public void setAlpha(int alpha) {
            // Applied to both paints, so the disc and the text fade together.
            this.fill.setAlpha(alpha);
            this.label.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            this.fill.setColorFilter(colorFilter);
            this.label.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
