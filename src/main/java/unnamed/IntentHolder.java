package unnamed;

import android.content.Intent;

/**
 * Each holder gets its own TaskCompletionSource, created along with it.
 */
public final class IntentHolder {

    public final Intent intent;
    public final TaskCompletionSource state = new TaskCompletionSource();

    public IntentHolder(Intent intent) {
        super();
        this.intent = intent;
    }
}
