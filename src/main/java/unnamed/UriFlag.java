/*
 * Value pair of a Uri and an enabled flag. It is equal only to another object of exactly this
 * class with an equal uri and the same flag.
 */
package unnamed;

import android.net.Uri;

public final class UriFlag {
    public final Uri uri;
    public final boolean enabled;

    public UriFlag(final Uri uri, final boolean enabled) {
        this.uri = uri;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this != obj) {
            Class<? extends Object> otherClass;
            if (obj != null) {
                otherClass = obj.getClass();
            } else {
                otherClass = null;
            }

            // Compares exact classes; a null obj gives a null class and so returns false.
            if (UriFlag.class.equals(otherClass)) {
                UriFlag other = (UriFlag) obj;
                if (this.uri.equals(other.uri) && this.enabled == other.enabled) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int uriHash = this.uri.hashCode();
        // Hashes the same two fields that equals compares: the uri hash times 31, plus 1231 for
        // true or 1237 for false.
        return Boolean.hashCode(this.enabled) + uriHash * 31;
    }
}
