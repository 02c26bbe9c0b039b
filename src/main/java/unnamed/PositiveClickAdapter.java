/*
 * Bridges a Kotlin one-argument function to the Material date picker's positive-button callback.
 * The selection object is passed through uncast, and the handler's return value is ignored.
 */
package unnamed;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.functions.Function1;

/** Hands the date picker's confirmed selection to the given handler. */
public final class PositiveClickAdapter implements MaterialPickerOnPositiveButtonClickListener {
    public final Function1 handler;

    public PositiveClickAdapter(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        this.handler.invoke(selection);
    }
}
