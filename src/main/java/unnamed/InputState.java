/*
 * Mutable holder that pairs input text with a flag for whether it is valid.
 */
package unnamed;

public final class InputState {
    public String text;
    public boolean isValid;
}
