/*
 * An immutable pair. Both values are fixed in the constructor and never change afterwards.
 */
package unnamed;

/** The event upload backend's read timeout (ms) and the encoder (its target: the EncoderConfig). */
public final class BackendConfig {
    public final int readTimeout;
    public final ActionDispatcher encoder;

    public BackendConfig(int readTimeout, ActionDispatcher encoder) {
        this.readTimeout = readTimeout;
        this.encoder = encoder;
    }
}
