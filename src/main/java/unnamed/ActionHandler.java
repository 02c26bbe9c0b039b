/*
 * Bundles 29 numbered behaviours and a default into one Function1, and the kind value fixed at
 * construction chooses which one runs on each invoke. Kinds 0 to 13 take the more-services screen
 * and act on it: they start another screen, open the store listing, share the app link, send
 * feedback mail, show a toast or show a diagnostics dialog. Kinds 14 to 28 and the default are
 * value functions over regex matches, strings, contacts, text fields, map entries and wallet
 * transactions. The only state is the immutable kind, so one instance can be invoked any number of
 * times.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.BillRemindersActivity;
import talrotor.recharge.FaqActivity;
import talrotor.recharge.LanguageActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.NotificationActivity;
import talrotor.recharge.OfferActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.ProfileActivity;
import talrotor.recharge.SavedBillersActivity;
import talrotor.recharge.ShareEarnActivity;
import talrotor.recharge.SupportTicketFormActivity;
import talrotor.recharge.WalletActivity;
import talrotor.recharge.ui.QuickLoginManageActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.text.CharsKt;
import kotlin.Result.Failure;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/**
 * Each branch casts its argument to a different type, so the argument must match the kind it was
 * built with; a mismatch throws ClassCastException inside invoke.
 */
public final class ActionHandler implements Function1 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 28, negatives included, falls to the
     * default reference-scoring branch, which expects a Pair2.
     */
    public final int kind;

    public ActionHandler(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Action branches return Unit.INSTANCE and value branches return a String, Boolean,
        // Integer or other computed object, so a caller must know which kind it built before using
        // the result.
        switch (this.kind) {
            case 0: {
                MoreServicesActivity moreServicesActivity = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                // An explicit-class intent that starts a screen inside this app; kinds 1, 2 and 10
                // to 13 use the same shape with a different target.
                Intent intent = new Intent(moreServicesActivity, BillRemindersActivity.class);
                moreServicesActivity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 1: {
                MoreServicesActivity moreServicesActivity2 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent2 = new Intent(moreServicesActivity2, SavedBillersActivity.class);
                moreServicesActivity2.startActivity(intent2);
                return Unit.INSTANCE;
            }
            case 2: {
                MoreServicesActivity moreServicesActivity3 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent3 = new Intent(moreServicesActivity3, FaqActivity.class);
                moreServicesActivity3.startActivity(intent3);
                return Unit.INSTANCE;
            }
            case 3: {
                MoreServicesActivity moreServicesActivity4 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Unit unit = Unit.INSTANCE;
                // Opens the app's own listing, keyed by its package name, through the store
                // scheme; if no app handles that scheme, startActivity throws and the result
                // becomes a Failure.
                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + moreServicesActivity4.getPackageName()));
                Object result;
                try {
                    moreServicesActivity4.startActivity(intent4);
                    result = unit;
                } catch (Throwable error) {
                    // Keeping the error as a Failure lets the check below pick the fallback
                    // without rethrowing.
                    result = new Failure(error);
                }
                // no store app: fall back to the web page
                if (Result.exceptionOrNull(result) != null) {
                    try {
                        // The same listing as a web address, so a browser can handle it instead.
                        moreServicesActivity4.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=".concat(moreServicesActivity4.getPackageName()))));
                    } catch (Throwable error) {
                        // nothing can open the link
                    }
                }
                return unit;
            }
            case 4: {
                MoreServicesActivity moreServicesActivity5 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                // The listing address goes into the shared text, so the receiving app gets a link
                // it can open.
                String concat = "https://play.google.com/store/apps/details?id=".concat(moreServicesActivity5.getPackageName());
                StringBuilder sb = new StringBuilder();
                sb.append("Zenda Wallet se mobile recharge, bill payment aur wallet - sab ek app me.\n");
                sb.append(concat);
                // ACTION_SEND with type text/plain is offered to any app that accepts plain text,
                // and wrapping it in a chooser shows the picker even when a default app is set.
                Intent intent5 = new Intent("android.intent.action.SEND");
                intent5.setType("text/plain");
                intent5.putExtra("android.intent.extra.TEXT", sb.toString());
                try {
                    moreServicesActivity5.startActivity(Intent.createChooser(intent5, "Share Zenda Wallet"));
                } catch (Throwable error) {
                    // nothing can handle the share intent
                }
                return Unit.INSTANCE;
            }
            case 5: {
                MoreServicesActivity moreServicesActivity6 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Unit unit2 = Unit.INSTANCE;
                // SENDTO with a mailto address limits the handlers to mail apps; the subject and
                // body are filled in first, so the user only has to type the feedback.
                Intent intent6 = new Intent("android.intent.action.SENDTO");
                intent6.setData(Uri.parse("mailto:support@zenda.example"));
                intent6.putExtra("android.intent.extra.SUBJECT", "Zenda Wallet feedback (v1.3.27)");
                intent6.putExtra("android.intent.extra.TEXT", "App version: 1.3.27\n\nMy feedback:\n");
                Object result;
                try {
                    moreServicesActivity6.startActivity(Intent.createChooser(intent6, "Send feedback"));
                    result = unit2;
                } catch (Throwable error) {
                    result = new Failure(error);
                }
                // no mail app: open the support ticket form instead
                if (Result.exceptionOrNull(result) != null) {
                    // This fallback is not inside a try, so if the ticket form cannot start, the
                    // exception reaches the caller of invoke.
                    moreServicesActivity6.startActivity(new Intent(moreServicesActivity6, SupportTicketFormActivity.class));
                }
                return unit2;
            }
            case 6: {
                MoreServicesActivity moreServicesActivity7 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                WalletHubClient walletHubClient = WalletHubClient.instance;
                String string = "Travel booking coming soon";
                Context context = WalletHubClient.appContext;
                // Translation needs the shared app context; if it is not set yet, or translate
                // returns null, the English literal is shown as is.
                String translate = context != null ? walletHubClient.translate(context, "Travel booking coming soon") : null;
                if (translate != null) {
                    string = translate;
                }
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(moreServicesActivity7, string, 0).show();
                return Unit.INSTANCE;
            }
            case 7: {
                MoreServicesActivity moreServicesActivity8 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                WalletHubClient walletHubClient2 = WalletHubClient.instance;
                String crashReport = null;
                // The crash text is read from the app's private files directory; when the file
                // does not exist, reading is skipped and the default message is used.
                File file = new File(moreServicesActivity8.getFilesDir(), "last_crash.txt");
                if (file.exists()) {
                    Object readResult;
                    try {
                        // If readText throws, the reader is closed with that error attached and
                        // the error is rethrown; the outer catch turns it, or a close that fails
                        // after a good read, into a Failure, so any I/O problem ends as null text.
                        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                        try {
                            readResult = AnimationUtil.readText(inputStreamReader);
                        } catch (Throwable error) {
                            CloseUtils.closeFinally(inputStreamReader, error);
                            throw error;
                        }
                        inputStreamReader.close();
                    } catch (Throwable error) {
                        readResult = new Failure(error);
                    }
                    String fileText = (String) (readResult instanceof Failure ? null : readResult);
                    // Blank file content counts as no record, so an empty crash file still shows
                    // the default message.
                    if (fileText != null && !StringsKt.isBlank(fileText)) {
                        crashReport = fileText;
                    }
                }
                if (crashReport == null) {
                    crashReport = "Koi error record nahi hua. App bilkul theek chal rahi hai.";
                }
                String message = crashReport;
                Context context2 = WalletHubClient.appContext;
                String translate2 = context2 != null ? walletHubClient2.translate(context2, "App diagnostics") : null;
                if (translate2 == null) {
                    translate2 = "App diagnostics";
                }
                String title = translate2;
                Context context3 = WalletHubClient.appContext;
                // Only the dialog body is translated; message keeps the raw file text, and that
                // raw text is what the Share button is given.
                String translate3 = context3 != null ? walletHubClient2.translate(context3, message) : null;
                if (translate3 == null) {
                    translate3 = message;
                }
                AlertBuilder alertBuilder = new AlertBuilder(moreServicesActivity8);
                ((AlertParams) alertBuilder.params).title = title;
                ((AlertParams) alertBuilder.params).message = translate3;
                Context context4 = WalletHubClient.appContext;
                String translate4 = context4 != null ? walletHubClient2.translate(context4, "Close") : null;
                if (translate4 == null) {
                    translate4 = "Close";
                }
                AlertParams alertParams = (AlertParams) alertBuilder.params;
                alertParams.positiveButtonText = translate4;
                // Close has no listener attached.
                alertParams.positiveButtonListener = null;
                Context context5 = WalletHubClient.appContext;
                String translate5 = context5 != null ? walletHubClient2.translate(context5, "Share") : null;
                if (translate5 == null) {
                    translate5 = "Share";
                }
                ShareClickListener shareClickListener = new ShareClickListener(moreServicesActivity8, message, 2);
                AlertParams alertParams2 = (AlertParams) alertBuilder.params;
                alertParams2.neutralButtonText = translate5;
                alertParams2.neutralButtonListener = shareClickListener;
                // create builds the dialog from the params set above, so the title, message and
                // both buttons must be assigned before this call.
                alertBuilder.create().show();
                return Unit.INSTANCE;
            }
            case 8: {
                MoreServicesActivity moreServicesActivity9 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent7 = new Intent(moreServicesActivity9, OfferActivity.class);
                // Opens the offers screen with extra_manage_mode set to false; kind 9 passes the
                // same false flag to the share-and-earn screen.
                intent7.putExtra("extra_manage_mode", false);
                moreServicesActivity9.startActivity(intent7);
                return Unit.INSTANCE;
            }
            case 9: {
                MoreServicesActivity moreServicesActivity10 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent8 = new Intent(moreServicesActivity10, ShareEarnActivity.class);
                intent8.putExtra("extra_manage_mode", false);
                moreServicesActivity10.startActivity(intent8);
                return Unit.INSTANCE;
            }
            case 10: {
                MoreServicesActivity moreServicesActivity11 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent9 = new Intent(moreServicesActivity11, ProfileActivity.class);
                moreServicesActivity11.startActivity(intent9);
                return Unit.INSTANCE;
            }
            case 11: {
                MoreServicesActivity moreServicesActivity12 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent10 = new Intent(moreServicesActivity12, AllHistoryActivity.class);
                moreServicesActivity12.startActivity(intent10);
                return Unit.INSTANCE;
            }
            case 12: {
                MoreServicesActivity moreServicesActivity13 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent11 = new Intent(moreServicesActivity13, LanguageActivity.class);
                moreServicesActivity13.startActivity(intent11);
                return Unit.INSTANCE;
            }
            case 13: {
                MoreServicesActivity moreServicesActivity14 = (MoreServicesActivity) obj;
                int defaultIndex = MoreServicesActivity.DEFAULT_INDEX;
                Intent intent12 = new Intent(moreServicesActivity14, NotificationActivity.class);
                moreServicesActivity14.startActivity(intent12);
                return Unit.INSTANCE;
            }
            case 14: {
                RegexMatch matcherMatchResult = (RegexMatch) obj;
                // amount from the first group, or the second one when the first is blank
                String amountText = (String) CollectionUtils2.getOrNull(1, matcherMatchResult.groupValues());
                // getOrNull returns null when the match has fewer groups, so a missing group and a
                // blank one both fall through to group 2; if both are absent the text is empty and
                // later parses to null.
                if (amountText == null || StringsKt.isBlank(amountText)) {
                    amountText = (String) CollectionUtils2.getOrNull(2, matcherMatchResult.groupValues());
                    if (amountText == null) {
                        amountText = "";
                    }
                }
                // Commas are removed and whitespace trimmed before parsing, so 1,250.50 reads as
                // 1250.5; text that still is not a number gives null.
                Double parseDouble = StringsKt.toDoubleOrNull(StringsKt.trim(StringUtils2.replaceAll(amountText, ",", "", false)).toString());
                // Zero, negative and unparseable amounts all return the empty string, never a
                // number.
                if (parseDouble == null || parseDouble.doubleValue() <= 0.0d) {
                    return "";
                }
                // Rounds to two decimals with HALF_UP and then drops trailing zeros: 1250.5
                // becomes 1250.50 and then 1250.5, and 100 becomes 100.00 and then 1E+2, which
                // toPlainString prints as 100. The BigDecimal is built from the exact binary
                // double, so 2.675, stored slightly below that value, rounds to 2.67.
                BigDecimal scale = new BigDecimal(parseDouble.doubleValue()).setScale(2, RoundingMode.HALF_UP);
                // A positive input such as 0.001 passes the check above but rounds to 0.00, so it
                // is replaced by a plain zero of scale 0 and the result is 0.
                if (scale.signum() == 0) {
                    scale = new BigDecimal(BigInteger.ZERO, 0);
                } else {
                    scale = scale.stripTrailingZeros();
                }
                String plainString = scale.toPlainString();
                return plainString;
            }
            case 15: {
                String value = (String) obj;
                // True when the text has at least one non-whitespace character; empty or all-space
                // text gives false.
                return Boolean.valueOf(!StringsKt.isBlank(value));
            }
            case 16: {
                Pair2 pair2 = (Pair2) obj;
                int defaultFlag = PayAnyoneActivity.DEFAULT_FLAG;
                // The key is built only from the contact in the pair's second slot; the first slot
                // is not read.
                return PayAnyoneActivity.contactKey((DirectoryContact) pair2.second);
            }
            case 17: {
                DirectoryContact directoryContact = (DirectoryContact) obj;
                int defaultFlag = PayAnyoneActivity.DEFAULT_FLAG;
                // True only when lastPaidAt is strictly positive; zero or a negative value gives
                // false.
                return Boolean.valueOf(directoryContact.lastPaidAt > 0);
            }
            case 18: {
                DirectoryContact directoryContact2 = (DirectoryContact) obj;
                int defaultFlag = PayAnyoneActivity.DEFAULT_FLAG;
                return Boolean.valueOf(directoryContact2.lastPaidAt > 0);
            }
            case 19: {
                Map.Entry entry = (Map.Entry) obj;
                try {
                    // Builds one form-encoded key=value pair with both sides encoded, so key a b
                    // with value c&d gives a+b=c%26d.
                    return URLEncoder.encode((String) entry.getKey(), "UTF-8") + "=" + URLEncoder.encode((String) entry.getValue(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Writing throw in front of the helper call tells the compiler this branch
                    // ends here, while the checked exception escapes without a wrapper.
                    throw rethrowUnchecked(e);
                }
            }
            case 20: {
                String value = (String) obj;
                // Drops the first character; an empty string throws
                // StringIndexOutOfBoundsException.
                return value.substring(1);
            }
            case 21: {
                EditText editText = (EditText) obj;
                int initialIndex = QuickLoginManageActivity.INITIAL_INDEX;
                Editable text = editText.getText();
                // getText can return null, and that case maps to the empty string.
                String value = text != null ? text.toString() : null;
                return value == null ? "" : value;
            }
            case 22: {
                String label = (String) obj;
                // Lowercasing with Locale.US makes the match independent of the device locale.
                String lowerCase = label.toLowerCase(Locale.US);
                // The switch on hashCode narrows the label to one candidate, and equals then
                // confirms it, because different strings can share a hash; the listed short codes
                // get fixed casing, so vi gives Vi and dth gives DTH.
                switch (lowerCase.hashCode()) {
                    case 3033551:
                        if (lowerCase.equals("bsnl")) {
                            return "BSNL";
                        }
                        break;
                    case 3714:
                        if (lowerCase.equals("tv")) {
                            return "TV";
                        }
                        break;
                    case 3739:
                        if (lowerCase.equals("up")) {
                            return "UP";
                        }
                        break;
                    case 3763:
                        if (lowerCase.equals("vi")) {
                            return "Vi";
                        }
                        break;
                    case 99800:
                        if (lowerCase.equals("dth")) {
                            return "DTH";
                        }
                        break;
                    case 108893:
                        if (lowerCase.equals("ncr")) {
                            return "NCR";
                        }
                        break;
                }
                // Any other label is lowercased and then its first letter is title-cased, so
                // prepaid PLAN gives Prepaid plan; a first character that is not a lowercase
                // letter, such as a digit, is kept as it is.
                String lowerCase2 = label.toLowerCase(Locale.US);
                if (lowerCase2.length() > 0) {
                    char charAt = lowerCase2.charAt(0);
                    lowerCase2 = (Character.isLowerCase(charAt) ? CharsKt.titlecase(charAt) : String.valueOf(charAt)) + lowerCase2.substring(1);
                }
                return lowerCase2;
            }
            case 23: {
                String value = (String) obj;
                return StringsKt.trim(value).toString();
            }
            case 24: {
                // nextInt with bound 2147418112 returns 0 to 2147418111, and adding 65536 moves
                // that to 65536 up to 2147483647, which is Integer.MAX_VALUE, so the sum cannot
                // overflow; the argument is not read.
                Random.Default randomHolder = Random.Default;
                // random int of at least 65536
                return Integer.valueOf(randomHolder.nextInt(2147418112) + 65536);
            }
            case 25:
                // Works for an argument of any type; true only for null.
                return Boolean.valueOf(obj == null);
            case 26: {
                String value = (String) obj;
                int defaultValue = SupportTicketFormActivity.DEFAULT_VALUE;
                // Only the first character is title-cased and the rest is left as it is, so hello
                // World gives Hello World; empty text is returned unchanged.
                if (value.length() > 0) {
                    char charAt2 = value.charAt(0);
                    value = CharsKt.titlecase(charAt2) + value.substring(1);
                }
                return value;
            }
            case 27: {
                WalletTxn walletTxn = (WalletTxn) obj;
                int baseMode = WalletActivity.BASE_MODE;
                // Kinds 27 and 28 read from a WalletTxn: the score for its txnId here, and its
                // createdAt value in the next branch.
                return WalletActivity.scoreReference(walletTxn.txnId);
            }
            case 28: {
                WalletTxn walletTxn2 = (WalletTxn) obj;
                int baseMode = WalletActivity.BASE_MODE;
                return walletTxn2.createdAt;
            }
            default: {
                Pair2 pair22 = (Pair2) obj;
                // Only the pair's second element is scored, after trimming; blank text returns
                // Integer.MIN_VALUE, the lowest possible int.
                String trim = StringsKt.trim((String) pair22.second).toString();
                if (StringsKt.isBlank(trim)) {
                    return Integer.MIN_VALUE;
                }
                Locale locale2 = Locale.US;
                // The text is uppercased so that the patterns only need A-Z; the patterns are
                // tried in order, the first match sets the base score, 200 applies when none
                // match, and the length is subtracted, so TXN-12345 scores 500 - 9 = 491 and
                // 9876543210 scores 150 - 10 = 140.
                String upperCase = trim.toUpperCase(locale2);
                // references that look like transaction ids score higher; shorter ones win ties
                return Integer.valueOf((CodeHelpers.regexMatches("^(WTX|TXN|REQ)[-_]?[0-9A-Z]{4,}$", upperCase) ? 500 : CodeHelpers.regexMatches("^[A-Z]{2,6}-[0-9A-Z-]{4,}$", upperCase) ? 450 : CodeHelpers.regexMatches("^[A-Z]{2,}[0-9]{4,}$", upperCase) ? 400 : CodeHelpers.regexMatches("^[0-9]{10,}$", upperCase) ? 150 : CodeHelpers.regexMatches("^[A-Z0-9]{24,}$", upperCase) ? 100 : 200) - upperCase.length());
            }
        }
    }

    /**
     * This constructor also sets only kind; the activity argument is not stored.
     */
    public ActionHandler(BaseActivity baseActivity, int i) {
        this.kind = i;
    }

    // Throws a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable is thrown
        // as it is, while the compiler sees a throw of T; the RuntimeException return type is
        // there so callers can write throw in front of the call.
        throw (T) thrown;
    }
}
