/*
 * Single-method source that returns an nt value on request.
 */
package unnamed;

public interface ResultProvider {
    nt provideResult();
}
