/*
 * A Wrapper around a Message whose clone() returns copy() and whose default instance is the
 * inherited defaultInstance.
 */
package unnamed;

public final class ImmutableCopy extends Wrapper implements Copyable {
    @Override
    public final Message getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
       return copy();
      
    }

    public ImmutableCopy(Message delegate) {
        super(delegate);
    }
}
