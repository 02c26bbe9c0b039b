/*
 * Handles the two buttons of the FASTag vehicle screen. Kind 0 closes it. Any other kind checks
 * the vehicle number and the optional field, turns on loading and starts the fetch thread.
 */
package unnamed;

import talrotor.recharge.ElectricityAccountActivity;
import talrotor.recharge.FastagVehicleActivity;

import android.text.Editable;
import android.view.View;

import kotlin.text.StringsKt;

/**
 * The FASTag vehicle screen's buttons: 0 back closes it; 1 fetches the tag's details for the typed
 * vehicle number (and the issuer's extra field when it asks for one) on a new thread (DispatchTask2
 * kind 5); ActionTask kind 1 then opens the bill screen or shows the error.
 */
public final class VehicleScreenClickListener implements View.OnClickListener {
    public final FastagVehicleActivity activity;
    public final int kind;

    public VehicleScreenClickListener(FastagVehicleActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        FastagVehicleActivity screen = this.activity;
        if (this.kind == 0) {
            screen.finish();
            return;
        }
        // Ignores taps while a fetch is running, so a second tap starts no second request.
        if (screen.isFetching) {
            return;
        }
        ActivityFastagVehicleBinding binding = screen.binding;
        Editable typed = binding.etVehicle.getText();
        // A null text counts as empty before normalizing.
        String vehicle = FastagVehicleActivity.normalizeVehicleNumber(typed == null ? "" : typed.toString());
        if (StringsKt.isBlank(vehicle)) {
            binding.vehicleNumberLayout.setError(WalletHubClient.translateText("Enter vehicle number"));
            return;
        }
        // Clears an earlier error once the number passes.
        binding.vehicleNumberLayout.setError(null);
        String optional = "";
        // The extra field is checked only when a request is known and the field is visible. A
        // failed check stops the fetch; otherwise the trimmed text is sent, and "" is sent when
        // the field is skipped.
        if (screen.currentRequest != null && binding.optionalLayout.getVisibility() == View.VISIBLE) {
            if (!ElectricityAccountActivity.validate(binding.optionalLayout, binding.optionalInput, screen.currentRequest)) {
                return;
            }
            Editable extra = binding.optionalInput.getText();
            optional = StringsKt.trim(extra == null ? "" : extra.toString()).toString();
        }
        // Loading is turned on here on the UI thread, before the background thread starts.
        screen.setLoading(true);
        new Thread(new DispatchTask2((Object) screen, (Object) vehicle, (Object) optional, 5)).start();
    }
}
