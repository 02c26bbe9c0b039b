/*
 * Wraps a Payload: getState returns the wrapped value, and clone returns whatever copy() yields.
 */
package unnamed;

public final class CloneableState extends Wrapper implements Copyable {
    public CloneableState(Payload payload) {
        super(payload);
    }

    @Override
    public final Payload getState() {
        return this.value;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }
}
