/*
 * Shared item-click handler whose mode picks the screen. Mode 0 treats the owner as a profile
 * screen and forwards the dropdown's current text. Any other mode treats the owner as a service
 * payment screen and picks the provider at the clicked position. The owner must match the mode, or
 * the cast throws ClassCastException.
 */
package unnamed;

import talrotor.recharge.ProfileActivity;
import talrotor.recharge.ServicePaymentActivity;

import android.text.Editable;
import android.view.View;
import android.widget.AdapterView;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final int mode;
    public final BaseActivity owner;

    public ItemClickListener(BaseActivity activity, int i) {
        this.mode = i;
        this.owner = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View itemView, int i, long l) {
        int mode = this.mode;
        String selected = null;
        BaseActivity owner = this.owner;
        switch (mode) {
            case 0: {
                ProfileActivity profileActivity = (ProfileActivity) owner;
                ProfileFormViews views = profileActivity.binding;
                // A null binding makes the Kotlin helper throw, so the throw null below is never
                // reached.
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = views.countryDropdown.getText();
                if (text != null) {
                    selected = text.toString();
                }
                // Passes the typed text, or an empty string when the field has no text, with false
                // as the second argument.
                profileActivity.onStateSelected(selected == null ? "" : selected, false);
                return;
            }
            default: {
                ServicePaymentActivity servicePaymentActivity = (ServicePaymentActivity) owner;
                // getOrNull yields null for a position outside the list, so providerDraft becomes
                // null instead of an exception being thrown.
                servicePaymentActivity.providerDraft = (ProviderInfo) CollectionUtils2.getOrNull(i, servicePaymentActivity.providers);
                ServicePaymentBinding binding = servicePaymentActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 8 is View.GONE, which hides the error text once a provider is chosen.
                binding.errorText.setVisibility(8);
                return;
            }
        }
    }
}
