/*
 * Groups stateless static helpers, most of them thin delegates to the Kotlin standard library.
 */
package unnamed;

import talrotor.recharge.R;

import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Small text helpers the screens share (whitespace test, radix check, first-letter upper case,
 * message fallbacks) and the bundled logo of a mobile operator, found by its code ("JO", "AT",
 * "VI", "BS") or its name ("Jio", "Airtel", "Vi", "BSNL"); 0 when the app has no logo for it, and
 * the caller keeps its generated operator badge.
 */
public final class CharClassifier {
    private CharClassifier() {
    }

    public static boolean isWhitespace(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static int checkRadix(int radix) {
        // Returns the radix unchanged when it lies in 2..36 and throws IllegalArgumentException
        // otherwise.
        return CharsKt.checkRadix(radix);
    }

    /** Two sentences of one status message, separated by a space. */
    public static String join(String first, String second) {
        return first + " " + second;
    }

    public static int operatorLogo(String operator) {
        // The operator is trimmed and lower-cased before matching, so " JIO " gets the Jio logo
        // and a null operator becomes "" and returns 0. Locale.US keeps the case mapping
        // independent of the device language.
        switch (StringsKt.trim(operator == null ? "" : operator).toString().toLowerCase(Locale.US)) {
            case "jo":
            case "jio":
                return R.drawable.operator_logo_jio;
            case "ar":
            case "at":
            case "airtel":
                return R.drawable.operator_logo_airtel;
            case "vi":
            case "vodafone idea":
                return R.drawable.operator_logo_vi;
            case "bs":
            case "bsnl":
                return R.drawable.operator_logo_bsnl;
            default:
                return 0;
        }
    }

}
