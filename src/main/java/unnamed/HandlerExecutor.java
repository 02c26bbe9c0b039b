/*
 * Runs each submitted Runnable by posting it to an Android Handler, and an integer kind decides
 * how a refused post is handled. The int-only constructor always builds a handler on the main
 * looper, while the two-argument constructor accepts any handler. Kinds 0, 1 and 2 post and ignore
 * the result. Kind 3 and every other value reject a null runnable and throw
 * RejectedExecutionException when the handler refuses the post.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {

    public final Handler handler;
    public final int kind;

    public HandlerExecutor(int kind) {
        this.kind = kind;
        // Every branch creates the same main-looper handler, so the kind only matters inside
        // execute.
        switch (kind) {
            case 2:
            {
                this.handler = new Handler(Looper.getMainLooper());
                break;
            }
            case 1:
            {
                this.handler = new Handler(Looper.getMainLooper());
                break;
            }
            default:
            {
                this.handler = new Handler(Looper.getMainLooper());
                break;
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Handler localHandler = this.handler;
        switch (kind) {
            case 0:
            {
                localHandler.post(runnable);
                return;
            }
            case 1: {
                localHandler.post(runnable);
                return;
            }
            case 2: {
                localHandler.post(runnable);
                return;
            }
            case 3: {
                runnable.getClass();
                boolean enqueued = localHandler.post(runnable);
                // Handler.post returns false when its looper is exiting; the exception message is
                // the handler's toString followed by " is shutting down".
                if (!enqueued) {
                    Object[] objArray = new Object[]{localHandler};
                    StringBuilder sb = new StringBuilder();
                    sb.append(" is shutting down");
                    sb.insert(0, objArray[0]);
                    throw new RejectedExecutionException(sb.toString());
                }
                return;
            }
            default:
            {
                runnable.getClass();
                boolean enqueued = localHandler.post(runnable);
                if (!enqueued) {
                    Object[] objArray = new Object[]{localHandler};
                    StringBuilder sb = new StringBuilder();
                    sb.append(" is shutting down");
                    sb.insert(0, objArray[0]);
                    throw new RejectedExecutionException(sb.toString());
                }
                return;
            }
        }
    }

    public HandlerExecutor(Handler handler, int type) {
        this.kind = type;
        this.handler = handler;
    }
}
