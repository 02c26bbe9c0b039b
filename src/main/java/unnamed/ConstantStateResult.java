/*
 * Result node whose checks are fixed: it always reports success, never reports empty, and returns
 * itself.
 */
package unnamed;

public final class ConstantStateResult extends BaseNode implements Checkable {
    @Override
    public final ConstantStateResult self() {
        return this;
    }

    @Override
    public final boolean isSuccess() {
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
