/*
 * Click listener for the policy screen whose action is fixed by kind when it is built. One class
 * serves several buttons, each built with its own kind, and all of them act on the same
 * PolicyDetailActivity.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import talrotor.recharge.PolicyDetailActivity;
import talrotor.recharge.SupportChatActivity;

/**
 * The policy page's buttons, chosen by kind: 0 back, 1 copies the policy (title and sections) to
 * the clipboard, 2 opens support chat for questions about it.
 */
public final class PolicyActionListener implements View.OnClickListener {
    public final PolicyDetailActivity activity;
    public final int kind;

    public PolicyActionListener(PolicyDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PolicyDetailActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.finish();
                return;
            case 1: {
                PolicyContent policy = activity.currentPolicy;
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // Nothing happens, and no toast is shown, while the page has no policy loaded or
                // the clipboard service is unavailable.
                if (policy == null || clipboard == null) {
                    return;
                }
                // The clip's label is the title, and its text is the title, a blank line, then the
                // sections.
                clipboard.setPrimaryClip(ClipData.newPlainText(policy.title, policy.title + "\n\n" + policy.details));
                activity.showToast("Policy copied");
                return;
            }
            // Every kind other than 0 and 1 opens support chat.
            default:
                activity.startActivity(new Intent(activity, SupportChatActivity.class));
                return;
        }
    }
}
