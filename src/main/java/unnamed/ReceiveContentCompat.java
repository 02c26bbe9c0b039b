/*
 * Thin bridge to the View content-receiving calls available from API level 31, converting between
 * the wrapper payload type and the platform ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ReceiveContentCompat {

    public static String[] getMimeTypes(View receiver) {
        return receiver.getReceiveContentMimeTypes();
    }

    public static AutoValue_ReceiveContentEvent_Builder performReceiveContent(View receiver, AutoValue_ReceiveContentEvent_Builder payload) {
        ContentInfo contentInfo = payload.wrapper.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo performReceiveContent = receiver.performReceiveContent(contentInfo);
        // Null means the view consumed everything, and the same instance back means it consumed
        // nothing, so the original payload is returned; anything else is the remainder, rewrapped.
        if (performReceiveContent == null) {
            return null;
        }
        return performReceiveContent == contentInfo ? payload : new AutoValue_ReceiveContentEvent_Builder(new ContentInfoWrapper(performReceiveContent));
    }
}
