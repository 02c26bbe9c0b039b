/*
 * Tests the profile screen's personal and address steps, the photo upload and the KYC flow against
 * the fake backend. fillProfileSteps saves both steps through the UI, waiting for each
 * confirmation toast; openKyc builds on it and waits until the server reports the address step
 * done before tapping Complete KYC. The default time zone is switched to UTC before each test and
 * restored after, so date handling is tested away from the zone the app targets. KYC results set
 * on the backend only appear after Refresh status is tapped.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import talrotor.recharge.profile.KycActivity;

/** Profile details with the pincode lookup, profile photo, KYC document upload. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTestSupport {
    /**
     * Holds the zone in force before the test so that restoreZone can put it back; without that,
     * later tests in the same JVM would also run in UTC.
     */
    private TimeZone deviceZone;

    /**
     * The device is west of India: the screen parses, shows and stores a date of birth in the
     * device's zone, so the typed day stays (ProfileActivity.parseDate / formatDob, showDatePicker).
     */
    @Before
    public void deviceWestOfIndia() {
        deviceZone = TimeZone.getDefault();
        // With UTC as the default, a date shifted through a zone east of it would come back one
        // day early, which the 15 Aug 1990 assertion would catch.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(deviceZone);
    }

    private static String text(ProfileActivity screen, int id) {
        return String.valueOf(((TextView) screen.findViewById(id)).getText());
    }

    private static void click(ProfileActivity screen, int id) {
        screen.findViewById(id).performClick();
        // The idle lets work posted by the click run before the test checks the result.
        idle(100);
    }

    private static void waitForToast(String text) {
        waitFor("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Saves a date of birth and an address (found by its pincode) on the profile screen. */
    private static void fillProfileSteps(ProfileActivity profile) {
        click(profile, R.id.profile_contact_edit_button);
        type(profile, R.id.profile_alt_phone_input, "9123456780");
        type(profile, R.id.profile_dob_input, "15/08/1990");
        click(profile, R.id.profile_contact_save_button);
        waitForToast("Personal details updated");
        click(profile, R.id.profile_address_edit_button);
        type(profile, R.id.profile_address_line1_input, "12 Janpath");
        type(profile, R.id.profile_pincode_input, "110001");
        // Saving waits until the pincode lookup has filled the state, so the saved address carries
        // the looked-up state and, as a later assertion shows, its city.
        waitFor("pincode lookup", () -> text(profile, R.id.state_dropdown).equals("Delhi"));
        click(profile, R.id.profile_address_save_button);
        waitForToast("Address updated");
    }

    @Test
    public void personalAndAddressDetailsAreSavedOnServer() {
        signUp("Pia Profile", "t6.profile@example.com", "9876500602", "Secret@123");
        fillProfileSteps(launch(ProfileActivity.class));
        // A new visit reads the KYC steps back from the server.
        ProfileActivity again = launch(ProfileActivity.class);
        // A new screen reads its data back from the server; the address step is waited on because
        // it is the last one saved.
        waitFor("server steps", () -> text(again, R.id.profile_address_step_status).equals("Completed"));
        assertEquals("Completed", text(again, R.id.profile_personal_step_status));
        assertEquals("15 Aug 1990", text(again, R.id.profile_dob_value));
        assertEquals("New Delhi, Delhi", text(again, R.id.profile_city_state_value));
    }

    @Test
    public void invalidPhoneAndPincodeAreNotSent() {
        signUp("Ivo Invalid", "t6.invalid@example.com", "9876500603", "Secret@123");
        ProfileActivity profile = launch(ProfileActivity.class);
        click(profile, R.id.profile_contact_edit_button);
        type(profile, R.id.profile_alt_phone_input, "12345");
        type(profile, R.id.profile_dob_input, "15/08/1990");
        click(profile, R.id.profile_contact_save_button);
        assertEquals("Enter a valid 10-digit mobile number",
                String.valueOf(((TextView) profile.findViewById(R.id.profile_alt_phone_input)).getError()));
        click(profile, R.id.profile_address_edit_button);
        type(profile, R.id.profile_address_line1_input, "12 Janpath");
        // State and city are typed by hand, so the pincode is the only invalid address field.
        type(profile, R.id.state_dropdown, "Delhi");
        type(profile, R.id.profile_city_dropdown, "New Delhi");
        type(profile, R.id.profile_pincode_input, "1100");
        click(profile, R.id.profile_address_save_button);
        assertEquals("Pincode must be 6 digits",
                String.valueOf(((TextView) profile.findViewById(R.id.profile_pincode_input)).getError()));
        // Both errors appear on the fields themselves; the idle gives any request time to answer,
        // so the absence of both success toasts shows that nothing was saved.
        idle(1000);
        assertFalse(ShadowToast.showedToast("Personal details updated") || ShadowToast.showedToast("Address updated"));
    }

    @Test
    public void kycAsksForDateOfBirthFirst() {
        signUp("Kai Early", "t6.early@example.com", "9876500604", "Secret@123");
        ProfileActivity profile = launch(ProfileActivity.class);
        // Waits for the KYC state to load so the button acts on it, then drains intents started by
        // the launch.
        waitFor("KYC state", () -> profile.kycData != null);
        while (nextStarted(profile) != null) { }
        click(profile, R.id.profile_kyc_button);
        // Without a date of birth the button shows a toast and starts no screen.
        assertTrue(ShadowToast.showedToast("Add your date of birth"));
        assertNull(nextStarted(profile));
    }

    @Test
    public void changedPhotoIsUploadedAndItsServerUrlKept() {
        signUp("Pho Toh", "t6.photo@example.com", "9876500605", "Secret@123");
        ProfileActivity profile = launch(ProfileActivity.class);
        click(profile, R.id.profile_photo_button);
        choose(profile, pickableFile("me.png", "image/png", 2048));
        assertTrue(ShadowToast.showedToast("Profile photo updated"));
        // The key is built with the same helpers the screen uses; the wait ends once the server's
        // URL for the uploaded photo is stored under it.
        String key = "remote_" + unnamed.WalletPrefs.encodeKey(profile.resolveProfileKey());
        waitFor("uploaded photo URL", () -> profile.profileImageStore.prefs.getString(key, null) != null);
        String url = profile.profileImageStore.prefs.getString(key, null);
        assertTrue(url, url.contains("/uploads/avatars/"));
    }

    /** Signs up, completes the profile steps and opens the KYC screen from "Complete KYC". */
    private static KycActivity openKyc(String name, String email, String phone) {
        signUp(name, email, phone, "Secret@123");
        ProfileActivity profile = launch(ProfileActivity.class);
        fillProfileSteps(profile);
        // Waits until the server reports the address step done, so the Complete KYC click sees
        // both steps finished and opens the KYC screen.
        waitFor("KYC state", () -> profile.kycData != null && profile.kycData.optJSONObject("steps").optBoolean("address"));
        while (nextStarted(profile) != null) { }
        click(profile, R.id.profile_kyc_button);
        Intent next = nextStarted(profile);
        assertNotNull(next);
        assertEquals(KycActivity.class.getName(), next.getComponent().getClassName());
        KycActivity kyc = launch(KycActivity.class, next);
        waitFor("KYC form", () -> findText(kyc, "Choose document") != null);
        return kyc;
    }

    private static void submit(KycActivity kyc, Uri document) {
        tap(kyc, "Passport");
        // The document number is set directly on the field.
        kyc.firstInputField.setText("A1234567");
        tap(kyc, "Choose document");
        choose(kyc, document);
        kyc.consentCheckBox.performClick();
        tap(kyc, "Submit for verification");
    }

    @Test
    public void kycDocumentIsSubmittedThenApproved() {
        KycActivity kyc = openKyc("Kia Kyc", "t6.kyc@example.com", "9876500606");
        submit(kyc, pickableFile("passport.pdf", "application/pdf", 80_000));
        waitFor("under review", () -> findText(kyc, "Verification in progress") != null);
        // The backend approval is not pushed to the screen; it only shows after Refresh status,
        // along with the 25,000 figure.
        assertTrue(backend.reviewKyc("9876500606", true, null));
        tap(kyc, "Refresh status");
        waitFor("verified", () -> findText(kyc, "KYC verified") != null);
        assertNotNull(findText(kyc, "₹25,000"));
    }

    @Test
    public void tooSmallDocumentIsRefused() {
        KycActivity kyc = openKyc("Sam Small", "t6.small@example.com", "9876500607");
        // 10,000 bytes is under the 50 KB minimum, so the file is refused with a toast and the
        // submit button stays.
        submit(kyc, pickableFile("scan.jpg", "image/jpeg", 10_000));
        waitForToast("Document must be between 50 KB and 5 MB");
        assertNotNull(findText(kyc, "Submit for verification"));
    }

    @Test
    public void rejectedKycShowsReasonAndFormAgain() {
        KycActivity kyc = openKyc("Rex Reject", "t6.reject@example.com", "9876500608");
        // 60,000 bytes lies within the allowed range, so this submission reaches review.
        submit(kyc, pickableFile("passport.png", "image/png", 60_000));
        waitFor("under review", () -> findText(kyc, "Verification in progress") != null);
        backend.reviewKyc("9876500608", false, "Photo is blurred");
        tap(kyc, "Refresh status");
        waitFor("rejection", () -> findText(kyc, "Action needed") != null);
        assertNotNull(findText(kyc, "Photo is blurred"));
        assertNotNull(findText(kyc, "Choose document"));
    }
}
