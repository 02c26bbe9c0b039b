/*
 * Single-method callback that is handed one result object of any type.
 */
package unnamed;

public interface ResultListener {
    void onResult(final Object result);
}
