/*
 * Background job that sends one support ticket and passes the outcome back. run blocks on the
 * ticket client on whatever thread runs it. It then posts a BackgroundTask carrying the result to
 * the form's UI thread, so the UI work happens only there.
 */
package unnamed;

import talrotor.recharge.SupportTicketFormActivity;

/**
 * Sends a new support ticket from the ticket form (kind 3), off the UI thread: subject
 * "<service> - <issue>", the composed body as message, and the transaction reference.
 * The outcome (the ticket state or a Failure) goes back to the form on its UI thread
 * (BackgroundTask 21), which returns the new ticket id or shows the error.
 */
public final class AutoDismissRunnable implements Runnable {
    public final SupportTicketFormActivity activity;
    public final String service;
    public final String issue;
    public final String body;
    public final String reference;
    public final int kind;

    public AutoDismissRunnable(SupportTicketFormActivity activity, String service, String issue, String body, String reference, int kind) {
        this.activity = activity;
        this.service = service;
        this.issue = issue;
        this.body = body;
        this.reference = reference;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SupportTicketFormActivity activity = this.activity;
        // The subject joins service and issue with " - ", e.g. "Mobile" and "Failed" give "Mobile
        // - Failed". A null reference is sent as an empty string, and the priority is always
        // "normal".
        Object result = WalletHubClient.ticketClient.createSupportTicket(activity,
                new SupportTicketRequest(CodeHelpers.concatStrings(this.service, " - ", this.issue), this.body,
                        this.reference == null ? "" : this.reference, "normal"));
        activity.runOnUiThread(new BackgroundTask(21, activity, result));
    }
}
