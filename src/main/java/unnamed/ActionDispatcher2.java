package unnamed;

import android.content.Context;

/**
 * The client side of a wallet-hub request made off the main thread: the application context the
 * request runs with (for the session cookie and the backend URL).
 */
public final class ActionDispatcher2 {
    public final Context context;

    public ActionDispatcher2(Context context) {
        this.context = context.getApplicationContext();
    }
}
