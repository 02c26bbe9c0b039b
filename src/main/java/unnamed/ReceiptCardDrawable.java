/*
 * Draws the card by filling and then stroking one rounded rectangle taken from the current bounds.
 * Alpha and colour filter are applied to both paints together.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of the receipt cards: a white card with 16dp rounded corners and a thin light border.
 * The screen density is passed in to turn the dp sizes into pixels.
 */
public final class ReceiptCardDrawable extends Drawable {
    private final float density;
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ReceiptCardDrawable(float density) {
        this.density = density;
        this.fill.setColor(Color.WHITE);
        this.border.setColor(Color.parseColor("#E3EAF3"));
        this.border.setStyle(Paint.Style.STROKE);
        // The stroke width equals density, which is 1dp in pixels.
        this.border.setStrokeWidth(density);
    }

    @Override
    public void draw(Canvas canvas) {
        // The rectangle is inset by half the stroke, so the border, which is centred on the edge,
        // stays inside the bounds. At density 3 the inset is 1.5px and the radius is 48px.
        float half = this.density / 2f;
        this.rect.set(getBounds());
        this.rect.inset(half, half);
        float radius = 16f * this.density;
        canvas.drawRoundRect(this.rect, radius, radius, this.fill);
        // The border is drawn after the fill so it sits on top.
        canvas.drawRoundRect(this.rect, radius, radius, this.border);
    }

    @Override
    public void setAlpha(int alpha) {
        this.fill.setAlpha(alpha);
        this.border.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.fill.setColorFilter(colorFilter);
        this.border.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels uncovered, whatever the
        // alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
