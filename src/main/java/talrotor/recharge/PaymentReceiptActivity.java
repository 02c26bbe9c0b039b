/*
 * Shows the receipt screen for one wallet payment and fills it from the extras of the Intent that
 * launched it. onCreate inflates the layout, checks that every required view exists and stores
 * them in binding. It then fills the status, amount, amount in words, payee, sender, reference
 * ids, date and location, passing most display strings through WalletHubClient.translate when an
 * app context is set. The static helpers parse "name|wallet id|mobile" blocks, spell rupee amounts
 * in Indian grouping, and judge whether a text looks like a person's name or a usable wallet id.
 * onCreate uses them to choose a sender name from several sources and to decide whether a
 * pay-again target exists. binding must be assigned before applyStatusBadge or shareReceipt runs,
 * and receiptText, composed at the end of onCreate, feeds the text fallback of shareReceipt.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AccountBlock;
import unnamed.MatcherSupport;
import unnamed.BaseActivity;
import unnamed.ClickActionListener;
import unnamed.ClickDispatcher;
import unnamed.CloseUtils;
import unnamed.CodeHelpers;
import unnamed.CollectionUtils2;
import unnamed.DateParser;
import unnamed.DispatchTask2;
import unnamed.InsetsHelper;
import unnamed.InsetsPaddingListener;
import kotlin.collections.CollectionsKt;
import unnamed.LocationClickListener;
import unnamed.RegexMatch;
import unnamed.RegexCompiler;
import unnamed.MultiCallback;
import unnamed.PaymentReceiptBinding;
import unnamed.Recipient;
import unnamed.ReceiptActionClickListener;
import unnamed.ReceiptCardDrawable;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.SupportTicketClickListener;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Activity that owns the receipt layout for its lifetime. onCreate is the only method in this
 * class that assigns binding and receiptText; applyStatusBadge and shareReceipt only read them.
 * Most of the work is one long pass inside onCreate, with the static helpers below doing the text
 * parsing and number spelling it needs. Every read of binding in this class is guarded by a null
 * check that throws UninitializedPropertyAccessException through Intrinsics, so calling an
 * instance method before the layout is bound fails loudly instead of silently doing nothing.
 */
public final class PaymentReceiptActivity extends BaseActivity {
    public static final int ZERO;
    /**
     * View holder built once in onCreate, after every required child view has been found. It stays
     * null until then. Each read in this class checks for null and throws, so applyStatusBadge and
     * shareReceipt must not run before onCreate has completed its view lookup. If any required
     * view is missing, onCreate throws before this is ever assigned.
     */
    public PaymentReceiptBinding binding;
    /**
     * Plain-text copy of the receipt, assembled at the end of onCreate from the texts the views
     * show at that moment. It starts as the empty string. shareReceipt sends it as text only when
     * sharing the card as an image does not succeed and this text is not blank. It is not rebuilt
     * anywhere in this class after onCreate, so it holds whatever the views showed when it was
     * composed.
     */
    public String receiptText = "";

    static {
        ZERO = 0;
    }

    // Up to two upper-case initials of the given name.
    public static String initialsOf(String str) {
        Iterable parts;
        // Trims the name, splits it on runs of whitespace, keeps the non-blank pieces, and
        // upper-cases the first character of at most the first two. Example: "  alpha beta gamma "
        // gives the pieces alpha, beta and gamma and returns "AB"; a single word "delta" returns
        // "D". The placeholder "-" is a non-blank one-character piece, so it returns "-" rather
        // than the fallback. An empty or whitespace-only name leaves no pieces after filtering and
        // returns "NW".
        String string = StringsKt.trim(str).toString();
        // The code from here to the else branch performs a regex split on whitespace runs: each
        // run ends one piece and starts the next. Because the text was trimmed first, the usual
        // result has no empty pieces at the ends.
        Pattern patternCompile = Pattern.compile("\\s+");
        // Validates the split limit before splitting; a limit of 0 places no cap on the number of
        // pieces, so the loop below collects every piece however many words the name has.
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = patternCompile.matcher(string);
        // When the text contains no whitespace at all, it is a single piece and the else branch
        // wraps it in a one-element list without building the array.
        if (matcher.find()) {
            // The initial capacity of 10 only sizes the backing array; longer names still split
            // fully because the list grows as pieces are added.
            ArrayList arrayList = new ArrayList(10);
            int start = 0;
            do {
                // Adds the text between the end of the previous whitespace run and the start of
                // this one, then moves start past the run. After the loop, the text following the
                // last run is added as the final piece. Example: "ab  cd" gives "ab", then start
                // moves to 4, and "cd" is added after the loop.
                arrayList.add(string.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            arrayList.add(string.subSequence(start, string.length()).toString());
            parts = arrayList;
        } else {
            parts = CollectionsKt.listOf(string.toString());
        }
        // Drops blank pieces, such as the single empty piece produced when the trimmed name is
        // empty, so they never contribute an initial and the method can reach the "NW" fallback.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : parts) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList2.add(obj);
            }
        }
        // An empty list here means the name had no visible characters, so the method skips
        // straight to the fallback.
        if (!arrayList2.isEmpty()) {
            ArrayList arrayList3 = new ArrayList();
            // take(2, ...) keeps at most the first two pieces, so a three-word name contributes
            // only its first two initials and a long name never makes the initials view wider than
            // two characters.
            Iterator it = CollectionUtils2.take(2, arrayList2).iterator();
            while (true) {
                boolean hasNext = it.hasNext();
                Character initial = null;
                if (!hasNext) {
                    break;
                }
                // firstOrNull yields the first character of the piece. Character.toUpperCase works
                // on that one char, so a digit or symbol passes through unchanged: "7even x" gives
                // "7X".
                Character firstChar = StringsKt.firstOrNull((String) it.next());
                if (firstChar != null) {
                    initial = Character.valueOf(Character.toUpperCase(firstChar.charValue()));
                }
                if (initial != null) {
                    arrayList3.add(initial);
                }
            }
            // Joins the collected characters with an empty separator, so 'A' and 'B' become "AB".
            // The blank check below also catches initials made only of whitespace characters that
            // the earlier split did not treat as separators.
            String initials = CollectionUtils2.joinToString(arrayList3, "", null, 62);
            if (!StringsKt.isBlank(initials)) {
                return initials;
            }
        }
        // Fixed fallback initials, returned when there were no non-blank pieces or the joined
        // initials are blank.
        return "NW";
    }

    /**
     * Heuristic used both to accept names pulled out of narration text and, through isValidName,
     * to vet looked-up names. After trimming, the text must be at least 3 characters long, contain
     * no '@', contain no run of AKS followed by four or more letters or digits, have at most two
     * digits, and have at least three letters. Examples: "Alpha B" passes; "alpha@bank" fails on
     * the '@'; "Room 1234" fails with four digits; "Al 9" fails with only two letters.
     */
    public static boolean looksLikePersonName(String str) {
        String string = StringsKt.trim(str).toString();
        // Length is measured after trimming, so "  ab " counts as 2 characters and is rejected
        // before any other test. The '@' check rejects payment addresses and email-like text.
        if (string.length() < 3 || StringsKt.contains(string, "@", false)) {
            return false;
        }
        // The flag value 2 is Pattern.CASE_INSENSITIVE, handed to RegexCompiler.ensureUnicodeCase
        // before compiling. find() means the id may sit anywhere in the text, so "Pay AKS12AB" is
        // rejected just like a bare id.
        Pattern patternCompile = Pattern.compile("AKS[0-9A-Z]{4,}", RegexCompiler.ensureUnicodeCase(2));
        if (patternCompile.matcher(string).find()) {
            return false;
        }
        // Counts characters for which Character.isDigit is true, which includes non-ASCII digits.
        // Three or more reject the text, so "Alpha 12" passes but "Alpha 123" does not.
        int digitCount = 0;
        for (int i = 0; i < string.length(); i++) {
            if (Character.isDigit(string.charAt(i))) {
                digitCount++;
            }
        }
        if (digitCount > 2) {
            return false;
        }
        // Counts Character.isLetter characters; spaces, dots and digits do not count. "A. B."
        // therefore has only two letters and fails the final check, while "Abe" has exactly three
        // and passes.
        int letterCount = 0;
        for (int i = 0; i < string.length(); i++) {
            if (Character.isLetter(string.charAt(i))) {
                letterCount++;
            }
        }
        return letterCount >= 3;
    }

    /**
     * A looked-up payee name is shown only when it looks like a person's name and is not one of
     * the placeholders.
     */
    public static boolean isValidName(String str) {
        // Both helpers trim the input themselves, so it is passed as given. "Unknown User" has
        // enough letters to look like a person but is rejected as a placeholder, while "-" fails
        // both tests.
        return looksLikePersonName(str) && !isPlaceholderName(str);
    }

    /**
     * Treats a wallet id as missing when, after trimming, it is blank, the "-" placeholder
     * produced by parseAccountBlock, or not shaped as two or more letters followed by four or more
     * letters or digits, compared case-insensitively. Examples: "AKS1234" is present; "ab12" is
     * missing because only two characters follow the two letters; "98765 43210" is missing because
     * it starts with digits and contains a space. onCreate uses this to decide which sender wallet
     * id source to trust.
     */
    public static boolean isMissingWalletId(String str) {
        String string = StringsKt.trim(str).toString();
        // The pattern is anchored with ^ and $ and has no MULTILINE flag, so it describes the
        // whole trimmed string; the inline (?i) makes "aks1234" count as present too.
        return StringsKt.isBlank(string) || string.equals("-") || !CodeHelpers.regexMatches("(?i)^[A-Z]{2,}[0-9A-Z]{4,}$", string);
    }

    /**
     * Recognises the values that mean no real name is known: blank text, "-", and the labels
     * "unknown user" and "wallet user", matched in any letter case. Text is trimmed, then
     * lower-cased with Locale.US passed to the helper so the result does not depend on the device
     * language. onCreate uses this to decide whether to fall back to other name sources and
     * whether to start the background name lookup.
     */
    public static boolean isPlaceholderName(String str) {
        String string = StringsKt.trim(str).toString();
        Locale locale = Locale.US;
        String lower = CodeHelpers.toLowerCaseWith(locale, string, locale);
        return StringsKt.isBlank(lower) || lower.equals("-") || lower.equals("unknown user") || lower.equals("wallet user");
    }

    /**
     * Spells a group value below one thousand in English words using the two tables built in
     * onCreate: strArr holds the words for 0 to 19, with an empty entry for 0, and strArr2 holds
     * the tens words indexed by the tens digit. The hundreds digit, i8 / 100, indexes strArr, so
     * it must be a valid index there. Values under 100 go straight to belowHundredToWords.
     * Example: 305 gives "Three Hundred Five"; 700 gives "Seven Hundred"; 0 gives the empty
     * string, which is why callers skip zero groups.
     */
    public static final String belowThousandToWords(String[] strArr, String[] strArr2, int i8) {
        if (i8 < 100) {
            return belowHundredToWords(strArr, strArr2, i8);
        }
        // i9 is the part below one hundred. When it is zero no trailing words are added, so 200
        // becomes "Two Hundred" with no trailing space; otherwise the remainder is spelled and
        // appended after "Hundred ".
        int i9 = i8 % 100;
        if (i9 == 0) {
            return strArr[i8 / 100] + " Hundred";
        }
        return CodeHelpers.concatThree(strArr[i8 / 100], " Hundred ", belowHundredToWords(strArr, strArr2, i9));
    }

    /**
     * Spells 0 to 99. Values under 20 come straight from strArr, which covers the irregular teens
     * such as "Thirteen". Larger values combine the tens word from strArr2 with the units word,
     * joined by a space only when the units digit is non-zero. Examples: 47 gives "Forty Seven",
     * 40 gives "Forty", 13 gives "Thirteen", and 0 gives the empty string.
     */
    public static final String belowHundredToWords(String[] strArr, String[] strArr2, int i8) {
        if (i8 < 20) {
            return strArr[i8];
        }
        // i9 is the units digit; i8 / 10 is at least 2 here, so strArr2's two empty leading
        // entries are never reached on this path.
        int i9 = i8 % 10;
        if (i9 == 0) {
            return strArr2[i8 / 10];
        }
        return CodeHelpers.concatThree(strArr2[i8 / 10], " ", strArr[i9]);
    }

    // Splits "name|wallet id|mobile" text into its non-blank parts.
    public static AccountBlock parseAccountBlock(String str) {
        // Splits on every "|" with no limit, trims each part, and drops the blank ones before
        // assigning positions. Empty fields therefore shift later values forward: "Alpha
        // Beta||12345" yields the name "Alpha Beta" with "12345" in the wallet id slot and an
        // empty mobile. Parts after the third are ignored. onCreate parses both to_text and
        // from_text with this method.
        Iterable parts = StringsKt.split(str, new String[]{"|"}, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            arrayList.add(StringsKt.trim((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList2.add(obj);
            }
        }
        // No usable text at all, such as an empty extra or " | ", gives the "-" placeholder for
        // name and wallet id and an empty mobile. isPlaceholderName and isMissingWalletId both
        // treat "-" as missing.
        if (arrayList2.isEmpty()) {
            return new AccountBlock("-", "-", "");
        }
        // A lone value is taken as the name, with the wallet id set to "-" and no mobile; "Alpha"
        // alone therefore shows a payee name but no usable id.
        if (arrayList2.size() == 1) {
            return new AccountBlock((String) arrayList2.get(0), "-", "");
        }
        // With two or more parts, the second part becomes the wallet id and the third, when
        // present, the mobile; a missing third part becomes the empty string, which later hides
        // the mobile row.
        String str2 = (String) CollectionUtils2.getOrNull(1, arrayList2);
        if (str2 == null) {
            str2 = "";
        }
        String str3 = (String) CollectionUtils2.getOrNull(2, arrayList2);
        return new AccountBlock((String) arrayList2.get(0), StringsKt.isBlank(str2) ? "-" : str2, str3 != null ? str3 : "");
    }

    /**
     * Colours the round status badge and the title for one outcome. str is a colour string for
     * Color.parseColor, such as "#0F9D68", and str2 is the symbol shown inside the badge.
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse; the calls in
     * onCreate pass fixed hex literals. The title's text is set by onCreate just before each call,
     * so this method touches only colours and the badge symbol.
     */
    public final void applyStatusBadge(String str, String str2) {
        int iParseColor = Color.parseColor(str);
        PaymentReceiptBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // -1 is the ARGB int 0xFFFFFFFF, opaque white, so the outer ring is tinted white whatever
        // colour its own drawable has.
        binding1.statusIconRing.setBackgroundTintList(ColorStateList.valueOf(-1));
        PaymentReceiptBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clears any tint on the icon first. A tint list would otherwise recolour the drawable
        // assigned below and hide its white fill and coloured outline.
        binding2.statusIcon.setBackgroundTintList(null);
        PaymentReceiptBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View view = binding3.statusIcon;
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL; with a white fill and a stroke in the status colour,
        // the badge is a white circle outlined in green, amber or red.
        gradientDrawable.setShape(1);
        gradientDrawable.setColor(-1);
        // The outline is 3 dp converted to pixels with the display density and truncated to int.
        // On a density of 2.75 that is 8.25, stored as 8 px; on a density of 1.0 it is 3 px.
        gradientDrawable.setStroke((int) (3.0f * getResources().getDisplayMetrics().density), iParseColor);
        view.setBackground(gradientDrawable);
        PaymentReceiptBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The symbol text uses the same colour as the outline, so the tick, ellipsis or
        // exclamation mark matches its ring.
        binding4.statusIcon.setTextColor(iParseColor);
        PaymentReceiptBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding5.statusIcon;
        // Translation rule used throughout this class: when WalletHubClient.appContext is set and
        // translate returns a non-null string, that string replaces the original; with no context,
        // or a null result, the original text is shown unchanged. Here it applies to the badge
        // symbol.
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String strTranslate = WalletHubClient.instance.translate(context, str2);
            if (strTranslate != null) {
                str2 = strTranslate;
            }
        }
        textView.setText(str2);
        PaymentReceiptBinding binding6 = this.binding;
        if (binding6 != null) {
            // The title shares the badge colour, which ties the heading to the outcome.
            binding6.statusTitle.setTextColor(iParseColor);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Builds the whole receipt in one pass. It inflates and binds the views, reads the Intent
     * extras, fills each section, starts the background sender lookup when needed, composes
     * receiptText, and attaches click listeners. Missing extras default to empty strings, 0 paise,
     * false flags or absent coordinates, so the screen can open with partial data. Order matters
     * where later steps read earlier results: the sender name and wallet id are resolved before
     * the lookup decision, and receiptText reads the texts of views that were already filled.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        String strTranslate;
        super.onCreate(bundle);
        // Inflates without a parent and with attachToRoot false, so the returned root is the
        // layout's own top view and is later passed to setContentView directly.
        View viewInflate = getLayoutInflater().inflate(2131492940, null, false);
        // i10 holds the id of the view currently being looked up. If that lookup returns null,
        // every enclosing if fails and execution drops to the throw at the end of the method,
        // whose message names the resource entry for that id. Each lookup therefore sets i10
        // first, so the message points at the first missing view.
        int i10 = 2131296370;
        TextView textView = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296370);
        if (textView != null) {
            i10 = 2131296371;
            TextView textView2 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296371);
            if (textView2 != null) {
                i10 = 2131296405;
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(viewInflate, 2131296405);
                if (imageView != null) {
                    i10 = 2131296539;
                    TextView textView3 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296539);
                    if (textView3 != null) {
                        i10 = 2131296575;
                        MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(viewInflate, 2131296575);
                        if (materialButton != null) {
                            i10 = 2131296577;
                            MaterialButton materialButton2 = (MaterialButton) ViewFinder.findChildViewById(viewInflate, 2131296577);
                            if (materialButton2 != null) {
                                i10 = 2131296733;
                                TextView textView4 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296733);
                                if (textView4 != null) {
                                    i10 = 2131296734;
                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296734);
                                    if (textView5 != null) {
                                        i10 = 2131296735;
                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296735);
                                        if (textView6 != null) {
                                            i10 = 2131296857;
                                            TextView textView7 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296857);
                                            if (textView7 != null) {
                                                i10 = 2131296986;
                                                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131296986);
                                                if (linearLayout != null) {
                                                    i10 = 2131296987;
                                                    TextView textView8 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131296987);
                                                    if (textView8 != null) {
                                                        i10 = 2131297097;
                                                        MaterialButton materialButton3 = (MaterialButton) ViewFinder.findChildViewById(viewInflate, 2131297097);
                                                        if (materialButton3 != null) {
                                                            i10 = 2131297111;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131297111);
                                                            if (linearLayout2 != null) {
                                                                i10 = 2131297112;
                                                                TextView textView9 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297112);
                                                                if (textView9 != null) {
                                                                    i10 = 2131297240;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131297240);
                                                                    if (linearLayout3 != null) {
                                                                        i10 = 2131297243;
                                                                        // Some views are only checked for presence and are
                                                                        // not kept in binding; the screen still refuses to
                                                                        // open when any of them is absent from the inflated
                                                                        // layout.
                                                                        if (((LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131297243)) != null) {
                                                                            i10 = 2131297244;
                                                                            if (((LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131297244)) != null) {
                                                                                i10 = 2131297245;
                                                                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(viewInflate, 2131297245);
                                                                                if (imageView2 != null) {
                                                                                    // The inflated root itself is cast to LinearLayout,
                                                                                    // so the layout's top element must be one; otherwise
                                                                                    // a ClassCastException is thrown here, before the
                                                                                    // remaining lookups run.
                                                                                    LinearLayout rootLayout = (LinearLayout) viewInflate;
                                                                                    i10 = 2131297249;
                                                                                    if (((ScrollView) ViewFinder.findChildViewById(viewInflate, 2131297249)) != null) {
                                                                                        i10 = 2131297250;
                                                                                        if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131297250)) != null) {
                                                                                            i10 = 2131297251;
                                                                                            if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131297251)) != null) {
                                                                                                i10 = 2131297252;
                                                                                                if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131297252)) != null) {
                                                                                                    i10 = 2131297301;
                                                                                                    MaterialButton materialButton4 = (MaterialButton) ViewFinder.findChildViewById(viewInflate, 2131297301);
                                                                                                    if (materialButton4 != null) {
                                                                                                        i10 = 2131297397;
                                                                                                        MaterialButton materialButton5 = (MaterialButton) ViewFinder.findChildViewById(viewInflate, 2131297397);
                                                                                                        if (materialButton5 != null) {
                                                                                                            i10 = 2131297398;
                                                                                                            TextView textView10 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297398);
                                                                                                            if (textView10 != null) {
                                                                                                                i10 = 2131297458;
                                                                                                                LinearLayout linearLayout4 = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131297458);
                                                                                                                if (linearLayout4 != null) {
                                                                                                                    i10 = 2131297460;
                                                                                                                    TextView textView11 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297460);
                                                                                                                    if (textView11 != null) {
                                                                                                                        i10 = 2131297463;
                                                                                                                        TextView textView12 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297463);
                                                                                                                        if (textView12 != null) {
                                                                                                                            i10 = 2131297542;
                                                                                                                            TextView textView13 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297542);
                                                                                                                            if (textView13 != null) {
                                                                                                                                i10 = 2131297543;
                                                                                                                                TextView textView14 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297543);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    i10 = 2131297544;
                                                                                                                                    TextView textView15 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297544);
                                                                                                                                    if (textView15 != null) {
                                                                                                                                        i10 = 2131297545;
                                                                                                                                        TextView textView16 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297545);
                                                                                                                                        if (textView16 != null) {
                                                                                                                                            i10 = 2131297552;
                                                                                                                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131297552);
                                                                                                                                            if (linearLayout5 != null) {
                                                                                                                                                i10 = 2131297623;
                                                                                                                                                TextView textView17 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297623);
                                                                                                                                                if (textView17 != null) {
                                                                                                                                                    i10 = 2131297640;
                                                                                                                                                    if (((TextView) ViewFinder.findChildViewById(viewInflate, 2131297640)) != null) {
                                                                                                                                                        i10 = 2131297641;
                                                                                                                                                        LinearLayout linearLayout6 = (LinearLayout) ViewFinder.findChildViewById(viewInflate, 2131297641);
                                                                                                                                                        if (linearLayout6 != null) {
                                                                                                                                                            i10 = 2131297642;
                                                                                                                                                            TextView textView18 = (TextView) ViewFinder.findChildViewById(viewInflate, 2131297642);
                                                                                                                                                            if (textView18 != null) {
                                                                                                                                                                // Builds binding from the root and the found views
                                                                                                                                                                // in constructor order. Several arguments share a
                                                                                                                                                                // type, so swapping two TextViews or two
                                                                                                                                                                // MaterialButtons would still compile but bind the
                                                                                                                                                                // wrong views.
                                                                                                                                                                this.binding = new PaymentReceiptBinding(rootLayout, textView, textView2, imageView, textView3, materialButton, materialButton2, textView4, textView5, textView6, textView7, linearLayout, textView8, materialButton3, linearLayout2, textView9, linearLayout3, imageView2, materialButton4, materialButton5, textView10, linearLayout4, textView11, textView12, textView13, textView14, textView15, textView16, linearLayout5, textView17, linearLayout6, textView18);
                                                                                                                                                                // The root is attached as the content view only
                                                                                                                                                                // after every required view was found, so a
                                                                                                                                                                // partially built layout is never shown.
                                                                                                                                                                setContentView(rootLayout);
                                                                                                                                                                PaymentReceiptBinding binding2 = this.binding;
                                                                                                                                                                if (binding2 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                View view = binding2.receiptCard;
                                                                                                                                                                // The receipt card gets a ReceiptCardDrawable as its
                                                                                                                                                                // background, created with the display density taken
                                                                                                                                                                // from the card's own resources.
                                                                                                                                                                view.setBackground(new ReceiptCardDrawable(view.getResources().getDisplayMetrics().density));
                                                                                                                                                                // Looks up, from the root view, the same id that was
                                                                                                                                                                // checked above as a ScrollView. When found, it gets
                                                                                                                                                                // a window-insets listener built from its bottom
                                                                                                                                                                // padding as measured now, before any insets arrive.
                                                                                                                                                                View viewFindViewById = view.getRootView().findViewById(2131297249);
                                                                                                                                                                if (viewFindViewById != null) {
                                                                                                                                                                    InsetsPaddingListener insetsPaddingListener = new InsetsPaddingListener(viewFindViewById.getPaddingBottom(), 2);
                                                                                                                                                                    WeakHashMap weakHashMap = ViewTagStore.viewMap;
                                                                                                                                                                    InsetsHelper.setOnApplyWindowInsetsListener(viewFindViewById, insetsPaddingListener);
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding3 = this.binding;
                                                                                                                                                                if (binding3 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                LinearLayout headerLayout = binding3.headerLayout;
                                                                                                                                                                // The header receives its own window-insets
                                                                                                                                                                // listener, a MultiCallback that holds this
                                                                                                                                                                // activity.
                                                                                                                                                                MultiCallback multiCallback = new MultiCallback(14, this);
                                                                                                                                                                WeakHashMap weakHashMap2 = ViewTagStore.viewMap;
                                                                                                                                                                InsetsHelper.setOnApplyWindowInsetsListener(headerLayout, multiCallback);
                                                                                                                                                                WalletHubClient walletHubClient = WalletHubClient.instance;
                                                                                                                                                                // The extras are read one by one below. Absent
                                                                                                                                                                // strings become "", the amount defaults to 0 paise,
                                                                                                                                                                // and absent coordinates become null, so a bare
                                                                                                                                                                // Intent still renders a complete screen with
                                                                                                                                                                // placeholders.
                                                                                                                                                                String stringExtra = getIntent().getStringExtra("status");
                                                                                                                                                                String rawStatus = stringExtra == null ? "" : stringExtra;
                                                                                                                                                                Locale locale = Locale.US;
                                                                                                                                                                // Status is upper-cased with Locale.US, so
                                                                                                                                                                // "success", "Success" and "SUCCESS" all select the
                                                                                                                                                                // same branch of the switch below.
                                                                                                                                                                String status = CodeHelpers.toUpperCaseWith(locale, rawStatus, locale);
                                                                                                                                                                // The amount arrives as a long count of paise, the
                                                                                                                                                                // hundredth part of a rupee; it is 0 when the extra
                                                                                                                                                                // is missing.
                                                                                                                                                                long amountPaise = getIntent().getLongExtra("amount_paise", 0L);
                                                                                                                                                                String toText = getIntent().getStringExtra("to_text");
                                                                                                                                                                if (toText == null) {
                                                                                                                                                                    toText = "";
                                                                                                                                                                }
                                                                                                                                                                String fromText = getIntent().getStringExtra("from_text");
                                                                                                                                                                if (fromText == null) {
                                                                                                                                                                    fromText = "";
                                                                                                                                                                }
                                                                                                                                                                String txnId = getIntent().getStringExtra("txn_id");
                                                                                                                                                                if (txnId == null) {
                                                                                                                                                                    txnId = "";
                                                                                                                                                                }
                                                                                                                                                                String utr = getIntent().getStringExtra("utr");
                                                                                                                                                                if (utr == null) {
                                                                                                                                                                    utr = "";
                                                                                                                                                                }
                                                                                                                                                                String note = getIntent().getStringExtra("note");
                                                                                                                                                                if (note == null) {
                                                                                                                                                                    note = "";
                                                                                                                                                                }
                                                                                                                                                                String narration = getIntent().getStringExtra("narration");
                                                                                                                                                                if (narration == null) {
                                                                                                                                                                    narration = "";
                                                                                                                                                                }
                                                                                                                                                                String dateTime = getIntent().getStringExtra("date_time");
                                                                                                                                                                if (dateTime == null) {
                                                                                                                                                                    dateTime = "";
                                                                                                                                                                }
                                                                                                                                                                String locationExtra = getIntent().getStringExtra("location");
                                                                                                                                                                String location = locationExtra == null ? "" : locationExtra;
                                                                                                                                                                double doubleExtra = getIntent().getDoubleExtra("location_lat", Double.NaN);
                                                                                                                                                                // Double.NaN is the default for a missing coordinate
                                                                                                                                                                // and is turned into null here, so 0.0 remains a
                                                                                                                                                                // real coordinate while a missing extra becomes
                                                                                                                                                                // null.
                                                                                                                                                                Double latitude = Double.isNaN(doubleExtra) ? null : Double.valueOf(doubleExtra);
                                                                                                                                                                double doubleExtra2 = getIntent().getDoubleExtra("location_lng", Double.NaN);
                                                                                                                                                                Double longitude = Double.isNaN(doubleExtra2) ? null : Double.valueOf(doubleExtra2);
                                                                                                                                                                // A non-blank title_override replaces the status
                                                                                                                                                                // title after the switch below, but the badge colour
                                                                                                                                                                // and symbol still follow the status.
                                                                                                                                                                String titleOverride = getIntent().getStringExtra("title_override");
                                                                                                                                                                if (titleOverride == null) {
                                                                                                                                                                    titleOverride = "";
                                                                                                                                                                }
                                                                                                                                                                // from_name_override and from_wallet_id_override
                                                                                                                                                                // take priority over the values parsed from
                                                                                                                                                                // from_text, as long as they are not placeholders or
                                                                                                                                                                // missing; see the resolution steps further down.
                                                                                                                                                                String fromNameExtra = getIntent().getStringExtra("from_name_override");
                                                                                                                                                                String fromName = fromNameExtra == null ? "" : fromNameExtra;
                                                                                                                                                                String fromWalletIdExtra = getIntent().getStringExtra("from_wallet_id_override");
                                                                                                                                                                String fromWalletId = fromWalletIdExtra == null ? "" : fromWalletIdExtra;
                                                                                                                                                                String paymentSourceExtra = getIntent().getStringExtra("payment_source");
                                                                                                                                                                // The payment source is trimmed, so a
                                                                                                                                                                // whitespace-only extra hides its row and is left
                                                                                                                                                                // out of the receipt text.
                                                                                                                                                                String paymentSource = StringsKt.trim(paymentSourceExtra == null ? "" : paymentSourceExtra).toString();
                                                                                                                                                                // Picks title and badge from the status. An empty
                                                                                                                                                                // status, PENDING or PROCESSING show the amber
                                                                                                                                                                // pending badge; SUCCESS or APPROVED show the green
                                                                                                                                                                // tick; every other value, including misspellings or
                                                                                                                                                                // unknown states, shows the red failed badge. An
                                                                                                                                                                // empty status therefore counts as pending, not
                                                                                                                                                                // failed.
                                                                                                                                                                switch (status) {
                                                                                                                                                                    case "":
                                                                                                                                                                    case "PENDING":
                                                                                                                                                                    case "PROCESSING": {
                                                                                                                                                                        PaymentReceiptBinding binding4 = this.binding;
                                                                                                                                                                        if (binding4 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        TextView titleView = binding4.statusTitle;
                                                                                                                                                                        Context context = WalletHubClient.appContext;
                                                                                                                                                                        String title = "Payment Pending";
                                                                                                                                                                        if (context != null && (strTranslate = walletHubClient.translate(context, "Payment Pending")) != null) {
                                                                                                                                                                            title = strTranslate;
                                                                                                                                                                        }
                                                                                                                                                                        titleView.setText(title);
                                                                                                                                                                        // The title text is set before applyStatusBadge,
                                                                                                                                                                        // which then colours this same view to match the
                                                                                                                                                                        // badge.
                                                                                                                                                                        applyStatusBadge("#E59400", "…");
                                                                                                                                                                        break;
                                                                                                                                                                    }
                                                                                                                                                                    case "SUCCESS":
                                                                                                                                                                    case "APPROVED": {
                                                                                                                                                                        PaymentReceiptBinding binding4 = this.binding;
                                                                                                                                                                        if (binding4 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        TextView titleView = binding4.statusTitle;
                                                                                                                                                                        // APPROVED shares the green success styling but gets
                                                                                                                                                                        // its own title; this branch is also the only one
                                                                                                                                                                        // that chooses between two titles before
                                                                                                                                                                        // translation.
                                                                                                                                                                        String title = status.equals("APPROVED") ? "Balance Request Approved" : "Payment Successful";
                                                                                                                                                                        Context context = WalletHubClient.appContext;
                                                                                                                                                                        if (context != null && (strTranslate = walletHubClient.translate(context, title)) != null) {
                                                                                                                                                                            title = strTranslate;
                                                                                                                                                                        }
                                                                                                                                                                        titleView.setText(title);
                                                                                                                                                                        applyStatusBadge("#0F9D68", "✓");
                                                                                                                                                                        break;
                                                                                                                                                                    }
                                                                                                                                                                    default: {
                                                                                                                                                                        PaymentReceiptBinding binding4 = this.binding;
                                                                                                                                                                        if (binding4 == null) {
                                                                                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                            throw null;
                                                                                                                                                                        }
                                                                                                                                                                        TextView titleView = binding4.statusTitle;
                                                                                                                                                                        Context context = WalletHubClient.appContext;
                                                                                                                                                                        String title = "Payment Failed";
                                                                                                                                                                        if (context != null && (strTranslate = walletHubClient.translate(context, "Payment Failed")) != null) {
                                                                                                                                                                            title = strTranslate;
                                                                                                                                                                        }
                                                                                                                                                                        titleView.setText(title);
                                                                                                                                                                        // Every status not listed above lands here, so an
                                                                                                                                                                        // unexpected value is shown as a failure.
                                                                                                                                                                        applyStatusBadge("#D92D20", "!");
                                                                                                                                                                        break;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                // Runs after the switch, so it replaces the title
                                                                                                                                                                // just set. The override goes through translate like
                                                                                                                                                                // the other labels, and the untranslated override is
                                                                                                                                                                // shown when translation is unavailable.
                                                                                                                                                                if (!StringsKt.isBlank(titleOverride)) {
                                                                                                                                                                    PaymentReceiptBinding binding4 = this.binding;
                                                                                                                                                                    if (binding4 == null) {
                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                    TextView textView19 = binding4.statusTitle;
                                                                                                                                                                    Context context4 = WalletHubClient.appContext;
                                                                                                                                                                    String overrideTitle;
                                                                                                                                                                    if (context4 == null || (overrideTitle = walletHubClient.translate(context4, titleOverride)) == null) {
                                                                                                                                                                        overrideTitle = titleOverride;
                                                                                                                                                                    }
                                                                                                                                                                    textView19.setText(overrideTitle);
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding5 = this.binding;
                                                                                                                                                                if (binding5 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView20 = binding5.amountText;
                                                                                                                                                                // Paise are divided by 100.0 to get rupees as a
                                                                                                                                                                // double, which is formatted with the currency
                                                                                                                                                                // format for language "en" and country "IN". For
                                                                                                                                                                // example, 12345 paise becomes 123.45 before
                                                                                                                                                                // formatting. The formatted string is then passed
                                                                                                                                                                // through translate like the other labels.
                                                                                                                                                                String strFormat = CodeHelpers.currencyFormatFor("en", "IN").format(amountPaise / 100.0d);
                                                                                                                                                                Context context5 = WalletHubClient.appContext;
                                                                                                                                                                if (context5 != null && (strTranslate = walletHubClient.translate(context5, strFormat)) != null) {
                                                                                                                                                                    strFormat = strTranslate;
                                                                                                                                                                }
                                                                                                                                                                textView20.setText(strFormat);
                                                                                                                                                                PaymentReceiptBinding binding6 = this.binding;
                                                                                                                                                                if (binding6 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView21 = binding6.amountWordsText;
                                                                                                                                                                // Integer division drops the paise, so 12399 paise
                                                                                                                                                                // are spelled as 123 rupees while the figure above
                                                                                                                                                                // shows 123.99. Negative amounts are clamped to 0
                                                                                                                                                                // and spelled as "Zero".
                                                                                                                                                                long rupees = amountPaise / 100;
                                                                                                                                                                if (rupees < 0) {
                                                                                                                                                                    rupees = 0;
                                                                                                                                                                }
                                                                                                                                                                String words;
                                                                                                                                                                if (rupees == 0) {
                                                                                                                                                                    words = "Zero";
                                                                                                                                                                } else {
                                                                                                                                                                    // strArr holds the words for 0 to 19, with an empty
                                                                                                                                                                    // entry for 0. strArr2 holds the tens words indexed
                                                                                                                                                                    // by the tens digit, with empty entries for 0 and 1
                                                                                                                                                                    // because those ranges are covered by strArr.
                                                                                                                                                                    String[] strArr = {"", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven", "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen"};
                                                                                                                                                                    String[] strArr2 = {"", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety"};
                                                                                                                                                                    // Splits rupees by Indian grouping: crore counts
                                                                                                                                                                    // units of 10,000,000; lakh is the two digits worth
                                                                                                                                                                    // 100,000 each; thousand is the next two digits;
                                                                                                                                                                    // rest is the last three. Example: 1,234,567 rupees
                                                                                                                                                                    // gives crore 0, lakh 12, thousand 34 and rest 567,
                                                                                                                                                                    // spelled "Twelve Lakh Thirty Four Thousand Five
                                                                                                                                                                    // Hundred Sixty Seven".
                                                                                                                                                                    int crore = (int) (rupees / 10000000);
                                                                                                                                                                    int lakh = (int) ((rupees / 100000) % 100);
                                                                                                                                                                    int thousand = (int) ((rupees / 1000) % 100);
                                                                                                                                                                    int rest = (int) (rupees % 1000);
                                                                                                                                                                    // Zero groups are skipped, so 1,000,005 rupees (lakh
                                                                                                                                                                    // 10, thousand 0, rest 5) reads "Ten Lakh Five",
                                                                                                                                                                    // with no empty "Thousand" in between.
                                                                                                                                                                    ArrayList arrayList = new ArrayList();
                                                                                                                                                                    if (crore > 0) {
                                                                                                                                                                        arrayList.add(belowThousandToWords(strArr, strArr2, crore) + " Crore");
                                                                                                                                                                    }
                                                                                                                                                                    if (lakh > 0) {
                                                                                                                                                                        arrayList.add(belowThousandToWords(strArr, strArr2, lakh) + " Lakh");
                                                                                                                                                                    }
                                                                                                                                                                    if (thousand > 0) {
                                                                                                                                                                        arrayList.add(belowThousandToWords(strArr, strArr2, thousand) + " Thousand");
                                                                                                                                                                    }
                                                                                                                                                                    if (rest > 0) {
                                                                                                                                                                        arrayList.add(belowThousandToWords(strArr, strArr2, rest));
                                                                                                                                                                    }
                                                                                                                                                                    // Joins the group phrases with single spaces and
                                                                                                                                                                    // trims the result; the list is never empty here
                                                                                                                                                                    // because rupees is positive in this branch.
                                                                                                                                                                    words = StringsKt.trim(CollectionUtils2.joinToString(arrayList, " ", null, 62)).toString();
                                                                                                                                                                }
                                                                                                                                                                // Wraps the words as "Rupees ... Only", for example
                                                                                                                                                                // "Rupees Zero Only" for amounts under one rupee.
                                                                                                                                                                // The whole sentence is then offered to translate as
                                                                                                                                                                // one string.
                                                                                                                                                                String amountWords = CodeHelpers.concatThree("Rupees ", words, " Only");
                                                                                                                                                                Context context6 = WalletHubClient.appContext;
                                                                                                                                                                if (context6 != null && (strTranslate = walletHubClient.translate(context6, amountWords)) != null) {
                                                                                                                                                                    amountWords = strTranslate;
                                                                                                                                                                }
                                                                                                                                                                textView21.setText(amountWords);
                                                                                                                                                                PaymentReceiptBinding binding7 = this.binding;
                                                                                                                                                                if (binding7 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding7.noteText.setText(note);
                                                                                                                                                                PaymentReceiptBinding binding8 = this.binding;
                                                                                                                                                                if (binding8 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // 8 is View.GONE and 0 is View.VISIBLE. A blank note
                                                                                                                                                                // removes its row from the layout instead of leaving
                                                                                                                                                                // an empty gap, while the note text itself is set
                                                                                                                                                                // either way.
                                                                                                                                                                binding8.noteRow.setVisibility(StringsKt.isBlank(note) ? 8 : 0);
                                                                                                                                                                // Both party blocks are parsed with
                                                                                                                                                                // parseAccountBlock, so missing text becomes a "-"
                                                                                                                                                                // name and wallet id and an empty mobile.
                                                                                                                                                                AccountBlock toBlock = parseAccountBlock(toText);
                                                                                                                                                                AccountBlock fromBlock = parseAccountBlock(fromText);
                                                                                                                                                                // Mode 0 is Context.MODE_PRIVATE. The device's own
                                                                                                                                                                // wallet id is stored under wallet_id and is
                                                                                                                                                                // compared below with the sender and payee ids to
                                                                                                                                                                // decide whether pay-again applies.
                                                                                                                                                                SharedPreferences sharedPreferences = getSharedPreferences("wallet_prefs", 0);
                                                                                                                                                                String ownWalletId = sharedPreferences.getString("wallet_id", null);
                                                                                                                                                                if (ownWalletId == null || StringsKt.isBlank(ownWalletId)) {
                                                                                                                                                                    // When no id is stored yet, one is generated: a
                                                                                                                                                                    // random UUID with its dashes removed, upper-cased
                                                                                                                                                                    // with Locale.US, and its first 9 characters
                                                                                                                                                                    // appended to "AKS", giving a 12-character id.
                                                                                                                                                                    // apply() writes it asynchronously, and later
                                                                                                                                                                    // receipts read the stored id instead of generating
                                                                                                                                                                    // a new one.
                                                                                                                                                                    String uuid = UUID.randomUUID().toString();
                                                                                                                                                                    String upperCase = StringUtils2.replaceAll(uuid, "-", "", false).toUpperCase(locale);
                                                                                                                                                                    ownWalletId = "AKS".concat(StringsKt.take(upperCase, 9));
                                                                                                                                                                    sharedPreferences.edit().putString("wallet_id", ownWalletId).apply();
                                                                                                                                                                }
                                                                                                                                                                String fromBlockWalletId = fromBlock.walletId;
                                                                                                                                                                String toName = toBlock.name;
                                                                                                                                                                String toWalletId = toBlock.walletId;
                                                                                                                                                                String toMobile = toBlock.mobile;
                                                                                                                                                                // receipt_outgoing marks a payment this device sent.
                                                                                                                                                                // When set, it enables pay-again even if the sender
                                                                                                                                                                // id does not match the stored own id.
                                                                                                                                                                boolean outgoing = getIntent().getBooleanExtra("receipt_outgoing", false);
                                                                                                                                                                // status was already upper-cased with Locale.US;
                                                                                                                                                                // upper-casing again with Locale.ROOT leaves the
                                                                                                                                                                // ASCII status values compared below unchanged.
                                                                                                                                                                String upperStatus = status.toUpperCase(Locale.ROOT);
                                                                                                                                                                // Target for paying the recipient again, only for own successful transfers.
                                                                                                                                                                Recipient payAgainTarget;
                                                                                                                                                                // Labeled block: each branch that finds a target
                                                                                                                                                                // assigns payAgainTarget and breaks out of
                                                                                                                                                                // payTarget, skipping the null assignment at the
                                                                                                                                                                // end. Every other path, including each break out of
                                                                                                                                                                // the scan loop, reaches that assignment.
                                                                                                                                                                payTarget:
                                                                                                                                                                {
                                                                                                                                                                    // Pay-again requires the status to be exactly
                                                                                                                                                                    // SUCCESS, so approved balance requests never offer
                                                                                                                                                                    // it. It also needs a real payee name, not blank and
                                                                                                                                                                    // not the "-" placeholder.
                                                                                                                                                                    if (upperStatus.equals("SUCCESS") && !StringsKt.isBlank(toName) && !toName.equals("-")) {
                                                                                                                                                                        String ownId = StringsKt.trim(ownWalletId).toString();
                                                                                                                                                                        String senderId = StringsKt.trim(fromBlockWalletId).toString();
                                                                                                                                                                        String targetId = StringsKt.trim(toWalletId).toString();
                                                                                                                                                                        // The payment counts as this device's own when
                                                                                                                                                                        // receipt_outgoing is set, or when the stored own id
                                                                                                                                                                        // is non-empty and equals the parsed sender id
                                                                                                                                                                        // ignoring case. Paying oneself is excluded by
                                                                                                                                                                        // requiring the payee id to differ from the own id,
                                                                                                                                                                        // also ignoring case. Example: own id AKS123456789,
                                                                                                                                                                        // sender aks123456789 and payee AKS99998888 are
                                                                                                                                                                        // eligible; a payee of aks123456789 is not.
                                                                                                                                                                        if ((outgoing || ownId.length() != 0 && ownId.equalsIgnoreCase(senderId)) && !StringUtils2.equalsIgnoreCaseNullSafe(targetId, ownId)) {
                                                                                                                                                                            int index = 0;
                                                                                                                                                                            while (true) {
                                                                                                                                                                                // The loop scans every character of the payee id.
                                                                                                                                                                                // Only after the whole id has been scanned without a
                                                                                                                                                                                // mask character are the id's shapes checked; when
                                                                                                                                                                                // neither shape matches, the loop breaks to the null
                                                                                                                                                                                // assignment.
                                                                                                                                                                                if (index >= targetId.length()) {
                                                                                                                                                                                    // A payee id starting with AKS and continuing with 4
                                                                                                                                                                                    // to 40 letters or digits gives a wallet recipient
                                                                                                                                                                                    // carrying the name, the id and a mobile number when
                                                                                                                                                                                    // one is valid.
                                                                                                                                                                                    if (CodeHelpers.regexMatches("AKS[A-Za-z0-9]{4,40}", targetId)) {
                                                                                                                                                                                        // The mobile is kept only if it is 10 to 15
                                                                                                                                                                                        // characters of digits or '+'. Otherwise it is
                                                                                                                                                                                        // dropped, and the recipient stores the empty string
                                                                                                                                                                                        // instead.
                                                                                                                                                                                        if (!CodeHelpers.regexMatches("[+0-9]{10,15}", toMobile)) {
                                                                                                                                                                                            toMobile = null;
                                                                                                                                                                                        }
                                                                                                                                                                                        payAgainTarget = new Recipient(4, toName, targetId, null, toMobile == null ? "" : toMobile);
                                                                                                                                                                                        break payTarget;
                                                                                                                                                                                    }
                                                                                                                                                                                    // Otherwise, an id shaped like handle@provider, with
                                                                                                                                                                                    // 2 to 128 allowed characters before the '@' and 2
                                                                                                                                                                                    // to 64 after, gives a recipient whose id sits in
                                                                                                                                                                                    // the fourth constructor slot and which has no
                                                                                                                                                                                    // mobile.
                                                                                                                                                                                    if (CodeHelpers.regexMatches("[A-Za-z0-9._-]{2,128}@[A-Za-z0-9.-]{2,64}", targetId)) {
                                                                                                                                                                                        payAgainTarget = new Recipient(10, toName, null, targetId, null);
                                                                                                                                                                                        break payTarget;
                                                                                                                                                                                    }
                                                                                                                                                                                    break;
                                                                                                                                                                                }
                                                                                                                                                                                // Masked ids cannot be paid again.
                                                                                                                                                                                if (StringsKt.contains("*• ", targetId.charAt(index), false)) {
                                                                                                                                                                                    // A '*', '•' or space anywhere in the id marks it as
                                                                                                                                                                                    // masked, as in "AKS12****89", and pay-again is not
                                                                                                                                                                                    // offered.
                                                                                                                                                                                    break;
                                                                                                                                                                                }
                                                                                                                                                                                index++;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                    payAgainTarget = null;
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding9 = this.binding;
                                                                                                                                                                if (binding9 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The pay-again button is shown only when a target
                                                                                                                                                                // was found. The listener below is attached in
                                                                                                                                                                // either case and is given the target together with
                                                                                                                                                                // this activity.
                                                                                                                                                                binding9.payAgainButton.setVisibility(payAgainTarget == null ? 8 : 0);
                                                                                                                                                                PaymentReceiptBinding binding10 = this.binding;
                                                                                                                                                                if (binding10 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding10.payAgainButton.setOnClickListener(new ClickDispatcher(14, payAgainTarget, this));
                                                                                                                                                                WalletHubClient receiptClient = WalletHubClient.receiptClient;
                                                                                                                                                                PaymentReceiptBinding binding11 = this.binding;
                                                                                                                                                                if (binding11 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                LinearLayout root = binding11.root;
                                                                                                                                                                PaymentReceiptBinding binding12 = this.binding;
                                                                                                                                                                if (binding12 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // Passes the root, the badge view, the upper-cased
                                                                                                                                                                // status and the receipt_fresh_payment flag (false
                                                                                                                                                                // when absent) to WalletHubClient.styleStatusViews.
                                                                                                                                                                WalletHubClient.styleStatusViews(root, binding12.statusIcon, status, getIntent().getBooleanExtra("receipt_fresh_payment", false));
                                                                                                                                                                // The transfer reference prefers the transaction id
                                                                                                                                                                // and falls back to the UTR. With both blank, the
                                                                                                                                                                // key passed to playReceiptChime is empty; otherwise
                                                                                                                                                                // it is "transfer:" plus the reference, such as
                                                                                                                                                                // "transfer:TX123".
                                                                                                                                                                String transferRef = StringsKt.isBlank(txnId) ? utr : txnId;
                                                                                                                                                                Intent intent = getIntent();
                                                                                                                                                                receiptClient.playReceiptChime(this, intent, status, StringsKt.isBlank(transferRef) ? "" : "transfer:".concat(transferRef));
                                                                                                                                                                PaymentReceiptBinding binding13 = this.binding;
                                                                                                                                                                if (binding13 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                View txnIdView = binding13.txnIdText;
                                                                                                                                                                // The transaction id and UTR views each get a
                                                                                                                                                                // ClickActionListener built with that same view, so
                                                                                                                                                                // a tap acts on the text that was tapped.
                                                                                                                                                                txnIdView.setOnClickListener(new ClickActionListener(8, txnIdView));
                                                                                                                                                                PaymentReceiptBinding binding14 = this.binding;
                                                                                                                                                                if (binding14 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                View utrView = binding14.utrText;
                                                                                                                                                                utrView.setOnClickListener(new ClickActionListener(8, utrView));
                                                                                                                                                                // A blank narration falls back to the note, so the
                                                                                                                                                                // name and wallet-id extraction below can still use
                                                                                                                                                                // the note text.
                                                                                                                                                                if (StringsKt.isBlank(narration)) {
                                                                                                                                                                    narration = note;
                                                                                                                                                                }
                                                                                                                                                                // Sender name resolution. A from_name_override that
                                                                                                                                                                // is not a placeholder is kept as given. Otherwise
                                                                                                                                                                // the name parsed from from_text is used if it is
                                                                                                                                                                // not a placeholder. Failing both, a name is sought
                                                                                                                                                                // in the narration, and if none is found the parsed
                                                                                                                                                                // value, possibly "-", is used.
                                                                                                                                                                if (isPlaceholderName(fromName)) {
                                                                                                                                                                    String parsedFromName = fromBlock.name;
                                                                                                                                                                    if (isPlaceholderName(parsedFromName)) {
                                                                                                                                                                        // Try to read the sender's name from the narration text.
                                                                                                                                                                        Pattern patternCompile = Pattern.compile("\\s+");
                                                                                                                                                                        // Collapses every whitespace run to one space and
                                                                                                                                                                        // trims, so the patterns below can rely on single
                                                                                                                                                                        // spaces between words, including across line breaks
                                                                                                                                                                        // in the narration.
                                                                                                                                                                        String collapsedNarration = patternCompile.matcher(narration).replaceAll(" ");
                                                                                                                                                                        String cleanedNarration = StringsKt.trim(collapsedNarration).toString();
                                                                                                                                                                        String extractedName = null;
                                                                                                                                                                        if (!StringsKt.isBlank(cleanedNarration)) {
                                                                                                                                                                            // Patterns are tried in order, and the first that
                                                                                                                                                                            // yields an acceptable name wins: start-anchored "X
                                                                                                                                                                            // has sent" and "X (...) has sent", an unanchored "X
                                                                                                                                                                            // has sent", start-anchored "X sent" and "X
                                                                                                                                                                            // transferred", then "received from X", "credit from
                                                                                                                                                                            // X" or "credited from X", and finally any "from X".
                                                                                                                                                                            // Each captures 3 to 41 characters that start with a
                                                                                                                                                                            // letter and consist of letters, spaces and dots,
                                                                                                                                                                            // matched case-insensitively.
                                                                                                                                                                            Iterator it = CollectionsKt.listOf(new String[]{"(?i)^([a-z][a-z .]{2,40})\\s+has\\s+sent\\b", "(?i)^([a-z][a-z .]{2,40})\\s*\\([^)]*\\)\\s*has\\s+sent\\b", "(?i)([a-z][a-z .]{2,40})\\s+has\\s+sent\\b", "(?i)^([a-z][a-z .]{2,40})\\s+sent\\b", "(?i)^([a-z][a-z .]{2,40})\\s+transferred\\b", "(?i)received\\s+from\\s+([a-z][a-z .]{2,40})\\b", "(?i)credit(?:ed)?\\s+from\\s+([a-z][a-z .]{2,40})\\b", "(?i)from\\s+([a-z][a-z .]{2,40})\\b"}).iterator();
                                                                                                                                                                            // The loop stops as soon as a candidate passes
                                                                                                                                                                            // looksLikePersonName. A pattern that does not match
                                                                                                                                                                            // yields an empty group, which fails that test, so
                                                                                                                                                                            // the next pattern is tried.
                                                                                                                                                                            while (extractedName == null && it.hasNext()) {
                                                                                                                                                                                String regex = (String) it.next();
                                                                                                                                                                                Pattern patternCompile2 = Pattern.compile(regex);
                                                                                                                                                                                Matcher matcher = patternCompile2.matcher(cleanedNarration);
                                                                                                                                                                                // Searches from index 0 for the first match; group 1
                                                                                                                                                                                // is the captured name, and it is empty when there
                                                                                                                                                                                // is no match.
                                                                                                                                                                                RegexMatch matchResult = MatcherSupport.findMatch(matcher, 0, cleanedNarration);
                                                                                                                                                                                String group;
                                                                                                                                                                                if (matchResult != null) {
                                                                                                                                                                                    group = (String) CollectionUtils2.getOrNull(1, matchResult.groupValues());
                                                                                                                                                                                } else {
                                                                                                                                                                                    group = null;
                                                                                                                                                                                }
                                                                                                                                                                                if (group == null) {
                                                                                                                                                                                    group = "";
                                                                                                                                                                                }
                                                                                                                                                                                String trimmedGroup = StringsKt.trim(group).toString();
                                                                                                                                                                                // Cleans the captured text in steps: remove a
                                                                                                                                                                                // trailing "to ..." clause, then a trailing "from
                                                                                                                                                                                // ..." clause, then cut from the first word such as
                                                                                                                                                                                // has, sent, paid, txn, rs or inr to the end, then
                                                                                                                                                                                // replace parenthesised parts and runs of 10 or more
                                                                                                                                                                                // digits with spaces. The greedy capture can run
                                                                                                                                                                                // past the name, and these steps trim it back.
                                                                                                                                                                                Pattern patternCompile3 = Pattern.compile("(?i)\\bto\\b\\s+[a-z0-9 ._@()-]+$");
                                                                                                                                                                                String withoutTo = patternCompile3.matcher(trimmedGroup).replaceAll("");
                                                                                                                                                                                // Example: the narration "received from alpha beta
                                                                                                                                                                                // txn done" matches the sixth pattern with the group
                                                                                                                                                                                // "alpha beta txn done". The keyword cut at "txn"
                                                                                                                                                                                // leaves "alpha beta", which passes
                                                                                                                                                                                // looksLikePersonName, so the sender shows as "alpha
                                                                                                                                                                                // beta" in its original case.
                                                                                                                                                                                String stripped = CodeHelpers.regexReplaceAll("[0-9]{10,}", CodeHelpers.regexReplaceAll("\\(.*?\\)", CodeHelpers.regexReplaceAll("(?i)\\b(has|have|had|sent|send|paid|pay|payment|credited|debited|transfer|txn|transaction|rs|inr)\\b.*$", CodeHelpers.regexReplaceAll("(?i)\\bfrom\\b\\s+[a-z0-9 ._@()-]+$", withoutTo, ""), ""), " "), " ");
                                                                                                                                                                                // Flag 66 is Pattern.UNICODE_CASE (64) plus
                                                                                                                                                                                // Pattern.CASE_INSENSITIVE (2), so wallet ids in any
                                                                                                                                                                                // letter case are blanked out of the candidate name.
                                                                                                                                                                                Pattern patternCompile4 = Pattern.compile("AKS[0-9A-Z]{4,}", 66);
                                                                                                                                                                                String withoutWalletIds = patternCompile4.matcher(stripped).replaceAll(" ");
                                                                                                                                                                                // Anything other than ASCII letters, spaces and dots
                                                                                                                                                                                // becomes a space; the next steps collapse
                                                                                                                                                                                // whitespace runs and trim the ends.
                                                                                                                                                                                String lettersOnly = CodeHelpers.regexReplaceAll("[^a-zA-Z .]", withoutWalletIds, " ");
                                                                                                                                                                                Pattern patternCompile5 = Pattern.compile("\\s+");
                                                                                                                                                                                String collapsedName = patternCompile5.matcher(lettersOnly).replaceAll(" ");
                                                                                                                                                                                String candidate = StringsKt.trim(collapsedName).toString();
                                                                                                                                                                                // A candidate that fails the name heuristic is
                                                                                                                                                                                // discarded, which keeps the loop going with the
                                                                                                                                                                                // next pattern.
                                                                                                                                                                                if (!looksLikePersonName(candidate)) {
                                                                                                                                                                                    candidate = null;
                                                                                                                                                                                }
                                                                                                                                                                                extractedName = candidate;
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // When no pattern yields a name, fromName falls back
                                                                                                                                                                        // to the parsed name, which is itself a placeholder
                                                                                                                                                                        // here and may be "-". The lookup step below may
                                                                                                                                                                        // then try to resolve it.
                                                                                                                                                                        fromName = extractedName == null ? "" : extractedName;
                                                                                                                                                                        if (StringsKt.isBlank(fromName)) {
                                                                                                                                                                            fromName = parsedFromName;
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        // The name parsed from from_text is used when it is
                                                                                                                                                                        // not a placeholder, and the narration is not
                                                                                                                                                                        // consulted.
                                                                                                                                                                        fromName = parsedFromName;
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                String fromWalletIdText;
                                                                                                                                                                // Sender wallet id, in order of preference: the
                                                                                                                                                                // from_wallet_id_override extra if it is
                                                                                                                                                                // wallet-shaped, then the id parsed from from_text
                                                                                                                                                                // if wallet-shaped, then the first word-bounded AKS
                                                                                                                                                                // id found anywhere in the narration, and finally
                                                                                                                                                                // "-".
                                                                                                                                                                if (isMissingWalletId(fromWalletId)) {
                                                                                                                                                                    String parsedWalletId = fromBlock.walletId;
                                                                                                                                                                    if (isMissingWalletId(parsedWalletId)) {
                                                                                                                                                                        parsedWalletId = null;
                                                                                                                                                                    }
                                                                                                                                                                    if (parsedWalletId == null) {
                                                                                                                                                                        // The search is case-insensitive and bounded by word
                                                                                                                                                                        // edges, so "ref aks1234xy." yields "aks1234xy"
                                                                                                                                                                        // exactly as written in the narration.
                                                                                                                                                                        Pattern patternCompile6 = Pattern.compile("(?i)\\bAKS[0-9A-Z]{4,}\\b");
                                                                                                                                                                        Matcher matcher2 = patternCompile6.matcher(narration);
                                                                                                                                                                        RegexMatch matchResult2 = MatcherSupport.findMatch(matcher2, 0, narration);
                                                                                                                                                                        String foundWalletId;
                                                                                                                                                                        if (matchResult2 != null) {
                                                                                                                                                                            foundWalletId = matchResult2.value();
                                                                                                                                                                        } else {
                                                                                                                                                                            foundWalletId = null;
                                                                                                                                                                        }
                                                                                                                                                                        fromWalletIdText = foundWalletId != null ? foundWalletId : "";
                                                                                                                                                                        if (StringsKt.isBlank(fromWalletIdText)) {
                                                                                                                                                                            fromWalletIdText = "-";
                                                                                                                                                                        }
                                                                                                                                                                    } else {
                                                                                                                                                                        fromWalletIdText = parsedWalletId;
                                                                                                                                                                    }
                                                                                                                                                                } else {
                                                                                                                                                                    fromWalletIdText = fromWalletId;
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding15 = this.binding;
                                                                                                                                                                if (binding15 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The payee name is shown exactly as parsed, even
                                                                                                                                                                // when it is the "-" placeholder; only the sender
                                                                                                                                                                // name goes through the fallbacks above.
                                                                                                                                                                binding15.toNameText.setText(toBlock.name);
                                                                                                                                                                PaymentReceiptBinding binding16 = this.binding;
                                                                                                                                                                if (binding16 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView22 = binding16.toWalletIdText;
                                                                                                                                                                // The prefix and the id are joined before
                                                                                                                                                                // translation, so translate receives the combined
                                                                                                                                                                // string, such as "Wallet / UPI ID: AKS1234", rather
                                                                                                                                                                // than the prefix alone.
                                                                                                                                                                String toWalletLabel = "Wallet / UPI ID: ".concat(toBlock.walletId);
                                                                                                                                                                Context context7 = WalletHubClient.appContext;
                                                                                                                                                                if (context7 != null && (strTranslate = walletHubClient.translate(context7, toWalletLabel)) != null) {
                                                                                                                                                                    toWalletLabel = strTranslate;
                                                                                                                                                                }
                                                                                                                                                                textView22.setText(toWalletLabel);
                                                                                                                                                                PaymentReceiptBinding binding17 = this.binding;
                                                                                                                                                                if (binding17 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The mobile row is hidden when the parsed mobile is
                                                                                                                                                                // blank or "-"; parseAccountBlock gives an empty
                                                                                                                                                                // mobile whenever to_text has fewer than three
                                                                                                                                                                // non-blank parts.
                                                                                                                                                                binding17.toMobileText.setVisibility((StringsKt.isBlank(toBlock.mobile) || toBlock.mobile.equals("-")) ? 8 : 0);
                                                                                                                                                                PaymentReceiptBinding binding18 = this.binding;
                                                                                                                                                                if (binding18 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView23 = binding18.toMobileText;
                                                                                                                                                                String mobileLabel = "Mobile: ".concat(toBlock.mobile);
                                                                                                                                                                Context context8 = WalletHubClient.appContext;
                                                                                                                                                                if (context8 != null && (strTranslate = walletHubClient.translate(context8, mobileLabel)) != null) {
                                                                                                                                                                    mobileLabel = strTranslate;
                                                                                                                                                                }
                                                                                                                                                                textView23.setText(mobileLabel);
                                                                                                                                                                PaymentReceiptBinding binding19 = this.binding;
                                                                                                                                                                if (binding19 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // Initials come from the names as shown: a "-" name
                                                                                                                                                                // gives "-" because it is a non-blank one-character
                                                                                                                                                                // piece, and "alpha beta" gives "AB".
                                                                                                                                                                binding19.toInitialsText.setText(initialsOf(toBlock.name));
                                                                                                                                                                PaymentReceiptBinding binding20 = this.binding;
                                                                                                                                                                if (binding20 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // Shows the resolved sender name, which may come
                                                                                                                                                                // from the override, the parsed block, the
                                                                                                                                                                // narration, or remain a placeholder.
                                                                                                                                                                binding20.fromNameText.setText(fromName);
                                                                                                                                                                PaymentReceiptBinding binding21 = this.binding;
                                                                                                                                                                if (binding21 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView24 = binding21.fromWalletIdText;
                                                                                                                                                                // As with the payee label, the prefix and the
                                                                                                                                                                // resolved sender id are joined before translation;
                                                                                                                                                                // "-" appears when no source gave a wallet id.
                                                                                                                                                                String fromWalletLabel = "Wallet ID: ".concat(fromWalletIdText);
                                                                                                                                                                Context context9 = WalletHubClient.appContext;
                                                                                                                                                                if (context9 != null && (strTranslate = walletHubClient.translate(context9, fromWalletLabel)) != null) {
                                                                                                                                                                    fromWalletLabel = strTranslate;
                                                                                                                                                                }
                                                                                                                                                                textView24.setText(fromWalletLabel);
                                                                                                                                                                PaymentReceiptBinding binding22 = this.binding;
                                                                                                                                                                if (binding22 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // Uses the resolved sender name, so a name found in
                                                                                                                                                                // the narration also drives these initials.
                                                                                                                                                                binding22.fromInitialsText.setText(initialsOf(fromName));
                                                                                                                                                                // Look up the sender's name in the background when it is still unknown.
                                                                                                                                                                lookup:
                                                                                                                                                                {
                                                                                                                                                                    // Starts a background lookup only when the sender
                                                                                                                                                                    // name is still a placeholder and the resolved id is
                                                                                                                                                                    // neither blank nor "-". The placeholder name
                                                                                                                                                                    // already shown stays on screen while the lookup
                                                                                                                                                                    // runs.
                                                                                                                                                                    if (isPlaceholderName(fromName)) {
                                                                                                                                                                        String lookupId = StringsKt.trim(fromWalletIdText).toString();
                                                                                                                                                                        if (!StringsKt.isBlank(lookupId) && !lookupId.equals("-")) {
                                                                                                                                                                            String lookupType;
                                                                                                                                                                            // A wallet-shaped id is looked up with type
                                                                                                                                                                            // "wallet". Otherwise its digits are counted, and
                                                                                                                                                                            // fewer than 10 abandon the lookup through break
                                                                                                                                                                            // lookup without starting a thread.
                                                                                                                                                                            if (CodeHelpers.regexMatches("(?i)^[A-Z]{2,}[0-9A-Z]{4,}$", lookupId)) {
                                                                                                                                                                                lookupType = "wallet";
                                                                                                                                                                            } else {
                                                                                                                                                                                StringBuilder sb = new StringBuilder();
                                                                                                                                                                                int length = lookupId.length();
                                                                                                                                                                                for (int i = 0; i < length; i++) {
                                                                                                                                                                                    char cCharAt = lookupId.charAt(i);
                                                                                                                                                                                    if (Character.isDigit(cCharAt)) {
                                                                                                                                                                                        sb.append(cCharAt);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                if (sb.toString().length() < 10) {
                                                                                                                                                                                    break lookup;
                                                                                                                                                                                }
                                                                                                                                                                                lookupType = "mobile";
                                                                                                                                                                            }
                                                                                                                                                                            // For a mobile lookup, only the last 10 digits are
                                                                                                                                                                            // kept, which drops any country prefix: "+00 12345
                                                                                                                                                                            // 67890" has the digits 001234567890 and becomes
                                                                                                                                                                            // 1234567890.
                                                                                                                                                                            if (lookupType.equals("mobile")) {
                                                                                                                                                                                StringBuilder sb2 = new StringBuilder();
                                                                                                                                                                                int length = lookupId.length();
                                                                                                                                                                                for (int i = 0; i < length; i++) {
                                                                                                                                                                                    char cCharAt2 = lookupId.charAt(i);
                                                                                                                                                                                    if (Character.isDigit(cCharAt2)) {
                                                                                                                                                                                        sb2.append(cCharAt2);
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                                lookupId = StringsKt.takeLast(sb2.toString(), 10);
                                                                                                                                                                            }
                                                                                                                                                                            // The lookup runs on a new plain thread that
                                                                                                                                                                            // receives the id, its type and this activity.
                                                                                                                                                                            // onCreate does not wait for it, so the rest of the
                                                                                                                                                                            // screen is filled immediately.
                                                                                                                                                                            new Thread(new DispatchTask2(lookupId, lookupType, this)).start();
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding23 = this.binding;
                                                                                                                                                                if (binding23 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView25 = binding23.txnIdText;
                                                                                                                                                                // A blank transaction id shows as "-". The text set
                                                                                                                                                                // here is later read back into receiptText.
                                                                                                                                                                String txnIdLabel = StringsKt.isBlank(txnId) ? "-" : txnId;
                                                                                                                                                                Context context10 = WalletHubClient.appContext;
                                                                                                                                                                if (context10 != null && (strTranslate = walletHubClient.translate(context10, txnIdLabel)) != null) {
                                                                                                                                                                    txnIdLabel = strTranslate;
                                                                                                                                                                }
                                                                                                                                                                textView25.setText(txnIdLabel);
                                                                                                                                                                PaymentReceiptBinding binding24 = this.binding;
                                                                                                                                                                if (binding24 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The payment source row is GONE when the trimmed
                                                                                                                                                                // source is blank and VISIBLE otherwise; the text is
                                                                                                                                                                // set either way.
                                                                                                                                                                binding24.paymentSourceRow.setVisibility(StringsKt.isBlank(paymentSource) ? 8 : 0);
                                                                                                                                                                PaymentReceiptBinding binding25 = this.binding;
                                                                                                                                                                if (binding25 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView26 = binding25.paymentSourceText;
                                                                                                                                                                Context context11 = WalletHubClient.appContext;
                                                                                                                                                                String paymentSourceLabel;
                                                                                                                                                                if (context11 == null || (paymentSourceLabel = walletHubClient.translate(context11, paymentSource)) == null) {
                                                                                                                                                                    paymentSourceLabel = paymentSource;
                                                                                                                                                                }
                                                                                                                                                                textView26.setText(paymentSourceLabel);
                                                                                                                                                                // The UTR row appears only for a non-blank UTR, with
                                                                                                                                                                // its translated text; otherwise it is removed from
                                                                                                                                                                // the layout.
                                                                                                                                                                if (!StringsKt.isBlank(utr)) {
                                                                                                                                                                    PaymentReceiptBinding binding26 = this.binding;
                                                                                                                                                                    if (binding26 == null) {
                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                    binding26.utrRow.setVisibility(0);
                                                                                                                                                                    PaymentReceiptBinding binding27 = this.binding;
                                                                                                                                                                    if (binding27 == null) {
                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                    TextView textView27 = binding27.utrText;
                                                                                                                                                                    Context context12 = WalletHubClient.appContext;
                                                                                                                                                                    String utrLabel = (context12 == null || (strTranslate = walletHubClient.translate(context12, utr)) == null) ? utr : strTranslate;
                                                                                                                                                                    textView27.setText(utrLabel);
                                                                                                                                                                } else {
                                                                                                                                                                    PaymentReceiptBinding binding26 = this.binding;
                                                                                                                                                                    if (binding26 == null) {
                                                                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                        throw null;
                                                                                                                                                                    }
                                                                                                                                                                    binding26.utrRow.setVisibility(8);
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding28 = this.binding;
                                                                                                                                                                if (binding28 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView28 = binding28.dateTimeText;
                                                                                                                                                                // A blank date_time shows "-". Otherwise
                                                                                                                                                                // DateParser.normalizeDate produces the displayed
                                                                                                                                                                // text, which is then offered to translate.
                                                                                                                                                                String dateText = "-";
                                                                                                                                                                if (!StringsKt.isBlank(dateTime)) {
                                                                                                                                                                    dateText = DateParser.normalizeDate(dateTime);
                                                                                                                                                                }
                                                                                                                                                                Context context13 = WalletHubClient.appContext;
                                                                                                                                                                if (context13 != null && (strTranslate = walletHubClient.translate(context13, dateText)) != null) {
                                                                                                                                                                    dateText = strTranslate;
                                                                                                                                                                }
                                                                                                                                                                textView28.setText(dateText);
                                                                                                                                                                // A blank location is replaced with "Location
                                                                                                                                                                // unavailable" before display. The replacement is
                                                                                                                                                                // also what the location click listener and the
                                                                                                                                                                // support listener receive.
                                                                                                                                                                if (StringsKt.isBlank(location)) {
                                                                                                                                                                    location = "Location unavailable";
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding29 = this.binding;
                                                                                                                                                                if (binding29 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                TextView textView29 = binding29.locationText;
                                                                                                                                                                Context context14 = WalletHubClient.appContext;
                                                                                                                                                                String locationLabel;
                                                                                                                                                                if (context14 == null || (locationLabel = walletHubClient.translate(context14, location)) == null) {
                                                                                                                                                                    locationLabel = location;
                                                                                                                                                                }
                                                                                                                                                                textView29.setText(locationLabel);
                                                                                                                                                                PaymentReceiptBinding binding30 = this.binding;
                                                                                                                                                                if (binding30 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The location text is made clickable and focusable
                                                                                                                                                                // so taps and keyboard focus reach its listener. The
                                                                                                                                                                // listener gets the untranslated location string and
                                                                                                                                                                // the coordinates, each of which is null when its
                                                                                                                                                                // extra was missing.
                                                                                                                                                                binding30.locationText.setClickable(true);
                                                                                                                                                                PaymentReceiptBinding binding31 = this.binding;
                                                                                                                                                                if (binding31 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding31.locationText.setFocusable(true);
                                                                                                                                                                PaymentReceiptBinding binding32 = this.binding;
                                                                                                                                                                if (binding32 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding32.locationText.setOnClickListener(new LocationClickListener(this, location, latitude, longitude));
                                                                                                                                                                // receiptText is assembled from the texts the views
                                                                                                                                                                // already show, so it includes translations and the
                                                                                                                                                                // resolved sender; the payment source and UTR lines
                                                                                                                                                                // use the raw extras instead. It starts with a fixed
                                                                                                                                                                // heading line, and each entry ends with a newline.
                                                                                                                                                                StringBuilder sb3 = new StringBuilder("Nimbus Wallet Receipt\n");
                                                                                                                                                                PaymentReceiptBinding binding33 = this.binding;
                                                                                                                                                                if (binding33 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                sb3.append(binding33.statusTitle.getText().toString());
                                                                                                                                                                sb3.append('\n');
                                                                                                                                                                PaymentReceiptBinding binding34 = this.binding;
                                                                                                                                                                if (binding34 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The amount line carries the formatted currency
                                                                                                                                                                // text from the amount view, not the raw paise.
                                                                                                                                                                sb3.append("Amount: " + ((Object) binding34.amountText.getText()));
                                                                                                                                                                sb3.append('\n');
                                                                                                                                                                PaymentReceiptBinding binding35 = this.binding;
                                                                                                                                                                if (binding35 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                CharSequence text = binding35.toNameText.getText();
                                                                                                                                                                PaymentReceiptBinding binding36 = this.binding;
                                                                                                                                                                if (binding36 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                CharSequence text2 = binding36.toWalletIdText.getText();
                                                                                                                                                                // Payee and sender lines put the id label in
                                                                                                                                                                // brackets, for example "To: alpha beta (Wallet /
                                                                                                                                                                // UPI ID: AKS1234)".
                                                                                                                                                                sb3.append("To: " + ((Object) text) + " (" + ((Object) text2) + ")");
                                                                                                                                                                sb3.append('\n');
                                                                                                                                                                PaymentReceiptBinding binding37 = this.binding;
                                                                                                                                                                if (binding37 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                CharSequence text3 = binding37.fromNameText.getText();
                                                                                                                                                                PaymentReceiptBinding binding38 = this.binding;
                                                                                                                                                                if (binding38 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                CharSequence text4 = binding38.fromWalletIdText.getText();
                                                                                                                                                                sb3.append("From: " + ((Object) text3) + " (" + ((Object) text4) + ")");
                                                                                                                                                                sb3.append('\n');
                                                                                                                                                                PaymentReceiptBinding binding39 = this.binding;
                                                                                                                                                                if (binding39 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                sb3.append("Txn ID: " + ((Object) binding39.txnIdText.getText()));
                                                                                                                                                                sb3.append('\n');
                                                                                                                                                                // Optional lines are added only when their value is
                                                                                                                                                                // non-blank, matching the rows that are visible on
                                                                                                                                                                // screen.
                                                                                                                                                                if (!StringsKt.isBlank(paymentSource)) {
                                                                                                                                                                    sb3.append("Payment source: ".concat(paymentSource));
                                                                                                                                                                    sb3.append('\n');
                                                                                                                                                                }
                                                                                                                                                                if (!StringsKt.isBlank(utr)) {
                                                                                                                                                                    sb3.append("UTR: ".concat(utr));
                                                                                                                                                                    sb3.append('\n');
                                                                                                                                                                }
                                                                                                                                                                PaymentReceiptBinding binding40 = this.binding;
                                                                                                                                                                if (binding40 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                sb3.append("Date Time: " + ((Object) binding40.dateTimeText.getText()));
                                                                                                                                                                sb3.append('\n');
                                                                                                                                                                PaymentReceiptBinding binding41 = this.binding;
                                                                                                                                                                if (binding41 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                sb3.append("Location: " + ((Object) binding41.locationText.getText()));
                                                                                                                                                                sb3.append('\n');
                                                                                                                                                                // Trimming removes the final newline. The value is
                                                                                                                                                                // fixed at this point, and shareReceipt reads it
                                                                                                                                                                // later.
                                                                                                                                                                this.receiptText = StringsKt.trim(sb3.toString()).toString();
                                                                                                                                                                PaymentReceiptBinding binding42 = this.binding;
                                                                                                                                                                if (binding42 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The support listener receives the raw values, such
                                                                                                                                                                // as the untranslated title override, the status and
                                                                                                                                                                // the amount in paise, rather than the displayed
                                                                                                                                                                // texts.
                                                                                                                                                                binding42.supportButton.setOnClickListener(new SupportTicketClickListener(this, titleOverride, txnId, utr, status, amountPaise, paymentSource, note, dateTime, location));
                                                                                                                                                                PaymentReceiptBinding binding43 = this.binding;
                                                                                                                                                                if (binding43 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                // The back, done, share, save, history and home
                                                                                                                                                                // buttons share ReceiptActionClickListener, which is
                                                                                                                                                                // constructed with this activity and a different
                                                                                                                                                                // index, 0 to 5, for each button.
                                                                                                                                                                binding43.backButton.setOnClickListener(new ReceiptActionClickListener(this, 0));
                                                                                                                                                                PaymentReceiptBinding binding44 = this.binding;
                                                                                                                                                                if (binding44 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding44.doneButton.setOnClickListener(new ReceiptActionClickListener(this, 1));
                                                                                                                                                                PaymentReceiptBinding binding45 = this.binding;
                                                                                                                                                                if (binding45 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                ((MaterialButton) binding45.shareButton).setOnClickListener(new ReceiptActionClickListener(this, 2));
                                                                                                                                                                PaymentReceiptBinding binding46 = this.binding;
                                                                                                                                                                if (binding46 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding46.saveButton.setOnClickListener(new ReceiptActionClickListener(this, 3));
                                                                                                                                                                PaymentReceiptBinding binding47 = this.binding;
                                                                                                                                                                if (binding47 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding47.historyButton.setOnClickListener(new ReceiptActionClickListener(this, 4));
                                                                                                                                                                PaymentReceiptBinding binding48 = this.binding;
                                                                                                                                                                if (binding48 == null) {
                                                                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                                                                    throw null;
                                                                                                                                                                }
                                                                                                                                                                binding48.homeButton.setOnClickListener(new ReceiptActionClickListener(this, 5));
                                                                                                                                                                return;
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing. It throws with the resource name of i10,
        // the id whose lookup failed, and binding stays null.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i10)));
    }

    /**
     * Shares the receipt, first as an image of the receipt card through CloseUtils.shareView. When
     * that returns false and receiptText is not blank, it falls back to a plain-text share through
     * a chooser. It needs binding, so it must not run before onCreate has bound the views.
     */
    public final void shareReceipt() {
        PaymentReceiptBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A true result from shareView ends the method. A false result with blank receiptText also
        // returns without sharing anything.
        if (CloseUtils.shareView(this, binding1.receiptCard, "Share Receipt") || StringsKt.isBlank(this.receiptText)) {
            return;
        }
        // Builds an ACTION_SEND intent of type text/plain that carries receiptText in EXTRA_TEXT,
        // and shows it in a chooser titled "Share Receipt".
        Intent intentPutExtra = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.TEXT", this.receiptText);
        startActivity(Intent.createChooser(intentPutExtra, "Share Receipt"));
    }
}
