/*
 * Immutable holder for a single DelegateTarget fixed at construction.
 */
package unnamed;

public final class DelegateHolder {
    public final DelegateTarget delegate;

    public DelegateHolder(DelegateTarget target) {
        this.delegate = target;
    }

}
