/*
 * Same behaviour as DuplicableHolder: holds a jb0 delegate, exposes it, and clones through
 * duplicate().
 */
package unnamed;

public final class DuplicableHolderAlt extends Wrapper implements Copyable {
    @Override
    public final jb0 getDelegate() {
        return this.delegate;
    }

    @Override
    public final Object clone() {
        return duplicate();
    }

    public DuplicableHolderAlt(jb0 delegate) {
        super(delegate);
    }
}
