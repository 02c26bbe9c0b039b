/*
 * An immutable triple; value is an Object because it holds either a paise amount or an extra key,
 * so readers check its type.
 */
package unnamed;

/**
 * One line of the monthly analysis: a value (an amount in paise, or the intent extra key of a
 * count), its label and the colour it is drawn in ("#RRGGBB").
 */
public final class ColoredValue {
    public final Object value;
    public final String label;
    public final String color;

    public ColoredValue(Object value, String label, String color) {
        this.value = value;
        this.label = label;
        this.color = color;
    }
}
