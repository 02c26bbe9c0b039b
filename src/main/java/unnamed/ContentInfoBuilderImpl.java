/*
 * Stores each value in a field and creates the androidx builder only inside build, so values can
 * be set in any order and build can be called more than once.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * The compat builder of committed input content (below API 31): the clip and its source are set
 * directly, then the link Uri and extras; build() makes the ContentInfoCompat.
 */
public final class ContentInfoBuilderImpl implements ContentInfoBuilder {
    public ClipData clip;
    public int source;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri uri) {
        this.linkUri = uri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoCompat build() {
        // The androidx builder is constructed from clip and source at this moment, so their
        // current values are read here; flags stay 0 when never assigned.
        return new ContentInfoCompat.Builder(this.clip, this.source).setFlags(this.flags).setLinkUri(this.linkUri)
                .setExtras(this.extras).build();
    }
}
