/*
 * An immutable single-value wrapper whose value is stored as an untyped Object.
 */
package unnamed;

/** A new configuration value handed to a BackendConfigBuilder to keep (BackgroundTask kind 22). */
public final class BalanceUpdate {
    public final Object value;

    public BalanceUpdate(Object value) {
        this.value = value;
    }
}
