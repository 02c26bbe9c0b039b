/*
 * Wraps a WrappedNode, hands it back through getNode, and copies it through clone by calling
 * copyWrapper.
 */
package unnamed;

public final class CopyableNode extends Wrapper implements Copyable {

    public CopyableNode(WrappedNode delegate) {
        super(delegate);
    }

    @Override
    public WrappedNode getNode() {
        return wrapped;
    }

    @Override
    public final Object clone() {
        return copyWrapper();
    }
}
