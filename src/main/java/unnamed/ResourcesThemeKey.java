/*
 * Value key that pairs a Resources object with an optional Theme, so two keys are equal when both
 * parts are equal. equals and hashCode use the same two fields, which keeps them consistent for
 * hash-based lookups.
 */
package unnamed;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourcesThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourcesThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean isEqual;
        if (this == obj) {
            isEqual = true;
        } else if (obj != null && ResourcesThemeKey.class == obj.getClass()) {
            ResourcesThemeKey other = (ResourcesThemeKey) obj;
            // resources is dereferenced directly and so must be non-null, while theme may be null
            // on either side through Objects.equals.
            isEqual = this.resources.equals(other.resources) && Objects.equals(this.theme, other.theme);
        } else {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int hc = Objects.hash(this.resources, this.theme);
        return hc;
    }
}
