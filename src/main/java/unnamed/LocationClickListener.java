/*
 * Handles clicks for three screens, picking a behaviour by type and casting four untyped slots to
 * what that behaviour needs. Type 0 opens an account screen for a saved electricity biller, type 1
 * shows a receipt's location in a maps app, and any other type opens a date picker whose confirmed
 * choice goes to a WalletDateHandler. Slot order matters: type 1 expects latitude in second and
 * longitude in fourth, as its dedicated constructor stores them.
 */
package unnamed;

import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.PaymentReceiptActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.SingleDateSelector;
import kotlin.Unit;
import kotlin.Result.Failure;

public final class LocationClickListener implements View.OnClickListener {
    /**
     * 0 and 1 select fixed branches; every other value selects the date picker.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        int type = this.type;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (type) {
            case 0: {
                ElectricityProviderActivity electricityProviderActivity = (ElectricityProviderActivity) first;
                ProviderInfo provider = (ProviderInfo) second;
                String consumerLabel = (String) third;
                RawBiller raw = (RawBiller) fourth;
                int providerState = ElectricityProviderActivity.INITIAL_INDEX;
                // Only the raw biller's account field is forwarded, alongside the provider and
                // label.
                electricityProviderActivity.openAccountScreen(provider, consumerLabel, raw.account);
                return;
            }
            case 1: {
                int receiptState = PaymentReceiptActivity.DEFAULT_FLAG;
                PaymentReceiptActivity ctx = (PaymentReceiptActivity) first;
                String addr = (String) third;
                Double latitude = (Double) second;
                Double longitude = (Double) fourth;
                // Try a geo: intent first, fall back to the maps website
                Intent intent;
                // Coordinates are used only when both are present; otherwise the address alone is
                // searched from 0,0.
                if (latitude != null && longitude != null) {
                    // For 12.5, 77.1 and "Shop" this encodes "12.5,77.1(Shop)", escaping the comma
                    // but keeping the parentheses, giving geo:12.5,77.1?q=12.5%2C77.1(Shop).
                    String q = Uri.encode(latitude + "," + longitude + "(" + addr + ")");
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:" + latitude + "," + longitude + "?q=" + q));
                } else {
                    String enc = Uri.encode(addr);
                    intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + enc));
                }
                Object outcome;
                // startActivity throws when no installed app handles the geo: URI; the error is
                // captured as a Failure so the click does not crash.
                try {
                    ctx.startActivity(intent);
                    outcome = Unit.INSTANCE;
                } catch (Throwable error) {
                    outcome = new Failure(error);
                }
                // A non-null exception means the geo: attempt failed, so the same place is retried
                // as a web maps link, again preferring coordinates over the address.
                if (Result.exceptionOrNull(outcome) != null) {
                    Intent fallbackIntent;
                    if (latitude != null && longitude != null) {
                        fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://maps.google.com/?q=" + latitude + "," + longitude));
                    } else {
                        fallbackIntent = new Intent("android.intent.action.VIEW", Uri.parse("https://maps.google.com/?q=" + Uri.encode(addr)));
                    }
                    try {
                        ctx.startActivity(fallbackIntent);
                    } catch (Throwable ignored) {
                        // no app can show the location; nothing else to try
                    }
                }
                return;
            }
            default: {
                // Opens a single-date picker and applies the picked day to the wallet filter
                ExpenseListPresenter controller = (ExpenseListPresenter) first;
                ValueHolder state = (ValueHolder) second;
                ChipGroup group = (ChipGroup) third;
                TextView label = (TextView) fourth;
                SingleDateSelector selector = new SingleDateSelector();
                CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
                // Validating forward from Long.MIN_VALUE lets every day be picked, so no date is
                // greyed out.
                builder.setValidator(DateValidatorPointForward.from(Long.MIN_VALUE));
                // An opening month is chosen only if the constraints have none. The first selected
                // day's month is used if it lies between start and end, otherwise today's month if
                // it is in range, otherwise start. The selector is new and the range is the default
                // 1900 to 2100, so that is today's month.
                builder.setOpenAt(MaterialDatePicker.thisMonthInUtcMilliseconds());
                CalendarConstraints constraints = builder.build();
                // The arguments below are filled in by hand rather than through
                // MaterialDatePicker.Builder, so each key must match one the picker reads when it
                // is created.
                MaterialDatePicker picker = new MaterialDatePicker<>();
                Bundle bundle = new Bundle();
                bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
                bundle.putParcelable("DATE_SELECTOR_KEY", selector);
                bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
                bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
                bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2131887105);
                bundle.putCharSequence("TITLE_TEXT_KEY", null);
                bundle.putInt("INPUT_MODE_KEY", 0);
                bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
                bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
                bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
                picker.setArguments(bundle);
                // Only the positive button is wired, so cancelling or dismissing the dialog leaves
                // the filter state, chip group and label untouched by this code.
                WalletDateHandler handler = new WalletDateHandler(state, controller, group, label);
                PositiveClickAdapter listener = new PositiveClickAdapter(handler);
                picker.addOnPositiveButtonClickListener(listener);
                // The dialog is attached to the presenter's activity fragment manager under the
                // tag "wallet-dates".
                picker.show(controller.activity.getSupportFragmentManager(), "wallet-dates");
                return;
            }
        }
    }

    /**
     * General form for type 0 and the date picker; the caller must match each slot's type to the
     * chosen type.
     */
    public LocationClickListener(Object first, Object second, Object third, Object fourth, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes type 1 and stores the address in third and the coordinates in second and fourth,
     * matching the casts in the map branch of onClick.
     */
    public LocationClickListener(PaymentReceiptActivity activity, String address, Double latitude, Double longitude) {
        this.type = 1;
        this.first = activity;
        this.third = address;
        this.second = latitude;
        this.fourth = longitude;
    }
}
