/*
 * A single callback object whose behaviour is chosen by the int type given at construction, with
 * target holding the object each role works on. Its roles are posting a gzip-compressed JSON event
 * batch over HTTP, clearing dropped-event rows in SQLite, handling a picked document for the KYC
 * screen or decoding a QR code from a picked image, passing keyboard-committed content to an edit
 * text, rebuilding a list filter from chip selection, fixing screen padding for system bar and
 * keyboard insets, and reacting to task completion. Most methods cast target to the class they
 * need, so the type and target passed in must match, or the cast throws ClassCastException at call
 * time. The switch-based methods send every type they don't list to their default branch.
 */
package unnamed;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.DecodeHintType;
import com.google.zxing.BinaryBitmap;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import talrotor.recharge.BillRemindersActivity;
import talrotor.recharge.FaqActivity;
import talrotor.recharge.LanguageActivity;
import talrotor.recharge.MobileRechargeConfirmActivity;
import talrotor.recharge.MobileRechargePlansActivity;
import talrotor.recharge.MobileRechargeReceiptActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.OfferActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.PaySecurelyActivity;
import talrotor.recharge.PaymentReceiptActivity;
import talrotor.recharge.PolicyDetailActivity;
import talrotor.recharge.QrScannerActivity;
import talrotor.recharge.RewardsActivity;
import talrotor.recharge.SavedBillersActivity;
import talrotor.recharge.ShareEarnActivity;
import talrotor.recharge.ShieldBiometricActivity;
import talrotor.recharge.SupportTicketFormActivity;
import talrotor.recharge.profile.KycActivity;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.chip.ChipGroup;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.google.zxing.BarcodeFormat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Result.Failure;

/**
 * Implements several callback interfaces at once so one instance can be registered wherever any of
 * these roles is needed. Which role applies depends on type and on which interface method the
 * caller invokes.
 */
public final class MultiCallback
        implements RequestCallback, ActionListener, ResultCallback, ValueConsumer, SelectionCallback, Listener, OnApplyWindowInsetsListener {
    /**
     * Chooses the branch in onResultReceived, onApplyWindowInsets and onResult(Task); the other
     * methods ignore it.
     */
    public final int type;
    /**
     * The object the chosen role acts on. Its real class depends on type and on the method called,
     * and each method casts it with no check.
     */
    public final Object target;

    public MultiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Sends the request as a POST and returns an HttpResponse holding the status code, an optional
     * redirect URL and a wait time in milliseconds. A connection failure while writing the body
     * becomes status 500, and an encoding or other I/O failure while writing becomes 400;
     * exceptions thrown after the body is sent reach the caller.
     */
    public HttpResponse sendRequest(HttpRequest request) throws IOException {
        BackendConfig config = (BackendConfig) this.target;
        URL url = (URL) request.url;
        String tag = CloseUtils.logTag("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend config.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(config.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed here, so a 3xx response comes back to the caller with its
        // Location and the caller decides whether to retry.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        // The API key header is sent only when the request carries a key.
        String apiKey = (String) request.apiKey;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Resources close in reverse order, gzip stream first, so the gzip trailer is written and
        // the body is complete before getResponseCode is called.
        try (OutputStream outputStream = connection.getOutputStream();
                OutputStream gzipStream = new GZIPOutputStream(outputStream)) {
            ActionDispatcher encoder = config.encoder;
            EventBatch eventBatch = (EventBatch) request.payload;
            // The writer itself is not a managed resource and is never closed, so the flush at the
            // end of the block is what moves its buffered characters into the gzip stream.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
            EncoderConfig encoderConfig = (EncoderConfig) encoder.target;
            JsonEventWriter jsonEventWriter = new JsonEventWriter(writer, encoderConfig.objectEncoders,
                    encoderConfig.valueEncoders, encoderConfig.fallbackEncoder, encoderConfig.ignoreNullValues);
            jsonEventWriter.write(eventBatch);
            jsonEventWriter.finish();
            jsonEventWriter.writer.flush();
        } catch (ConnectException | UnknownHostException connectException) {
            CloseUtils.logError("CctTransportBackend", "Couldn't open connection, returning with 500", connectException);
            return new HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException exception) {
            CloseUtils.logError("CctTransportBackend", "Couldn't encode request, returning with 400", exception);
            return new HttpResponse(400, null, 0L);
        }
        // getResponseCode can throw IOException here, and nothing in this method catches it.
        int responseCode = connection.getResponseCode();
        Integer code = responseCode;
        String statusTag = CloseUtils.logTag("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", code));
        }
        CloseUtils.logDebug(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        CloseUtils.logDebug(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        // Redirects are reported back with their target location
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            // A non-200, non-redirect response returns its code with no URL and a wait of 0, and
            // the body is not read.
            if (responseCode != 200) {
                return new HttpResponse(responseCode, null, 0L);
            }
            // The body is gunzipped only when the Content-Encoding header is exactly "gzip".
            // Otherwise the raw stream is parsed.
            try (InputStream inputStream = connection.getInputStream();
                    InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                            ? new GZIPInputStream(inputStream)
                            : inputStream) {
                // The wait comes from the parsed body. For example, a 200 whose body parses to
                // nextRequestMillis 60000 gives HttpResponse(200, null, 60000).
                long waitMillis = ResponseParser.parse(
                        new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                return new HttpResponse(responseCode, null, waitMillis);
            }
        }
        // A redirect with no Location header passes null to the URL constructor, which throws
        // MalformedURLException, an IOException subclass, out of this method.
        String location = connection.getHeaderField("Location");
        return new HttpResponse(responseCode, new URL(location), 0L);
    }

    /**
     * Deletes every row of log_event_dropped and stamps last_metrics_upload_ms with the storage
     * clock's current time. Both statements run in one transaction, so if either throws,
     * endTransaction in the finally block rolls both back. Always returns null.
     */
    @Override
    public Object clearDroppedEvents() {
        LogStorage logStorage = (LogStorage) ((BillRemindersBinding) this.target).content;
        SQLiteDatabase database = logStorage.getDatabase();
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The time is concatenated into the SQL text as a literal, not bound as a parameter.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms="
                    + logStorage.clock.getTime()).execute();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }

    /**
     * As a launcher callback (the QR screen's image picker, kind 17) the picked document goes to
     * onResultReceived.
     */
    @Override
    public void onActivityResult(Object result) {
        onResultReceived(result);
    }

    /**
     * Type 4 stores a picked document on the KYC screen. Every other type, including the launcher
     * kind that onActivityResult forwards, treats the Uri as an image to scan for a QR code.
     */
    @Override
    public void onResultReceived(Object object) {
        switch (this.type) {
            case 4: {
                KycActivity kycActivity = (KycActivity) this.target;
                Uri uri = (Uri) object;
                // A null Uri leaves the stored document and the button label as they were.
                if (uri != null) {
                    kycActivity.documentUri = uri;
                    TextView label = kycActivity.primaryButton;
                    if (label != null) {
                        // The label is only updated when the button view exists, but the Uri is
                        // stored either way.
                        label.setText(KycActivity.translate("Document selected \u2022 Tap to change"));
                    }
                } else {
                    int flag = KycActivity.FLAG_NONE;
                }
                return;
            }
            default: {
                QrScannerActivity scannerActivity = (QrScannerActivity) this.target;
                Uri uri = (Uri) object;
                int flag = QrScannerActivity.DEFAULT_FLAG;
                // A null Uri does nothing at all: no toast is shown and scanning is not restarted
                // here.
                if (uri != null) {
                    Object result;
                    try {
                        InputStream inputStream = scannerActivity.getContentResolver().openInputStream(uri);
                        try {
                            // decodeStream returns null for data it can't read as an image. That
                            // makes result null, which leads to the "No QR found" path below.
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            if (bitmap == null) {
                                result = null;
                            } else {
                                int width = bitmap.getWidth();
                                int height = bitmap.getHeight();
                                // One ARGB int per pixel, filled row by row with the row stride
                                // equal to the width, which is the layout RGBLuminanceSource
                                // expects.
                                int[] pixels = new int[width * height];
                                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                                BinaryBitmap bitmapInput = new BinaryBitmap(new GlobalHistogramBinarizer(source));
                                // The hint limits decoding to QR codes, so other barcode kinds in
                                // the image are not reported.
                                Map hints = Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS,
                                        CollectionsKt.listOf(BarcodeFormat.QR_CODE));
                                // When no QR code is found, decode throws instead of returning
                                // null. The outer catch turns that into a Failure.
                                result = new QRCodeReader().decode(bitmapInput, hints).getText();
                            }
                        } catch (Throwable throwable) {
                            CloseUtils.closeFinally(inputStream, throwable);
                            throw throwable;
                        }
                        CloseUtils.closeFinally(inputStream, null);
                    } catch (Throwable throwable) {
                        result = new Failure(throwable);
                    }
                    // A Failure becomes null here, so a failed decode and an undecodable image end
                    // up the same way.
                    String text = (String) (result instanceof Failure ? null : result);
                    // Blank decoded text is treated the same as no QR code.
                    if (text != null && !StringsKt.isBlank(text)) {
                        scannerActivity.returnResult(text);
                    } else {
                        // The English message is used unless an app context exists and the
                        // localizer returns a non-null translation for it.
                        Context context = WalletHubClient.appContext;
                        String message = "No QR found in selected image";
                        if (context != null) {
                            String translated = WalletHubClient.localizer.translate(context, "No QR found in selected image");
                            if (translated != null) {
                                message = translated;
                            }
                        }
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(scannerActivity, message, 0).show();
                        DecoratedBarcodeView scannerView = (DecoratedBarcodeView) scannerActivity.binding.scannerView;
                        // Resume scanning from the camera
                        scannerView.decodeSingle(new ScanResultAction(18, scannerActivity));
                    }
                }
                return;
            }
        }
    }

    /**
     * Handles rich content, such as images, committed by the keyboard. It returns false only when
     * the read permission request fails. Otherwise it returns true only if the edit text consumed
     * all of the content, since performReceiveContent returns the unconsumed part or null.
     */
    public boolean onCommitContent(ContentInfoWrapper content, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // Flag 1 asks for a read permission grant on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((InputContentInfoCompat) content.info).requestPermission();
            } catch (Exception exception) {
                // Returning false tells the keyboard the content was not accepted, and nothing is
                // handed to the view.
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception);
                return false;
            }
            // The unwrapped platform content info is put into the extras so receivers can reach
            // it, which also keeps the granted permission tied to that object.
            Parcelable parcelable = (Parcelable) ((InputContentInfoCompat) content.info).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                // The incoming bundle is copied before the extra is added, so the caller's bundle
                // is not changed.
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentInfoCompat inputContentSource = (InputContentInfoCompat) content.info;
        // Only the content URI goes into the clip. The link URI travels separately through
        // setLinkUri.
        ClipData clipData = new ClipData(inputContentSource.getDescription(),
                new ClipData.Item(inputContentSource.getContentUri()));
        ContentInfoBuilder builder;
        // On API 31 and up, the builder backed by the platform ContentInfo is used. Older versions
        // fill a compat builder directly. Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD in
        // both.
        if (sdkInt >= 31) {
            builder = new ContentInfoWrapper(clipData, 2);
        } else {
            ContentInfoBuilderImpl builderImpl = new ContentInfoBuilderImpl();
            builder = builderImpl;
            builderImpl.clip = clipData;
            builderImpl.source = 2;
        }
        builder.setLinkUri(inputContentSource.getLinkUri());
        builder.setExtras(bundle);
        return ViewCompat.performReceiveContent(editText, builder.build()) == null;
    }

    /**
     * Turns the chip selection into a direction filter and redraws the list. Changes that arrive
     * while the presenter's isUpdating flag is set are ignored, so chip updates made from inside
     * the presenter don't start another render.
     */
    @Override
    public void onChipsChanged(ChipGroup group, ArrayList checkedIds) {
        ExpenseListPresenter presenter = (ExpenseListPresenter) this.target;
        if (!presenter.isUpdating) {
            FilterState filter = presenter.filter;
            // Only the first checked id counts. An empty list gives null, which selects "all".
            Integer checkedId = (Integer) CollectionsKt.firstOrNull(checkedIds);
            String direction;
            if (checkedId != null && checkedId.intValue() == 2131297676) {
                direction = "in";
            } else if (checkedId != null && checkedId.intValue() == 2131297677) {
                direction = "out";
            } else {
                direction = "all";
            }
            // The filter is rebuilt through copy with a new direction, and pageSize goes back to
            // 30 before renderList runs, so the redraw uses the new filter and page size.
            presenter.filter = FilterState.copy(filter, direction, null, null, null, null, null, null, 126);
            presenter.pageSize = 30;
            presenter.renderList();
        }
    }

    /**
     * Forwards the result unchanged to the target sink.
     */
    @Override
    public void onResult(Object object) {
        ((ResultSink) this.target).onResult(object);
    }

    /**
     * For each listed type, the screen's header or the inset view gets a top padding of the status
     * bar inset (getInsets(1) is status bars) plus a small dp gap. Its other padding is kept.
     * Padding is assigned, not added, so repeated inset dispatches don't make it grow. Example: a
     * 63 px status bar at density 2.625 gives 63 + (int)(8 × 2.625) = 63 + 21 = 84 px. Insets are
     * returned unconsumed in every branch.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.type) {
            case 0: {
                BillRemindersActivity activity = (BillRemindersActivity) this.target;
                int flag = BillRemindersActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                // This branch and the other binding-based ones pad a header from the activity's
                // binding, not the view the listener received.
                View header = (LinearLayout) activity.binding.content;
                int paddingLeft = header.getPaddingLeft();
                int paddingTop = top + (int) (8.0F * activity.getResources().getDisplayMetrics().density);
                int paddingRight = ((LinearLayout) activity.binding.content).getPaddingRight();
                header.setPadding(paddingLeft, paddingTop, paddingRight,
                        ((LinearLayout) activity.binding.content).getPaddingBottom());
                return insets;
            }
            case 2: {
                FaqActivity activity = (FaqActivity) this.target;
                int flag = FaqActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                View header = (LinearLayout) activity.binding.topBar;
                int paddingLeft = header.getPaddingLeft();
                int paddingTop = top + (int) (8.0F * activity.getResources().getDisplayMetrics().density);
                int paddingRight = ((LinearLayout) activity.binding.topBar).getPaddingRight();
                header.setPadding(paddingLeft, paddingTop, paddingRight,
                        ((LinearLayout) activity.binding.topBar).getPaddingBottom());
                return insets;
            }
            case 5: {
                LanguageActivity activity = (LanguageActivity) this.target;
                int flag = LanguageActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                // Here and in the other view-based branches, the view the listener is attached to
                // gets the padding, and the dp conversion comes from the activity's own helper.
                view.setPadding(view.getPaddingLeft(), activity.dpToPx(8) + top, view.getPaddingRight(),
                        view.getPaddingBottom());
                return insets;
            }
            case 7: {
                MobileRechargeConfirmActivity activity = (MobileRechargeConfirmActivity) this.target;
                int flag = MobileRechargeConfirmActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(), activity.dpToPx(8) + top, view.getPaddingRight(),
                        view.getPaddingBottom());
                return insets;
            }
            case 8: {
                MobileRechargePlansActivity activity = (MobileRechargePlansActivity) this.target;
                int flag = MobileRechargePlansActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(), activity.dp(8) + top, view.getPaddingRight(),
                        view.getPaddingBottom());
                return insets;
            }
            case 9: {
                BaseActivity activity = (MobileRechargeReceiptActivity) this.target;
                int flag = MobileRechargeReceiptActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(),
                        (int) (8.0F * activity.getResources().getDisplayMetrics().density) + top,
                        view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            case 10: {
                MoreServicesActivity activity = (MoreServicesActivity) this.target;
                int flag = MoreServicesActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                View header = (LinearLayout) activity.binding.topBar;
                int paddingLeft = header.getPaddingLeft();
                int paddingTop = top + (int) (8.0F * activity.getResources().getDisplayMetrics().density);
                int paddingRight = ((LinearLayout) activity.binding.topBar).getPaddingRight();
                header.setPadding(paddingLeft, paddingTop, paddingRight,
                        ((LinearLayout) activity.binding.topBar).getPaddingBottom());
                return insets;
            }
            case 11: {
                OfferActivity activity = (OfferActivity) this.target;
                int flag = OfferActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                View header = (LinearLayout) activity.binding.topBar;
                int paddingLeft = header.getPaddingLeft();
                int paddingTop = top + (int) (8.0F * activity.getResources().getDisplayMetrics().density);
                int paddingRight = ((LinearLayout) activity.binding.topBar).getPaddingRight();
                header.setPadding(paddingLeft, paddingTop, paddingRight,
                        ((LinearLayout) activity.binding.topBar).getPaddingBottom());
                return insets;
            }
            case 12: {
                BaseActivity activity = (PayAnyoneActivity) this.target;
                int flag = PayAnyoneActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(),
                        top + (int) (8.0F * activity.getResources().getDisplayMetrics().density),
                        view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            case 13: {
                BaseActivity activity = (PaySecurelyActivity) this.target;
                int flag = PaySecurelyActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                // This screen uses a 6 dp gap instead of the 8 dp used by the other cases.
                view.setPadding(view.getPaddingLeft(),
                        top + (int) (6.0F * activity.getResources().getDisplayMetrics().density),
                        view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            case 14: {
                BaseActivity activity = (PaymentReceiptActivity) this.target;
                int flag = PaymentReceiptActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(),
                        top + (int) (8.0F * activity.getResources().getDisplayMetrics().density),
                        view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            case 15: {
                BaseActivity activity = (PolicyDetailActivity) this.target;
                int flag = PolicyDetailActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(),
                        top + (int) (8.0F * activity.getResources().getDisplayMetrics().density),
                        view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            case 18: {
                RewardsActivity activity = (RewardsActivity) this.target;
                int flag = RewardsActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                View header = (LinearLayout) activity.binding.topBar;
                int paddingLeft = header.getPaddingLeft();
                int paddingTop = top + (int) (8.0F * activity.getResources().getDisplayMetrics().density);
                int paddingRight = ((LinearLayout) activity.binding.topBar).getPaddingRight();
                header.setPadding(paddingLeft, paddingTop, paddingRight,
                        ((LinearLayout) activity.binding.topBar).getPaddingBottom());
                return insets;
            }
            case 19: {
                SavedBillersActivity activity = (SavedBillersActivity) this.target;
                int flag = SavedBillersActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                View header = (LinearLayout) activity.binding.headerBar;
                int paddingLeft = header.getPaddingLeft();
                int paddingTop = top + (int) (8.0F * activity.getResources().getDisplayMetrics().density);
                int paddingRight = ((LinearLayout) activity.binding.headerBar).getPaddingRight();
                header.setPadding(paddingLeft, paddingTop, paddingRight,
                        ((LinearLayout) activity.binding.headerBar).getPaddingBottom());
                return insets;
            }
            case 20: {
                ShareEarnActivity activity = (ShareEarnActivity) this.target;
                int flag = ShareEarnActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                View header = activity.binding.headerView;
                int paddingLeft = header.getPaddingLeft();
                int paddingTop = top + (int) (8.0F * activity.getResources().getDisplayMetrics().density);
                int paddingRight = activity.binding.headerView.getPaddingRight();
                header.setPadding(paddingLeft, paddingTop, paddingRight,
                        activity.binding.headerView.getPaddingBottom());
                return insets;
            }
            case 21: {
                BaseActivity activity = (ShieldBiometricActivity) this.target;
                int flag = ShieldBiometricActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(),
                        top + (int) (8.0F * activity.getResources().getDisplayMetrics().density),
                        view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            case 22: {
                BaseActivity activity = (SupportTicketFormActivity) this.target;
                int flag = SupportTicketFormActivity.DEFAULT_FLAG;
                int top = insets.getInsets(1).top;
                view.setPadding(view.getPaddingLeft(),
                        top + (int) (8.0F * activity.getResources().getDisplayMetrics().density),
                        view.getPaddingRight(), view.getPaddingBottom());
                return insets;
            }
            default: {
                // Every type not listed above is treated as the recharge sheet.
                RechargeSheet rechargeSheet = (RechargeSheet) this.target;
                WindowInsetsCompat insetsInfo = insets;
                // Type 8 is the IME; compact the sheet while the keyboard is shown
                boolean imeVisible = insetsInfo.isVisible(8);
                InputBinding sheetBinding = rechargeSheet.views;
                // 8 and 0 are View.GONE and View.VISIBLE, so the hint, action button and promo
                // view are hidden while the keyboard is shown and shown again once it closes.
                sheetBinding.hintView.setVisibility(imeVisible ? 8 : 0);
                sheetBinding.actionButton.setVisibility(imeVisible ? 8 : 0);
                sheetBinding.promoView.setVisibility(imeVisible ? 8 : 0);
                ViewGroup.LayoutParams layoutParams = sheetBinding.contentView.getLayoutParams();
                ((LinearLayout.LayoutParams) layoutParams).topMargin = rechargeSheet.toPx(imeVisible ? 8 : 24);
                View anchor = rechargeSheet.rootView.findViewById(2131296549);
                int anchorPadding = anchor != null ? anchor.getPaddingTop() : 0;
                int topPadding;
                // The top padding is the status bar inset minus the anchor view's own top padding,
                // clamped at 0, and it is 0 whenever the sheet is not edge-to-edge. Example: inset
                // 80 and anchor padding 24 give 56, while anchor padding 100 gives -20, which
                // becomes 0.
                if (!rechargeSheet.edgeToEdge || (topPadding = insetsInfo.getInsets(1).top - anchorPadding) < 0) {
                    topPadding = 0;
                }
                sheetBinding.rootLayout.setPadding(0, topPadding, 0, 0);
                // getInsets(2) is the navigation bars. Their bottom inset is added to the bottom
                // bar's 8 dp bottom padding, so the bar sits above the navigation area.
                int bottomInset = insetsInfo.getInsets(2).bottom;
                sheetBinding.bottomBar.setPadding(rechargeSheet.toPx(20), rechargeSheet.toPx(8), rechargeSheet.toPx(20),
                        rechargeSheet.toPx(8) + bottomInset);
                return insets;
            }
        }
    }

    /**
     * Reacts to task completion without looking at the task's result. Type 25 completes the held
     * Intent, type 28 clears the holder's result, and any other type cancels the scheduled future.
     * Passing false means a run already in progress is not interrupted.
     */
    @Override
    public void onResult(com.google.android.gms.tasks.Task taskResult) {
        switch (this.type) {
            case 25:
                Clamp.completeIntent((Intent) this.target);
                return;
            case 28:
                ((IntentHolder) this.target).state.setResult(null);
                return;
            default: {
                ((ScheduledFuture) this.target).cancel(false);
                return;
            }
        }
    }
}
