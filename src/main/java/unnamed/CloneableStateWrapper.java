/*
 * Wraps a Job state, returning it from getState and making clone return whatever copy() produces.
 */
package unnamed;

public final class CloneableStateWrapper extends Wrapper implements Copyable {
    @Override
    public final Job getState() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public CloneableStateWrapper(Job wrappedState) {
        super(wrappedState);
    }
}
