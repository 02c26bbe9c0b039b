/*
 * get forwards to whatever Supplier is currently in the volatile delegate field, so a delegate
 * written by another thread is seen.
 */
package unnamed;

public final class LazySupplier implements Supplier {
    public static final Requirements defaultInitializer = new Requirements(15);
    public static final Supplier defaultLock = () -> null;
    public Requirements initializer;
    public volatile Supplier delegate;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
