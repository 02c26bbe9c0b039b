/*
 * Takes a Uri, int flags and a Bundle, and build returns a ContentPayload.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface IntentBuilder {
    void setUri(Uri uri);

    void setFlags(int flags);

    void setExtras(Bundle bundle);

    ContentPayload build();
}
