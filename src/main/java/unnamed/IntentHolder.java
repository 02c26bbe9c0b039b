/*
 * Pairs an Intent with a TaskCompletionSource that is created fresh for each holder.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentHolder {

    public final Intent intent;
    public final TaskCompletionSource state = new TaskCompletionSource();

    public IntentHolder(Intent intent) {
        super();
        this.intent = intent;
    }
}
