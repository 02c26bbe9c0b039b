/*
 * Picks a fixed title and message by status and writes both to the holder's views, translated when
 * possible. It touches views, so it must run on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * Shows the stage of a credit-card bill payment in its progress dialog (on the UI thread): 0 while
 * an expired bill fetch is verified again, 1 once the wallet payment was accepted and the
 * provider's answer is awaited.
 */
public final class StatusRunnable implements Runnable {
    public final ServiceBillHolder holder;
    public final int status;

    public StatusRunnable(ServiceBillHolder holder, int status) {
        this.holder = holder;
        this.status = status;
    }

    @Override
    public final void run() {
        String title;
        String message;
        // Any status other than 0 shows the processing texts.
        if (this.status == 0) {
            title = "Verifying Bill";
            message = "The fetched bill expired. Verifying it again...";
        } else {
            title = "Payment Processing";
            message = "Wallet verified. Waiting for provider response...";
        }
        setText(this.holder.titleView, title);
        setText(this.holder.messageView, message);
    }

    private static void setText(TextView view, String text) {
        Context context = WalletHubClient.appContext;
        // When there is no application context, or the translation comes back null, the English
        // text is shown as it is.
        String translated = context != null ? WalletHubClient.instance.translate(context, text) : null;
        view.setText(translated != null ? translated : text);
    }
}
