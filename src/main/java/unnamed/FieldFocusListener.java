/*
 * Shared by three profile fields, with kind choosing the action; only focus gain does anything.
 */
package unnamed;

import android.view.View;

import talrotor.recharge.ProfileActivity;

/**
 * Focus on the profile's picker fields, chosen by kind: 0 the state and 1 the city field open
 * their suggestion lists, 2 the date-of-birth field opens the date picker.
 */
public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final ProfileActivity activity;
    public final int kind;

    public FieldFocusListener(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The listener fires only on focus changes, so tapping a field that already has focus does
        // not reopen its picker.
        if (!hasFocus) {
            return;
        }
        switch (this.kind) {
            case 0:
                activity.binding.countryDropdown.showDropDown();
                return;
            case 1:
                activity.binding.dropdownInput.showDropDown();
                return;
            // Kind 0 shows binding.countryDropdown's list and kind 1 binding.dropdownInput's; any
            // other value falls here to the date picker.
            default:
                activity.showDatePicker();
                return;
        }
    }
}
