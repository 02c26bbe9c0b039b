/*
 * Cancels Pay Anyone's pending search debouncer when the watched view detaches; attaching does
 * nothing.
 */
package unnamed;

import android.view.View;

import talrotor.recharge.PayAnyoneActivity;

/**
 * Attach-state listener of Pay Anyone's search field (kind 6, the one the screen registers): when
 * the field leaves the window the screen is closing, so a debounced search still waiting is
 * dropped, as the other search screens drop theirs in onDestroy.
 */
public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final int kind;
    public final Object target;

    public ViewAttachListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // The target is cast to PayAnyoneActivity whatever the kind, and a null debouncer is
        // skipped.
        HttpRequest debouncer = ((PayAnyoneActivity) this.target).searchDebouncer;
        if (debouncer != null) {
            debouncer.cancel();
        }
    }
}
