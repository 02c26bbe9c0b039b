/*
 * Serves as a shared CompoundButton check-change callback whose behaviour depends on kind. For
 * kind 0 the target is a Chip: the change is applied to the chip's selection group, which is
 * notified only when its state changed, and then forwarded to the chip's own user listener. For
 * any other kind the target is a ShieldBiometricActivity. Turning its switch on starts biometric
 * authentication. Turning it off stores the disabled flag, unchecks the switch and shows an info
 * status.
 */
package unnamed;

import talrotor.recharge.ShieldBiometricActivity;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import kotlin.jvm.internal.Intrinsics;

public final class ShieldToggleListener implements CompoundButton.OnCheckedChangeListener {
    // 0: chip checked-state relay, anything else: shield biometric switch
    public final int kind;
    /**
     * Cast in onCheckedChanged to Chip or ShieldBiometricActivity according to kind, so the two
     * must agree or a ClassCastException follows.
     */
    public final KeyEvent.Callback target;

    public ShieldToggleListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int kind = this.kind;
        KeyEvent.Callback callback = this.target;
        switch (kind) {
            case 0:
                Chip chip = (Chip) callback;
                CheckedStateListener internalListener = GroupCheckedListener.of(chip);
                // A chip with no group listener gets no group update but still reaches its user
                // listener below.
                if (internalListener != null) {
                    ChipSelectionGroup group = (ChipSelectionGroup) ((GroupCheckedListener) internalListener).group;
                    // Unchecking passes the group's selectionRequired flag, and either call
                    // reports whether the group state changed.
                    boolean changed = isChecked ? group.checkChip(chip) : group.uncheckChip(chip, group.selectionRequired);
                    if (changed) {
                        group.notifyChanged();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = GroupCheckedListener.userListenerOf(chip);
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
            default:
                ShieldBiometricActivity shieldBiometricActivity = (ShieldBiometricActivity) callback;
                int noneValue = ShieldBiometricActivity.NONE_VALUE;
                // While updatingSwitch is set, the change is ignored entirely.
                if (shieldBiometricActivity.updatingSwitch) {
                    return;
                }
                if (isChecked) {
                    BiometricLockManager lockManager = shieldBiometricActivity.toggleHandler;
                    if (lockManager != null) {
                        // Any non-zero result from canAuthenticate is treated as unusable: a
                        // warning snackbar is shown and the switch is set back to unchecked.
                        if (lockManager.canAuthenticate(32783) != 0) {
                            RechargeApi.showWarningSnackbar(shieldBiometricActivity, "Set a fingerprint, face unlock or phone screen-lock PIN first.", 56);
                            shieldBiometricActivity.setSwitchChecked(false);
                            return;
                        }
                        // The manager is read again before the prompt starts; the two prompt
                        // strings come from resources, and the outcome is handled by the
                        // DispatchTask and ActivityCallback passed in.
                        BiometricLockManager currentLockManager = shieldBiometricActivity.toggleHandler;
                        if (currentLockManager != null) {
                            String string = shieldBiometricActivity.getString(2131886443);
                            String string2 = shieldBiometricActivity.getString(2131886437);
                            currentLockManager.authenticate(string, string2, new DispatchTask(5, shieldBiometricActivity), new ActivityCallback(13, shieldBiometricActivity));
                            return;
                        }
                        // An unset lateinit manager raises UninitializedPropertyAccessException
                        // instead of skipping the prompt.
                        Intrinsics.throwUninitializedPropertyAccessException("lockManager");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("lockManager");
                    throw null;
                }
                // Turning the switch off needs no authentication: shield_enabled is stored as
                // false, the switch is set unchecked and an INFO status snackbar is shown.
                BillFetcher billFetcher = shieldBiometricActivity.shieldPrefs;
                if (billFetcher != null) {
                    billFetcher.prefs.edit().putBoolean("shield_enabled", false).apply();
                    shieldBiometricActivity.setSwitchChecked(false);
                    RechargeApi.showStatusSnackbar(shieldBiometricActivity, ResultStatus.create(CharClassifier.join("Shield Biometric has been disabled.", "Please wait while we complete your request."), "Shield Biometric", StatusType.INFO), 2600L, null);
                    return;
                }
                // The same lateinit failure is raised when shieldPrefs was never set.
                Intrinsics.throwUninitializedPropertyAccessException("shieldPrefs");
                throw null;
        }
    }
}
