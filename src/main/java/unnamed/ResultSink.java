/*
 * Single abstract method, so a lambda can implement it.
 */
package unnamed;

/** Receives a result value. */
public interface ResultSink {
    void onResult(Object result);
}
