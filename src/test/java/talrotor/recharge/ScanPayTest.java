/*
 * Tests paying through a scanned QR code. scan() grants the camera permission, taps Scan on a
 * fresh home screen and answers the scanner's request with the given text, while readWalletQr
 * decodes the QR bitmap the wallet screen shows, using ZXing. Each test then checks whether home
 * opens Pay securely and, if so, finishes the payment with PayAnyoneTest's helpers. Wallet QRs are
 * read from the payee's own wallet before the payer signs up, so the payee's code is captured
 * while its session is active.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Scan a QR and pay. No camera frame can be had here: the test hands the home screen the
 * result the scanner screen returns ("qr_result"), for a QR read from a wallet screen's image.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanPayTest extends AppTestSupport {

    /** The text of the wallet QR the wallet screen shows, as a scanner reads it. */
    private static String readWalletQr(WalletActivity wallet) throws Exception {
        // Assumes the image view holds a BitmapDrawable; the pixels are copied row by row with the
        // width as stride, converted to luminance, thresholded by HybridBinarizer and decoded, and
        // the decoder throws if no QR is found.
        Bitmap image = ((BitmapDrawable) ((ImageView) wallet.findViewById(R.id.wallet_qr_image)).getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /** Home: taps Scan; the scanner screen opens and returns this text. */
    private static MainActivity scan(String qr) {
        // Granting the camera permission first lets Scan go straight to the scanner instead of
        // asking for it.
        Shadows.shadowOf(app()).grantPermissions("android.permission.CAMERA");
        MainActivity home = launch(MainActivity.class);
        tapArea(home, "Scan");
        ShadowActivity.IntentForResult scanner;
        // Skips requests for other screens; if the queue empties first, the loop ends on null and
        // the assertion below fails.
        do {
            scanner = Shadows.shadowOf(home).getNextStartedActivityForResult();
        } while (scanner != null && (scanner.intent.getComponent() == null
                || !QrScannerActivity.class.getName().equals(scanner.intent.getComponent().getClassName())));
        assertNotNull("scanner opened", scanner);
        // Delivers RESULT_OK with the text under qr_result, as the scanner would, and the idle
        // lets home handle it.
        Shadows.shadowOf(home).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_result", qr));
        idle(200);
        return home;
    }

    @Test
    public void qrShownOnPayeesWalletIsPaidWithWalletPin() throws Exception {
        signUp("Shop Keeper", "t3.scan.shop@example.com", "9333330001", "Secret@123");
        WalletActivity shopWallet = launch(WalletActivity.class);
        // Waits until refreshing is false, so the QR is read after the wallet has synced.
        waitFor("shop wallet synced", () -> !shopWallet.refreshing);
        String qr = readWalletQr(shopWallet);

        // Signing up the payer switches the session; the shop's QR text was already captured.
        signUp("Scan Payer", "t3.scan.payer@example.com", "9333330002", "Secret@123");
        setWalletPin("258147");
        addMoney("400");
        MainActivity home = scan(qr);
        Intent paySecurely = PayAnyoneTest.nextScreen(home, PaySecurelyActivity.class);
        // A wallet QR opens Pay securely in wallet mode; after paying 90 the receipt shows that
        // amount.
        assertEquals("wallet", paySecurely.getStringExtra("extra_mode"));
        PaySecurelyActivity pay = launch(PaySecurelyActivity.class, paySecurely);
        assertNotNull(findText(pay, "Shop Keeper"));
        PayAnyoneTest.payWithPin(pay, "90", "258147");
        waitFor("payment done", pay::isFinishing);
        PaymentReceiptActivity receipt = launch(PaymentReceiptActivity.class, PayAnyoneTest.nextScreen(pay, PaymentReceiptActivity.class));
        assertNotNull(findText(receipt, "Payment Successful"));
        assertNotNull(findText(receipt, "₹90.00"));
    }

    @Test
    public void upiQrAmountIsFixedButAnUnverifiedUpiPayeeIsRefused() {
        signUp("Upi Payer", "t3.scan.upipayer@example.com", "9333330004", "Secret@123");
        setWalletPin("258147");
        // The am parameter of the UPI QR fixes the amount at 75, so the field cannot take focus
        // and payWithPin is given no amount to type.
        MainActivity home = scan("upi://pay?pa=shop.counter@examplebank&pn=Upi%20Shop&am=75&cu=INR");
        PaySecurelyActivity pay = launch(PaySecurelyActivity.class, PayAnyoneTest.nextScreen(home, PaySecurelyActivity.class));
        assertNotNull(findText(pay, "UPI ID: shop.counter@examplebank"));
        assertNotNull(findText(pay, "Fixed amount from QR"));
        assertFalse(pay.findViewById(R.id.amount_field).isFocusable());
        PayAnyoneTest.payWithPin(pay, null, "258147");
        // The UPI payee has not been verified, so the payment is refused after the PIN and no
        // receipt is requested.
        waitFor("refused", () -> findText(pay, "Invalid recipient. Please verify payee again.") != null);
        assertNull(PayAnyoneTest.nextScreen(pay, PaymentReceiptActivity.class));
    }

    @Test
    public void ownWalletQrAndUnsupportedQrAreRefused() throws Exception {
        signUp("Self Scanner", "t3.scan.self@example.com", "9333330005", "Secret@123");
        WalletActivity own = launch(WalletActivity.class);
        waitFor("wallet synced", () -> !own.refreshing);
        MainActivity home = scan(readWalletQr(own));
        // A QR from the logged-in account's own wallet is refused with a toast and opens no
        // payment screen.
        assertEquals("This is your own wallet QR code. Please pay from a different account.", ShadowToast.getTextOfLatestToast());
        assertNull(PayAnyoneTest.nextScreen(home, PaySecurelyActivity.class));

        // A link that is neither a wallet nor a UPI QR is refused; scan() launches a fresh home
        // screen, so the first refusal does not carry over.
        home = scan("https://example.com/menu");
        assertEquals("Only Wallet or UPI QR supported", ShadowToast.getTextOfLatestToast());
        assertNull(PayAnyoneTest.nextScreen(home, PaySecurelyActivity.class));
    }
}
