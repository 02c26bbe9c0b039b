/*
 * Holds three colour ints for one card issuer; all fields are final and set in the constructor, so
 * a scheme never changes once made.
 */
package unnamed;

/**
 * The colours of one card issuer (CardStyles): the card gradient's start and end and the issuer's
 * accent, used for the logo text and borders.
 */
public final class ColorScheme {
    public final int gradientStart;
    public final int gradientEnd;
    public final int textColor;

    public ColorScheme(int gradientStart, int gradientEnd, int textColor) {
        this.gradientStart = gradientStart;
        this.gradientEnd = gradientEnd;
        this.textColor = textColor;
    }
}
