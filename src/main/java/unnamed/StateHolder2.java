/*
 * Declares two operations: source returning an nt, and update taking any Object.
 */
package unnamed;

public interface StateHolder2 {
    nt source();

    void update(Object obj);
}
