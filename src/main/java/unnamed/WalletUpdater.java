package unnamed;

import talrotor.recharge.MainActivity;

import android.content.Context;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Result.Failure;

public final class WalletUpdater implements Action {
    /**
     * The value to apply, either a WalletSummary or a Failure, told apart with instanceof in each
     * branch.
     */
    public final Object HCAccumulator$inlined1;
    /**
     * 0 selects the balance-and-contact refresh; any other value selects the full profile pass
     * that also builds the QR.
     */
    public final int mode;
    /**
     * The activity whose binding, preferences and walletBalance are read and written. Its
     * lateinit-style fields throw UninitializedPropertyAccessException if read while still unset.
     */
    public final MainActivity haptickVibratorHelper$inlined;

    public WalletUpdater(Object obj, MainActivity mainActivity, int i) {
        this.mode = i;
        this.HCAccumulator$inlined1 = obj;
        this.haptickVibratorHelper$inlined = mainActivity;
    }

    @Override
    public final Object invoke() {
        // Both branches return Unit.INSTANCE; all the work is side effects on the activity and its
        // stores.
        switch (this.mode) {
            case 0: {
                Object value = this.HCAccumulator$inlined1;
                MainActivity this$0 = this.haptickVibratorHelper$inlined;
                int flags = MainActivity.DEFAULT_FLAGS;
                WalletHubClient contact = WalletHubClient.contact;
                String fallbackDescription = "Wallet balance visible";
                if (!(value instanceof Failure)) {
                    WalletSummary response = (WalletSummary) value;
                    // The balance arrives as a double in major units and is stored as rounded
                    // minor units. For example, 7.456 becomes Math.round(745.6) = 746.
                    long balance = this$0.walletBalance = Math.round(response.profile.balance * 100.0d);
                    MainBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView balanceText = binding.balanceText;
                    String formattedRupees = MainActivity.formatRupees(balance);
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        // A null translation keeps the formatted amount as it is.
                        String translated = contact.translate(context, formattedRupees);
                        if (translated != null) {
                            formattedRupees = translated;
                        }
                    }
                    balanceText.setText(formattedRupees);
                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View balanceContainer = binding.balanceContainer;
                    Context context2 = WalletHubClient.appContext;
                    String description;
                    // The description text is the same constant on success and on failure; only
                    // its translation can differ.
                    if (context2 == null || (description = contact.translate(context2, "Wallet balance visible")) == null) {
                        description = "Wallet balance visible";
                    }
                    balanceContainer.setContentDescription(description);
                    TokenStore sessionPrefs = this$0.sessionPrefs;
                    if (sessionPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                        throw null;
                    }
                    // This flag decides both which values are shown and whether server values are
                    // saved back further down.
                    boolean edited = sessionPrefs.getFlag("profile_edited_locally");
                    String serverName = MainActivity.normalizeProfileName(response.profile.name);
                    // Phone and email are normalized and then sanitized; a blank result counts as
                    // absent in every check below.
                    String serverPhone = MainActivity.sanitizePhone(MainActivity.normalizeProfileName(response.profile.phone));
                    String serverEmail = MainActivity.sanitizeEmail(MainActivity.normalizeProfileName(response.profile.email));
                    String profileName = this$0.getProfileName();
                    String profilePhone = this$0.getProfilePhone();
                    String profileEmail = this$0.getProfileEmail();
                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView nameText = binding.nameText;
                    String displayName = "Northwind User";
                    // A locally edited name wins over the server name
                    if (edited) {
                        // With a local edit, an invalid local name is dropped and the server name
                        // is used if it is merely non-blank. For example, an invalid local name
                        // with a blank server name shows the default placeholder.
                        if (!MainActivity.isValidDisplayName(profileName)) {
                            profileName = null;
                        }
                        if (profileName == null) {
                            if (!StringsKt.isBlank(serverName)) {
                                displayName = serverName;
                            }
                        } else {
                            displayName = profileName;
                        }
                    } else {
                        // Without a local edit, the order is: the server name if valid, then a
                        // valid local name, then the placeholder.
                        String validName = MainActivity.isValidDisplayName(serverName) ? serverName : null;
                        if (validName != null) {
                            displayName = validName;
                        } else {
                            if (!MainActivity.isValidDisplayName(profileName)) {
                                profileName = null;
                            }
                            if (profileName != null) {
                                displayName = profileName;
                            }
                        }
                    }
                    Context context3 = WalletHubClient.appContext;
                    if (context3 != null) {
                        String translated = contact.translate(context3, displayName);
                        if (translated != null) {
                            displayName = translated;
                        }
                    }
                    nameText.setText(displayName);
                    this$0.updateAvatarInitials();
                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView phoneText = binding.phoneText;
                    // The server phone replaces the local one only when there is no local edit and
                    // it is not blank. A result that is still blank is shown as the "Not added"
                    // label.
                    if (!edited && !StringsKt.isBlank(serverPhone)) {
                        profilePhone = serverPhone;
                    }
                    boolean phoneBlank = StringsKt.isBlank(profilePhone);
                    // emailDisplay starts as the same label and is replaced only by a non-blank
                    // email.
                    String emailDisplay = "Not added";
                    if (phoneBlank) {
                        profilePhone = "Not added";
                    }
                    Context context4 = WalletHubClient.appContext;
                    if (context4 != null) {
                        String translated = contact.translate(context4, profilePhone);
                        if (translated != null) {
                            profilePhone = translated;
                        }
                    }
                    phoneText.setText(profilePhone);
                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView emailText = binding.emailText;
                    if (!edited && !StringsKt.isBlank(serverEmail)) {
                        profileEmail = serverEmail;
                    }
                    if (!StringsKt.isBlank(profileEmail)) {
                        emailDisplay = profileEmail;
                    }
                    Context context5 = WalletHubClient.appContext;
                    if (context5 != null) {
                        String translated = contact.translate(context5, emailDisplay);
                        if (translated != null) {
                            emailDisplay = translated;
                        }
                    }
                    emailText.setText(emailDisplay);
                    // Server values are written back only when there is no local edit. The name
                    // must pass isValidDisplayName, while phone and email only need to be
                    // non-blank.
                    if (!edited) {
                        if (MainActivity.isValidDisplayName(serverName)) {
                            sessionPrefs = this$0.sessionPrefs;
                            if (sessionPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            sessionPrefs.putString("profile_name", serverName);
                        }
                        if (!StringsKt.isBlank(serverPhone)) {
                            sessionPrefs = this$0.sessionPrefs;
                            if (sessionPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            sessionPrefs.putString("profile_phone", serverPhone);
                        }
                        if (!StringsKt.isBlank(serverEmail)) {
                            sessionPrefs = this$0.sessionPrefs;
                            if (sessionPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            sessionPrefs.putString("profile_email", serverEmail);
                        }
                    }
                }
                // On failure the last known balance is shown again
                if (Result.exceptionOrNull(value) != null) {
                    // Runs when the value holds an exception. The balance shown is whatever
                    // walletBalance already holds, because the success path above, which assigns
                    // it, did not run.
                    MainBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView balanceText = binding.balanceText;
                    String fallbackBalanceText = MainActivity.formatRupees(this$0.walletBalance);
                    Context alreadyLoggedIn = WalletHubClient.appContext;
                    if (alreadyLoggedIn != null) {
                        String translated = contact.translate(alreadyLoggedIn, fallbackBalanceText);
                        if (translated != null) {
                            fallbackBalanceText = translated;
                        }
                    }
                    balanceText.setText(fallbackBalanceText);
                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View balanceContainer = binding.balanceContainer;
                    Context context2 = WalletHubClient.appContext;
                    if (context2 != null) {
                        String translated = contact.translate(context2, "Wallet balance visible");
                        if (translated != null) {
                            fallbackDescription = translated;
                        }
                    }
                    balanceContainer.setContentDescription(fallbackDescription);
                }
                return Unit.INSTANCE;
            }

            default: {
                Object value = this.HCAccumulator$inlined1;
                MainActivity this$0 = this.haptickVibratorHelper$inlined;
                int flags = MainActivity.DEFAULT_FLAGS;
                // Everything from here to the QR handling runs only for a successful summary.
                if (!(value instanceof Failure)) {
                    ProfileInfo profile = ((WalletSummary) value).profile;
                    WalletHubClient contact = WalletHubClient.contact;
                    String serverName = MainActivity.normalizeProfileName(profile.name);
                    String sanitizePhone = MainActivity.sanitizePhone(MainActivity.normalizeProfileName(profile.phone));
                    String sanitizeEmail = MainActivity.sanitizeEmail(MainActivity.normalizeProfileName(profile.email));
                    String profileName = this$0.getProfileName();
                    String profilePhone = this$0.getProfilePhone();
                    String profileEmail = this$0.getProfileEmail();
                    TokenStore sessionPrefs = this$0.sessionPrefs;
                    if (sessionPrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                        throw null;
                    }
                    boolean flag = sessionPrefs.getFlag("profile_edited_locally");
                    // This stays empty, which leads to clearWalletQr, unless a non-blank trimmed
                    // wallet ID produces a pay link further down.
                    String qrPayload = "";

                    // The name is chosen as in mode 0 but falls back to "" instead of the
                    // placeholder. With a local edit, the server name here must also pass
                    // isValidDisplayName, not just be non-blank.
                    if (flag) {
                        if (!MainActivity.isValidDisplayName(profileName)) {
                            profileName = null;
                        }
                        if (profileName == null) {
                            if (MainActivity.isValidDisplayName(serverName)) {
                                profileName = serverName;
                            } else {
                                profileName = null;
                            }
                            if (profileName == null) {
                                profileName = "";
                            }
                        }
                    } else {
                        String validName;
                        if (MainActivity.isValidDisplayName(serverName)) {
                            validName = serverName;
                        } else {
                            validName = null;
                        }
                        if (validName != null) {
                            profileName = validName;
                        } else {
                            if (!MainActivity.isValidDisplayName(profileName)) {
                                profileName = null;
                            }
                            if (profileName == null) {
                                profileName = "";
                            }
                        }
                    }

                    MainBinding binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView nameText = binding.nameText;
                    // A blank chosen name is replaced by the placeholder for display only.
                    // profileName keeps "" so that the QR name search below skips it.
                    String nameDisplay = "Northwind User";
                    if (!StringsKt.isBlank(profileName)) {
                        nameDisplay = profileName;
                    }
                    Context nameContext = WalletHubClient.appContext;
                    if (nameContext != null) {
                        String translatedName = contact.translate(nameContext, nameDisplay);
                        if (translatedName != null) {
                            nameDisplay = translatedName;
                        }
                    }
                    nameText.setText(nameDisplay);
                    this$0.updateAvatarInitials();

                    // When the normalized wallet ID is non-blank, it is persisted together with
                    // the normalized wallet name; a blank ID saves nothing.
                    String encodedUserId = MainActivity.normalizeProfileName(profile.walletId);
                    if (!StringsKt.isBlank(encodedUserId)) {
                        WalletPrefs walletPrefs2 = this$0.walletPrefs;
                        if (walletPrefs2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                            throw null;
                        }
                        WalletPrefs.saveWalletIds(walletPrefs2, encodedUserId, MainActivity.normalizeProfileName(profile.walletName));
                    }

                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView walletIdText = binding.walletIdText;
                    String idDisplay;
                    if (StringsKt.isBlank(encodedUserId)) {
                        idDisplay = "Wallet ID: Not available";
                    } else {
                        // For example, an ID of "W42" is shown as "Wallet ID: W42" before
                        // translation.
                        idDisplay = "Wallet ID: ".concat(encodedUserId);
                    }
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        String translated = contact.translate(context, idDisplay);
                        if (translated != null) {
                            idDisplay = translated;
                        }
                    }
                    walletIdText.setText(idDisplay);

                    // Phone and email use the same precedence as mode 0. Unlike mode 0, a blank
                    // value is shown as "-" rather than "Not added".
                    if (!flag && !StringsKt.isBlank(sanitizePhone)) {
                        profilePhone = sanitizePhone;
                    }
                    if (!flag && !StringsKt.isBlank(sanitizeEmail)) {
                        profileEmail = sanitizeEmail;
                    }

                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView phoneDisplay = binding.phoneText;
                    if (StringsKt.isBlank(profilePhone)) {
                        profilePhone = "-";
                    }
                    Context pContext = WalletHubClient.appContext;
                    if (pContext != null) {
                        String translatedP = contact.translate(pContext, profilePhone);
                        if (translatedP != null) {
                            profilePhone = translatedP;
                        }
                    }
                    phoneDisplay.setText(profilePhone);

                    binding = this$0.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView emailDisplay = binding.emailText;
                    if (StringsKt.isBlank(profileEmail)) {
                        profileEmail = "-";
                    }
                    Context eContext = WalletHubClient.appContext;
                    if (eContext != null) {
                        String translatedE = contact.translate(eContext, profileEmail);
                        if (translatedE != null) {
                            profileEmail = translatedE;
                        }
                    }
                    emailDisplay.setText(profileEmail);

                    // As in mode 0, server values are saved only when there is no local edit, with
                    // the same validity and non-blank rules.
                    if (!flag) {
                        if (MainActivity.isValidDisplayName(serverName)) {
                            sessionPrefs = this$0.sessionPrefs;
                            if (sessionPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            sessionPrefs.putString("profile_name", serverName);
                        }
                        if (!StringsKt.isBlank(sanitizePhone)) {
                            sessionPrefs = this$0.sessionPrefs;
                            if (sessionPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            sessionPrefs.putString("profile_phone", sanitizePhone);
                        }
                        if (!StringsKt.isBlank(sanitizeEmail)) {
                            sessionPrefs = this$0.sessionPrefs;
                            if (sessionPrefs == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                throw null;
                            }
                            sessionPrefs.putString("profile_email", sanitizeEmail);
                        }
                    }

                    String avatar = MainActivity.normalizeProfileName(profile.avatar);
                    // A non-blank avatar is recorded as the remote image for the user's identifier
                    // key. The local image is then removed unless a non-blank pending_ entry
                    // exists under the encoded key.
                    if (!StringsKt.isBlank(avatar)) {
                        String identifierKey = this$0.getIdentifierKey();
                        WalletPrefs imageStore = this$0.profileImageStore;
                        if (imageStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                            throw null;
                        }
                        imageStore.putRemote(identifierKey, avatar);
                        imageStore = this$0.profileImageStore;
                        if (imageStore == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                            throw null;
                        }
                        String pending = imageStore.prefs.getString("pending_".concat(WalletPrefs.encodeKey(identifierKey)), null);
                        // Only use the remote image when no local upload is pending
                        if (pending == null || StringsKt.isBlank(pending)) {
                            imageStore = this$0.profileImageStore;
                            if (imageStore == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                                throw null;
                            }
                            imageStore.removeLocal(identifierKey);
                        }
                    }
                    // loadAvatar runs even when the avatar is blank.
                    this$0.loadAvatar(avatar);

                    // The rounded minor-unit balance is set on the activity and saved to
                    // walletPrefs before the balance view and labels are redrawn.
                    long balance = this$0.walletBalance = Math.round(profile.balance * 100.0d);
                    WalletPrefs balancePrefs = this$0.walletPrefs;
                    if (balancePrefs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                        throw null;
                    }
                    balancePrefs.setBalance(balance);
                    this$0.updateWalletBalanceView();
                    this$0.updateWalletLabels();

                    // Trimmed copy of the wallet ID; the pay link is built only when it is
                    // non-blank.
                    String cleanedId = StringsKt.trim(encodedUserId).toString();
                    if (!StringsKt.isBlank(cleanedId)) {
                        sessionPrefs = this$0.sessionPrefs;
                        if (sessionPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                            throw null;
                        }
                        String savedName = sessionPrefs.getString("profile_name");
                        // There are two candidates in order: the name chosen above, then the saved
                        // profile_name with null treated as "". Each candidate is normalized again
                        // before testing.
                        Iterable iterable1 = CollectionsKt.listOf(new String[]{profileName, MainActivity.normalizeProfileName(savedName == null ? "" : savedName)});
                        ArrayList<String> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable1, 10));
                        for (String candidate : (Iterable<String>) iterable1) {
                            destination.add(MainActivity.normalizeProfileName(candidate));
                        }

                        // First valid name that is not a generic placeholder
                        String selectedName = null;
                        for (String name1 : destination) {
                            boolean usable;
                            // An invalid candidate is rejected. A valid one is also rejected when,
                            // after lowercasing with Locale.US, collapsing whitespace runs to one
                            // space and trimming, it equals one of the fixed generic names. For
                            // example, " Wallet   User " becomes "wallet user" and is skipped.
                            if (!MainActivity.isValidDisplayName(name1)) {
                                usable = false;
                            } else {
                                Locale locale = Locale.US;
                                String lowered = CodeHelpers.toLowerCaseWith(locale, name1, locale);
                                Pattern pattern = Pattern.compile("\\s+");
                                String collapsed = pattern.matcher(lowered).replaceAll(" ");
                                String normalized = StringsKt.trim(collapsed).toString();
                                usable = !SetsKt.setOf(new String[]{"bluebird wallet", "bluebirdwallet", "northwind works",
                                        "northwind works topup", "northwind user", "wallet user", "user"}).contains(normalized);
                            }
                            if (usable) {
                                selectedName = name1;
                                break;
                            }
                        }

                        // When both candidates are rejected, the link carries a fixed default
                        // name.
                        if (selectedName == null) {
                            selectedName = "Wallet User";
                        }

                        Uri.Builder appendQueryParameter = Uri.parse("wallet://pay").buildUpon()
                                .appendQueryParameter("wid", cleanedId);

                        WalletPrefs walletPrefs = this$0.walletPrefs;
                        if (walletPrefs == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                            throw null;
                        }
                        SharedPreferences uTickPrefs = walletPrefs.prefs;
                        // utick_id is created once and then reused from walletPrefs. To build it,
                        // dashes are removed from a random UUID, the result is uppercased, and its
                        // last 8 characters get the prefix UTK. For example,
                        // 123e4567-e89b-12d3-a456-426614174000 gives UTK14174000.
                        String randomLetters = uTickPrefs.getString("utick_id", null);
                        if (randomLetters == null || StringsKt.isBlank(randomLetters)) {
                            String uuidLetters = UUID.randomUUID().toString();
                            uuidLetters = StringUtils2.replaceAll(uuidLetters, "-", "", false);
                            String upperUUID = uuidLetters.toUpperCase(Locale.US);

                            randomLetters = "UTK".concat(StringsKt.takeLast(upperUUID, 8));
                            // apply() writes in the background; the new value is already held in
                            // randomLetters for this call.
                            uTickPrefs.edit().putString("utick_id", randomLetters).apply();
                        }

                        qrPayload = appendQueryParameter.appendQueryParameter("uid", randomLetters)
                                .appendQueryParameter("name", selectedName)
                                .build().toString();
                    }

                    if (!StringsKt.isBlank(qrPayload)) {
                        binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.qrImage.setVisibility(View.VISIBLE);
                        binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ImageView qrImage = binding.qrImage;

                        BarcodeFormat format = BarcodeFormat.QR_CODE;
                        // The matrix is requested at 820 by 820 to match the bitmap filled below.
                        BitMatrix bitMatrix = encodeQr(qrPayload, format);
                        Bitmap bitmap = Bitmap.createBitmap(820, 820, Bitmap.Config.ARGB_8888);

                        // Copies the matrix pixel by pixel, with j as x and m as y. Set modules
                        // become opaque black (Color.BLACK) and the rest opaque white
                        // (Color.WHITE).
                        for (int j = 0; j < 820; j++) {
                            for (int m = 0; m < 820; m++) {
                                int pixelColor;
                                if (bitMatrix.get(j, m)) {
                                    pixelColor = -16777216;
                                } else {
                                    pixelColor = -1;
                                }

                                bitmap.setPixel(j, m, pixelColor);
                            }
                        }

                        qrImage.setImageBitmap(bitmap);
                        binding = this$0.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 0 is View.VISIBLE, so the container is shown only after the bitmap is
                        // set.
                        binding.qrContainer.setVisibility(0);
                    } else {
                        this$0.clearWalletQr("Wallet QR unavailable");
                    }
                }

                // When the value holds an exception, refreshProfileUi runs in place of all the
                // updates above.
                if (Result.exceptionOrNull(value) != null) {
                    this$0.refreshProfileUi();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /** The 820 x 820 QR matrix; an encoding failure reaches the caller unchanged, unchecked. */
    static BitMatrix encodeQr(String payload, BarcodeFormat format) {
        try {
            // BarcodeEncoder.encode declares the checked WriterException, so it has to be caught
            // here to keep encodeQr free of a throws clause.
            return new BarcodeEncoder().encode(payload, format, 820, 820);
        } catch (com.google.zxing.WriterException e) {
            throw WalletUpdater.<RuntimeException>rethrowUnchecked(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
