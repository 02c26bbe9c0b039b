/*
 * Base for context elements that run a block by handing it to a subclass's dispatch, and
 * dispatchYield takes the same path unless overridden. Each instance registers under the
 * interceptor key. Both get and minusKey answer plain lookups of that key and also SubtypeKey
 * lookups whose own or base key matches, using the key's safe cast to confirm that this instance
 * is the wanted subtype.
 */
package unnamed;

public abstract class CoroutineDispatcher extends ContextElementBase implements ContextElement {
    public static final SubtypeKey Key = new SubtypeKey(WalletHubClient.INTERCEPTOR_KEY, DispatcherCast.INSTANCE);

    public CoroutineDispatcher() {
        super(WalletHubClient.INTERCEPTOR_KEY);
    }

    public abstract void dispatch(ExecutionContext context, Runnable block);

    public void dispatchYield(ExecutionContext context, Runnable runnable) {
        dispatch(context, runnable);
    }

    public boolean isDispatchNeeded(ExecutionContext context) {
        // Only UnconfinedDispatcher instances report that no dispatch is needed; every other
        // subclass returns true.
        return !(this instanceof UnconfinedDispatcher);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        if (key instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            // A SubtypeKey matches when it is this element's key or when its base key is. The safe
            // cast then decides the result, and a null cast gives null.
            if (this.key == subtypeKey || subtypeKey.baseKey == this.key) {
                Object got = subtypeKey.safeCast.invoke(this);
                final ContextElement element = (ContextElement) got;
                if (element != null) {
                    return element;
                }
            }
            return null;
        }
        // A plain key matches only by identity with the interceptor key, and then the element
        // returns itself.
        if (WalletHubClient.INTERCEPTOR_KEY == key) {
            return (ContextElement) this;
        }
        return null;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        if (key instanceof SubtypeKey) {
            SubtypeKey subtypeKey = (SubtypeKey) key;
            // A matching key, where the cast also succeeds, removes this element and leaves the
            // empty context; any other key leaves the context unchanged.
            if ((this.key == subtypeKey || subtypeKey.baseKey == this.key) && subtypeKey.safeCast.invoke(this) != null) {
                return EmptyContext.INSTANCE;
            }
        } else if (WalletHubClient.INTERCEPTOR_KEY == key) {
            return EmptyContext.INSTANCE;
        }
        return this;
    }

    @Override
    public String toString() {
        // Prints as the simple class name, then "@", then ActivityUtils.hexAddress of this
        // instance.
        return getClass().getSimpleName() + "@" + ActivityUtils.hexAddress(this);
    }
}
