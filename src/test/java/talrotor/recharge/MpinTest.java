/*
 * Tests the wallet MPIN screen, QuickLoginManageActivity, reached by searching "mpin" on home.
 * Each step is a row of six one-digit boxes, and enter fills one row, taps continue and waits
 * until the busy flag clears. Depending on state, the screen moves between set, confirm,
 * verify-current and OTP steps, and assertShown finds each step by its heading or message. The
 * outcome is the title of the success dialog. withMpin leaves a screen that already has an MPIN,
 * so changing it starts at the verify step.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import talrotor.recharge.ui.QuickLoginManageActivity;

/** The wallet MPIN: set it, change it, reset a forgotten one with an OTP to the registered mobile. */
@RunWith(RobolectricTestRunner.class)
public class MpinTest extends AppTestSupport {
    /**
     * Box ids in screen order; enter writes digit i into box i.
     */
    private static final int[] CURRENT = {R.id.currentInput1, R.id.currentInput2, R.id.currentInput3, R.id.currentInput4, R.id.currentInput5, R.id.currentInput6};
    private static final int[] NEW = {R.id.newInput1, R.id.newInput2, R.id.newInput3, R.id.newInput4, R.id.newInput5, R.id.newInput6};
    private static final int[] CONFIRM = {R.id.confirmInput1, R.id.confirmInput2, R.id.confirmInput3, R.id.confirmInput4, R.id.confirmInput5, R.id.confirmInput6};
    private static final int[] OTP = {R.id.otpInput1, R.id.otpInput2, R.id.otpInput3, R.id.otpInput4, R.id.otpInput5, R.id.otpInput6};

    /** Types the digits into a row of six boxes and taps the main button. */
    private static void enter(QuickLoginManageActivity screen, int[] ids, String digits) {
        // Waiting for earlier messages to go keeps a later assertShown from matching text left
        // over from the previous step.
        waitForMessagesGone(screen);
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(i < digits.length() ? digits.substring(i, i + 1) : "");
        }
        screen.findViewById(R.id.continueButton).performClick();
        // The busy flag is set while the screen's work runs; the extra idle gives the next step
        // time to appear.
        waitFor("screen ready", () -> !screen.busy);
        idle(300);
    }

    private static void assertShown(QuickLoginManageActivity screen, String text) {
        waitFor("\"" + text + "\" shown", () -> findText(screen, text) != null);
    }

    private static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is looked up in the dialog's own window, because the dialog's views are not
        // part of the activity's views.
        return ((TextView) dialog.getWindow().getDecorView().findViewById(R.id.success_title)).getText().toString();
    }

    private static QuickLoginManageActivity openFromSearch() {
        MainActivity home = launch(MainActivity.class);
        while (nextStarted(home) != null) { }
        // The first click opens the search field and the second runs the search for "mpin".
        home.binding.searchButton.performClick();
        home.binding.searchInput.setText("mpin");
        home.binding.searchButton.performClick();
        Intent next = nextStarted(home);
        assertEquals(QuickLoginManageActivity.class.getName(), next.getComponent().getClassName());
        QuickLoginManageActivity screen = launch(QuickLoginManageActivity.class, next);
        // The screen starts busy with a check, and its first step is only known once that check
        // ends.
        waitFor("security check", () -> !screen.busy);
        return screen;
    }

    private static QuickLoginManageActivity withMpin(String email, String phone, String mpin) {
        signUp("Mpin User", email, phone, "Secret@123");
        QuickLoginManageActivity screen = openFromSearch();
        enter(screen, NEW, mpin);
        enter(screen, CONFIRM, mpin);
        return screen;
    }

    @Test
    public void userSetsMpinFromHomeSearch() {
        signUp("Mpin Setter", "t7.mpin1@example.com", "9770000291", "Secret@123");
        QuickLoginManageActivity screen = openFromSearch();
        assertShown(screen, "Set your MPIN");
        enter(screen, NEW, "482916");
        assertShown(screen, "Confirm new MPIN");
        enter(screen, CONFIRM, "482916");
        assertEquals("Wallet PIN Set Successfully", dialogTitle());
        // Opened again after setting, the screen now asks for the current MPIN.
        assertShown(openFromSearch(), "Verify current MPIN");
    }

    @Test
    public void weakShortOrMismatchedMpinIsRefused() {
        signUp("Mpin Rules", "t7.mpin2@example.com", "9770000292", "Secret@123");
        QuickLoginManageActivity screen = openFromSearch();
        enter(screen, NEW, "48291");
        assertShown(screen, "MPIN must be exactly 6 digits");
        enter(screen, NEW, "777777");
        assertShown(screen, "Choose a stronger MPIN");
        enter(screen, NEW, "123456");
        assertShown(screen, "Set your MPIN");
        enter(screen, NEW, "482916");
        // A confirm entry that differs in the last digit sends the screen back to the confirm step
        // with a message.
        enter(screen, CONFIRM, "482917");
        assertShown(screen, "MPIN does not match. Please try again.");
        assertShown(screen, "Confirm new MPIN");
    }

    @Test
    public void changeNeedsTheCurrentMpin() {
        QuickLoginManageActivity screen = withMpin("t7.mpin3@example.com", "9770000293", "482916");
        enter(screen, CURRENT, "111222");
        // A wrong current MPIN leaves the screen on the verify step.
        assertShown(screen, "Verify current MPIN");
        enter(screen, CURRENT, "482916");
        assertShown(screen, "Create new MPIN");
        enter(screen, NEW, "905173");
        enter(screen, CONFIRM, "905173");
        assertEquals("Wallet PIN Changed Successfully", dialogTitle());
    }

    @Test
    public void forgottenMpinIsResetWithOtpToRegisteredMobile() {
        QuickLoginManageActivity screen = withMpin("t7.mpin4@example.com", "9770000294", "482916");
        tap(screen, "Forgot MPIN?");
        // The phone field comes prefilled with the registered mobile.
        assertEquals("9770000294", ((TextView) screen.findViewById(R.id.phoneInput)).getText().toString());
        screen.findViewById(R.id.continueButton).performClick();
        waitFor("otp sent", () -> !screen.busy);
        // The number is masked so that only its last four digits show.
        assertShown(screen, "Enter the code sent to +91 \u2022\u2022\u2022\u2022\u2022\u20220294");
        String otp = backend.lastOtp("9770000294");
        // A code sure to differ from the issued one; the reset that follows ends back on Verify
        // OTP instead of succeeding.
        enter(screen, OTP, otp.equals("000000") ? "111111" : "000000");
        enter(screen, NEW, "905173");
        enter(screen, CONFIRM, "905173");
        assertShown(screen, "Verify OTP");
        // Resend issues a new code, so lastOtp is read only after it.
        screen.findViewById(R.id.resendButton).performClick();
        waitFor("otp sent again", () -> !screen.busy);
        enter(screen, OTP, backend.lastOtp("9770000294"));
        enter(screen, NEW, "905173");
        enter(screen, CONFIRM, "905173");
        assertEquals("Wallet PIN Reset Successfully", dialogTitle());
    }
}
