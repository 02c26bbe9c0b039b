/*
 * Replaces a span of text with one emoji glyph drawn from a shared font. getSize must run before
 * draw, because it scales the rasterizer's stored glyph metrics to the paint's font height and
 * caches the width that draw uses for the background rectangle. draw builds a paint that reflects
 * any other character styles on the range, fills the background if one is set, and draws two chars
 * from the repository's glyph array with the repository typeface swapped in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class EmojiSpan extends ReplacementSpan {
   public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
   public final EmojiRasterizer rasterizer;
   /**
    * Scaled glyph width in pixels; it stays -1 until getSize has run.
    */
   public short width = (short)-1;
   public float scale = 1.0F;
   /**
    * Created on the first draw that needs it and reused after that, so every such draw overwrites
    * it.
    */
   public TextPaint workPaint;

   public EmojiSpan(EmojiRasterizer rasterizer) {
      super();
      ArgChecks.checkNotNull(rasterizer, "rasterizer cannot be null");
      this.rasterizer = rasterizer;
   }

   @Override
   public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
      TextPaint textPaint;
      CharacterStyle[] spans;
      // Other character styles on the range are applied to a copy of the paint.
      if (text instanceof Spanned && (spans = ((Spanned)text).getSpans(start, end, CharacterStyle.class)).length != 0 && (spans.length != 1 || spans[0] != this)) {
         textPaint = this.workPaint;
         if (textPaint == null) {
            textPaint = new TextPaint();
            this.workPaint = textPaint;
         }

         textPaint.set(paint);
         int index = 0;
         if (spans.length > 0) {
            do {
               spans[index].updateDrawState(textPaint);
               index++;
            } while (index < spans.length);
         }
      } else if (paint instanceof TextPaint) {
         textPaint = (TextPaint)paint;
      } else {
         textPaint = null;
      }

      Paint drawPaint = textPaint;
      // Fills x to x + width between top and bottom, then restores color and style because the
      // same paint draws the glyph next.
      if (textPaint != null && textPaint.bgColor != 0) {
         float right = x + (float)this.width;
         int color = drawPaint.getColor();
         Paint.Style style = drawPaint.getStyle();
         drawPaint.setColor(textPaint.bgColor);
         drawPaint.setStyle(Paint.Style.FILL);
         canvas.drawRect(x, (float)top, right, (float)bottom, drawPaint);
         drawPaint.setStyle(style);
         drawPaint.setColor(color);
      }

      EmojiManager.getInstance();
      float baseline = (float)y;
      Paint targetPaint;
      if (drawPaint != null) {
         targetPaint = drawPaint;
      } else {
         targetPaint = paint;
      }

      EmojiRasterizer rasterizer = this.rasterizer;
      Typeface typeface = (Typeface)rasterizer.repository.typeface;
      // Only the typeface is swapped, and it is put back afterwards, so the paint leaves draw as
      // it came in.
      Typeface oldTypeface = targetPaint.getTypeface();
      targetPaint.setTypeface(typeface);
      // Each glyph takes two chars in glyphChars, so for index 3 the chars at 6 and 7 are drawn.
      int charIndex = rasterizer.index * 2;
      canvas.drawText((char[])rasterizer.repository.glyphChars, charIndex, 2, x, baseline, targetPaint);
      targetPaint.setTypeface(oldTypeface);
   }

   @Override
   public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
      Paint.FontMetricsInt metrics = this.fontMetrics;
      paint.getFontMetricsInt(metrics);
      float fontHeight = (float)Math.abs(metrics.descent - metrics.ascent) * 1.0F;
      // The scale maps the stored glyph metrics to the paint's font height.
      MetadataTable scaleTable = this.rasterizer.getMetadata();
      int scaleOffset = scaleTable.offset(14);
      // Example: ascent -30 and descent 8 give a font height of 38, and a stored value of 76 at
      // field 14 makes the scale 0.5.
      this.scale = fontHeight / (float)(scaleOffset != 0 ? ((ByteBuffer)scaleTable.buffer).getShort(scaleOffset + scaleTable.position) : (short)0);
      MetadataTable table = this.rasterizer.getMetadata();
      int offset = table.offset(14);
      if (offset != 0) {
         ((ByteBuffer)table.buffer).getShort(offset + table.position);
      }

      MetadataTable widthTable = this.rasterizer.getMetadata();
      int widthOffset = widthTable.offset(12);
      // Continuing the example, a stored width of 80 at field 12 becomes 40; the product is
      // truncated to a whole number.
      this.width = (short)((int)((widthOffset != 0 ? ((ByteBuffer)widthTable.buffer).getShort(widthOffset + widthTable.position) : (short)0) * this.scale));
      // The paint's own metrics are passed on unscaled, so the line keeps the font's height.
      if (fm != null) {
         fm.ascent = metrics.ascent;
         fm.descent = metrics.descent;
         fm.top = metrics.top;
         fm.bottom = metrics.bottom;
      }

      return this.width;
   }
}
