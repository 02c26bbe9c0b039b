/*
 * Keeps the three views together, so code running after the dialog is built can still reach them;
 * the final fields tie each holder to one dialog.
 */
package unnamed;

import android.app.Dialog;
import android.widget.TextView;

/**
 * The progress dialog of a bill payment (service bills and credit cards): the dialog, closed when
 * the result arrives, and its title and message, which the payment task updates as it goes.
 */
public final class ServiceBillHolder {
    public final Dialog dialog;
    public final TextView titleView;
    public final TextView messageView;

    public ServiceBillHolder(Dialog dialog, TextView titleView, TextView messageView) {
        this.dialog = dialog;
        this.titleView = titleView;
        this.messageView = messageView;
    }
}
