/*
 * Holds one mutable position, initialised to -1.
 */
package unnamed;

public final class Selection2 {
    public int position = -1;
}
