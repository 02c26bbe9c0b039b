/*
 * Each instance is attached to one field. Only afterTextChanged acts: once per edit, it reads the
 * whole current text and switches on kind, which also fixes the class the target is cast to.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.CreditCardBankPickerActivity;
import talrotor.recharge.CreditCardBillActivity;
import talrotor.recharge.CreditCardEntryActivity;
import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.FastagProviderActivity;
import talrotor.recharge.FastagVehicleActivity;
import talrotor.recharge.MobileRechargeActivity;
import talrotor.recharge.MobileRechargePlansActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.ProfileActivity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.io.IOException;

/**
 * Reacts to an edit of one text field; kind says which field and target is its owner.
 * <ul>
 * <li>0: any field of a form whose error label (target) is shown: the label is hidden again.</li>
 * <li>1: history search: the query is kept and the filters are applied again.</li>
 * <li>2, 5, 6: bank, biller and FASTag issuer search: the list is filtered by the text.</li>
 * <li>3: credit card custom amount: its error is cleared and the Pay label follows the amount.</li>
 * <li>4: credit card last 4 digits: the card face shows them.</li>
 * <li>7: FASTag vehicle number: its error is cleared and the preview shows the number.</li>
 * <li>8: mobile recharge number: contacts are filtered by the digits; ten digits of a mobile
 * number (starting 6 to 9) open the plans for it.</li>
 * <li>9: plan search: the plan list is drawn again for the text.</li>
 * <li>10: Pay Anyone contact search: the contacts are filtered by the text.</li>
 * <li>11: profile pincode: six digits start the pincode lookup that fills city and state.</li>
 * <li>12: wallet expense search: the list is drawn again for the text.</li>
 * <li>13: wallet top-up amount: its error is hidden and the totals follow the amount.</li>
 * </ul>
 */
public final class ErrorClearingWatcher implements TextWatcher {
    public final int kind;
    public final Object target;

    public ErrorClearingWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only the after-change callback acts, so each edit is handled once, with its final text.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    /**
     * Keeps only digit characters; for example "98765-43210" becomes "9876543210", so spaces and
     * dashes do not break the length checks below.
     */
    private static String digitsOf(String text) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                digits.append(text.charAt(i));
            }
        }
        return digits.toString();
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // A null editable is read as empty text.
        String text = editable == null ? "" : editable.toString();
        switch (this.kind) {
            case 0:
                ((TextView) this.target).setVisibility(8);
                return;
            case 1: {
                AllHistoryActivity activity = (AllHistoryActivity) this.target;
                // The query is stored before applyFilters so the filters read the new text.
                activity.searchQuery = text;
                activity.applyFilters();
                return;
            }
            case 2:
                ((CreditCardBankPickerActivity) this.target).filterProviders(text);
                return;
            case 3: {
                CreditCardBillActivity activity = (CreditCardBillActivity) this.target;
                // The error is cleared first, so a corrected amount does not keep the old message
                // while the button updates.
                activity.binding.customAmountLayout.setError(null);
                activity.updateProceedButton();
                return;
            }
            case 4:
                ((CreditCardEntryActivity) this.target).updateMaskedNumber();
                return;
            case 5:
                ((ElectricityProviderActivity) this.target).filterProviders(text);
                return;
            case 6:
                ((FastagProviderActivity) this.target).filterProviders(text);
                return;
            case 7: {
                FastagVehicleActivity activity = (FastagVehicleActivity) this.target;
                activity.binding.vehicleNumberLayout.setError(null);
                activity.updatePreview();
                return;
            }
            case 8: {
                MobileRechargeActivity activity = (MobileRechargeActivity) this.target;
                // Stored first, so anything reading query sees the latest text.
                activity.query = text;
                try {
                    activity.filterContacts(text);
                } catch (IOException e) {
                    activity.showContacts("No mobile contacts found", activity.contacts);
                }
                String digits = digitsOf(text);
                // Ten digits with a first digit of 6 or above, such as "9876543210", open the
                // plans with an empty second argument; "5876543210" or nine digits do not. Any
                // later edit that leaves such ten digits opens them again.
                if (digits.length() == 10 && digits.charAt(0) >= '6') {
                    activity.openRechargePlans(digits, "");
                }
                return;
            }
            case 9:
                ((MobileRechargePlansActivity) this.target).renderPlans();
                return;
            case 10:
                ((PayAnyoneActivity) this.target).filterContacts(text);
                return;
            case 11: {
                ProfileActivity activity = (ProfileActivity) this.target;
                String pincode = digitsOf(text);
                // Only exactly six digits start a lookup, such as "560001"; each such edit starts
                // a new thread, and dirty is set before it starts.
                if (pincode.length() == 6) {
                    activity.dirty = true;
                    new Thread(new BackgroundTask(10, pincode, activity)).start();
                }
                return;
            }
            case 12:
                ((ExpenseListPresenter) this.target).renderList();
                return;
            // Kind 13 and any unknown kind land here, so the target must be a RechargeSheet.
            default: {
                RechargeSheet sheet = (RechargeSheet) this.target;
                // The error is hidden on every edit, and refreshAmounts then recomputes the totals
                // from the new amount.
                sheet.views.amountError.setVisibility(8);
                sheet.refreshAmounts();
            }
        }
    }
}
