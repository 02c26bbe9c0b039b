/*
 * Job node tied to a delegate: handles reports whether getDelegate() accepts the child's
 * cancellation cause, and completeWith passes getDelegate() to the stored delegate.
 */
package unnamed;

public final class ChildJobHandle extends AbstractJob implements sm {
    public final mg0 delegate;

    public ChildJobHandle(mg0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean handles(Throwable cause) {
        return getDelegate().onChildCancelled(cause);
    }

    @Override
    public final void completeWith(Throwable cause) {
        this.delegate.q(getDelegate());
    }
}
