/*
 * Runs one deferred action per instance: kind picks a branch in run(), target is the object that
 * branch acts on, and payload carries its input. Kinds 0 to 28 each have their own case, and any
 * other value falls to the notification branch. Most branches finish a load on a screen: they
 * return early when the activity is finishing or destroyed, restore the loading controls, then
 * either build views from a list or show a retry message taken from a Failure. Other branches
 * complete task sources, release a lock, set up a lazy provider or shape a barcode scan result.
 * Kind 17 fetches bill parameters and posts a new instance with kind 18 through runOnUiThread.
 */
package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.activity.OnBackPressedDispatcher;
import talrotor.recharge.AboutActivity;
import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.AuthActivity;
import talrotor.recharge.CreditCardBankPickerActivity;
import talrotor.recharge.ElectricityAccountActivity;
import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.FastagProviderActivity;
import talrotor.recharge.FastagVehicleActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.NotificationActivity;
import talrotor.recharge.util.LoadingRowsView;

import android.app.Activity;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Result.Failure;

/** Runs one of several UI and background tasks, selected by {@code kind}. */
public final class TaskRunnable3 implements Runnable {
    /**
     * Input for the chosen branch. Its type depends on kind: for example a File for 0, an Insets
     * for 3, a UUID for 7, and either a List or a Failure for 13, 18, 19, 20 and 21. For kind 16
     * it is the completer, and for kind 28 it is the MainActivity.
     */
    public final Object payload;
    /**
     * Object the branch works on, cast to the type that the kind expects. A mismatch throws
     * ClassCastException when run() executes, not when the instance is built. For kind 12 it is a
     * List of filters and for kind 16 a Callable.
     */
    public final Object target;
    /**
     * Fixed at construction and never changed, so each instance always runs the same branch.
     */
    public final int kind;

    /**
     * Handles the result of the FASTag provider load (kind 20). It restores the button and loader,
     * then either fills providerContainer with up to count tiles or shows a tappable error in
     * statusText. The success and error blocks are both reached in sequence, but only one acts: a
     * List skips the error block because exceptionOrNull finds no throwable in it.
     */
    private void renderFastagProviders() {
        FastagProviderActivity activity = (FastagProviderActivity) this.target;
        Object value = this.payload;

        int i = FastagProviderActivity.DEFAULT_INDEX;
        // A late result for a screen that is closing is dropped, so no view of a dead activity is
        // touched.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Each read of binding throws if the view binding has not been assigned yet, so this
        // branch must not run before the activity sets it up.
        ActivityFastagProviderBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Re-enabling the action button and hiding the loader come before the outcome check, so
        // the controls come back after a failure as well as after a success.
        binding.actionButton.setEnabled(true);
        ActivityFastagProviderBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.loadingIndicator.setVisibility(8);

        // The payload is either the provider List or a Failure, and only a List is stored into
        // activity.providers.
        if (!(value instanceof Failure)) {
            activity.providers = (List) value;
            ActivityFastagProviderBinding binding3 = activity.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Clearing the grid first means a reload replaces the tiles instead of appending a
            // second set.
            binding3.providerContainer.removeAllViews();

            // sortedWith returns a new sorted list, so activity.providers keeps its original order
            // for filterProviders.
            Iterable sorted = CollectionsKt.sortedWith(activity.providers, new SortKeyComparator(12, activity));

            int count = 8;

            // Only providers with a positive issuer priority go into the grid. The rest stay in
            // activity.providers, where the search filter can still reach them.
            ArrayList prioritized = new ArrayList<>();
            for (Object element : sorted) {
                ProviderInfo provider = (ProviderInfo) element;
                if (FastagProviderActivity.getIssuerPriority(provider.name) > 0) {
                    prioritized.add(element);
                }
            }
            // The prioritized list is passed through CollectionUtils2.take with count 8 before
            // tiles are built, in sorted order.
            for (ProviderInfo provider : (List<ProviderInfo>) CollectionUtils2.take(count, prioritized)) {

                LinearLayout cell = new LinearLayout(activity);
                cell.setOrientation(LinearLayout.VERTICAL);
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(activity.dpToPx(3), activity.dpToPx(10), activity.dpToPx(3), activity.dpToPx(10));
                cell.setClickable(true);
                Drawable bg = activity.getDrawable(2131230904);
                cell.setBackground(bg);
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // A width of 0 together with column weight 1.0 makes GridLayout split the row
                // width evenly between the tiles.
                params.width = 0;
                params.height = activity.dpToPx(104);
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
                params.setMargins(activity.dpToPx(3), activity.dpToPx(3), activity.dpToPx(3), activity.dpToPx(3));
                cell.setLayoutParams(params);
                ImageView logo = new ImageView(activity);
                logo.setLayoutParams(new LinearLayout.LayoutParams(activity.dpToPx(44), activity.dpToPx(44)));
                logo.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                cell.addView(logo);

                TextView name = new TextView(activity);
                // Strips the "NETC", "FASTag" and "Bank" markers from the label. For example,
                // "Sample Bank NETC FASTag" becomes "Sample" after the trim that follows.
                String cleanName = StringUtils2.replaceAll(provider.name, "NETC", "", true);
                cleanName = StringUtils2.replaceAll(cleanName, "FASTag", "", true);
                cleanName = StringUtils2.replaceAll(cleanName, "Bank", "", true);
                // StringsKt.take keeps at most the first 18 characters of the trimmed label, so
                // long names cannot widen the tile.
                name.setText(StringsKt.take(StringsKt.trim(cleanName).toString(), 18));
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                name.setMaxLines(2);
                name.setGravity(Gravity.CENTER);
                name.setTextColor(Color.parseColor(
                        "#24344D"));
                name.setPadding(activity.dpToPx(2), activity.dpToPx(7), activity.dpToPx(2), 0);
                cell.addView(name);
                ExecutorService io = ImageExecutor.ioExecutor;
                String logoUrl = provider.logoUrl;
                // The logo is handed to ImageExecutor.load with the URL and an ImageViewConfigurer
                // for the same view. Each tile therefore loads its own image after the tile has
                // been built.
                ImageExecutor.load(new ImageViewConfigurer(logo, 3), null, logo, logoUrl);
                // Every tile's listener holds its own provider, so a tap selects that exact entry
                // even after the list is re-sorted.
                cell.setOnClickListener(new ProviderItemClickListener(activity, provider, 1));
                ActivityFastagProviderBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.providerContainer.addView(cell);
            }
            // Runs the activity's filter with an empty query once the grid has been rebuilt.
            activity.filterProviders("");
        }
        // Returns null for a successful List, so this block runs only when the payload was a
        // Failure.
        Throwable error = Result.exceptionOrNull(value);
        if (error != null) {
            ActivityFastagProviderBinding binding5 = activity.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            TextView textView = binding5.statusText;

            String msg = error.getMessage();
            // An exception without a message still gets readable text. Either way "\nTap to retry"
            // is appended before translation.
            String reason = msg == null ? "FASTag providers could not be loaded." : msg;
            String fallback = reason + "\nTap to retry";
            // The message is translated through WalletHubClient only when appContext is set and a
            // translation comes back. Otherwise the English text is shown.
            Context appCtx = WalletHubClient.appContext;
            if (appCtx != null) {
                String translated = WalletHubClient.instance.translate(appCtx, fallback);
                if (translated != null) {
                    fallback = translated;
                }
            }
            textView.setText(fallback);
            ActivityFastagProviderBinding binding6 = activity.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding6.statusText.setVisibility(0);
            ActivityFastagProviderBinding binding7 = activity.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Tapping the error text starts the retry through ProviderScreenClickListener.
            binding7.statusText.setOnClickListener(new ProviderScreenClickListener(activity, 1));
        }
    }

    /**
     * Sizes and shows the search suggestion popup (kind 26). The height fits the space between the
     * anchor and the keyboard, and it also depends on how many suggestions there are.
     */
    private void showDropdownWindow() {
        MainActivity activity = (MainActivity) this.target;
        List suggestions = (List) this.payload;

        // A result that arrives after search was closed or focus moved away leaves the popup
        // alone. Without these checks a stale list could pop up over other content.
        if (!activity.searchActive) return;
        MainBinding binding9 = activity.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean hasSearchFocus = binding9.searchInput.hasFocus();

        if (!hasSearchFocus) return;
        MainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout root =
                binding2.rootView;
        WeakHashMap views = ViewTagStore.views;
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(
                root);
        Insets imeInsets;
        int ime;
        // Bottom inset of the IME (type mask 8).
        if (insets != null && (imeInsets = insets.getInsets(8)) != null) {
            ime = imeInsets.bottom;
        } else {
            // Without root insets, for example before the view is attached, the keyboard is
            // assumed to take no space.
            ime = 0;
        }
        int[] anchorLoc = new int[2];
        MainBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding3.anchorView.getLocationOnScreen(anchorLoc);
        // Space below the anchor's top edge: screen height minus the keyboard inset minus the
        // anchor's on-screen y position. Example: 2000 − 800 − 600 = 600 px.
        int availableSpace = activity.getResources().getDisplayMetrics().heightPixels - ime - anchorLoc[1];
        MainBinding binding5 = activity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Subtracts the anchor's own height and a 16 dp margin. Continuing the example, with an
        // anchor 120 px tall and dp(16) at 48 px, height is 600 − 120 − 48 = 432 px.
        int height = availableSpace - binding5.anchorView.getHeight() - activity.dp(16);
        ListPopupWindow popup = activity.suggestionWindow;
        // The popup is created elsewhere. If it does not exist yet, nothing is shown, although the
        // height has already been computed.
        if (popup == null) {
            return;
        }
        MainBinding binding6 = activity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        popup.setWidth(binding6.anchorView.getWidth());
        int popupHeight;
        // An empty list still gets 86 dp of room. Otherwise each suggestion takes 54 dp, capped at
        // 280 dp, so six items (324 dp) are cut to 280.
        if (suggestions.isEmpty()) {
            popupHeight = 86;
        } else {
            popupHeight = suggestions.size() * 54;
            if (popupHeight > 280) {
                popupHeight = 280;
            }
        }
        int desiredHeight = activity.dp(popupHeight);
        int minimumHeight = activity.dp(54);
        // The popup never falls below one 54 dp row, even when the space left is smaller. Example:
        // three items want dp(162) = 486 px against 432 px available, so 432 px is used.
        popup.setHeight(Math.min(desiredHeight, height < minimumHeight ? minimumHeight : height));
        popup.show();
    }

    @Override
    public final void run() {
        // Each case casts target and payload to the types that kind expects, then returns.
        switch (this.kind) {
            case 0: {
                AboutActivity activity = (AboutActivity) this.target;
                File apkFile = (File) this.payload;

                // Handles a downloaded update file (kind 0). It clears the busy flag and resets
                // the progress bar, button and texts, then either installs the file or sends the
                // user to the install permission screen.
                activity.busy = false;
                RechargeLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ProgressBar) binding.inputLayout).setVisibility(8);
                RechargeLayoutBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding2.footerLayout).setEnabled(true);
                RechargeLayoutBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding3.footerLayout).setText(WalletHubClient.translateText("Install update"));
                RechargeLayoutBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                ((TextView) binding4.rootView).setText(WalletHubClient.translateText(
                        "Update verified"));
                RechargeLayoutBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.errorText.setText(WalletHubClient.translateText(
                        "Download complete. Continue with the Android installation prompt."));
                // The file is stored before either path is taken, so the activity keeps a
                // reference to it while the settings screen is open.
                activity.updateFile = apkFile;
                // Below API 26 no per-app install permission exists, and canRequestPackageInstalls
                // is only called on 26 and above. When installs are already allowed, the file is
                // installed at once.
                if (Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls()) {
                    activity.installApk(apkFile);
                    return;
                }
                RechargeLayoutBinding binding6 = activity.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView titleView = (TextView) binding6.rootView;

                // With install permission missing, the title and message switch to a prompt
                // explaining the next step. Each is translated the same way as other texts, when
                // appContext is available.
                String title = "Allow app updates";
                Context titleContext = WalletHubClient.appContext;
                if (titleContext != null) {
                    WalletHubClient client = WalletHubClient.instance;
                    String translatedTitle = client.translate(titleContext, title);
                    if (translatedTitle != null) {
                        title = translatedTitle;
                    }
                }
                titleView.setText(title);
                RechargeLayoutBinding binding7 = activity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView messageView = binding7.errorText;

                String message = "On the next screen, allow AK Smart Pay to install this verified update, then return here.";
                Context messageContext = WalletHubClient.appContext;
                if (messageContext != null) {
                    WalletHubClient client = WalletHubClient.instance;
                    String translatedMessage = client.translate(messageContext, message);
                    if (translatedMessage != null) {
                        message = translatedMessage;
                    }
                }
                messageView.setText(message);
                // Opens the system screen for this package's unknown-source permission. The
                // "package:" URI limits it to this app, and resultLauncher receives the return.
                Intent settingsIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + activity.getPackageName()));
                activity.resultLauncher.launch(settingsIntent);
                return;
            }
            case 1: {
                // Runs the history load task (kind 1) only while the activity is alive. A screen
                // that is closing skips it.
                AllHistoryActivity activity2 = (AllHistoryActivity) this.target;
                HistoryLoadTask runnable2 = (HistoryLoadTask) this.payload;

                int n2 = AllHistoryActivity.UNSET;
                if (activity2.isFinishing() || activity2.isDestroyed()) {
                    return;
                }
                runnable2.invoke();
                return;
            }
            case 2: {

                // Runs the payload and then releases the lock (kind 2). Because the release is in
                // finally, it happens even when the runnable throws, so the lock cannot stay held.
                ReleasableLock lock2 = (ReleasableLock) this.target;
                Runnable runnable = (Runnable) this.payload;
                try {
                    runnable.run();
                    return;
                }
                finally {
                    lock2.release();
                }
            }
            case 3: {
                // Passes the top and bottom inset values to the auth screen layout (kind 3). The
                // left and right insets are ignored.
                AuthActivity authActivity = (AuthActivity) this.target;

                Insets authInsets = (Insets) this.payload;
                int n3 = AuthActivity.DEFAULT_FLAGS;
                authActivity.adjustLayoutForInsets(authInsets.top, authInsets.bottom);
                return;
            }
            case 4: {
                // Invokes the action (kind 4) only if the auth activity is neither finishing nor
                // destroyed. Otherwise the action is dropped without notice.
                Activity authActivity = (AuthActivity) this.target;
                Action action = (Action) this.payload;
                int n4 = AuthActivity.DEFAULT_FLAGS;

                if (!authActivity.isFinishing() && !authActivity.isDestroyed()) {
                    action.invoke();
                    return;
                }
                return;
            }
            case 5: {
                // Stores a suggestion result (kind 5). The index is created on first use, so the
                // result has somewhere to go even if no query has been set yet.
                SuggestionHost host = (SuggestionHost) this.target;
                SuggestionResult suggestionResult = (SuggestionResult) this.payload;
                SuggestionState state = host.suggestionState;
                if (state.index == null) {
                    state.index = new SuggestionIndex();
                }
                state.index.setResult(suggestionResult);
                return;
            }
            case 6: {
                // Stores the query term (kind 6, also built by the three-argument constructor). It
                // shares the same lazy index creation as kind 5, so either one may come first.
                SuggestionHost host = (SuggestionHost) this.target;
                CharSequence term = (CharSequence) this.payload;
                SuggestionState state = host.suggestionState;
                if (state.index == null) {
                    state.index = new SuggestionIndex();
                }
                state.index.setQuery(term);
                return;
            }
            case 7: {
                TextTarget textTarget2 = (TextTarget) this.target;
                // Kind 7 turns the UUID into its standard hyphenated text form before passing it
                // to Clamp.applyTo.
                String text = ((UUID) this.payload).toString();

                Clamp.applyTo(textTarget2, text);
                return;
            }
            case 8: {
                // Builds the scan result Intent for the capture activity (kind 8), attaches the
                // decoded text, format, raw bytes and metadata, and then finishes through the
                // handler.
                ContentInfoWrapper wrapper = (ContentInfoWrapper) this.target;
                DecodeEnvelope envelope = (DecodeEnvelope) this.payload;

                DecodedResult decoded = envelope.result;
                CaptureHandler handler = (CaptureHandler) wrapper.handler;
                CaptureActivity captureActivity = handler.activity;
                String imageAbsolutePath = null;
                // A snapshot of the preview frame is saved only when handler.flashOn is set.
                // Otherwise imageAbsolutePath stays null and no image path extra is added.
                if (handler.flashOn) {
                    PreviewFrame preview = envelope.frame;
                    ImageData imageData = preview.image;
                    int rotation = preview.rotation;
                    Rect rect = new Rect(0, 0, imageData.width, imageData.height);
                    YuvImage yuvImage = new YuvImage(imageData.bytes, preview.format, imageData.width, imageData.height, null);
                    ByteArrayOutputStream jpegOutputStream = new ByteArrayOutputStream();
                    // The YUV frame is compressed to a JPEG at quality 90 because BitmapFactory
                    // cannot decode YUV bytes directly.
                    yuvImage.compressToJpeg(rect, 90, jpegOutputStream);
                    byte[] jpegData = jpegOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 2 halves each dimension while decoding, so a 1920x1080 frame
                    // becomes a 960x540 bitmap. That uses a quarter of the memory.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(jpegData, 0, jpegData.length, options);
                    // The frame is rotated by the preview's rotation in degrees, so the saved
                    // image is upright. A rotation of 0 skips the extra bitmap copy.
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // The file goes into the activity's cache directory under a unique
                        // temporary name, so repeated scans do not overwrite each other.
                        File bitmapFile = File.createTempFile("barcodeimage", ".jpg", captureActivity.getCacheDir());
                        FileOutputStream bitmapOutputStream = new FileOutputStream(bitmapFile);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bitmapOutputStream);
                        bitmapOutputStream.close();
                        imageAbsolutePath = bitmapFile.getAbsolutePath();
                    }
                    catch (IOException e) {
                        Log.w("bl", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                // Uses the standard ZXing scan action and extra keys, so callers can read the
                // result the usual way.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra("SCAN_RESULT", decoded.text);
                intent.putExtra("SCAN_RESULT_FORMAT", decoded.format.toString());
                byte[] rawBytes = decoded.rawBytes;
                // The bytes extra is left out when rawBytes is null or empty.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = decoded.metadata;
                if (metadata != null) {
                    // Each metadata entry is copied only if present. The UPC/EAN extension is
                    // stored as text and the orientation as an int.
                    if (metadata.containsKey(MetadataType.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(MetadataType.UPC_EAN_EXTENSION).toString());
                    }
                    Number orientation = (Number) metadata.get(MetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String ecLevel = (String) metadata.get(MetadataType.ERROR_CORRECTION_LEVEL);
                    if (ecLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel);
                    }
                    Iterable byteSegments = (Iterable) metadata.get(MetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        // Byte segments are numbered from 0 in iteration order, for example
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        int index = 0;
                        for (byte[] byteSegment : (Iterable<byte[]>) byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, byteSegment);
                            index++;
                        }
                    }
                }
                if (imageAbsolutePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imageAbsolutePath);
                }
                // The result must be set before finishOrPause is called, so it is in place when
                // the activity finishes.
                captureActivity.setResult(Activity.RESULT_OK, intent);
                handler.finishOrPause();
                return;
            }
            case 9: {

                // Posts a new DispatchTask to the target's dispatcher (kind 9), pairing it with
                // the back-press dispatcher. The work runs later on that dispatcher, not inside
                // this call.
                DispatchTarget target = (DispatchTarget) this.target;
                OnBackPressedDispatcher controller = (OnBackPressedDispatcher) this.payload;
                int delayMs = TimingConstants.DELAY_MS;
                target.dispatcher.post(new DispatchTask(controller, target));
                return;

            }
            case 10: {

                // Installs the provider into a lazy supplier (kind 10). While delegate is still
                // the shared defaultLock sentinel, the provider replaces it and the initializer is
                // cleared.
                LazySupplier lazy = (LazySupplier) this.target;
                ValueProvider provider = (ValueProvider) this.payload;

                if (lazy.delegate == LazySupplier.defaultLock) {
                    Requirements old;
                    // Swapping delegate and clearing initializer under the supplier's monitor
                    // makes both changes visible together to other threads that lock it.
                    synchronized (lazy) {
                        old = lazy.initializer;
                        lazy.initializer = null;
                        lazy.delegate = provider;
                    }
                    // getClass() on the old initializer throws NullPointerException if it was
                    // already null.
                    old.getClass();
                } else {
                    // A second call finds delegate already replaced and throws
                    // IllegalStateException with the message shown. A provider is therefore
                    // installed at most once.
                    Intrinsics.throwIllegalState("provide() can be called only once.");
                }
                return;
            }
            case 11: {

                // Adds a source to a set supplier (kind 11). Before values exist the source is
                // queued in sources; afterwards it is resolved at once with get() and its value
                // added.
                LazySetSupplier setSupplier = (LazySetSupplier) this.target;
                ValueProvider supplier = (ValueProvider) this.payload;

                // The null check and the add happen under one lock, so a source cannot slip past a
                // concurrent switch from queuing to resolving.
                synchronized (setSupplier) {
                    if (setSupplier.values == null) {
                        setSupplier.sources.add(supplier);
                    } else {
                        setSupplier.values.add(supplier.get());
                    }
                }
                return;
            }
            case 12: {
                List matchers = (List) this.target;
                ConstraintTracker tracker = (ConstraintTracker) this.payload;

                // For each filter (kind 12), the tracker's current value is tested and the
                // listener gets MatchedState wrapping the matcher's value, or the shared
                // UnmatchedState instance.
                for (LiveUntilFilter matcher : (Iterable<LiveUntilFilter>) matchers) {
                    ConstraintState converted = matcher.matcher.matches(tracker.currentValue)
                            ? new MatchedState(matcher.matcher.value())
                            : UnmatchedState.INSTANCE;
                    matcher.callback.onResult(converted);
                }
                return;
            }
            case 13: {

                // Handles the bank list result for the credit card picker (kind 13). It restores
                // the loader and button, then builds tiles for popular banks or shows a tappable
                // error.
                CreditCardBankPickerActivity pickerActivity = (CreditCardBankPickerActivity) this.target;
                Serializable outcome = (Serializable) this.payload;

                int pickerIndex = CreditCardBankPickerActivity.DEFAULT_INDEX;
                WalletHubClient client = WalletHubClient.instance;

                if (pickerActivity.isFinishing() || pickerActivity.isDestroyed()) {
                    return;
                }
                CreditCardBankPickerBinding binding = pickerActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingIndicator.setVisibility(8);
                CreditCardBankPickerBinding binding2 = pickerActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.actionButton.setEnabled(true);
                // A List is stored in banks and drives the grid. A Failure skips this block and is
                // handled further down.
                if (!(outcome instanceof Failure)) {
                    pickerActivity.banks = (List) outcome;
                    CreditCardBankPickerBinding binding5 = pickerActivity.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.providerContainer.removeAllViews();
                    Iterable banks = pickerActivity.banks;

                    // Only banks flagged popular are shown, passed through CollectionUtils2.take
                    // with 8, in the order the list already had.
                    ArrayList popularBanks = new ArrayList();
                    for (Object element : banks) {
                        Bank bank = (Bank) element;
                        if (bank.popular) {
                            popularBanks.add(element);
                        }
                    }
                    for (Bank bank2 : (List<Bank>) CollectionUtils2.take(8, popularBanks)) {

                        LinearLayout row = new LinearLayout(pickerActivity);
                        row.setOrientation(LinearLayout.VERTICAL);
                        row.setGravity(Gravity.CENTER);
                        row.setPadding(pickerActivity.dpToPx(3), pickerActivity.dpToPx(9), pickerActivity.dpToPx(3), pickerActivity.dpToPx(8));
                        row.setClickable(true);
                        row.setFocusable(true);
                        // Screen readers announce "Select " plus the bank name, translated when
                        // possible. Each tile's logo gets its own "<name> logo" description the
                        // same way.
                        String rowDescription = CodeHelpers.concatTwo("Select ", bank2.name);
                        Context context2 = WalletHubClient.appContext;
                        if (context2 != null) {
                            String translatedDescription = client.translate(context2, rowDescription);
                            if (translatedDescription != null) {
                                rowDescription = translatedDescription;
                            }
                        }
                        row.setContentDescription(rowDescription);
                        row.setBackground(pickerActivity.getDrawable(2131230904));
                        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                        // Width 0 with column weight 1.0 spreads the tiles evenly across each grid
                        // row, as in the FASTag grid.
                        params.width = 0;
                        params.height = pickerActivity.dpToPx(116);
                        params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1.0f);
                        params.setMargins(pickerActivity.dpToPx(3), pickerActivity.dpToPx(3), pickerActivity.dpToPx(3), pickerActivity.dpToPx(3));
                        row.setLayoutParams(params);
                        ImageView bankLogo = new ImageView(pickerActivity);
                        bankLogo.setLayoutParams(new LinearLayout.LayoutParams(pickerActivity.dpToPx(66), pickerActivity.dpToPx(52)));
                        String contentDescription2 = bank2.name + " logo";
                        Context context3 = WalletHubClient.appContext;
                        if (context3 != null) {
                            String translatedLogo = client.translate(context3, contentDescription2);
                            if (translatedLogo != null) {
                                contentDescription2 = translatedLogo;
                            }
                        }
                        bankLogo.setContentDescription(contentDescription2);
                        Map styles = CardStyles.styles;
                        // Applies CardStyles.applyCardStyle with the bank's logo URL and name,
                        // before loadBankLogo is called for the same view.
                        CardStyles.applyCardStyle(bankLogo, bank2.logoUrl, bank2.name);
                        row.addView(bankLogo);
                        TextView bankName = new TextView(pickerActivity);
                        // Removes " Credit Card" and then " Bank" and keeps at most 20 characters.
                        // For example, "Sample Bank Credit Card" becomes "Sample".
                        bankName.setText(StringsKt.take(StringUtils2.replaceAll(StringUtils2.replaceAll(bank2.name, " Credit Card", "", true), " Bank", "", true), 20));
                        bankName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                        bankName.setMaxLines(2);
                        bankName.setGravity(Gravity.CENTER);
                        bankName.setTextColor(Color.parseColor("#24344D"));
                        bankName.setPadding(pickerActivity.dpToPx(2), pickerActivity.dpToPx(7), pickerActivity.dpToPx(2), 0);
                        row.addView(bankName);
                        pickerActivity.loadBankLogo(bankLogo, bank2);
                        row.setOnClickListener(new BankClickListener(pickerActivity, bank2, 1));
                        CreditCardBankPickerBinding binding6 = pickerActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding6.providerContainer.addView(row);
                    }
                    // Reapplies the filter with an empty query once the grid has been rebuilt.
                    pickerActivity.filterProviders("");
                }
                Throwable error2 = Result.exceptionOrNull(outcome);
                if (error2 != null) {
                    CreditCardBankPickerBinding binding3 = pickerActivity.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The error text is built with translateMessage on the exception message. The
                    // retry hint added below is appended after translation, so it stays in
                    // English.
                    binding3.statusText.setText(WalletHubClient.translateMessage(error2.getMessage()));
                    CreditCardBankPickerBinding binding7 = pickerActivity.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding7.statusText.setVisibility(0);
                    CreditCardBankPickerBinding binding8 = pickerActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding8.statusText.append("\nTap to retry");
                    CreditCardBankPickerBinding binding4 = pickerActivity.binding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Tapping the status text retries through IndexedClickListener.
                    binding4.statusText.setOnClickListener(new IndexedClickListener(pickerActivity, 1));
                }
                return;
            }
            case 14: {

                // Sets the calling thread's priority and, if one is set, its StrictMode policy,
                // and only then runs the payload (kind 14). Both settings stay in effect on that
                // thread afterwards.
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable2 = (Runnable) this.payload;

                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy strictPolicy = threadConfig.threadPolicy;
                if (strictPolicy != null) {
                    StrictMode.setThreadPolicy(strictPolicy);
                }
                runnable2.run();
                return;
            }
            case 15: {

                // Shows a date parse error under the field (kind 15). The error has three lines:
                // the invalid message, the expected format filled with the payload text, and an
                // example built from the current date.
                DateFormatWatcher dateTextWatcher = (DateFormatWatcher) this.target;
                String enteredText = (String) this.payload;

                TextInputLayout textInputLayout = dateTextWatcher.inputLayout;
                DateFormat dateFormat = dateTextWatcher.dateFormat;
                Context context = textInputLayout.getContext();
                String invalidMessage = context.getString(2131886322);
                String useFormat = context.getString(2131886324);
                // Ordinary spaces become non-breaking spaces so the text view never wraps in the
                // middle of the pattern or the example date.
                String useLine = String.format(useFormat, new Object[]{enteredText.replace(' ', '\u00A0')});
                String exampleFormat = context.getString(2131886323);
                String example = dateFormat.format(new Date(CalendarUtils.now().getTimeInMillis())).replace(' ', '\u00A0');
                textInputLayout.setError(invalidMessage + "\n" + useLine + "\n" + String.format(exampleFormat, new Object[]{example}));
                // The stored date is cleared after the error is shown, so invalid input leaves no
                // stale value behind.
                dateTextWatcher.clearDate();
                return;
            }
            case 16: {
                // Calls the Callable and completes the task with its result (kind 16). Any
                // Exception fails the task instead, while Errors are not caught and propagate.
                Callable callable = (Callable) this.target;
                Completer tasks = (CompletableTask) this.payload;

                try {
                    tasks.complete(callable.call());
                }
                catch (Exception e) {
                    tasks.fail(e);
                }
                return;
            }
            case 17: {

                // Loads bill parameters for the service type and provider (kind 17), then sends
                // the result to the UI thread as a new instance with kind 18 and the same
                // activity.
                ElectricityAccountActivity activity3 = (ElectricityAccountActivity) this.target;
                ProviderInfo provider = (ProviderInfo) this.payload;

                int accountIndex = ElectricityAccountActivity.DEFAULT_INDEX;
                Serializable bills = RechargeApi.loadBillParameters(activity3.getServiceDetails().type, provider, activity3);
                activity3.runOnUiThread(new TaskRunnable3(18, activity3, bills));
                return;
            }
            case 18: {
                // Applies the bill parameter result to the account form (kind 18). It hides the
                // fetch progress, then either configures the fields or shows a hint that explains
                // the failure and allows a retry.
                ElectricityAccountActivity activity4 = (ElectricityAccountActivity) this.target;
                Object result = this.payload;

                int accountIndex = ElectricityAccountActivity.DEFAULT_INDEX;
                WalletHubClient client = WalletHubClient.instance;
                if (activity4.isFinishing() || activity4.isDestroyed()) {
                    return;
                }
                ActivityElectricityAccountBinding binding6 = activity4.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding6.billFetchProgress.setVisibility(8);
                if (!(result instanceof Failure)) {
                    activity4.parameters = (List) result;
                    BillParameter accountParameter = null;
                    // The first parameter whose key is "account" sets up the main input. If none
                    // is found, the field keeps its current setup.
                    Iterator iterator2 = activity4.parameters.iterator();
                    while (iterator2.hasNext()) {
                        BillParameter parameter = (BillParameter) iterator2.next();
                        if (Intrinsics.areEqual(parameter.key, "account")) {
                            accountParameter = parameter;
                            break;
                        }
                    }
                    if (accountParameter != null) {
                        ActivityElectricityAccountBinding binding7 = activity4.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputLayout accountLayout = binding7.accountLayout;
                        // The last argument is true only when the service type is exactly
                        // "electricity".
                        ElectricityAccountActivity.applyFieldConfig(accountLayout, binding7.accountInput, accountParameter, activity4.getServiceDetails().type.equals("electricity"));
                    }
                    // Each optional field is updated from its key and the name held in
                    // param1Value, param2Value or param3Value. That call decides the field's
                    // visibility.
                    String optionalName = (String) activity4.param1Value.get();
                    ActivityElectricityAccountBinding binding2 = activity4.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputLayout optional1Layout = binding2.optional1Layout;
                    activity4.updateFieldVisibility("optional1", optionalName, optional1Layout, binding2.optional1Input);
                    String optionalName2 = (String) activity4.param2Value.get();
                    ActivityElectricityAccountBinding binding9 = activity4.binding;
                    if (binding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputLayout optional2Layout = binding9.optional2Layout;
                    activity4.updateFieldVisibility("optional2", optionalName2, optional2Layout, binding9.optional2Input);
                    String optionalName3 = (String) activity4.param3Value.get();
                    ActivityElectricityAccountBinding binding10 = activity4.binding;
                    if (binding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextInputLayout optional3Layout = binding10.optional3Layout;
                    activity4.updateFieldVisibility("optional3", optionalName3, optional3Layout, binding10.optional3Input);
                    ActivityElectricityAccountBinding binding11 = activity4.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Once the rules are loaded, fetching is allowed and the hint is hidden and
                    // made non-tappable.
                    binding11.fetchButton.setEnabled(true);
                    binding11 = activity4.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.hintText.setClickable(false);
                    binding11 = activity4.binding;
                    if (binding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding11.hintText.setVisibility(8);
                }
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    // After a failure only the "electricity" type stays usable. Its parameters are
                    // reset to an empty list and the field falls back to the service label with an
                    // 80-character limit.
                    boolean enabled = activity4.getServiceDetails().type.equals("electricity");
                    ActivityElectricityAccountBinding binding12 = activity4.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding12.fetchButton.setEnabled(enabled);
                    if (enabled) {
                        activity4.parameters = EmptyList.INSTANCE;
                        ActivityElectricityAccountBinding binding7 = activity4.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextInputLayout accountLayout = binding7.accountLayout;
                        String label = activity4.getServiceDetails().label;
                        Context context5 = WalletHubClient.appContext;
                        if (context5 != null) {
                            String translatedLabel = client.translate(context5, label);
                            if (translatedLabel != null) {
                                label = translatedLabel;
                            }
                        }
                        accountLayout.setHint(label);

                        ActivityElectricityAccountBinding binding8 = activity4.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Sets the input type for the fallback field. The LengthFilter on the next
                        // lines then allows at most 80 characters.
                        binding8.accountInput.setInputType(4097);
                        ActivityElectricityAccountBinding binding22 = activity4.binding;
                        if (binding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding22.accountInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});
                        ActivityElectricityAccountBinding binding32 = activity4.binding;
                        if (binding32 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView3 = binding32.hintText;
                        String string = "Enter the consumer or account number exactly as printed on the bill. Tap here to reload provider rules.";
                        Context context3 = WalletHubClient.appContext;
                        if (context3 != null) {
                            String translated3 = client.translate(context3, string);
                            if (translated3 != null) {
                                string = translated3;
                            }
                        }
                        textView3.setText(string);
                    } else {
                        ActivityElectricityAccountBinding binding4 = activity4.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView4 = binding4.hintText;
                        String message5 = error.getMessage();
                        String text = (message5 == null
                                ? "This provider bill-fetch service is unavailable right now. No payment can be made."
                                : message5).concat(" Tap here to retry.");
                        Context context4 = WalletHubClient.appContext;
                        if (context4 != null) {
                            String translatedText = client.translate(context4, text);
                            if (translatedText != null) {
                                text = translatedText;
                            }
                        }
                        textView4.setText(text);
                    }
                    ActivityElectricityAccountBinding binding13 = activity4.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // In both failure cases the hint is made visible and tappable, so a tap can
                    // reload the rules.
                    binding13.hintText.setClickable(true);
                    binding13 = activity4.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding13.hintText.setVisibility(0);
                }
                return;
            }
            case 19: {

                // Handles the provider list for the electricity screen (kind 19). It restores the
                // loader and input, builds up to six recent-biller cards, then reapplies the
                // current search text.
                ElectricityProviderActivity activity4 = (ElectricityProviderActivity) this.target;
                Object result2 = this.payload;

                int initialIndex = ElectricityProviderActivity.INITIAL_INDEX;
                WalletHubClient client2 = WalletHubClient.instance;

                if (activity4.isFinishing() || activity4.isDestroyed()) {
                    return;
                }
                RechargeLayoutBinding binding10 = activity4.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LoadingRowsView) binding10.loadingRows).setVisibility(8);
                RechargeLayoutBinding binding11 = activity4.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) binding11.inputEditText).setEnabled(true);
                if (!(result2 instanceof Failure)) {
                    activity4.providers = (List) result2;
                    // Past billers come from helper. If helper is unset this throws with the
                    // property name "txnStore".
                    BillFetcher txnStore = activity4.helper;
                    if (txnStore == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("txnStore");
                        throw null;
                    }
                    Iterable rawBillers = txnStore.load();
                    ArrayList destination3 = new ArrayList();
                    Iterator iterator6 = rawBillers.iterator();
                    while (iterator6.hasNext()) {
                        Object element = iterator6.next();
                        RawBiller biller5 = (RawBiller) element;
                        // Keeps billers whose serviceType equals the screen's primary or secondary
                        // category.
                        if (Intrinsics.areEqual(biller5.serviceType, activity4.getProviderInfo().primaryCategory) || Intrinsics.areEqual(biller5.serviceType, activity4.getProviderInfo().secondaryCategory)) {
                            destination3.add(element);
                        }
                    }
                    HashSet seen = new HashSet();
                    ArrayList uniqueBillers = new ArrayList();
                    for (Object element3 : destination3) {
                        RawBiller biller6 = (RawBiller) element3;
                        // Duplicates are removed by the pair of operator name and account, and the
                        // first one wins. Two payments to the same account with the same operator
                        // give one card.
                        if (!seen.add(new Pair2(biller6.operatorName, biller6.account))) continue;
                        uniqueBillers.add(element3);
                    }
                    // The de-duplicated list is passed through CollectionUtils2.take with 6. The
                    // footer is shown only when that result is non-empty.
                    List recent = CollectionUtils2.take(6, uniqueBillers);
                    RechargeLayoutBinding binding12 = activity4.binding;
                    if (binding12 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding12.contentLayout.removeAllViews();
                    RechargeLayoutBinding binding13 = activity4.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LinearLayout) binding13.footerLayout).setVisibility(recent.isEmpty() ? 8 : 0);
                    for (RawBiller biller : (List<RawBiller>) recent) {
                        ProviderInfo photo = null;
                        Iterator iterator7 = activity4.providers.iterator();
                        while (iterator7.hasNext()) {
                            ProviderInfo candidate = (ProviderInfo) iterator7.next();
                            // A biller matches a provider by name, ignoring case, or by operator
                            // code when the code is not blank. The first match wins.
                            if (StringUtils2.equalsIgnoreCaseNullSafe(candidate.name, biller.operatorName) || !StringsKt.isBlank(biller.operatorCode) && Intrinsics.areEqual(candidate.code, biller.operatorCode)) {
                                photo = candidate;
                                break;
                            }
                        }
                        // Billers with no matching provider are skipped, so fewer cards than
                        // recent entries may appear.
                        if (photo == null) continue;
                        String networkLabel = activity4.getStateName(photo.name);
                        LinearLayout photo2 = new LinearLayout(activity4);
                        photo2.setOrientation(LinearLayout.VERTICAL);
                        photo2.setGravity(Gravity.CENTER_VERTICAL);
                        photo2.setPadding(activity4.dpToPx(13), activity4.dpToPx(12), activity4.dpToPx(13), activity4.dpToPx(12));
                        photo2.setBackground(activity4.getDrawable(2131231032));
                        ViewGroup.MarginLayoutParams connect2 = new LinearLayout.LayoutParams(activity4.dpToPx(184), -2);
                        connect2.setMarginEnd(activity4.dpToPx(10));
                        photo2.setLayoutParams(connect2);
                        photo2.setClickable(true);
                        photo2.setFocusable(true);
                        TextView provider3 = new TextView(activity4);
                        provider3.setText(photo.name);
                        provider3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                        provider3.setMaxLines(2);
                        provider3.setEllipsize(TextUtils.TruncateAt.END);
                        provider3.setTextColor(Color.parseColor("#0B1F5A"));
                        provider3.setTypeface(provider3.getTypeface(), 1);
                        photo2.addView(provider3);
                        TextView textView5 = new TextView(activity4);
                        String maskedRef = biller.account;
                        // Accounts longer than four characters show only their last four after a
                        // mask. For example, "123456789" becomes "•••• 6789", while "1234" is
                        // shown as is.
                        if (maskedRef.length() > 4) {
                            maskedRef = "\u2022\u2022\u2022\u2022 ".concat(StringsKt.takeLast(maskedRef, 4));
                        }
                        long l = biller.amountPaise;

                        // amountPaise is divided by 100 before being formatted as en-IN currency,
                        // so 12550 paise is formatted as 125.5. The state name follows on a second
                        // line.
                        String formatted = maskedRef + "  \u2022  " + CodeHelpers.currencyFormatFor("en", "IN").format(l / 100.0) + "\n" + networkLabel;
                        Context context22 = WalletHubClient.appContext;
                        if (context22 != null) {
                            String translatedLine = client2.translate(context22, formatted);
                            if (translatedLine != null) {
                                formatted = translatedLine;
                            }
                        }
                        textView5.setText(formatted);
                        textView5.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                        textView5.setTextColor(Color.parseColor("#52677F"));
                        textView5.setPadding(0, activity4.dpToPx(6), 0, 0);
                        photo2.addView(textView5);
                        // The listener holds the provider, state label and biller, so a tap can
                        // prefill from that past payment.
                        photo2.setOnClickListener(new LocationClickListener(activity4, photo, networkLabel, biller, 0));
                        RechargeLayoutBinding binding8 = activity4.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding8.contentLayout.addView(photo2);
                    }
                    RechargeLayoutBinding layout = activity4.binding;
                    if (layout == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // If every recent biller was skipped for lacking a provider, the footer is
                    // hidden again despite the earlier non-empty check.
                    if (layout.contentLayout.getChildCount() == 0) {
                        RechargeLayoutBinding binding14 = activity4.binding;
                        if (binding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) binding14.footerLayout).setVisibility(8);
                    }
                    RechargeLayoutBinding binding15 = activity4.binding;
                    if (binding15 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Editable editable2 = ((TextInputEditText) binding15.inputEditText).getText();
                    String query = null;
                    if (editable2 != null) {
                        query = editable2.toString();
                    }
                    // Reapplies the text already typed in the field, or an empty query when there
                    // is none, so a reload keeps the user's search.
                    activity4.filterProviders(query == null ? "" : query);
                }
                Throwable error2 = Result.exceptionOrNull(result2);
                if (error2 != null) {
                    RechargeLayoutBinding binding14 = activity4.binding;
                    if (binding14 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView2 = binding14.titleText;
                    // The failure message falls back to a fixed text when the exception has none.
                    // It is translated before "\nTap to retry" is appended.
                    String message = error2.getMessage();
                    if (message == null) {
                        message = "Providers could not be loaded. Please retry.";
                    }
                    Context context5 = WalletHubClient.appContext;
                    if (context5 != null) {
                        String translatedMessage = client2.translate(context5, message);
                        if (translatedMessage != null) {
                            message = translatedMessage;
                        }
                    }
                    textView2.setText(message);
                    RechargeLayoutBinding binding16 = activity4.binding;
                    if (binding16 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding16.titleText.setVisibility(0);
                    RechargeLayoutBinding binding17 = activity4.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding17.titleText.append("\nTap to retry");
                    RechargeLayoutBinding binding24 = activity4.binding;
                    if (binding24 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding24.titleText.setOnClickListener(new ClickHandler(activity4, 1));
                }
                return;
            }
            case 20: {
                this.renderFastagProviders();
                return;
            }
            case 21: {

                // Applies the vehicle form rules (kind 21). The "account" parameter's label
                // becomes the vehicle number hint, and an "optional1" parameter turns on the
                // optional field.
                FastagVehicleActivity activity5 = (FastagVehicleActivity) this.target;
                Object result3 = this.payload;

                int vehicleIndex = FastagVehicleActivity.DEFAULT_INDEX;
                if (activity5.isFinishing() || activity5.isDestroyed()) {
                    return;
                }
                // A Failure changes nothing on this screen: no error is shown and the fields keep
                // their state.
                if (!(result3 instanceof Failure)) {
                    Iterable parameters = (List) result3;
                    BillParameter accountParameter = null;
                    Iterator iterator3 = parameters.iterator();
                    while (iterator3.hasNext()) {
                        BillParameter p = (BillParameter) iterator3.next();
                        if (Intrinsics.areEqual(p.key, "account")) {
                            accountParameter = p;
                            break;
                        }
                    }
                    if (accountParameter != null) {
                        ActivityFastagVehicleBinding binding = activity5.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.vehicleNumberLayout.setHint(accountParameter.label);
                    }
                    BillParameter optionalParameter = null;
                    Iterator iterator8 = parameters.iterator();
                    while (iterator8.hasNext()) {
                        BillParameter p = (BillParameter) iterator8.next();
                        if (Intrinsics.areEqual(p.key, "optional1")) {
                            optionalParameter = p;
                            break;
                        }
                    }
                    // currentRequest is set even when no "optional1" parameter exists, which
                    // replaces any earlier value with null.
                    activity5.currentRequest = optionalParameter;
                    if (optionalParameter != null) {
                        ActivityFastagVehicleBinding binding2 = activity5.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.optionalLayout.setHint(optionalParameter.label);
                        ActivityFastagVehicleBinding binding3 = activity5.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The optional field is only ever made visible here. Nothing in this
                        // branch hides it when the parameter is absent.
                        binding3.optionalLayout.setVisibility(0);
                    }
                }
                return;
            }
            case 22: {

                // Passes the Intent straight to the handler (kind 22).
                IntentHandler handler2 = (IntentHandler) this.target;
                Intent intent2 = (Intent) this.payload;

                handler2.handle(intent2);
                return;
            }
            case 23: {

                // Fetches the messaging token with a blocking call and completes the task source
                // with it, or with the exception (kind 23). The calling thread waits until the
                // token is available.
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.payload;

                try {
                    completionSource.setResult(messaging.blockingGetToken());
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
            }
            case 24: {

                // Completes the task source with the token from the token source, or with the
                // thrown exception (kind 24).
                TokenSource tokenSource2 = (TokenSource) this.target;
                TaskCompletionSource completionSource3 = (TaskCompletionSource) this.payload;
                try {
                    completionSource3.setResult(tokenSource2.getToken());
                    return;
                }
                catch (Exception e) {
                    completionSource3.setException(e);
                    return;
                }
            }
            case 25: {
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int marker = JobInfoSchedulerService.initMarker;
                // Reports the job as finished. false asks the scheduler not to reschedule it.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            }
            case 26: {
                showDropdownWindow();
                return;
            }
            case 27: {
                MainActivity activity = (MainActivity) this.target;
                ArrayList permissions = (ArrayList) this.payload;
                // Requests the listed permissions together through the activity's launcher,
                // converting the list to the String array the launcher takes.
                activity.permissionLauncher.launch(permissions.toArray(new String[0]));
                return;
            }
            case 28: {
                View view = (View) this.target;
                MainActivity activity3 = (MainActivity) this.payload;
                int flags = MainActivity.DEFAULT_FLAGS;
                // Scrolls so the view's top sits 28 dp below the top edge, clamped at 0. A view
                // with top 40 px and dp(28) of 84 px scrolls to 0 instead of −44.
                int scrollY = view.getTop() - activity3.dp(28);
                if (scrollY < 0) {
                    scrollY = 0;
                }
                MainBinding binding = activity3.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.scrollView.smoothScrollTo(0, scrollY);
                return;
            }
            default: {
                // Any kind outside 0 to 28 lands here and completes a notification refresh.
                NotificationActivity activity = (NotificationActivity) this.target;
                NotificationBatch result = (NotificationBatch) this.payload;

                int num = NotificationActivity.DEFAULT_FLAG;
                if (activity.isFinishing()) return;
                if (activity.isDestroyed()) return;
                // The loading and loaded flags are set before the views change, so the screen is
                // marked loaded even when the result is null.
                activity.isLoading = false;
                activity.isLoaded = true;

                NotificationBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.loadingRows.setVisibility(8);

                NotificationBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.refreshLayout.setRefreshing(false);
                // The list is reloaded whether or not the refresh returned a batch, so earlier
                // notifications stay on screen after a failed refresh.
                activity.loadNotifications();
                // A null batch means the refresh failed. A snackbar asks the user to pull down
                // again.
                if (result == null) {
                    RechargeApi.showErrorSnackbar(activity, "Could not refresh notifications. Pull down to retry.", null, 60);
                }
                return;
            }
        }
    }

    /**
     * General constructor. The pair of target and payload must match the types the chosen kind
     * casts to in run().
     */
    public TaskRunnable3(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Always creates a kind 6 instance that stores the query in the host's suggestion index. The
     * int argument is ignored.
     */
    public TaskRunnable3(SuggestionHost host, int n, CharSequence query) {
        this.kind = 6;
        this.target = host;
        this.payload = query;
    }

}
