/*
 * Receives events as an int with an object payload, and can be reset.
 */
package unnamed;

public interface ItemEventListener {
    void reset();

    void onEvent(int p0, Object p1);
}
