/*
 * Adapts an Operation for code that needs a framework ActionMode, and keeps the wrapped Operation
 * in a field so callers can get the support mode back.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

/** A framework ActionMode wrapping a support action mode (the operation it was made for). */
public final class OperationHolder extends SupportActionModeWrapper {
    public final Operation operation;

    public OperationHolder(Context context, Operation operation) {
        super(context, operation);
        this.operation = operation;
    }
}
