package talrotor.recharge;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import stubs.AndroidKeyStoreStandIn;
import stubs.BackendServer;
import unnamed.BackendSetting;
import unnamed.TokenStore;

/**
 * What every job test starts from: the device key store stand-in, the backend replacement on a
 * free local port (one per test) with the app pointed at it, and small user actions (tap a
 * text, type, wait for the app's background work).
 */
public abstract class AppTestSupport {
    /**
     * One server per test, set in startBackend and stopped in resumeFrames; it is static so the
     * static helpers can ask it for OTPs and mark gateway orders paid.
     */
    protected static BackendServer backend;

    /**
     * The per-JVM caches are reset before any app code runs, and the system property is set before
     * BackendSetting.install so the app reads this test's base URL.
     */
    @Before
    public void startBackend() throws Exception {
        // FileProvider keeps its paths per JVM; each Robolectric test has new app directories.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so reflection must open it; emptying it makes
        // FileProvider rebuild its paths from this test's directories.
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // Material's snackbar queue is per JVM too; a new app starts with none shown (see waitForMessagesGone).
        java.lang.reflect.Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        // Nulling the static manager makes Material create a new one, with an empty queue, on the
        // next snackbar.
        snackbars.set(null, null);
        AndroidKeyStoreStandIn.install();
        // A new backend for each test, so that a re-run test can sign the same user up again.
        backend = BackendServer.start(0);
        System.setProperty(BackendSetting.PROPERTY, backend.baseUrl());
        BackendSetting.install();
    }

    /** Frames run again for the next test (some tests pause them for steadier timing). */
    @After
    public void resumeFrames() {
        // Pausing frames holds for the whole JVM, so without this a later test would run with
        // frames held; stopping the server frees its port.
        ShadowChoreographer.setPaused(false);
        backend.stop();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, and the 300 ms idle then
        // fires posts delayed up to that long.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(300);
        return activity;
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(app(), type));
    }

    /**
     * What the system does when the app's language changes (LocaleManager): screens opened from
     * now on read their resources in the app's locale, or the device's (en-US) when none is set.
     */
    protected static void applyAppLanguage() {
        android.os.LocaleList locales = app().getSystemService(android.app.LocaleManager.class).getApplicationLocales();
        // Only the language of the first app locale is kept, so an app locale of fr-FR gives the
        // qualifier +fr; an empty list falls back to en-US.
        RuntimeEnvironment.setQualifiers(locales.isEmpty() ? "+en-rUS" : "+" + locales.get(0).getLanguage());
    }

    /** Runs the main looper for the given time (delayed posts fire). */
    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Lets background threads and the main looper run until the condition holds (or fails after 45 s). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // The deadline is measured in real time, while each round also moves the main looper's own
        // clock on by 100 ms, so delayed posts fire long before the real deadline.
        long end = System.nanoTime() + Duration.ofSeconds(45).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                // The short real sleep gives background threads time to finish and post back to
                // the main looper before the condition is checked again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restoring the interrupt flag keeps the interruption visible to the caller; the
                // loop still runs until the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Waits until no snackbar shows. A snackbar asked for while another shows waits in Material's
     * queue behind a weak reference and may be collected there; tests that expect one message
     * after another let the first go before they cause the next.
     */
    protected static void waitForMessagesGone(Activity activity) {
        waitFor("messages gone", () -> !hasSnackbar(activity.getWindow().getDecorView()));
    }

    /**
     * Depth-first search of the view tree for a snackbar's layout; it returns true as soon as one
     * is found anywhere under the view.
     */
    private static boolean hasSnackbar(View view) {
        if (view instanceof com.google.android.material.snackbar.Snackbar.SnackbarLayout) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasSnackbar(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The next screen the activity (or the app) asked for, or null. */
    protected static Intent nextStarted(Activity activity) {
        // Robolectric hands each started intent out once, so this call consumes it; starts made
        // through the application context are queued on the application, hence the second lookup.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(app()).getNextStartedActivity();
    }

    protected static View findText(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first, first match wins. Text is compared trimmed and ignoring case, and buttons match
     * because they are text views. A group that is not VISIBLE is never searched, so every match
     * has only visible ancestors. For example, "create account" finds a button whose label is "
     * Create Account ".
     */
    private static View findText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view showing exactly this text (a button or a clickable label). */
    protected static void tap(Activity activity, String text) {
        View view = findText(activity, text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        // The click goes to the matched view itself, so a label inside a clickable row needs
        // tapArea instead; the 100 ms idle lets the click's posted work run.
        view.performClick();
        idle(100);
    }

    /**
     * A new user account, made as a user does on the login screen's sign-up panel; a successful
     * sign-up logs the user in. Returns the login screen.
     */
    protected static AuthActivity signUp(String name, String email, String phone, String password) {
        AuthActivity auth = launch(AuthActivity.class);
        tap(auth, "Sign up");
        // Name, email, phone and password go into these ids in this order; the agreement box is
        // then checked directly, with no click event.
        type(auth, R.id.timeInput, name);
        type(auth, R.id.dateInput, email);
        type(auth, R.id.cityInput, phone);
        type(auth, R.id.addressInput, password);
        ((CheckBox) auth.findViewById(R.id.agreeCheckBox)).setChecked(true);
        tap(auth, "Create account");
        // Sign-up finishes in the background, so the test goes on only once the token store's
        // logged_in flag is set, or fails after 45 s.
        waitFor("login after sign-up", () -> new TokenStore(app(), 1).getFlag("logged_in"));
        return auth;
    }

    protected static void type(Activity activity, int viewId, String text) {
        ((TextView) activity.findViewById(viewId)).setText(text);
        idle(50);
    }

    /**
     * Taps this text as a finger does: the click goes to the text or, when the text takes no
     * clicks, to the nearest view around it that does (a tile or a row).
     */
    protected static void tapArea(Activity activity, String text) {
        View view = findText(activity, text);
        if (view == null) {
            throw new AssertionError("no visible \"" + text + "\" on " + activity.getClass().getSimpleName());
        }
        // Climbs the parents until one has a click listener; if none has one, the loop stops at
        // the root view, whose parent is not a View, and clicks that.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(100);
    }

    /** Logs an existing account in on the login screen with its phone number and the OTP the backend sent. */
    protected static AuthActivity logInWithOtp(String phone) {
        AuthActivity auth = launch(AuthActivity.class);
        // The phone number goes into the input with id emailInput, and the whole code later goes
        // into thirdOtpInput.
        type(auth, R.id.emailInput, phone);
        tap(auth, "Continue");
        // The Verify OTP button appears only after the number was sent to the backend, so lastOtp
        // has a code for this phone once it shows.
        waitFor("code sent", () -> findText(auth, "Verify OTP") != null);
        type(auth, R.id.thirdOtpInput, backend.lastOtp(phone));
        tap(auth, "Verify OTP");
        waitFor("login", () -> new TokenStore(app(), 1).getFlag("logged_in"));
        return auth;
    }

    /**
     * WorkManager as androidx.startup's InitializationProvider (in the manifest) sets it up at app
     * start on a device; Robolectric does not run that provider. A fresh one for this test's app.
     */
    protected static void startWorkManager() {
        // setDelegate replaces the process-wide instance, so later lookups get one that is bound
        // to this test's application.
        androidx.work.impl.WorkManagerImpl.setDelegate(androidx.work.impl.WorkManagerImplExtKt
                .createWorkManager(app(), new androidx.work.Configuration.Builder().build()));
    }

    /** Taps the visible icon with this content description (what a screen reader announces). */
    protected static void tapIcon(Activity activity, String description) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Matches are made by content description, as the flag asks; only the first match that is
        // shown (attached, with all ancestors visible) is clicked.
        activity.getWindow().getDecorView().findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        for (View view : found) {
            if (view.isShown()) {
                view.performClick();
                idle(100);
                return;
            }
        }
        throw new AssertionError("no visible icon \"" + description + "\" on " + activity.getClass().getSimpleName());
    }

    /**
     * A file in the device's document store as the system picker hands it to the app: a content
     * URI that reports this MIME type and reads as size bytes.
     */
    protected static android.net.Uri pickableFile(String name, String mimeType, int size) {
        android.net.Uri uri = android.net.Uri.parse("content://test.documents/" + name);
        // Registering under the same authority replaces the provider, so after a second call
        // getType answers only for the newest URI; query returns null, so no name or size row
        // comes from it.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("test.documents", new android.content.ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public String getType(android.net.Uri u) { return u.equals(uri) ? mimeType : null; }
            @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return null; }
            @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
            @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
            @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
        // Each open gets a new stream of size zero bytes; a size of 2048, for example, reads as
        // 2048 zeros.
        Shadows.shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(new byte[size]));
        return uri;
    }

    /** Answers the picker the screen opened last (document or photo picker) with the user's choice. */
    protected static void choose(Activity activity, android.net.Uri file) {
        // This consumes the queued for-result start, so each picker request can be answered once;
        // the result goes back under that request's intent as RESULT_OK with the file as data.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            throw new AssertionError("no picker open on " + activity.getClass().getSimpleName());
        }
        Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        idle(100);
    }

    /**
     * Sets the logged-in user's 6-digit wallet PIN (MPIN) on the Security screen as a first-time
     * user does: the new PIN, then the same PIN again.
     */
    protected static void setWalletPin(String pin) {
        talrotor.recharge.ui.QuickLoginManageActivity screen = launch(talrotor.recharge.ui.QuickLoginManageActivity.class);
        // busy marks the screen's background work, and no digit is typed until the first check
        // finishes.
        waitFor("security check", () -> !screen.busy);
        // The first row takes the new PIN and the second the confirmation, one character per box:
        // "482915" puts 4, 8, 2, 9, 1, 5 into boxes 1 to 6. A PIN shorter than six characters
        // makes substring throw.
        int[][] rows = {{R.id.newInput1, R.id.newInput2, R.id.newInput3, R.id.newInput4, R.id.newInput5, R.id.newInput6},
                {R.id.confirmInput1, R.id.confirmInput2, R.id.confirmInput3, R.id.confirmInput4, R.id.confirmInput5, R.id.confirmInput6}};
        for (int[] row : rows) {
            for (int i = 0; i < 6; i++) {
                type(screen, row[i], pin.substring(i, i + 1));
            }
            // Continue submits the row; waiting on busy keeps the next row from being typed while
            // this one is still handled.
            screen.findViewById(R.id.continueButton).performClick();
            waitFor("MPIN step done", () -> !screen.busy);
        }
        // The prompt for the current MPIN appears once a PIN exists, so its text marks the save as
        // done.
        waitFor("MPIN saved", () -> findText(screen, "Verify current MPIN") != null);
    }

    /**
     * Adds money on the wallet screen's sheet (amount, then the gateway's UPI QR); the gateway
     * stand-in is told that the order shown on the sheet was paid. Returns the wallet screen.
     */
    protected static WalletActivity addMoney(String rupees) {
        WalletActivity wallet = launch(WalletActivity.class);
        tap(wallet, "Add money");
        // The sheet is the dialog shown last, which is the one the Add money tap just opened.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.topup_amount_input)).setText(rupees);
        sheet.findViewById(R.id.topup_pay_button).performClick();
        TextView order = sheet.findViewById(R.id.topup_reference_text);
        waitFor("payment QR", order::isShown);
        if (!backend.markGatewayOrderPaid(order.getText().toString().replace("Order ID: ", ""))) {
            throw new AssertionError("no pending order " + order.getText());
        }
        TextView status = sheet.findViewById(R.id.topup_status_text);
        // Crediting is read from the sheet's status text, which changes only after the app learns
        // of the payment.
        waitFor("wallet credited", () -> status.getText().toString().contains("Wallet credited"));
        return wallet;
    }

    /** Types the 6-digit wallet PIN into the payment PIN sheet that is showing. */
    protected static void enterWalletPin(String pin) {
        // The sheet is the dialog shown last; only its six boxes are filled, each by setText with
        // one character, and the idle lets work posted by those changes run.
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int[] boxes = {R.id.otpDigit1, R.id.otpDigit2, R.id.otpDigit3, R.id.otpDigit4, R.id.otpDigit5, R.id.otpDigit6};
        for (int i = 0; i < 6; i++) {
            ((TextView) sheet.findViewById(boxes[i])).setText(pin.substring(i, i + 1));
        }
        idle(100);
    }

    /** Waits until this screen starts the next one (after its background work) and opens that one. */
    protected static <T extends Activity> T openNext(Activity from, Class<T> type) {
        // A one-element array is used because a lambda can capture only effectively final locals;
        // the condition stores the intent it found there.
        Intent[] next = new Intent[1];
        waitFor(type.getSimpleName(), () -> (next[0] = nextStarted(from)) != null);
        // nextStarted already consumed the intent, so a different first screen fails here instead
        // of being skipped.
        if (!type.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " but got " + next[0]);
        }
        // Launching with the started intent keeps its extras, as the screen would receive them on
        // a device.
        return launch(type, next[0]);
    }

    /** The view showing exactly this text on the dialog or sheet shown last, or null. */
    protected static View findDialogText(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Null is also returned when the latest dialog was dismissed, so a closed sheet never
        // matches.
        return dialog == null || !dialog.isShowing() ? null : findText(dialog.getWindow().getDecorView(), text);
    }
}
