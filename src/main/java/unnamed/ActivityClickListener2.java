/*
 * Turns each tap on the profile screen into one action, picked by the kind fixed when the listener
 * is built, so one class serves every control. Most kinds only switch an edit mode on
 * ProfileActivity, open a picker, or post a ProfileTask to the scroll container so it runs later
 * on the UI thread. The two save kinds read the form through text and stop at the first invalid
 * field, showing an error on it. Otherwise they merge the edited fields with the rest of the
 * record from readProfileForm, store the merged AddressInfo, set the saving state and hand that
 * same object to a ProfileTask on a new thread.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.Calendar;

import kotlin.text.StringsKt;
import talrotor.recharge.ProfileActivity;

/**
 * Clicks on the profile screen; kind is the control it is bound to. The address card is edited
 * with 19 (edit), 0 (cancel) and 1 (save), the personal details (alternate phone, date of birth)
 * with 16, 17 and 18. The step rows open the step they name (15 personal, 2 contact, 3 address,
 * 4 and 5 documents and review, as does the KYC button 6); 9 is the edit icon, 8 and 10 pick a new
 * photo, 11 to 13 open the state, city and date pickers and 7 goes back. A save is checked first,
 * kept on the device, then sent to the server on a background thread.
 */
public final class ActivityClickListener2 implements View.OnClickListener {
    public final ProfileActivity activity;
    /**
     * Fixed at construction and used only to pick the branch in onClick; a kind outside the listed
     * cases takes the default branch.
     */
    public final int kind;

    public ActivityClickListener2(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ProfileActivity activity = this.activity;
        // The binding is read from the activity at click time, not kept here, so it must be set
        // before any tap whose branch uses its views.
        ProfileFormViews binding = activity.binding;
        switch (this.kind) {
            case 0:
                activity.setPersonalEditing(false);
                return;
            case 1:
                saveAddress(activity, binding);
                return;
            case 2:
            case 9:
            case 15:
                activity.setContactEditing(true);
                // Posting defers ProfileTask kind 1 until this click handler and the edit-mode
                // change above have finished on the UI thread.
                binding.scrollContainer.post(new ProfileTask(activity, 1));
                return;
            case 3:
                activity.setPersonalEditing(true);
                // Same deferral as the contact branch, with ProfileTask kind 2.
                binding.scrollContainer.post(new ProfileTask(activity, 2));
                return;
            case 4:
            case 5:
            case 6:
                activity.openKycFlow();
                return;
            case 7:
                activity.finish();
                return;
            case 8:
            case 10:
                activity.resultLauncher.launch(new String[]{"image/*"});
                return;
            case 11:
                binding.countryDropdown.showDropDown();
                return;
            case 12:
                binding.dropdownInput.showDropDown();
                return;
            case 13:
                activity.showDatePicker();
                return;
            case 16:
                activity.setContactEditing(true);
                return;
            case 17:
                activity.setContactEditing(false);
                return;
            case 18:
                savePersonal(activity, binding);
                return;
            // Reached by kind 19 and by any kind not listed above.
            default:
                activity.setPersonalEditing(true);
                return;
        }
    }

    /**
     * Returns the field's text with leading and trailing whitespace removed, or an empty string
     * when the field has no Editable, so callers never get null; the dropdowns are read through it
     * too, since they are EditText views.
     */
    public static String text(EditText input) {
        Editable editable = input.getText();
        return editable == null ? "" : StringsKt.trim(editable.toString()).toString();
    }

    /** Alternate phone: empty or ten digits; date of birth: required, stored as yyyy-MM-dd. */
    public static void savePersonal(ProfileActivity activity, ProfileFormViews binding) {
        // Keeps digits only, so '+91 98765-43210' becomes '919876543210'.
        String altPhone = text(binding.seventhInput).replaceAll("[^0-9]", "");
        // A number longer than ten digits that starts with 91 is cut to its last ten:
        // '919876543210' gives '9876543210'. Eleven digits with a leading 0 are not cut and fail
        // the check below.
        if (altPhone.length() > 10 && altPhone.startsWith("91")) {
            altPhone = altPhone.substring(altPhone.length() - 10);
        }
        // An empty alternate phone is accepted and stored as empty; any other length except ten
        // stops the save.
        if (altPhone.length() != 0 && altPhone.length() != 10) {
            binding.seventhInput.setError(ProfileActivity.localize("Enter a valid 10-digit mobile number"));
            binding.seventhInput.requestFocus();
            return;
        }
        // The displayed date is parsed back into a Calendar and reformatted with isoDateFormat
        // below, so the stored form does not depend on the display format.
        Calendar dob = activity.parseDate(text(binding.eighthInput));
        if (dob == null) {
            binding.eighthInput.setError(ProfileActivity.localize("Select your date of birth"));
            // Unlike the phone error, this one also shows a toast and does not move focus.
            activity.showToast("Select your date of birth");
            return;
        }
        // The stored record supplies every address field, so saving personal details leaves the
        // address unchanged.
        AddressInfo stored = activity.readProfileForm();
        AddressInfo details = new AddressInfo(altPhone, activity.isoDateFormat.format(dob.getTime()), stored.addressLine1,
                stored.addressLine2, stored.landmark, stored.city, stored.state, stored.pincode);
        // Stored on the UI thread before the background send starts; the thread gets the same
        // AddressInfo object.
        activity.saveAddressInfo(details);
        activity.setAddressSaving(true);
        new Thread(new ProfileTask(activity, 3, details)).start();
    }

    /** Address line 1, state and city are required, and the pincode must have six digits. */
    public static void saveAddress(ProfileActivity activity, ProfileFormViews binding) {
        // All four values are read and trimmed before any check runs.
        String line1 = text(binding.firstInput);
        String state = text(binding.countryDropdown);
        String city = text(binding.dropdownInput);
        String pincode = text(binding.ninthInput);
        // Checks run in form order and return at the first failure, so each tap shows at most one
        // new error; errors set on earlier taps are not cleared here.
        if (StringsKt.isBlank(line1)) {
            binding.firstInput.setError(ProfileActivity.localize("Enter your address"));
            binding.firstInput.requestFocus();
            return;
        }
        if (StringsKt.isBlank(state)) {
            binding.countryDropdown.setError(ProfileActivity.localize("Select your state"));
            binding.countryDropdown.requestFocus();
            return;
        }
        if (StringsKt.isBlank(city)) {
            binding.dropdownInput.setError(ProfileActivity.localize("Select your city"));
            binding.dropdownInput.requestFocus();
            return;
        }
        // The whole trimmed string must be exactly six digits: '560001' passes, while '56000' and
        // '560 001' fail.
        if (!pincode.matches("[0-9]{6}")) {
            binding.ninthInput.setError(ProfileActivity.localize("Pincode must be 6 digits"));
            binding.ninthInput.requestFocus();
            return;
        }
        AddressInfo stored = activity.readProfileForm();
        AddressInfo details = new AddressInfo(stored.altPhone, stored.dob, line1, text(binding.secondInput),
                text(binding.sixthInput), city, state, pincode);
        activity.saveAddressInfo(details);
        activity.setProfileSaving(true);
        new Thread(new ProfileTask(activity, 4, details)).start();
    }
}
