/*
 * Connects the support chat's ticket spinner to SupportChatActivity. It maps the selected position
 * to a ticket, switches the activity's ticketId to it and reloads.
 */
package unnamed;

import talrotor.recharge.SupportChatActivity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The ticket spinner of the support chat (kind 1): picking another ticket makes it the shown
 * ticket and reloads the chat for it. Selections made from code (suppressSpinnerEvents) and the
 * ticket already shown are ignored.
 */
public final class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final SupportChatActivity activity;

    public SpinnerSelectListener(int kind, SupportChatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        SupportChatActivity activity = this.activity;
        // Guards against stale positions when the ticket list has shrunk since the spinner was
        // filled, and against events raised while the code itself sets the selection.
        if (activity.suppressSpinnerEvents || position < 0 || position >= activity.tickets.size()) {
            return;
        }
        String ticketId = activity.tickets.get(position).id;
        // The match ignores case and accepts null, so selecting the current ticket again does not
        // reload.
        if (StringUtils2.equalsIgnoreCaseNullSafe(ticketId, activity.ticketId)) {
            return;
        }
        activity.ticketId = ticketId;
        activity.loadTickets(true);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        // An empty ticket list hides the selector, so there is nothing to clear here.
    }
}
