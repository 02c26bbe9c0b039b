/*
 * Holds one constant only; the private constructor prevents creating instances.
 */
package unnamed;

/** Version of the messaging module's request protocol. */
public final class ModuleConstants {
    public static final int VERSION = 1;

    private ModuleConstants() {
    }
}
