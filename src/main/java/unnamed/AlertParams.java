/*
 * Mutable set of dialog settings; each AlertBuilder owns one and reads it in create. Callers set
 * fields directly and in any order, and nothing is checked until create runs.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * What an {@link AlertBuilder} puts into its dialog. A null text leaves that part out; a button
 * with a null listener only closes the dialog. The screens use two names for the positive and the
 * negative button (positiveText / positiveButtonText and so on); either may be set.
 */
public final class AlertParams {
    /**
     * Fixed at construction; create builds the dialog on this context.
     */
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public View view;
    /**
     * Defaults to true, so back or a tap outside closes the dialog unless a caller sets it to
     * false.
     */
    public boolean cancelable = true;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
