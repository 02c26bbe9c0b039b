/*
 * Click listener bound to one DirectoryContact; a click selects that contact in PayAnyoneActivity.
 */
package unnamed;

import talrotor.recharge.PayAnyoneActivity;

import android.view.View;

public final class PayAnyoneClickListener implements View.OnClickListener {
    public final int kind;
    public final PayAnyoneActivity activity;
    public final DirectoryContact item;

    public PayAnyoneClickListener(PayAnyoneActivity payAnyoneActivity, DirectoryContact directoryContact, int i) {
        this.kind = i;
        this.activity = payAnyoneActivity;
        this.item = directoryContact;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        DirectoryContact directoryContact = this.item;
        PayAnyoneActivity payAnyoneActivity = this.activity;
        // Both branches make the same selectContact call, so the kind value does not change the
        // outcome.
        switch (i) {
            case 0:
                int flag = PayAnyoneActivity.DEFAULT_FLAG;
                payAnyoneActivity.selectContact(directoryContact);
                return;
            default:
                int fallbackFlag = PayAnyoneActivity.DEFAULT_FLAG;
                payAnyoneActivity.selectContact(directoryContact);
                return;
        }
    }
}
