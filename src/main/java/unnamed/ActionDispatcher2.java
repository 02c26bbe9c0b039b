/*
 * Plain holder that carries either an application context or a kind with an owner object. The
 * context constructor leaves kind at 0 and owner null, and the other constructor leaves context
 * null.
 */
package unnamed;

import android.content.Context;

/**
 * The client side of a wallet-hub request made off the main thread: the application context the
 * request runs with (for the session cookie and the backend URL).
 */
public final class ActionDispatcher2 {
    public final Context context;
    /** The library forms: 2 an animation handler's frame-callback dispatcher, 9 a camera's preview task. */
    public final int kind;
    public final Object owner;

    public ActionDispatcher2(Context context) {
        // The application context is kept instead of the one passed in, so an activity handed in
        // is not held past its lifetime.
        this.context = context.getApplicationContext();
        this.kind = 0;
        this.owner = null;
    }

    public ActionDispatcher2(int kind, Object owner) {
        this.context = null;
        this.kind = kind;
        this.owner = owner;
    }
}
