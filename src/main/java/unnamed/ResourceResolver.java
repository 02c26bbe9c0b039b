/*
 * Holds a single final reference to the end icon button, set once in the constructor.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/**
 * The end part of a text field (material's EndCompoundLayout) as its end-icon delegates see it:
 * the end icon view they drive.
 */
public final class ResourceResolver {
    public final CheckableImageButton endIconView;

    public ResourceResolver(CheckableImageButton endIconView) {
        this.endIconView = endIconView;
    }
}
