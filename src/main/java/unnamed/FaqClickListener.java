/*
 * One listener class serves both buttons, with the action picked by the kind fixed at
 * construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import talrotor.recharge.FaqActivity;
import talrotor.recharge.SupportChatActivity;

/**
 * The FAQ screen's buttons: 0 back, 1 "contact support" opens support chat for a question the
 * list does not answer.
 */
public final class FaqClickListener implements View.OnClickListener {
    public final FaqActivity activity;
    public final int kind;

    public FaqClickListener(FaqActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 means back. Any other value opens support chat on top of the FAQ screen
        // instead of closing it.
        if (this.kind == 0) {
            activity.finish();
            return;
        }
        activity.startActivity(new Intent(activity, SupportChatActivity.class));
    }
}
