/*
 * One class plays three holder roles, told apart by kind and by the constructor used. Only the
 * clip constructor creates the androidx builder, which setLinkUri, setExtras and build forward to.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * A small holder by kind: committed input content (info, with the compat builder used to pass it
 * on: ContentInfoCompat.Builder for a clip and its source), the barcode scan handler a decode
 * result goes to (kind 8), or the view host whose parent is redrawn.
 */
public final class ContentInfoWrapper implements ContentInfoBuilder {
    public final int kind;
    public final Object info;
    public final Object handler;
    public final Object host;
    public final ContentInfoCompat.Builder builder;

    public ContentInfoWrapper(int kind, Object value) {
        this.kind = kind;
        this.info = null;
        // Kind 8 stores the value as handler and every other kind stores it as host, so the other
        // of the two fields is always null.
        this.handler = kind == 8 ? value : null;
        this.host = kind == 8 ? null : value;
        this.builder = null;
    }

    public ContentInfoWrapper(ClipData clip, int source) {
        this.kind = 0;
        this.info = clip;
        this.handler = null;
        this.host = null;
        // The builder is made here, so a link Uri and extras set later are applied to this clip
        // and source.
        this.builder = new ContentInfoCompat.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri uri) {
        this.builder.setLinkUri(uri);
    }

    @Override
    public void setExtras(Bundle extras) {
        this.builder.setExtras(extras);
    }

    @Override
    public ContentInfoCompat build() {
        return this.builder.build();
    }
}
