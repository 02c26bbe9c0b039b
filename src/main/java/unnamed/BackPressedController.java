/*
 * Sends each back press to the newest enabled callback in a list, or runs a fallback when no
 * callback is enabled. It also keeps a platform back callback registered only while at least one
 * callback in the list is enabled. addCallback binds a callback to a lifecycle and recomputes the
 * enabled state. updateEnabledCallbacks scans the list and, from API 33, calls updateRegistration
 * whenever that state changes. onBackPressed uses pendingCallback when it is set and otherwise
 * searches the list from newest to oldest, clearing pendingCallback either way.
 */
package unnamed;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BackPressedController {
    public final Runnable fallback;
    public final CallbackList callbacks;
    /**
     * Callback chosen ahead of a press; onBackPressed uses it instead of searching the list, then
     * clears it.
     */
    public OnBackCallback pendingCallback;
    /**
     * While this is null, updateRegistration does nothing.
     */
    public OnBackInvokedDispatcher backDispatcher;
    public OnBackInvokedCallback backCallback;
    /**
     * Result of the last updateEnabledCallbacks scan, kept so the next scan can tell whether the
     * state changed.
     */
    public boolean enabled;
    /**
     * Whether backCallback is currently registered, so register and unregister are called only on
     * a change.
     */
    public boolean registered;

    public BackPressedController(Runnable backPressedFallback) {
        this.fallback = backPressedFallback;
        this.callbacks = new CallbackList();
        // Below API 33 backCallback stays null, so nothing is ever registered. API 34 and up
        // combine two event handlers and two invoke handlers, while API 33 wraps a single invoke
        // handler in an adapter.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback cb;
            if (Build.VERSION.SDK_INT >= 34) {
                cb = ActivityUtils.createBackCallback(new BackEventCallback(this, 0), new BackEventCallback(this, 1), new BackInvokeCallback(this, 0), new BackInvokeCallback(this, 1));
            } else {
                cb = new BackCallbackAdapter(2, new BackInvokeCallback(this, 2));
            }
            this.backCallback = cb;
        }
    }

    public final void addCallback(LifecycleHolder owner, OnBackCallback onBack) {
        LifecycleTracker lifecycle = owner.getLifecycle();
        // A destroyed owner gets nothing attached and causes no recomputation.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        // The lifecycle-bound wrapper is recorded in onBack.cancellables; this method does not put
        // onBack into the list itself.
        onBack.cancellables.add(new LifecycleBoundCallback(this, lifecycle, onBack));
        updateEnabledCallbacks();
        // Gives onBack a reference back to updateEnabledCallbacks, so later enabled changes can
        // trigger a recount.
        onBack.enabledChangedCallback = new EnabledCallbacksRef(0, this, BackPressedController.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 0);
    }

    /**
     * Clearing pendingCallback makes the next press search the list again.
     */
    public final void resetPendingCallback() {
        if (this.pendingCallback == null) {
            List callbackList = this.callbacks;
            ListIterator iterator = callbackList.listIterator(callbackList.size());
            while (iterator.hasPrevious()) {
                Object element = iterator.previous();
                if (((OnBackCallback) element).enabled) {
                    break;
                }
            }
        }
        this.pendingCallback = null;
    }

    public final void onBackPressed() {
        OnBackCallback callback = this.pendingCallback;
        if (callback == null) {
            CallbackList callbackList = this.callbacks;
            // The search runs from the end, so the newest enabled callback wins: with A enabled, B
            // disabled and C enabled, C handles the press.
            ListIterator iterator = callbackList.listIterator(callbackList.getSize());
            while (iterator.hasPrevious()) {
                OnBackCallback candidate = (OnBackCallback) iterator.previous();
                if (candidate.enabled) {
                    callback = candidate;
                    break;
                }
            }
        }
        // Cleared before dispatch, so a pending choice serves one press only.
        this.pendingCallback = null;
        if (callback != null) {
            // Kind 0 owners are fragment stacks; every other kind passes the callback to its
            // GenericHandler owner.
            switch (callback.kind) {
                case 0: {
                    // Fragment back stack: pop it when its callback is enabled, otherwise pass the press on
                    FragmentStack fragments = (FragmentStack) callback.owner;
                    // Pending fragment actions run first, so the enabled check below sees the
                    // current back stack.
                    fragments.execPendingActions(true);
                    if (fragments.backCallback.enabled) {
                        fragments.popBackStack();
                        break;
                    }
                    // When the fragment stack's own callback is disabled, the press goes on to
                    // that stack's dispatcher.
                    fragments.backPressedDispatcher.onBackPressed();
                    break;
                }
                default: {
                    ((GenericHandler) callback.owner).handle(callback);
                    break;
                }
            }
            return;
        }
        // Reached only when nothing was pending and no callback in the list is enabled.
        this.fallback.run();
    }

    /**
     * Acts only on a change: calling it twice with the same value does nothing the second time. It
     * also does nothing while the dispatcher or the platform callback is null.
     */
    public final void updateRegistration(boolean registered) {
        OnBackInvokedDispatcher dispatcher = this.backDispatcher;
        if (dispatcher != null) {
            OnBackInvokedCallback backCallback = this.backCallback;
            if (backCallback != null) {
                if (registered && !this.registered) {
                    ApiCompat.registerBackCallback(dispatcher, backCallback);
                    this.registered = true;
                } else if (!registered && this.registered) {
                    ApiCompat.unregisterBackCallback(dispatcher, backCallback);
                    this.registered = false;
                }
            }
        }
    }

    public final void updateEnabledCallbacks() {
        boolean previousState = this.enabled;
        boolean anyEnabled = false;
        CallbackList callbackList = this.callbacks;
        // The scan stops at the first enabled callback; an empty list leaves anyEnabled false.
        if (!callbackList.isEmpty()) {
            Iterator iterator = callbackList.iterator();
            while (iterator.hasNext()) {
                if (((OnBackCallback) iterator.next()).enabled) {
                    anyEnabled = true;
                    break;
                }
            }
        }
        this.enabled = anyEnabled;
        // Registration is touched only when the any-enabled result changes, and only from API 33.
        if (anyEnabled != previousState && Build.VERSION.SDK_INT >= 33) {
            updateRegistration(anyEnabled);
        }
    }
}
