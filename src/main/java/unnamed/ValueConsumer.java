/*
 * One callback that takes the returned value as a plain Object.
 */
package unnamed;

/** Receives what a picker or launcher returned (a picked document or image Uri). */
public interface ValueConsumer {
    void onResultReceived(Object value);
}
