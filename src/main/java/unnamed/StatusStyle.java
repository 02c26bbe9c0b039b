/*
 * Immutable triple of strings. The colours are kept as "#RRGGBB" text, so turning them into colour
 * ints is left to the code that draws the receipt.
 */
package unnamed;

/**
 * The look of one receipt status: a light and a strong shade ("#RRGGBB") and the symbol shown in
 * the status icon (a check mark, "!" or an ellipsis).
 */
public final class StatusStyle {
    public final String lightColor;
    public final String color;
    public final String symbol;

    public StatusStyle(String lightColor, String color, String symbol) {
        this.lightColor = lightColor;
        this.color = color;
        this.symbol = symbol;
    }
}
