/*
 * Holds a single int constant, zero; nothing else is defined.
 */
package unnamed;

/** Marker read before the emoji font trace sections begin. */
public final class TraceConstants {
    public static final int INIT_MARKER = 0;

    private TraceConstants() {
    }
}
