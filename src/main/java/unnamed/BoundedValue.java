/*
 * Adds nothing to IntValue; the constructor only passes the value up.
 */
package unnamed;

public final class BoundedValue extends IntValue {
    public BoundedValue(int value) {
        super(value);
    }
}
