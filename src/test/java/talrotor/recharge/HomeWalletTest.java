/*
 * Tests the wallet area of the home screen: the masked balance unlocked through the device lock,
 * the profile summary with its wallet QR, and the copy, share and save actions for the wallet ID
 * and QR card. Helpers add money by marking a gateway order paid, build home and wait until a
 * wallet ID shows, decode the QR bitmap with ZXing, and unlock through a simulated biometric
 * prompt. DownloadsStandIn is registered in place of the media store, so the save test can read
 * back the inserted row and the written file. Every test signs up first except the guest checks,
 * which expect sign-in prompts and refusals.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import android.content.ClipboardManager;
import android.hardware.biometrics.BiometricManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;
import unnamed.TokenStore;
import unnamed.WalletGateway;

/** Wallet balance and profile summary on home, share / save / copy my wallet QR and ID. */
@RunWith(RobolectricTestRunner.class)
public class HomeWalletTest extends AppTestSupport {
    /**
     * The six bullet characters the balance shows while hidden.
     */
    private static final String MASKED = "\u2022\u2022\u2022\u2022\u2022\u2022";

    /** Money in the wallet: a gateway top-up order that the test marks paid. */
    private static void topUp(double rupees) throws Exception {
        JSONObject order = WalletGateway.sendSecured(app(),
                new JSONObject().put("action", "create").put("scope", "normal").put("amount", rupees));
        // assertTrue fails the test at once if marking the order paid reports failure, before any
        // screen is checked.
        assertTrue(backend.markGatewayOrderPaid(order.getString("order_id")));
    }

    private static MainActivity homeWithWallet(ActivityController<MainActivity> controller) {
        // setup runs the activity through create, start and resume; callers that later pause it
        // pass in their own controller.
        MainActivity home = controller.setup().get();
        while (nextStarted(home) != null) { }
        // The wallet ID arrives after home opens, so waiting on its "AKS" prefix means the account
        // data has loaded.
        waitFor("wallet id", () -> home.binding.walletIdText.getText().toString().startsWith("Wallet ID: AKS"));
        return home;
    }

    private static MainActivity homeWithWallet() {
        return homeWithWallet(Robolectric.buildActivity(MainActivity.class));
    }

    /** What a phone camera reads from the QR picture. */
    private static String scan(Bitmap bitmap) throws Exception {
        // Copies the bitmap's pixels into an int array and hands them to ZXing's QR reader through
        // a luminance source and a hybrid binarizer; decode throws when no QR is found, which the
        // waitFor caller treats as not ready yet.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    private static String balance(MainActivity home) {
        return home.binding.walletBalanceText.getText().toString();
    }

    private static void unlockWithDeviceLock(MainActivity home) {
        startWorkManager();
        // The keyguard is reported secure so device-lock authentication can be offered, and the
        // prompt is then made to succeed.
        Shadows.shadowOf(app().getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        tapIcon(home, "Show wallet balance");
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle(300);
    }

    @Test
    public void homeShowsProfileAndBalanceAfterUnlock() throws Exception {
        signUp("Meera Wallet", "t2.wallet@example.com", "9876502101", "Secret@123");
        topUp(250);
        MainActivity home = homeWithWallet();
        // The balance starts masked even though the wallet holds money.
        assertEquals(MASKED, balance(home));
        unlockWithDeviceLock(home);
        // After unlock, the 250-rupee top-up shows as ₹250.00.
        waitFor("balance", () -> balance(home).equals("\u20b9250.00"));
        tapIcon(home, "Profile");
        assertNotNull(findText(home, "Meera Wallet"));
        assertNotNull(findText(home, "9876502101"));
        assertNotNull(findText(home, "t2.wallet@example.com"));
        assertEquals(View.VISIBLE, home.binding.walletQrImage.getVisibility());
        // Strips the "Wallet ID: " label, leaving the ID that the QR payload must contain.
        String wid = home.binding.walletIdText.getText().toString().substring("Wallet ID: ".length());
        // The QR is drawn off the main thread; it is read once it decodes.
        String[] qr = new String[1];
        waitFor("wallet QR", () -> {
            try {
                qr[0] = scan(((BitmapDrawable) home.binding.walletQrImage.getDrawable()).getBitmap());
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        // The payload must carry the shown wallet ID, a uid starting with UTK, and the name
        // URL-encoded with either %20 or + for the space; the decoded text is the failure message.
        assertTrue(qr[0], qr[0].matches("wallet://pay\\?wid=" + wid + "&uid=UTK[^&]+&name=Meera(%20|\\+)Wallet"));
    }

    @Test
    public void balanceIsMaskedAgainWhenHomeIsLeft() {
        signUp("Pavan Pause", "t2.pause@example.com", "9876502102", "Secret@123");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity home = homeWithWallet(controller);
        unlockWithDeviceLock(home);
        waitFor("balance", () -> balance(home).equals("\u20b90.00"));
        // Pausing the activity, as happens when home is left, masks the balance again at once.
        controller.pause();
        assertEquals(MASKED, balance(home));
    }

    @Test
    public void withoutDeviceLockBalanceStaysHidden() {
        signUp("Nisha Nolock", "t2.nolock@example.com", "9876502103", "Secret@123");
        MainActivity home = homeWithWallet();
        ShadowBiometricManager biometrics = Shadow.extract(app().getSystemService(BiometricManager.class));
        // With biometrics reported unavailable, tapping show asks the user to set a lock, and the
        // balance stays masked.
        biometrics.setCanAuthenticate(false);
        tapIcon(home, "Show wallet balance");
        assertNotNull(findText(home, "Set a fingerprint, face unlock or phone screen-lock PIN first."));
        assertEquals(MASKED, balance(home));
    }

    @Test
    public void adminAccountHasNoWalletOnHome() {
        signUp("Ajay Admin", "t2.hadmin@example.com", "9876502104", "Secret@123");
        new TokenStore(app(), 1).clear();
        backend.setRole("t2.hadmin@example.com", "admin");
        logInWithOtp("9876502104");
        MainActivity home = launch(MainActivity.class);
        // A fixed idle rather than a wait gives home time to load the admin state, because no
        // wallet ID ever appears to wait on.
        idle(1000);
        assertEquals("Wallet ID: Not available for admin", home.binding.walletIdText.getText().toString());
        assertEquals(View.GONE, home.binding.walletQrImage.getVisibility());
    }

    @Test
    public void guestHomeAsksToSignIn() {
        MainActivity home = launch(MainActivity.class);
        tapIcon(home, "Profile");
        assertNotNull(findText(home, "Guest User"));
        assertNotNull(findText(home, "Sign in to view Wallet QR"));
        assertEquals(MASKED, balance(home));
    }

    @Test
    public void copyWalletIdPutsItOnClipboard() {
        signUp("Chetan Copy", "t2.copy@example.com", "9876502105", "Secret@123");
        MainActivity home = homeWithWallet();
        String walletId = home.binding.walletIdText.getText().toString().substring("Wallet ID: ".length());
        tapIcon(home, "Profile");
        tapIcon(home, "Copy wallet ID");
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        assertEquals(walletId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Wallet ID copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareQrCardSendsItsPicture() {
        signUp("Shanti Share", "t2.share@example.com", "9876502106", "Secret@123");
        MainActivity home = homeWithWallet();
        tapIcon(home, "Profile");
        idle(500);
        tapIcon(home, "Share QR");
        Intent chooser = nextStarted(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri picture = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("talrotor.recharge.fileprovider", picture.getAuthority());
    }

    /** The device's media store (Downloads collection), which Robolectric does not have: keeps what is inserted. */
    public static class DownloadsStandIn extends ContentProvider {
        /**
         * Static so the test can read rows after the app inserts them; onCreate clears it, so each
         * registration starts empty.
         */
        static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { rows.clear(); return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The returned URI ends in the row count, so the first insert gets id 1 and openFile
            // then writes to cache file download-1.
            return ContentUris.withAppendedId(uri, rows.size());
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Backs each inserted row with a cache-directory file named after its id; the mode the
            // app asks for is passed through.
            File file = new File(getContext().getCacheDir(), "download-" + ContentUris.parseId(uri));
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * The remaining operations do nothing and return empty results.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void saveQrCardToDownloads() throws Exception {
        // Registered under the media store authority before home starts, so the app's insert lands
        // in DownloadsStandIn.
        Robolectric.setupContentProvider(DownloadsStandIn.class, MediaStore.AUTHORITY);
        signUp("Sagar Save", "t2.save@example.com", "9876502107", "Secret@123");
        MainActivity home = homeWithWallet();
        tapIcon(home, "Profile");
        idle(500);
        tapIcon(home, "Save QR");
        assertEquals("QR card saved to Downloads/Orbit Cash", ShadowToast.getTextOfLatestToast());
        ContentValues saved = DownloadsStandIn.rows.get(0);
        assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("Orbit-Cash-QR_"));
        // The file name prefix and the relative path are checked on the ContentValues the app
        // inserted.
        assertEquals("Download/Orbit Cash", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        byte[] png = Files.readAllBytes(new File(app().getCacheDir(), "download-1").toPath());
        // Bytes 1 to 3 of a PNG file are the ASCII letters PNG, so this checks that the saved
        // picture is a PNG.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
    }

    @Test
    public void qrCardCannotBeSharedBeforeSignIn() {
        MainActivity home = launch(MainActivity.class);
        // Drains the launch intents, as a guest gets no sign-up flow to clear them.
        while (nextStarted(home) != null) { }
        tapIcon(home, "Profile");
        tapIcon(home, "Share QR");
        // Without an account there is no QR card, so share and save each show their own failure
        // toast.
        assertEquals("Unable to share QR card", ShadowToast.getTextOfLatestToast());
        tapIcon(home, "Save QR");
        assertEquals("Unable to save QR card", ShadowToast.getTextOfLatestToast());
    }
}
