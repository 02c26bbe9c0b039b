/*
 * Holds a NamedCallbackRegistry and passes 4 to the BaseLambda constructor.
 */
package unnamed;

public final class SourceWrapper extends BaseLambda implements LambdaFunction {
    public final NamedCallbackRegistry registry;

    public SourceWrapper(NamedCallbackRegistry namedCallbackRegistry) {
        super(4);
        this.registry = namedCallbackRegistry;
    }
}
