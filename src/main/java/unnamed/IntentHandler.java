/*
 * A single-method callback, so it can be written as a lambda that takes the Intent.
 */
package unnamed;

import android.content.Intent;

/** Handles one delivered intent. */
public interface IntentHandler {
    void handle(Intent intent);
}
