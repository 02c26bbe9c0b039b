/*
 * Zero, so updates are posted without any wait.
 */
package unnamed;

/** Delay, in milliseconds, of a posted dispatcher update. */
public final class TimingConstants {
    public static final int DELAY_MS = 0;

    private TimingConstants() {
    }
}
