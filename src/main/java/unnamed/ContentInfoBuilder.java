/*
 * Implementations collect the link Uri and extras, and hand them to a ContentInfoCompat only when
 * build is called.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/** Builds the ContentInfoCompat an input method commits (link Uri and extras, then build). */
public interface ContentInfoBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle extras);

    ContentInfoCompat build();
}
