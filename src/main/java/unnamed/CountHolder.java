/*
 * A bare mutable int, bumped in place so a map entry needs no re-put.
 */
package unnamed;

/**
 * A mutable counter kept in a map while counting the history rows of each day.
 */
public final class CountHolder {
    public int value;
}
