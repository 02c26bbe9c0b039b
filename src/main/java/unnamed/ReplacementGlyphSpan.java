package unnamed;

import android.text.style.ReplacementSpan;

/** A span that draws one glyph (an emoji) in place of the characters it covers. */
public abstract class ReplacementGlyphSpan extends ReplacementSpan {
}
