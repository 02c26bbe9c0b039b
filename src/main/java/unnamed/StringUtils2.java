/*
 * Static string helpers: literal replace-all with optional case-insensitive matching,
 * single-character replace, null-safe case-insensitive equality, a prefix test with optional case,
 * and thin wrappers over Kotlin string functions.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class StringUtils2 extends NumberParser2 {
    /**
     * Replaces every occurrence of str2 with str3, ignoring case when z is true, and returns str
     * unchanged if there is no match. E.g. ("a-b-c", "-", "+", false): matches at 1 and 3 give
     * "a+b+c".
     */
    public static String replaceAll(String str, String str2, String str3, boolean z) {
        int d0 = StringsKt.indexOf(str, str2, 0, z);
        if (d0 < 0) {
            return str;
        }
        int length = str2.length();
        int length2 = str.length() - length;
        // Capacity is the source length minus one match plus one replacement; only int overflow
        // can make it negative, which raises OutOfMemoryError.
        int length3 = str3.length() + length2;
        if (length3 >= 0) {
            StringBuilder sb = new StringBuilder(length3);
            int i = 0;
            do {
                sb.append((CharSequence) str, i, d0).append(str3);
                i = d0 + length;
                if (d0 >= str.length()) {
                    break;
                }
                // Searching resumes past the match and advances at least one character, so an
                // empty search string still moves forward: "ab" with "" and "+" gives "+a+b+".
                d0 = StringsKt.indexOf(str, str2, d0 + (length >= 1 ? length : 1), z);
            } while (d0 > 0);
            sb.append((CharSequence) str, i, str.length());
            return sb.toString();
        }
        throw new OutOfMemoryError();
    }

    public static String replaceChars(String str, char c, char c2) {
        str.getClass();
        String replace = str.replace(c, c2);
        replace.getClass();
        return replace;
    }

    /**
     * Two nulls are equal; null against a non-null is not.
     */
    public static boolean equalsIgnoreCaseNullSafe(String str, String str2) {
        if (str == null) {
            return str2 == null;
        }
        return str.equalsIgnoreCase(str2);
    }

    /**
     * When z is false this is a plain startsWith; when true, regionMatches ignores case over the
     * prefix's length.
     */
    public static boolean startsWithOptionalCase(String str, String str2, boolean z) {
        str.getClass();
        if (!z) {
            return str.startsWith(str2);
        }
        int length = str2.length();
        if (!z) {
            return str.regionMatches(0, str2, 0, length);
        }
        return str.regionMatches(z, 0, str2, 0, length);
    }

    // The names below are the ones the app's callers use for the helpers above and for
    // kotlin.text functions of the same form.

    public static boolean startsWith(String str, String prefix) {
        return startsWithOptionalCase(str, prefix, false);
    }

    /** Exact comparison; null equals only null. */
    public static boolean areEqual(String str, String str2) {
        return kotlin.jvm.internal.Intrinsics.areEqual(str, str2);
    }

    /**
     * Same exact, null-safe comparison as areEqual.
     */
    public static boolean equalsText(String str, String str2) {
        return kotlin.jvm.internal.Intrinsics.areEqual(str, str2);
    }

    public static boolean isBlank(String str) {
        return StringsKt.isBlank(str);
    }

    public static String padStart(String str, int length, char padChar) {
        return StringsKt.padStart(str, length, padChar);
    }

    public static String takeLast(String str, int n) {
        return StringsKt.takeLast(str, n);
    }
}
