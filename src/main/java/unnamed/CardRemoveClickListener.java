/*
 * Click listener for a saved card sheet, working in two modes. Mode 0 dismisses the sheet and
 * opens the entry screen with the card's bank code, bank name, logo URL and last four digits. Any
 * other mode dismisses the sheet and shows a removal confirmation dialog. Its title, message and
 * button labels are translated through the hub client when an app context is set, falling back to
 * the English text when translation returns null. The positive button hands the card to a share
 * click listener in mode 1.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.CreditCardHomeActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public final class CardRemoveClickListener implements View.OnClickListener
{
    public final int mode;
    public final BottomSheetDialog dialog;
    public final CreditCardHomeActivity activity;
    public final SavedCard card;

    public CardRemoveClickListener(BottomSheetDialog sheetDialog, CreditCardHomeActivity activity, SavedCard card, int i) {
        this.mode = i;
        this.dialog = sheetDialog;
        this.activity = activity;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                int n = CreditCardHomeActivity.NONE;

                this.dialog.dismiss();
                this.activity.openEntry(this.card.bankCode,
                                        this.card.bankName,
                                        this.card.logoUrl,
                                        this.card.last4);

                return;
        }

        CreditCardHomeActivity activity = this.activity;
        SavedCard card = this.card;

        int c = CreditCardHomeActivity.NONE;

        this.dialog.dismiss();

        final var hubClient = WalletHubClient.instance;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        String text = "Remove saved card?";
        Context context;
        // Translation is tried only when the app context is set; a null result restores the
        // English text, so the dialog never gets a null title.
        if ((context = WalletHubClient.appContext) != null) {
            text = hubClient.translate(context, text);
            if (text == null) {
                text = "Remove saved card?";
            }
        }

        builder = builder.setTitle((CharSequence)text);
        // The message is built from the card's bank name and last four digits before translation,
        // and rebuilt the same way if translation returns null.
        text = card.bankName + " ending " + card.last4 + " will be removed from this phone. Your payment history will not be deleted.";
        if ((context = WalletHubClient.appContext) != null) {
            text = hubClient.translate(context, text);
            if (text == null) {
                text = card.bankName + " ending " + card.last4 + " will be removed from this phone. Your payment history will not be deleted.";
            }
        }

        builder = builder.setMessage((CharSequence)text);
        text = "Cancel";
        if ((context = WalletHubClient.appContext) != null) {
            text = hubClient.translate(context, text);
            if (text == null) {
                text = "Cancel";
            }
        }

        String removeLabel = "Remove";

        if ((context = WalletHubClient.appContext) != null) {
            removeLabel = hubClient.translate(context, removeLabel);
            if (removeLabel == null) {
                removeLabel = "Remove";
            }
        }

        // The negative button has no listener, so Cancel only closes the dialog and nothing is
        // removed.
        builder.setNegativeButton(text, null)
                .setPositiveButton(removeLabel, new ShareClickListener(activity, card, 1))
                .show();
    }
}
