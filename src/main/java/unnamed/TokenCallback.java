/*
 * Handles the finished token task. It stops on a failure or on a null or blank token, and
 * otherwise starts one new thread per token to run the send.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.text.StringsKt;

/**
 * Completion of PushTokenSync's token request (kind 0): a token that came back is sent to the
 * push backend on its own thread (PackageCheckTask mode 0), and only a successful send moves
 * PushTokenSync.lastSyncTime. A failed request or a blank token sends nothing.
 */
public final class TokenCallback implements OnCompleteListener {
    public final int kind;
    public final PushTokenSync sync;
    public final Context context;

    public TokenCallback(int kind, PushTokenSync sync, Context context) {
        this.kind = kind;
        this.sync = sync;
        this.context = context;
    }

    @Override
    public final void onComplete(Task task) {
        // The success check comes first because getResult throws on a failed Task.
        if (!task.isSuccessful()) {
            return;
        }
        String token = (String) task.getResult();
        if (token == null || StringsKt.isBlank(token)) {
            return;
        }
        // Each completion starts its own thread, so two completions can send at the same time.
        new Thread(new PackageCheckTask(this.sync, this.context, token)).start();
    }
}
