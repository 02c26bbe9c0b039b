/*
 * Has two outcomes; the value passed to complete is untyped, so waiters cast it.
 */
package unnamed;

/** Completes a pending future once: with a value, or with a failure. */
public interface Completer {
    void complete(Object value);

    void fail(Throwable error);
}
