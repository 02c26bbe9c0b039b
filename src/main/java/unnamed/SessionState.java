/*
 * An immutable result value. The two flags separate the failure causes, so a caller can tell a
 * refused session from an unreachable server.
 */
package unnamed;

/**
 * Outcome of SessionRefresher.refreshSession: whether the session is usable again and the message
 * to show. sessionExpired marks a refresh the server refused (log in again); networkError marks a
 * refresh that never reached the server.
 */
public final class SessionState {
    public final boolean ok;
    public final String message;
    public final boolean sessionExpired;
    public final boolean networkError;

    public SessionState(boolean ok, String message, boolean sessionExpired, boolean networkError) {
        this.ok = ok;
        this.message = message;
        this.sessionExpired = sessionExpired;
        this.networkError = networkError;
    }

    /**
     * The short form for an answered refresh: defaultMask names the parameters left at their
     * defaults (4: sessionExpired, 8: networkError). A defaulted sessionExpired is true exactly when
     * the refresh failed; a defaulted networkError is false.
     */
    public SessionState(boolean ok, String message, int defaultMask) {
        // sessionExpired is set to !ok and networkError to false. For example, new
        // SessionState(false, "Expired", 12) gives ok false, sessionExpired true and networkError
        // false. With ok true, both flags are false.
        this(ok, message, !ok, false);
    }
}
