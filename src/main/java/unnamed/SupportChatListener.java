/*
 * Serves the support chat screen in two ways. It handles a returned activity result, and it pads a
 * view below the system bar when window insets arrive, returning the insets unconsumed.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import talrotor.recharge.SupportChatActivity;

import android.content.Intent;
import android.view.View;

public final class SupportChatListener implements ResultCallback2, ActionListener, OnApplyWindowInsetsListener {
    public final SupportChatActivity activity ;
    public SupportChatListener(SupportChatActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        int i = SupportChatActivity.INITIAL_STATE;
        // -1 is Activity.RESULT_OK; other result codes leave the ticket id and list untouched.
        if (result.resultCode == -1) {
            Intent data = result.data;
            String str = data != null ? data.getStringExtra("support_ticket_id") : null;
            // A missing extra or missing data stores an empty id before the forced reload.
            this.activity.ticketId = str == null ? "" : str;
            this.activity.loadTickets(true);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = SupportChatActivity.INITIAL_STATE;
        // Top padding follows the top inset plus an 8 unit margin.
        view.setPadding(view.getPaddingLeft(), windowInsetsCompat.getInsets(1).top + activity.toDp(8), view.getPaddingRight(), view.getPaddingBottom());
        return windowInsetsCompat;
    }
}
