/*
 * Single-method callback, so callers can hand text to any display.
 */
package unnamed;

/** Something that shows a text it is given (an id, a label). */
public interface TextTarget {
    void setText(String text);
}
