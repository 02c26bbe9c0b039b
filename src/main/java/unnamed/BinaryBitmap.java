/*
 * Stores a single listener reference for other code to set and clear.
 */
package unnamed;

/** Holds the animator duration-scale listener while animations run (removed when none remain). */
public final class BinaryBitmap {
    public Object listener;
}
