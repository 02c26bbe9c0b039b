/*
 * The main use is a text debouncer. Constructing it registers the object as a TextWatcher on the
 * input. Each afterTextChanged then reposts one shared Runnable on the main looper, so the action
 * runs only after the last edit inside the wait.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

/**
 * Several small handles share this class.
 * <ul>
 * <li>The search box debouncer of the provider, pay-anyone and wallet lists (kind 17): each edit of
 * the watched field restarts a 300 ms wait, after which the list's search action runs once on the
 * main thread; cancel() drops a pending run (the screen is closing).</li>
 * <li>A request of the event transport (url, apiKey, payload: the event batch).</li>
 * <li>A pending string request whose result goes to its listener (a ValueListener).</li>
 * </ul>
 */
public final class HttpRequest implements TextWatcher {
    public static final long DEBOUNCE_MILLIS = 300L;

    public final int kind;
    public final TextView input;
    public final Function0 action;
    public final Handler handler;
    public final Runnable pending;

    /**
     * Untyped slots for the transport and string-request uses; no code in this class reads or
     * writes them.
     */
    public Object url;
    public Object apiKey;
    public Object payload;
    public Object pendingResult;
    public Object listener;

    public HttpRequest(int kind, TextView input, Function0 action) {
        this.kind = kind;
        this.input = input;
        this.action = action;
        this.handler = new Handler(Looper.getMainLooper());
        // One Runnable instance is kept so that removeCallbacks can find and drop exactly the post
        // that is pending.
        this.pending = () -> action.invoke();
        // Registering here starts debouncing as soon as the object exists; this class never
        // unregisters it.
        input.addTextChangedListener(this);
    }

    public final void cancel() {
        if (this.handler != null) {
            this.handler.removeCallbacks(this.pending);
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Removing before reposting restarts the wait. Edits at 0, 200 and 400 ms run the action
        // once, at 700 ms.
        this.handler.removeCallbacks(this.pending);
        this.handler.postDelayed(this.pending, DEBOUNCE_MILLIS);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
