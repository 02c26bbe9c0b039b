/*
 * Captures two resource ids from a TypedArray held by the given request, each defaulting to 0 when
 * unset. It keeps them alongside the resolver and an initially empty SparseArray cache.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class TextAppearanceAttrs {
    public final SparseArray<Object> cache = new SparseArray<>();
    public final int primaryResId;
    public final ResourceResolver resolver;
    public final int secondaryResId;

    public TextAppearanceAttrs(ResourceResolver resourceResolver, HttpRequest httpRequest) {
        this.resolver = resourceResolver;
        TypedArray typedArray = (TypedArray) httpRequest.typedArray;
        this.primaryResId = typedArray.getResourceId(28, 0);
        this.secondaryResId = typedArray.getResourceId(53, 0);
    }
}
