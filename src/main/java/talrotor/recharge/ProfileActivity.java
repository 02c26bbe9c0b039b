/*
 * Runs a profile screen that shows and edits the stored alternate phone, date of birth and
 * address, and opens the KYC flow. onCreate must run first: it builds binding from the inflated
 * layout and creates sessionPrefs, walletPrefs and profileImageStore, which nearly every other
 * method dereferences. Profile values live in sessionPrefs under "profile_*" keys; populateFields
 * and the two summary methods copy them into inputs and labels, while saveAddressInfo and
 * applyProfile write them back. The state and city dropdowns share cityAdapter through
 * populateCityOptions and onStateSelected, and suppressCityUpdates mutes onStateSelected while
 * populateFields fills them. KYC status is fetched on a separate thread guarded by kycFetching,
 * and openKycFlow reads the cached kycData to pick sign-in, a missing form section, or
 * KycActivity.
 */
package talrotor.recharge;

import talrotor.recharge.profile.KycActivity;
import talrotor.recharge.profile.ProfileProgressView;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import unnamed.ActivityClickListener2;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.AddressInfo;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.DateSetListener;
import kotlin.collections.CollectionsKt;
import unnamed.ErrorClearingWatcher;
import unnamed.Errors;
import kotlin.Result.Failure;
import unnamed.FieldFocusListener;
import unnamed.ImageCallback;
import unnamed.ImageExecutor;
import unnamed.IndiaStates;
import unnamed.InsetsHelper;
import unnamed.ItemClickListener;
import kotlin.collections.EmptyList;
import unnamed.CollectionUtils2;
import unnamed.LocalImageLoader;
import unnamed.ProfileFormViews;
import unnamed.ProfileImageCallback;
import unnamed.ProfileTask;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.TokenStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;
import unnamed.Result;

/**
 * Every view reference goes through binding, and every stored value through the three stores, none
 * of which exist until onCreate has run.
 */
public final class ProfileActivity extends BaseActivity {
    public static final int STABLE;

    static {
        STABLE = 0;
    }

    /**
     * Assigned once in onCreate from the views found there; methods reading it before that point
     * would dereference null.
     */
    public ProfileFormViews binding;
    /**
     * Holds the "profile_*" strings and the "logged_in" and "profile_edited_locally" flags, plus
     * "last_identifier", which resolveProfileKey reads.
     */
    public TokenStore sessionPrefs;
    /**
     * Read only for the wallet id, through getOrCreateWalletId, when the header is filled in
     * onCreate.
     */
    public WalletPrefs walletPrefs;
    /**
     * A second WalletPrefs built with a different argument; loadProfileImage reads a local image
     * path from it with getLocal and a remote URL from its prefs under a "remote_" key.
     */
    public WalletPrefs profileImageStore;
    /**
     * Backed directly by IndiaStates.states and attached to countryDropdown in onCreate.
     */
    public ArrayAdapter stateAdapter;
    /**
     * Starts empty; populateCityOptions clears and refills it each time the state or the stored
     * city changes.
     */
    public ArrayAdapter cityAdapter;
    /**
     * True only between the start and end of populateFields; while set, onStateSelected returns at
     * once so filling the state text cannot clear or reshuffle the city.
     */
    public boolean suppressCityUpdates;
    public String pendingInput;
    public boolean dirty;
    /**
     * Month names in the "MMM" patterns are formatted and parsed with this locale, so stored text
     * like "07 Apr 1990" must match its abbreviations.
     */
    public final Locale indiaLocale;
    /**
     * Used by formatDob for every date shown to the user; a parsed date such as 1990-04-07 comes
     * out as "07 Apr 1990".
     */
    public final SimpleDateFormat displayDateFormat;
    /**
     * Year-month-day with a US locale, so the formatting rules don't depend on the device locale.
     */
    public final SimpleDateFormat isoDateFormat;
    /**
     * Tried in this order by parseDate and the first strict match wins; "07/04/1990" fails the
     * first three patterns and is read by "dd/MM/yyyy" as 7 April 1990.
     */
    public final List acceptedDatePatterns;
    /**
     * Built in the constructor, so the registration happens before onCreate; launching it opens
     * the system document picker, whose result goes to ProfileImageCallback.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * The KYC answer cached for openKycFlow; null there means no answer yet, which leads to
     * another refreshKycStatus call instead of navigation.
     */
    public JSONObject kycData;
    /**
     * Set to true by refreshKycStatus just before the fetch thread starts; while it stays true,
     * further refresh calls do nothing.
     */
    public boolean kycFetching;

    /**
     * Field setup only; views and stores are created later in onCreate.
     */
    public ProfileActivity() {
        this.pendingInput = "";
        this.indiaLocale = Locale.forLanguageTag("en-IN");
        this.displayDateFormat = new SimpleDateFormat("dd MMM yyyy", indiaLocale);
        this.isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Patterns with "MMM" are parsed with indiaLocale and the rest with Locale.US, as
        // parseDate decides per pattern.
        this.acceptedDatePatterns = CollectionsKt.listOf(new String[]{"yyyy-MM-dd", "dd MMM yyyy", "d MMM yyyy", "dd/MM/yyyy", "d/M/yyyy", "dd-MM-yyyy", "d-M-yyyy"});
        // OpenDocument takes an array of MIME types as launch input and returns the chosen
        // document's Uri, or null when the user backs out.
        ActivityResultContract contract = new ActivityResultContracts.OpenDocument();
        ProfileImageCallback imageCallback = new ProfileImageCallback(this);
        resultLauncher = registerForResult(imageCallback, contract);
    }

    /**
     * Returns WalletHubClient's translation when appContext is set and translate gives non-null,
     * otherwise the input unchanged; with no appContext, localize("Save") is just "Save". Several
     * methods below repeat this same fallback inline.
     */
    public static final String localize(String str) {
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = WalletHubClient.INSTANCE.translate(context, str);
            if (translated != null) {
                return translated;
            }
        }
        return str;
    }

    /**
     * Tries the locally stored image first and returns as soon as it loads; otherwise it falls
     * back to a remote URL, and with no URL either it clears the avatar and shows the placeholder
     * icon.
     */
    public final void loadProfileImage() {
        String key = resolveProfileKey();
        // A missing entry becomes "" so the blank check below treats it the same as an empty path.
        String imagePath = profileImageStore.getLocal(key);
        if (imagePath == null) {
            imagePath = "";
        }
        if (!StringsKt.isBlank(imagePath)) {
            Object loadResult;
            // Any exception from the loader is wrapped as a Failure instead of escaping, so a
            // broken local file still falls through to the remote lookup.
            try {
                boolean loaded;
                if (!LocalImageLoader.loadInto(this, imagePath, binding.avatarImage)) {
                    loaded = false;
                } else {
                    // The placeholder icon is hidden only on a successful local load.
                    binding.seventhIcon.setVisibility(8);
                    loaded = true;
                }
                loadResult = loaded;
            } catch (Throwable th) {
                loadResult = new Failure(th);
            }
            // A failed load counts as "not loaded"
            if ((Boolean) (Result.exceptionOrNull(loadResult) != null ? Boolean.FALSE : loadResult)) {
                return;
            }
        }

        // The remote URL is read straight from the store's prefs, under "remote_" plus the encoded
        // profile key, not through getLocal.
        String cache = profileImageStore.prefs.getString("remote_".concat(WalletPrefs.encodeKey(key)), null);
        String imageUrl = cache == null ? "" : cache;
        if (StringsKt.isBlank(imageUrl)) {
            // Clearing the drawable keeps an earlier avatar from staying on screen once neither
            // source has an image.
            binding.avatarImage.setImageDrawable(null);
            binding.seventhIcon.setVisibility(0);
        } else {
            // The icon is shown while the remote image is pending; what happens on completion or
            // failure is up to the two ImageCallback instances.
            binding.seventhIcon.setVisibility(0);
            ExecutorService executor = ImageExecutor.executor;
            ShapeableImageView avatarImage = binding.avatarImage;
            ImageCallback callback1 = new ImageCallback(this, 0);
            ImageCallback callback2 = new ImageCallback(this, 1);
            // Work runs through ImageExecutor; the two callbacks differ only in their int
            // argument.
            ImageExecutor.load(callback1, callback2, avatarImage, imageUrl);
        }
    }

    /**
     * Anything that isn't VISIBLE, including INVISIBLE, becomes VISIBLE; a VISIBLE view becomes
     * GONE. Only the showing direction animates and posts follow-up work.
     */
    public final void toggleVisibility(View view) {
        view.setVisibility((view.getVisibility() == View.VISIBLE) ? View.GONE : View.VISIBLE);
        if (view.getVisibility() == View.VISIBLE) {
            // Alpha is reset to 0 first so the 180 ms fade always starts from fully transparent,
            // even if an earlier fade was cut off.
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(180L).start();
            ScrollView scrollView = binding.scrollContainer;
            // Posted to the scroll container's queue, so BackgroundTask runs on a later turn of
            // the UI thread rather than inside this call.
            Runnable toggleRunnable = new BackgroundTask(11, this, view);
            scrollView.post(toggleRunnable);
        }
    }

    /**
     * Pass true before a profile save starts and false when it ends; while true, the three buttons
     * are disabled and thirdButton reads "Saving...".
     */
    public final void setProfileSaving(boolean saving) {
        binding.thirdButton.setEnabled(!saving);
        binding.primaryButton.setEnabled(!saving);
        binding.secondaryButton.setEnabled(!saving);
        TextView thirdButton = binding.thirdButton;
        // Both labels go through localize, so a missing translation leaves the English text.
        String buttonText = saving ? "Saving..." : "Save";
        thirdButton.setText(localize(buttonText));
    }

    /**
     * Same pattern as setProfileSaving for the address section's three buttons, with
     * addressSaveButton carrying the "Saving..." label.
     */
    public final void setAddressSaving(boolean saving) {
        binding.addressSaveButton.setEnabled(!saving);
        binding.sixthButton.setEnabled(!saving);
        binding.seventhButton.setEnabled(!saving);
        TextView addressSaveButton = binding.addressSaveButton;
        String buttonText = saving ? "Saving..." : "Save";
        addressSaveButton.setText(localize(buttonText));
    }

    /**
     * Opens the date picker on the date already in eighthInput, or on today's date 18 years back
     * when that text is empty or matches none of the accepted patterns.
     */
    public final void showDatePicker() {
        Editable text = binding.eighthInput.getText();
        String dateText = text != null ? text.toString() : null;
        if (dateText == null) {
            dateText = "";
        }
        // parseDate returns null for blank or unparsable text, which selects the fallback below.
        Calendar calendar = parseDate(dateText);
        if (calendar == null) {
            Calendar fallbackCalendar = Calendar.getInstance();
            // Field 1 is Calendar.YEAR, so this subtracts 18 years from now and keeps month and
            // day.
            fallbackCalendar.add(1, -18);
            calendar = fallbackCalendar;
        }

        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, so a stored "7
        // Apr 1990" opens with month 3, which is also what DatePickerDialog expects.
        int year = calendar.get(1);
        int month = calendar.get(2);
        int day = calendar.get(5);
        // The chosen date is delivered to DateSetListener, not handled in this method.
        DateSetListener listener = new DateSetListener(1, this);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, listener, year, month, day);

        // Same translate-or-keep fallback as localize, written inline.
        String title = "Select date of birth";
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translatedTitle = WalletHubClient.INSTANCE.translate(context, "Select date of birth");
            title = translatedTitle != null ? translatedTitle : title;
        }
        datePickerDialog.setTitle(title);

        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Dates after the current moment cannot be picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Callers pass English text; it is translated when possible and shown as a short toast.
     */
    public final void showToast(String message) {
        String toastMessage = message;
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translatedMessage = WalletHubClient.INSTANCE.translate(context, message);
            toastMessage = translatedMessage != null ? translatedMessage : message;
        }
        Toast.makeText(this, toastMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * Swaps sectionFiveLayout and sectionThreeLayout; leaving edit mode calls populateFields,
     * which rewrites every input from stored prefs and so drops anything typed but not saved.
     */
    public final void setPersonalEditing(boolean isEditing) {
        binding.sectionFiveLayout.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        binding.sectionThreeLayout.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        if (!isEditing) {
            populateFields();
        }
    }

    /**
     * Swaps sectionTwelveLayout and sectionTenLayout; leaving edit mode reloads only the alternate
     * phone and date of birth inputs, leaving address inputs as they are.
     */
    public final void setContactEditing(boolean isEditing) {
        binding.sectionTwelveLayout.setVisibility(isEditing ? View.GONE : View.VISIBLE);
        binding.sectionTenLayout.setVisibility(isEditing ? View.VISIBLE : View.GONE);
        if (!isEditing) {
            String altPhone = sessionPrefs.getString("profile_alt_phone");
            binding.seventhInput.setText(altPhone != null ? altPhone : "");
            String dob = sessionPrefs.getString("profile_dob");
            // The stored date is shown through formatDob, so "1990-04-07" appears as "07 Apr
            // 1990", and unparsable text appears trimmed but otherwise unchanged.
            binding.eighthInput.setText(formatDob(dob != null ? dob : ""));
        }
    }

    /**
     * Rebuilds cityAdapter from the state's city list, putting a selected city not in that list at
     * the front, then removing entries whose normalized names repeat and keeping the first
     * spelling. For an unknown state with selectedCity " Foo ", the adapter ends up holding just
     * "Foo".
     */
    public final void populateCityOptions(String stateName, String selectedCity) {
        List states = IndiaStates.states;
        String normalizedState = IndiaStates.findStateName(stateName);

        List cities;
        // A blank canonical state name or a state with no map entry both yield an empty city list.
        if (StringsKt.isBlank(normalizedState) || (cities = (List) IndiaStates.citiesByState.get(normalizedState)) == null) {
            cities = EmptyList.INSTANCE;
        }
        // The map's list is copied so the add at index 0 below never changes the shared list in
        // IndiaStates.citiesByState.
        ArrayList cityOptions = new ArrayList<>(cities);

        // Put the current city first when the list does not already contain it
        String normalizedCity = StringsKt.trim(selectedCity).toString();
        if (!StringsKt.isBlank(normalizedCity)) {
            Iterator iterator = cityOptions.iterator();
            boolean found = false;
            while (iterator.hasNext()) {
                String cityName = (String) iterator.next();
                // Matching uses IndiaStates.normalize on both sides, so the selected city counts
                // as present when its normalized form equals a listed one, even if spelled
                // differently.
                if (IndiaStates.normalize(cityName).equals(IndiaStates.normalize(normalizedCity))) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                cityOptions.add(0, normalizedCity);
            }
        }

        List uniqueCities = new ArrayList();
        HashSet seen = new HashSet();
        Iterator citiesIterator = cityOptions.iterator();
        while (citiesIterator.hasNext()) {
            String cityName = (String) citiesIterator.next();
            // HashSet.add returns false for a normalized name already seen, so only the first
            // spelling of each city survives, in list order.
            if (seen.add(IndiaStates.normalize(cityName))) {
                uniqueCities.add(cityName);
            }
        }
        // Clear, addAll and notify replace the adapter's contents in one pass; the dropdown then
        // shows only this list.
        cityAdapter.clear();
        cityAdapter.addAll(uniqueCities);
        cityAdapter.notifyDataSetChanged();
    }

    /**
     * Builds an AddressInfo from the values stored in sessionPrefs, not from the input views; each
     * is trimmed, and a missing key becomes "".
     */
    public final AddressInfo readProfileForm() {
        String altPhone = sessionPrefs.getString("profile_alt_phone");
        altPhone = altPhone != null ? StringsKt.trim(altPhone).toString() : "";

        String dob = sessionPrefs.getString("profile_dob");
        dob = dob != null ? StringsKt.trim(dob).toString() : "";

        String addressLine1 = sessionPrefs.getString("profile_address_line1");
        addressLine1 = addressLine1 != null ? StringsKt.trim(addressLine1).toString() : "";

        String addressLine2 = sessionPrefs.getString("profile_address_line2");
        addressLine2 = addressLine2 != null ? StringsKt.trim(addressLine2).toString() : "";

        String landmark = sessionPrefs.getString("profile_landmark");
        landmark = landmark != null ? StringsKt.trim(landmark).toString() : "";

        String city = sessionPrefs.getString("profile_city");
        city = city != null ? StringsKt.trim(city).toString() : "";

        String state = sessionPrefs.getString("profile_state");
        state = state != null ? StringsKt.trim(state).toString() : "";

        String pincode = sessionPrefs.getString("profile_pincode");
        pincode = pincode != null ? StringsKt.trim(pincode).toString() : "";

        return new AddressInfo(altPhone, dob, addressLine1, addressLine2, landmark, city, state, pincode);
    }

    /**
     * Inflates the layout, looks up each required view, builds binding, creates the stores, wires
     * listeners and adapters, then fills the form, header, summaries and avatar and starts a KYC
     * refresh. The stores and adapters must exist before populateFields runs, since it reads
     * sessionPrefs and fills cityAdapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent; this root view becomes binding.root and the content view
        // below.
        View rootView = layoutInflater.inflate(2131493028, null, false);

        MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131296344);
        // Each lookup below follows this pattern: a null result throws with the resource's name,
        // so a layout missing any one of these views stops onCreate before binding exists.
        if (button == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296344)); return; }

        LinearLayout linearLayout1 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296345);
        if (linearLayout1 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296345)); return; }

        MaterialButton button2 = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131296346);
        if (button2 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296346)); return; }

        LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296347);
        if (linearLayout2 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296347)); return; }

        AppCompatEditText editText1 = (AppCompatEditText) ViewFinder.findChildViewById(rootView, 2131296348);
        if (editText1 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296348)); return; }

        TextView textView1 = (TextView) ViewFinder.findChildViewById(rootView, 2131296349);
        if (textView1 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296349)); return; }

        AppCompatEditText editText2 = (AppCompatEditText) ViewFinder.findChildViewById(rootView, 2131296350);
        if (editText2 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296350)); return; }

        TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, 2131296351);
        if (textView2 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296351)); return; }

        MaterialButton button3 = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131296352);
        if (button3 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296352)); return; }

        LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296353);
        if (linearLayout3 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296353)); return; }

        ImageView imageView1 = (ImageView) ViewFinder.findChildViewById(rootView, 2131296354);
        if (imageView1 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296354)); return; }

        TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, 2131296355);
        if (textView3 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296355)); return; }

        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296356);
        if (linearLayout4 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296356)); return; }

        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, 2131296405);
        if (imageView2 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296405)); return; }

        ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(rootView, 2131296460);
        if (imageView3 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296460)); return; }

        MaterialButton button4 = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131296461);
        if (button4 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296461)); return; }

        AppCompatAutoCompleteTextView autoCompleteTextView1 = (AppCompatAutoCompleteTextView) ViewFinder.findChildViewById(rootView, 2131296473);
        if (autoCompleteTextView1 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296473)); return; }

        TextView textView4 = (TextView) ViewFinder.findChildViewById(rootView, 2131296474);
        if (textView4 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296474)); return; }

        MaterialButton button5 = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131296484);
        if (button5 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296484)); return; }

        LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296497);
        if (linearLayout5 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296497)); return; }

        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296501);
        if (linearLayout6 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296501)); return; }

        ImageView imageView4 = (ImageView) ViewFinder.findChildViewById(rootView, 2131296502);
        if (imageView4 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296502)); return; }

        TextView textView5 = (TextView) ViewFinder.findChildViewById(rootView, 2131296503);
        if (textView5 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296503)); return; }

        LinearLayout linearLayout7 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131296572);
        if (linearLayout7 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296572)); return; }

        ImageView imageView5 = (ImageView) ViewFinder.findChildViewById(rootView, 2131296573);
        if (imageView5 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296573)); return; }

        TextView textView6 = (TextView) ViewFinder.findChildViewById(rootView, 2131296574);
        if (textView6 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296574)); return; }

        TextView textView7 = (TextView) ViewFinder.findChildViewById(rootView, 2131296755);
        if (textView7 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296755)); return; }

        // Checked only for presence; this view is not passed into the binding, like the other bare
        // checks below.
        if ((TextView) ViewFinder.findChildViewById(rootView, 2131296756) == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296756)); return; }

        ProfileProgressView profileProgressView = (ProfileProgressView) ViewFinder.findChildViewById(rootView, 2131296831);
        if (profileProgressView == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296831)); return; }

        TextView textView8 = (TextView) ViewFinder.findChildViewById(rootView, 2131296832);
        if (textView8 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296832)); return; }

        TextView textView9 = (TextView) ViewFinder.findChildViewById(rootView, 2131296833);
        if (textView9 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296833)); return; }

        TextView textView10 = (TextView) ViewFinder.findChildViewById(rootView, 2131296834);
        if (textView10 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296834)); return; }

        AppCompatEditText editText3 = (AppCompatEditText) ViewFinder.findChildViewById(rootView, 2131296836);
        if (editText3 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296836)); return; }

        TextView textView11 = (TextView) ViewFinder.findChildViewById(rootView, 2131296837);
        if (textView11 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296837)); return; }

        TextView textView12 = (TextView) ViewFinder.findChildViewById(rootView, 2131296846);
        if (textView12 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131296846)); return; }

        AppCompatEditText editText4 = (AppCompatEditText) ViewFinder.findChildViewById(rootView, 2131297115);
        if (editText4 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297115)); return; }

        TextView textView13 = (TextView) ViewFinder.findChildViewById(rootView, 2131297116);
        if (textView13 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297116)); return; }

        MaterialButton button6 = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131297117);
        if (button6 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297117)); return; }

        LinearLayout linearLayout8 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297118);
        if (linearLayout8 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297118)); return; }

        AppCompatEditText editText5 = (AppCompatEditText) ViewFinder.findChildViewById(rootView, 2131297119);
        if (editText5 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297119)); return; }

        TextView textView14 = (TextView) ViewFinder.findChildViewById(rootView, 2131297120);
        if (textView14 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297120)); return; }

        MaterialButton button7 = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131297121);
        if (button7 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297121)); return; }

        LinearLayout linearLayout9 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297122);
        if (linearLayout9 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297122)); return; }

        MaterialButton button8 = (MaterialButton) ViewFinder.findChildViewById(rootView, 2131297123);
        if (button8 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297123)); return; }

        LinearLayout linearLayout10 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297124);
        if (linearLayout10 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297124)); return; }

        ImageView imageView6 = (ImageView) ViewFinder.findChildViewById(rootView, 2131297125);
        if (imageView6 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297125)); return; }

        TextView textView15 = (TextView) ViewFinder.findChildViewById(rootView, 2131297126);
        if (textView15 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297126)); return; }

        LinearLayout linearLayout11 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297127);
        if (linearLayout11 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297127)); return; }

        if ((TextView) ViewFinder.findChildViewById(rootView, 2131297130) == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297130)); return; }

        AppCompatEditText editText6 = (AppCompatEditText) ViewFinder.findChildViewById(rootView, 2131297131);
        if (editText6 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297131)); return; }

        TextView textView16 = (TextView) ViewFinder.findChildViewById(rootView, 2131297132);
        if (textView16 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297132)); return; }

        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.findChildViewById(rootView, 2131297194);
        if (shapeableImageView == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297194)); return; }

        ImageView imageView7 = (ImageView) ViewFinder.findChildViewById(rootView, 2131297195);
        if (imageView7 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297195)); return; }

        TextView textView17 = (TextView) ViewFinder.findChildViewById(rootView, 2131297197);
        if (textView17 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297197)); return; }

        TextView textView18 = (TextView) ViewFinder.findChildViewById(rootView, 2131297198);
        if (textView18 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297198)); return; }

        ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(rootView, 2131297202);
        if (scrollView == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297202)); return; }

        if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131297203) == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297203)); return; }

        if ((TextView) ViewFinder.findChildViewById(rootView, 2131297205) == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297205)); return; }

        AppCompatAutoCompleteTextView autoCompleteTextView2 = (AppCompatAutoCompleteTextView) ViewFinder.findChildViewById(rootView, 2131297451);
        if (autoCompleteTextView2 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297451)); return; }

        LinearLayout linearLayout12 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297549);
        if (linearLayout12 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297549)); return; }

        LinearLayout linearLayout13 = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297648);
        if (linearLayout13 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297648)); return; }

        ImageView imageView8 = (ImageView) ViewFinder.findChildViewById(rootView, 2131297649);
        if (imageView8 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297649)); return; }

        TextView textView19 = (TextView) ViewFinder.findChildViewById(rootView, 2131297650);
        if (textView19 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297650)); return; }

        TextView textView20 = (TextView) ViewFinder.findChildViewById(rootView, 2131297654);
        if (textView20 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297654)); return; }

        TextView textView21 = (TextView) ViewFinder.findChildViewById(rootView, 2131297657);
        if (textView21 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297657)); return; }

        TextView textView22 = (TextView) ViewFinder.findChildViewById(rootView, 2131297658);
        if (textView22 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297658)); return; }

        TextView textView23 = (TextView) ViewFinder.findChildViewById(rootView, 2131297688);
        if (textView23 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297688)); return; }

        TextView textView24 = (TextView) ViewFinder.findChildViewById(rootView, 2131297690);
        if (textView24 == null) { Intrinsics.throwJavaNpe("Missing required view with ID: " + rootView.getResources().getResourceName(2131297690)); return; }

        // Arguments are positional; since many neighbours share a type, swapping two in this list
        // would still compile but wire the wrong views to binding's fields.
        binding = new ProfileFormViews((LinearLayout) rootView, button, linearLayout1,
                button2, linearLayout2, editText1, textView1, editText2, textView2,
                button3, linearLayout3, imageView1, textView3, linearLayout4,
                imageView2, imageView3, button4, autoCompleteTextView1, textView4,
                button5, linearLayout5, linearLayout6, imageView4, textView5,
                linearLayout7, imageView5, textView6, textView7, profileProgressView,
                textView8, textView9, textView10, editText3, textView11,
                textView12, editText4, textView13, button6, linearLayout8, editText5,
                textView14, button7, linearLayout9, button8, linearLayout10, imageView6,
                textView15, linearLayout11, editText6, textView16, shapeableImageView,
                imageView7, textView17, textView18, scrollView, autoCompleteTextView2,
                linearLayout12, linearLayout13, imageView8, textView19, textView20,
                textView21, textView22, textView23, textView24);

        setContentView(binding.root);

        // These stores must be created before populateFields, the header code and refreshKycStatus
        // below, all of which read them.
        sessionPrefs = new TokenStore(this, 1);
        walletPrefs = new WalletPrefs(this, 4);
        profileImageStore = new WalletPrefs(this, 3);

        LinearLayout sectionThirteenLayout = binding.sectionThirteenLayout;
        ProfileImageCallback insetsListener = new ProfileImageCallback(this);
        WeakHashMap viewMap = ViewTagStore.viewMap;
        // The same ProfileImageCallback class given to the document launcher in the constructor is
        // used here as the insets listener for sectionThirteenLayout.
        InsetsHelper.setOnApplyWindowInsetsListener(sectionThirteenLayout, insetsListener);

        LinearLayout sectionElevenLayout = binding.sectionElevenLayout;
        // Each click handler is an ActivityClickListener2 holding this activity and an int; the
        // int is the only thing that differs between them, so changing it changes which action
        // that view gets.
        sectionElevenLayout.setOnClickListener(new ActivityClickListener2(this, 15));

        LinearLayout sectionSevenLayout = binding.sectionSevenLayout;
        sectionSevenLayout.setOnClickListener(new ActivityClickListener2(this, 2));

        LinearLayout sectionFourLayout = binding.sectionFourLayout;
        sectionFourLayout.setOnClickListener(new ActivityClickListener2(this, 3));

        LinearLayout sectionEightLayout = binding.sectionEightLayout;
        sectionEightLayout.setOnClickListener(new ActivityClickListener2(this, 4));

        LinearLayout sectionFourteenLayout = binding.sectionFourteenLayout;
        sectionFourteenLayout.setOnClickListener(new ActivityClickListener2(this, 5));

        MaterialButton fifthButton = binding.fifthButton;
        fifthButton.setOnClickListener(new ActivityClickListener2(this, 6));

        ImageView secondIcon = binding.secondIcon;
        secondIcon.setOnClickListener(new ActivityClickListener2(this, 7));

        MaterialButton fourthButton = binding.fourthButton;
        fourthButton.setOnClickListener(new ActivityClickListener2(this, 8));

        ImageView thirdIcon = binding.thirdIcon;
        thirdIcon.setOnClickListener(new ActivityClickListener2(this, 9));

        ShapeableImageView avatarImage = binding.avatarImage;
        avatarImage.setOnClickListener(new ActivityClickListener2(this, 10));

        MaterialButton seventhButton = binding.seventhButton;
        seventhButton.setOnClickListener(new ActivityClickListener2(this, 16));

        MaterialButton sixthButton = binding.sixthButton;
        sixthButton.setOnClickListener(new ActivityClickListener2(this, 17));

        MaterialButton addressSaveButton = binding.addressSaveButton;
        addressSaveButton.setOnClickListener(new ActivityClickListener2(this, 18));

        MaterialButton secondaryButton = binding.secondaryButton;
        secondaryButton.setOnClickListener(new ActivityClickListener2(this, 19));

        MaterialButton primaryButton = binding.primaryButton;
        primaryButton.setOnClickListener(new ActivityClickListener2(this, 0));

        MaterialButton thirdButton = binding.thirdButton;
        thirdButton.setOnClickListener(new ActivityClickListener2(this, 1));

        AppCompatEditText eighthInput = binding.eighthInput;
        eighthInput.setOnClickListener(new ActivityClickListener2(this, 13));

        binding.eighthInput.setOnFocusChangeListener(new FieldFocusListener(this, 2));
        // With no key listener the date field cannot be typed into, so its text comes only from
        // the picker opened through the click and focus listeners.
        binding.eighthInput.setKeyListener(null);

        // Both adapters use the stock one-line list item layout; the city adapter starts empty
        // until populateFields fills it.
        stateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, IndiaStates.states);
        cityAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList());

        AutoCompleteTextView countryDropdown = binding.countryDropdown;
        ArrayAdapter stateAdapter = this.stateAdapter;
        // countryDropdown receives the state list, and it is the only dropdown with an item-click
        // listener.
        countryDropdown.setAdapter(stateAdapter);

        binding.countryDropdown.setThreshold(0);
        binding.countryDropdown.setOnClickListener(new ActivityClickListener2(this, 11));
        binding.countryDropdown.setOnFocusChangeListener(new FieldFocusListener(this, 0));
        binding.countryDropdown.setOnItemClickListener(new ItemClickListener(this, 0));

        AutoCompleteTextView dropdownInput = binding.dropdownInput;
        ArrayAdapter cityAdapter = this.cityAdapter;
        // dropdownInput receives the city list that populateCityOptions maintains.
        dropdownInput.setAdapter(cityAdapter);

        binding.dropdownInput.setThreshold(0);
        binding.dropdownInput.setOnClickListener(new ActivityClickListener2(this, 12));
        binding.dropdownInput.setOnFocusChangeListener(new FieldFocusListener(this, 1));

        // The watcher is attached to ninthInput, the field populateFields fills with the stored
        // PIN code.
        binding.ninthInput.addTextChangedListener(new ErrorClearingWatcher(11, this));

        // Filling the inputs first lets the header and summaries below read the same stored values
        // the form shows.
        populateFields();

        WalletHubClient hubClient = WalletHubClient.INSTANCE;

        // These trimmed copies feed only the header; the detail rows further down read the same
        // keys again.
        String name = sessionPrefs.getString("profile_name");
        name = name != null ? StringsKt.trim(name).toString() : "";

        String phone = sessionPrefs.getString("profile_phone");
        phone = phone != null ? StringsKt.trim(phone).toString() : "";

        String email = sessionPrefs.getString("profile_email");
        email = email != null ? StringsKt.trim(email).toString() : "";

        String walletId = walletPrefs.getOrCreateWalletId();
        walletId = StringsKt.trim(walletId).toString();

        // Unlike the other header lines, the "Nova User" fallback is not translated.
        binding.sixteenthLabel.setText(StringsKt.isBlank(name) ? "Nova User" : name);

        String subtitle = StringsKt.isBlank(phone) ? (StringsKt.isBlank(email) ? "Smart Recharge & Bill Pay" : email) : phone;
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translatedSubtitle = hubClient.translate(context, subtitle);
            subtitle = translatedSubtitle != null ? translatedSubtitle : subtitle;
        }
        binding.sixthLabel.setText(subtitle);

        // The whole string, prefix and id together, is passed to translate, so a translation keyed
        // on the exact text would also have to include the id.
        String walletIdText = StringsKt.isBlank(walletId) ? "Wallet ID: Not available" : "Wallet ID: " + walletId;
        context = WalletHubClient.appContext;
        if (context != null) {
            String translatedWalletId = hubClient.translate(context, walletIdText);
            walletIdText = translatedWalletId != null ? translatedWalletId : walletIdText;
        }
        binding.walletLabel.setText(walletIdText);

        // The name itself is shown as stored; only the placeholder is translated
        String profileName = sessionPrefs.getString("profile_name");
        String nameText = StringsKt.trim(profileName == null ? "" : profileName).toString();
        if (StringsKt.isBlank(nameText)) {
            nameText = localize("Not available");
        }
        binding.nameView.setText(nameText);

        // Unlike the name row, the phone, email and wallet id values themselves pass through
        // localize, not just their placeholders.
        String profilePhone = sessionPrefs.getString("profile_phone");
        String phoneText = StringsKt.trim(profilePhone == null ? "" : profilePhone).toString();
        if (StringsKt.isBlank(phoneText)) {
            phoneText = "Not available";
        }
        binding.phoneView.setText(localize(phoneText));

        String profileEmail = sessionPrefs.getString("profile_email");
        String emailText = StringsKt.trim(profileEmail == null ? "" : profileEmail).toString();
        if (StringsKt.isBlank(emailText)) {
            emailText = "Not available";
        }
        binding.emailView.setText(localize(emailText));

        String walletIdValue = StringsKt.trim(walletPrefs.getOrCreateWalletId()).toString();
        String walletIdValueText = "Not available";
        if (!StringsKt.isBlank(walletIdValue)) {
            walletIdValueText = walletIdValue;
        }
        binding.walletIdView.setText(localize(walletIdValueText));

        // Summaries and the avatar come after the inputs so all three read the stores once they
        // are set up.
        updateContactSummary();
        updateAddressSummary();
        loadProfileImage();

        // Each listed label's grandparent gets the same background resource; a label whose parent
        // or grandparent is not a View is skipped.
        List highlightViews = CollectionsKt.listOf(new TextView[]{binding.nameView, binding.phoneView, binding.emailView, binding.walletIdView, binding.twelfthLabel, binding.thirteenthLabel,
                binding.firstLabel, binding.secondLabel, binding.tenthLabel, binding.dropdownLabel, binding.fifteenthLabel});

        Iterator viewIterator = highlightViews.iterator();
        while (viewIterator.hasNext()) {
            TextView textView = (TextView) viewIterator.next();
            View parentView = textView.getParent() instanceof View ? (View) textView.getParent() : null;
            View grandParentView = parentView != null && parentView.getParent() instanceof View ? (View) parentView.getParent() : null;
            if (grandParentView != null) {
                grandParentView.setBackgroundResource(2131231000);
            }
        }

        // Both calls close their edit sections; setPersonalEditing(false) also runs populateFields
        // a second time, which reloads the same stored values.
        setContactEditing(false);
        setPersonalEditing(false);
        // Started last so the sign-in texts or fetch thread act on a fully built screen.
        refreshKycStatus();
    }

    /**
     * Refreshes KYC status each time the screen returns to the foreground; kycFetching keeps this
     * from starting a second fetch while the one from onCreate is still running.
     */
    @Override
    public final void onResume() {
        super.onResume();
        // Only refreshes once onCreate has created the stores.
        if (sessionPrefs != null) {
            refreshKycStatus();
        }
    }

    /**
     * Picks the key for the profile image stores: "last_identifier" if set, else "profile_phone",
     * else "guest". A blank identifier such as "  " falls through to the phone; the chosen value
     * is returned untrimmed.
     */
    public final String resolveProfileKey() {
        String identifier = sessionPrefs.getString("last_identifier");
        identifier = identifier != null ? identifier : "";
        if (StringsKt.isBlank(identifier)) {
            String profilePhone = sessionPrefs.getString("profile_phone");
            profilePhone = profilePhone != null ? profilePhone : "";
            if (StringsKt.isBlank(profilePhone)) {
                return "guest";
            }
            identifier = profilePhone;
        }
        return identifier;
    }

    /**
     * Reformats any date parseDate accepts into displayDateFormat, so "1990-04-07" and "7/4/1990"
     * both become "07 Apr 1990"; text that matches no pattern comes back trimmed, "abc " giving
     * "abc".
     */
    public final String formatDob(String dob) {
        Calendar calendar = parseDate(dob);
        if (calendar == null) {
            return StringsKt.trim(dob).toString();
        }
        String formatted = displayDateFormat.format(calendar.getTime());
        return formatted;
    }

    /**
     * Reacts to a new state value: refreshes city options and, for a change not marked
     * userSelected, clears a city that isn't in the new state's list. Returns at once while
     * populateFields holds suppressCityUpdates.
     */
    public final void onStateSelected(String stateInput, boolean userSelected) {
        if (suppressCityUpdates) {
            return;
        }

        // Falls back to the trimmed input when IndiaStates doesn't recognize the state, so
        // free-typed names still reach populateCityOptions.
        String stateName = IndiaStates.findStateName(stateInput);
        if (StringsKt.isBlank(stateName)) {
            stateName = StringsKt.trim(stateInput).toString();
        }

        Editable cityText = binding.dropdownInput.getText();
        String currentCity = cityText != null ? cityText.toString() : null;
        if (currentCity == null) {
            currentCity = "";
        }
        currentCity = StringsKt.trim(currentCity).toString();

        // Looked up here as well, because the membership check below needs the raw city list, not
        // the adapter's reordered one.
        List cities = EmptyList.INSTANCE;
        String normalizedState = IndiaStates.findStateName(stateName);
        if (!StringsKt.isBlank(normalizedState)) {
            List cityList = (List) IndiaStates.citiesByState.get(normalizedState);
            if (cityList != null) {
                cities = cityList;
            }
        }

        // Only a user-selected change keeps the typed city in the option list; otherwise options
        // are the state's cities alone.
        String cityToPopulate = userSelected ? currentCity : "";
        populateCityOptions(stateName, cityToPopulate);

        // Clear the city when it does not belong to the newly chosen state
        if (!userSelected && !StringsKt.isBlank(currentCity)) {
            Iterator iterator = cities.iterator();
            while (iterator.hasNext()) {
                // This check is exact string equality, unlike populateCityOptions' normalized
                // match, so a city differing only in case from its listed form is cleared.
                if (Intrinsics.areEqual((String) iterator.next(), currentCity)) {
                    return;
                }
            }
            // Passing false as the filter argument sets the text without triggering dropdown
            // filtering.
            binding.dropdownInput.setText(localize(""), false);
        }
    }

    /**
     * Routes a tap on the KYC entry: signed-out users go to AuthActivity; with no cached answer it
     * only starts a refresh; approved or pending statuses open KycActivity; otherwise it opens the
     * first incomplete form section instead.
     */
    public final void openKycFlow() {
        boolean isLoggedIn = sessionPrefs.getFlag("logged_in");
        if (!isLoggedIn) {
            Intent loginIntent = new Intent((Context) this, AuthActivity.class);
            startActivity(loginIntent);
            return;
        }

        JSONObject kycData = this.kycData;
        // No navigation happens here; the user has to tap again after the fetch has filled
        // kycData.
        if (kycData == null) {
            refreshKycStatus();
            return;
        }

        // optString gives "" for a missing status, which is not in the list and so leads to the
        // step checks.
        String kycStatus = kycData.optString("kyc_status");
        List allowedStatuses = CollectionsKt.listOf(new String[]{"approved", "verified", "success", "pending", "in_review"});

        // Example: status "rejected" with steps {"personal": true, "address": false} skips the
        // first branch and opens the address section.
        if (!allowedStatuses.contains(kycStatus)) {
            JSONObject steps = kycData.optJSONObject("steps");

            // A missing "steps" object leaves this false, so the branch below returns before steps
            // is read again; that is why steps is non-null at the address check.
            boolean personalCompleted = false;
            if (steps != null) {
                personalCompleted = steps.optBoolean("personal");
            }

            // sectionNineLayout is shown with contact editing on, and a ProfileTask is posted to
            // run after this layout change.
            if (!personalCompleted) {
                binding.sectionNineLayout.setVisibility(View.VISIBLE);
                setContactEditing(true);
                ScrollView scrollContainer = binding.scrollContainer;
                ProfileTask profileTask = new ProfileTask(this, 1);
                scrollContainer.post((Runnable) profileTask);
                showToast("Add your date of birth");
                return;
            }

            boolean addressCompleted = steps.optBoolean("address");

            // sectionTwoLayout is shown with setPersonalEditing(true), and a different ProfileTask
            // is posted to the scroll container.
            if (!addressCompleted) {
                binding.sectionTwoLayout.setVisibility(View.VISIBLE);
                setPersonalEditing(true);
                ScrollView scrollContainer = binding.scrollContainer;
                ProfileTask profileTask = new ProfileTask(this, 2);
                scrollContainer.post((Runnable) profileTask);
                showToast("Add your address and PIN code");
                return;
            }
        }

        // Reached for an allowed status, or when both steps are marked complete.
        Intent kycIntent = new Intent((Context) this, KycActivity.class);
        startActivity(kycIntent);
    }

    /**
     * Tries each accepted pattern in order on the trimmed text and returns the first successful
     * parse as a Calendar in the device's default zone; null when the text is blank or no pattern
     * matches.
     */
    public final Calendar parseDate(String dateStr) {
        String trimmedDateStr = StringsKt.trim(dateStr).toString();
        if (StringsKt.isBlank(trimmedDateStr)) {
            return null;
        }

        List patterns = acceptedDatePatterns;
        Iterator iterator = patterns.iterator();
        while (iterator.hasNext()) {
            String pattern = (String) iterator.next();
            Object parseResult;
            try {
                SimpleDateFormat formatter;
                // Only patterns containing "MMM" need localized month names, so the numeric ones
                // use Locale.US.
                boolean containsMonthName = StringsKt.contains(pattern, "MMM", false);
                if (containsMonthName) {
                    formatter = new SimpleDateFormat(pattern, indiaLocale);
                } else {
                    formatter = new SimpleDateFormat(pattern, Locale.US);
                }
                // Strict parsing rejects impossible dates, so "31/02/1990" fails each pattern
                // instead of rolling over into March.
                formatter.setLenient(false);
                // The parsed instant is midnight of that day in the device's zone, the same zone
                // the Calendar below and the display format read it in.
                formatter.setTimeZone(TimeZone.getDefault());

                // A ParseException here is caught below and turned into a Failure, which moves the
                // loop to the next pattern.
                parseResult = formatter.parse(trimmedDateStr);
            } catch (Throwable th) {
                parseResult = new Failure(th);
            }

            if (parseResult instanceof Failure) {
                parseResult = null;
            }
            Date date = (Date) parseResult;
            if (date == null) {
                continue;
            }
            // A fresh Calendar in the default zone, matching the zone the formatter parsed in.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        }
        return null;
    }

    /**
     * Writes all eight values exactly as given, blanks included, so an empty field clears the
     * stored one; only the state is canonicalized. It also sets "profile_edited_locally". Unlike
     * applyProfile, nothing is trimmed or skipped.
     */
    public final void saveAddressInfo(AddressInfo info) {
        List states = IndiaStates.states;
        // Falls back to the trimmed raw text when the state name is not recognized.
        String stateName = IndiaStates.findStateName(info.state);
        if (StringsKt.isBlank(stateName)) {
            stateName = StringsKt.trim(info.state).toString();
        }

        sessionPrefs.putString("profile_alt_phone", info.altPhone);
        sessionPrefs.putString("profile_dob", info.dob);
        sessionPrefs.putString("profile_address_line1", info.addressLine1);
        sessionPrefs.putString("profile_address_line2", info.addressLine2);
        sessionPrefs.putString("profile_landmark", info.landmark);
        sessionPrefs.putString("profile_city", info.city);
        sessionPrefs.putString("profile_state", stateName);
        sessionPrefs.putString("profile_pincode", info.pincode);
        sessionPrefs.markFlag("profile_edited_locally");
    }

    /**
     * Copies stored values into every input; the date of birth is reformatted for display and the
     * state is canonicalized before it is shown.
     */
    public final void populateFields() {
        String altPhone = sessionPrefs.getString("profile_alt_phone");
        binding.seventhInput.setText(altPhone == null ? "" : altPhone);

        String dob = sessionPrefs.getString("profile_dob");
        binding.eighthInput.setText(formatDob(dob == null ? "" : dob));

        // Keeps the state dropdown from resetting the city while fields are filled in
        suppressCityUpdates = true;
        String addressLine1 = sessionPrefs.getString("profile_address_line1");
        binding.firstInput.setText(addressLine1 == null ? "" : addressLine1);
        String addressLine2 = sessionPrefs.getString("profile_address_line2");
        binding.secondInput.setText(addressLine2 == null ? "" : addressLine2);
        String landmark = sessionPrefs.getString("profile_landmark");
        binding.sixthInput.setText(landmark == null ? "" : landmark);
        String pincode = sessionPrefs.getString("profile_pincode");
        binding.ninthInput.setText(pincode == null ? "" : pincode);

        // A stored state IndiaStates doesn't recognize is shown trimmed as typed.
        List states = IndiaStates.states;
        String storedState = sessionPrefs.getString("profile_state");
        String stateName = IndiaStates.findStateName(storedState == null ? "" : storedState);
        if (StringsKt.isBlank(stateName)) {
            String rawState = sessionPrefs.getString("profile_state");
            stateName = StringsKt.trim(rawState == null ? "" : rawState).toString();
        }
        String storedCity = sessionPrefs.getString("profile_city");
        String cityName = StringsKt.trim(storedCity == null ? "" : storedCity).toString();

        // The state text is set first, the city options are built for that state, and only then is
        // the city text set, so the city shown is already in the adapter; false suppresses
        // dropdown filtering.
        binding.countryDropdown.setText(stateName, false);
        populateCityOptions(stateName, cityName);
        binding.dropdownInput.setText(cityName, false);

        // Reset only after all three dropdown steps, so onStateSelected does its normal work from
        // here on.
        suppressCityUpdates = false;
    }

    /**
     * Shows sign-in prompts and zero progress when signed out; otherwise starts one background
     * fetch at a time.
     */
    public final void refreshKycStatus() {
        WalletHubClient hubClient = WalletHubClient.INSTANCE;

        // No fetch is attempted while signed out; kycFetching is left as it was.
        boolean isLoggedIn = sessionPrefs.getFlag("logged_in");
        if (!isLoggedIn) {
            String signInTitle = "Sign in to view your verification status";
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translatedTitle = hubClient.translate(context, signInTitle);
                signInTitle = translatedTitle != null ? translatedTitle : signInTitle;
            }
            binding.seventhLabel.setText(signInTitle);

            String buttonText = "Sign in";
            context = WalletHubClient.appContext;
            if (context != null) {
                String translatedButton = hubClient.translate(context, buttonText);
                buttonText = translatedButton != null ? translatedButton : buttonText;
            }
            binding.fifthButton.setText(buttonText);

            binding.progressView.setProgress(0);
            return;
        }

        if (kycFetching) {
            return;
        }

        // Set on the calling thread before the new thread starts, so a call arriving right after
        // this one, as onResume does after onCreate, sees the flag and returns.
        kycFetching = true;
        Thread kycFetchThread = new Thread(new ProfileTask(this, 0));
        kycFetchThread.start();
    }

    /**
     * Fills the five address summary labels from stored values, with a fixed placeholder for each
     * blank one. Every text, real address values included, goes through translate before it is
     * shown.
     */
    public final void updateAddressSummary() {
        WalletHubClient hubClient = WalletHubClient.INSTANCE;

        String addressLine1 = sessionPrefs.getString("profile_address_line1");
        addressLine1 = StringsKt.trim(addressLine1 == null ? "" : addressLine1).toString();

        String addressLine2 = sessionPrefs.getString("profile_address_line2");
        addressLine2 = StringsKt.trim(addressLine2 == null ? "" : addressLine2).toString();

        String landmark = sessionPrefs.getString("profile_landmark");
        landmark = StringsKt.trim(landmark == null ? "" : landmark).toString();

        String city = sessionPrefs.getString("profile_city");
        city = StringsKt.trim(city == null ? "" : city).toString();

        String state = sessionPrefs.getString("profile_state");
        state = StringsKt.trim(state == null ? "" : state).toString();

        String pincode = sessionPrefs.getString("profile_pincode");
        pincode = StringsKt.trim(pincode == null ? "" : pincode).toString();

        if (StringsKt.isBlank(addressLine1)) {
            addressLine1 = "Address line 1 not added";
        }
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translatedMessage = hubClient.translate(context, addressLine1);
            addressLine1 = translatedMessage != null ? translatedMessage : addressLine1;
        }
        binding.firstLabel.setText(addressLine1);

        if (StringsKt.isBlank(addressLine2)) {
            addressLine2 = "Address line 2 not added";
        }
        context = WalletHubClient.appContext;
        if (context != null) {
            String translatedText = hubClient.translate(context, addressLine2);
            addressLine2 = translatedText != null ? translatedText : addressLine2;
        }
        binding.secondLabel.setText(addressLine2);

        if (StringsKt.isBlank(landmark)) {
            landmark = "Landmark not added";
        }
        context = WalletHubClient.appContext;
        if (context != null) {
            String translatedMessage = hubClient.translate(context, landmark);
            landmark = translatedMessage != null ? translatedMessage : landmark;
        }
        binding.tenthLabel.setText(landmark);

        // City and state are joined with ", ", skipping blanks: city "Pune" with state "" gives
        // "Pune", both set give "Pune, Maharashtra", and both blank give the placeholder below.
        List cityStateParts = CollectionsKt.listOf(new String[]{city, state});
        ArrayList nonBlankParts = new ArrayList<>();
        Iterator iterator = cityStateParts.iterator();
        while (iterator.hasNext()) {
            Object part = iterator.next();
            if (!StringsKt.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        String cityStateText = CollectionUtils2.joinToString(nonBlankParts, ", ", null, 62);
        if (StringsKt.isBlank(cityStateText)) {
            cityStateText = "City and state not added";
        }
        context = WalletHubClient.appContext;
        if (context != null) {
            String translatedCityState = hubClient.translate(context, cityStateText);
            cityStateText = translatedCityState != null ? translatedCityState : cityStateText;
        }
        binding.dropdownLabel.setText(cityStateText);

        if (StringsKt.isBlank(pincode)) {
            pincode = "Pincode not added";
        }
        context = WalletHubClient.appContext;
        if (context != null) {
            String translatedPincode = hubClient.translate(context, pincode);
            pincode = translatedPincode != null ? translatedPincode : pincode;
        }
        binding.fifteenthLabel.setText(pincode);
    }

    /**
     * Fills the alternate phone and date-of-birth summary labels, showing "Not added yet" for
     * blanks.
     */
    public final void updateContactSummary() {
        WalletHubClient hubClient = WalletHubClient.INSTANCE;

        // Collect alternate phone
        String altPhone = sessionPrefs.getString("profile_alt_phone");
        altPhone = StringsKt.trim(altPhone == null ? "" : altPhone).toString();

        // Collect and format date of birth
        String dob = sessionPrefs.getString("profile_dob");
        // Formatting here means a stored "1990-04-07" appears as "07 Apr 1990" in the summary.
        dob = formatDob(dob != null ? dob : "");

        // Display alternate phone
        String altPhoneText = altPhone;
        if (StringsKt.isBlank(altPhone)) {
            altPhoneText = "Not added yet";
        }

        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translatedAltPhone = hubClient.translate(context, altPhoneText);
            altPhoneText = (translatedAltPhone != null) ? translatedAltPhone : altPhoneText;
        }
        binding.twelfthLabel.setText(altPhoneText);

        // Display date of birth
        String dobText = dob;
        if (StringsKt.isBlank(dobText)) {
            dobText = "Not added yet";
        }

        context = WalletHubClient.appContext;
        if (context != null) {
            String translatedDob = hubClient.translate(context, dobText);
            dobText = (translatedDob != null) ? translatedDob : dobText;
        }
        binding.thirteenthLabel.setText(dobText);
    }

    /**
     * Takes the profile details the server sent (state fetch or save answer) into the stored
     * profile. Values the server sends blank leave the stored ones as they are; the state is kept
     * under its canonical name when IndiaStates knows it. The form is not refilled here: the
     * callers do that themselves (the state fetch only while no edit section is open, so a late
     * answer keeps what the user is typing; a save answer by closing its section).
     */
    public final void applyProfile(AddressInfo info) {
        // The state is canonicalized before the loop, so it takes the same blank-skip rule as the
        // other fields.
        String stateName = IndiaStates.findStateName(info.state);
        if (StringsKt.isBlank(stateName)) {
            stateName = StringsKt.trim(info.state).toString();
        }
        // Pairs each prefs key with its incoming value, keeping the eight writes in one loop.
        String[][] values = {{"profile_alt_phone", info.altPhone}, {"profile_dob", info.dob},
                {"profile_address_line1", info.addressLine1}, {"profile_address_line2", info.addressLine2},
                {"profile_landmark", info.landmark}, {"profile_city", info.city}, {"profile_state", stateName},
                {"profile_pincode", info.pincode}};
        for (String[] entry : values) {
            // A value such as " Pune " is stored as "Pune"; a null or all-space value leaves the
            // existing entry untouched.
            if (entry[1] != null && !StringsKt.isBlank(entry[1])) {
                sessionPrefs.putString(entry[0], StringsKt.trim(entry[1]).toString());
            }
        }
    }
}
