/*
 * A plain holder: the two store fields are assigned from outside, and configure only records a
 * configuration value.
 */
package unnamed;

/**
 * The stores the MPIN screen keeps its PIN hash with: the session prefs (whose last_identifier
 * names the user the hash belongs to) and the encrypted "secure_auth_prefs" the PBKDF2 hash, salt
 * and attempt counters are written to. BackgroundTask's library kind 22 hands it a configuration
 * to keep (configure).
 */
public final class BackendConfigBuilder {
    public Object tokenStore;
    public Object securePrefs;
    public Object config;

    /** Keeps the given configuration (the version is not needed). */
    public final void configure(Object config, int version) {
        // Each call overwrites the previous value, so only the last configuration is kept.
        this.config = config;
    }
}
