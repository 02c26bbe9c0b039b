/*
 * Pairs a class with the value transformer used for it; both are fixed at construction.
 */
package unnamed;

public final class TypeFactoryPair
{
    public final ValueTransformer factory;
    public final Class type;

    public TypeFactoryPair(Class type, ValueTransformer factory)
    {
        this.factory = factory;
        this.type = type;
    }
}
