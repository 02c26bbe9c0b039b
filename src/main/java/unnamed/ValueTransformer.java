/*
 * Single-method interface that maps a Clamp input to an Object.
 */
package unnamed;

public interface ValueTransformer {
    public abstract Object transform(Clamp input);
}
