package unnamed;

import com.google.android.material.snackbar.Snackbar;

/**
 * Holds one Action, fixed at construction. As a snackbar callback it runs the action (when there
 * is one) once the snackbar is gone.
 */
public final class SourceHolder extends Snackbar.Callback {
    public final Action source;

    public SourceHolder(Action source) {
        this.source = source;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        if (this.source != null) {
            this.source.invoke();
        }
    }
}
