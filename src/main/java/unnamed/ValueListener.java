/*
 * A single callback that takes the result as a String.
 */
package unnamed;

/** Receives the string result of a pending request (HttpRequest.listener). */
public interface ValueListener {
    void onValue(String value);
}
