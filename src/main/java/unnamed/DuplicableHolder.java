/*
 * Wraps a jb0 delegate, exposes it through getDelegate, and makes clone() return duplicate().
 */
package unnamed;

public final class DuplicableHolder extends Wrapper implements Copyable {
    @Override
    public final jb0 getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public DuplicableHolder(jb0 delegate) {
        super(delegate);
    }
}
