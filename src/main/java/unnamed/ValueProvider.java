/*
 * One abstract method: implementing resolve also supplies get through the default method.
 */
package unnamed;

/**
 * Supplies a value on request (a lazily read extra, a component provider): resolve() computes it,
 * get() is the same call under the provider's name.
 */
public interface ValueProvider extends Supplier {
    Object resolve();

    default Object get() {
        return resolve();
    }
}
