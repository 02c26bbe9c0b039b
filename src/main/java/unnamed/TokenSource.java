/*
 * getToken blocks the caller until a token exists or it throws.
 */
package unnamed;

/** Gives a token, blocking until it is available. */
public interface TokenSource {
    String getToken() throws Exception;
}
