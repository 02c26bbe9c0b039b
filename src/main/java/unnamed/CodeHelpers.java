/*
 * Static helpers that turn 1-based int codes into constant names, fold values into hash codes,
 * build strings, and wrap locale and regex calls. The name lookups differ on unknown input. Some
 * throw NullPointerException through throw null, while errorCodeName and dimensionName return the
 * text "null". Payment and UploadResult build their hashCode and toString from the hash and
 * StringBuilder helpers here. The only shared data are the two static arrays.
 */
package unnamed;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public abstract class CodeHelpers implements HelperContract {

    /**
     * Holds codes 1 to 4 with each adjacent pair swapped, which undoes mapIndex. For example,
     * mapIndex(4) is 2, and ordering[2] is 4.
     */
    public static final int[] ordering = new int[] {2, 1, 4, 3};

    /**
     * Accepts codes 1 to 4; any other code throws NullPointerException.
     */
    public static String existingWorkPolicyName(int i) {
        if (i == 1) return "REPLACE";
        if (i == 2) return "KEEP";
        if (i == 3) return "APPEND";
        if (i == 4) {
            return "APPEND_OR_REPLACE";
        }
        throw null;
    }

    /**
     * Turns a 1-based code into a 0-based index, so 3 gives 2. A code of 0 throws
     * NullPointerException instead of returning -1.
     */
    public static int decrementIndex(int code) {
        if (code == 0) {
            throw null;
        }
        return code - 1;
    }

    /**
     * Unknown codes give the four-letter string "null", not a null reference and not an exception.
     */
    public static String errorCodeName(int code) {
        if (code == 1) {
            return "OK";
        }
        if (code == 2) {
            return "TRANSIENT_ERROR";
        }
        if (code == 3) {
            return "FATAL_ERROR";
        }
        return code == 4 ? "INVALID_PAYLOAD" : "null";
    }

    /**
     * Integer.hashCode returns the value itself, so value 5, a 7 and b 31 give (5 + 7) * 31 = 372.
     */
    public static int hashIntCombine(int value, int a, int b) {
        return (Integer.hashCode(value) + a) * b;
    }

    /**
     * A first argument of 0 throws NullPointerException before any comparison.
     */
    public static boolean equalsInt(int xh, int y) {
        if (xh == 0) {
            throw null;
        }
        return xh == y;
    }

    public static final int[] digits = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9};

    public static String dimensionName(int code) {
        switch (code) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
        }
        return "null";
    }

    /**
     * copyDigits(3) returns {1, 2, 3}. A count above 9 makes arraycopy throw
     * IndexOutOfBoundsException, and a negative count fails when the array is created.
     */
    public static int[] copyDigits(int digitCount) {
        int[] destination = new int[digitCount];
        System.arraycopy(digits, 0, destination, 0, digitCount);
        return destination;
    }

    /**
     * Each index tests one arithmetic condition on the two values, and index 8 or any unlisted
     * index falls to the default. Division and remainder are integer operations. For example,
     * index 5 with 4 and 3 gives 4/2 + 3/3 = 3, which is odd, so the result is false. With a
     * negative product, index 7 always returns true, because Java's remainder keeps the sign.
     */
    public static boolean matchesPattern(int patternIndex, int firstVal, int secondVal) {
        int p = firstVal * secondVal;
        switch (patternIndex) {
            case 1:
                return ((firstVal + secondVal) & 1) == 0;
            case 2:
                return (firstVal & 1) == 0;
            case 3:
                return secondVal % 3 == 0;
            case 4:
                return (firstVal + secondVal) % 3 == 0;
            case 5:
                return ((firstVal / 2 + secondVal / 3) & 1) == 0;
            case 6:
                return p % 6 == 0;
            case 7:
                return p % 6 < 3;
            default:
                // For 2 and 3 the product is 6, and 6 % 3 is 0. Adding 5 gives 5, which is odd, so
                // the result is false.
                return ((p % 3 + (firstVal + secondVal)) & 1) == 0;
        }
    }

    /**
     * Accepts codes 1 to 4; others throw NullPointerException.
     */
    public static String sizeModeName(int code) {
        if (code == 1) {
            return "FIXED";
        }
        if (code == 2) {
            return "WRAP_CONTENT";
        }
        if (code == 3) {
            return "MATCH_CONSTRAINT";
        }
        if (code == 4) {
            return "MATCH_PARENT";
        }
        throw null;
    }

    /**
     * Accepts codes 1 to 9; others throw NullPointerException.
     */
    public static String alignmentName(int code) {
        if (code == 1) {
            return "NONE";
        }
        if (code == 2) {
            return "LEFT";
        }
        if (code == 3) {
            return "TOP";
        }
        if (code == 4) {
            return "RIGHT";
        }
        if (code == 5) {
            return "BOTTOM";
        }
        if (code == 6) {
            return "BASELINE";
        }
        if (code == 7) {
            return "CENTER";
        }
        if (code == 8) {
            return "CENTER_X";
        }
        if (code == 9) {
            return "CENTER_Y";
        }
        throw null;
    }

    /**
     * Maps codes 1 to 4 to 0-based indexes with each pair swapped: 1→1, 2→0, 3→3, 4→2. Other codes
     * throw NullPointerException.
     */
    public static int mapIndex(int code) {
        if (code == 1) {
            return 1;
        }
        if (code == 2) {
            return 0;
        }
        if (code == 3) {
            return 3;
        }
        if (code == 4) {
            return 2;
        }
        throw null;
    }

    /**
     * Adds the string's hash before multiplying, so chained calls fold fields in order. A null
     * text throws NullPointerException.
     */
    public static int hashStringCombine(int hash, int multiplier, String text) {
        return (hash + text.hashCode()) * multiplier;
    }

    /**
     * Long.hashCode folds the high and low 32 bits together. A small value like 5 hashes to 5, and
     * with baseHash 0 and multiplier 31 the result is 155.
     */
    public static int hashLongCombine(long value, int baseHash, int multiplier) {
        return (Long.hashCode(value) + baseHash) * multiplier;
    }

    public static String concatIntAndStrings(int value, String a, String b) {
        return new StringBuilder(a).append(value).append(b).toString();
    }

    public static String concatTwo(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static String concatThree(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    /**
     * Appends to the caller's builder and returns its whole text, including anything already in
     * it.
     */
    public static String appendIntAndString(StringBuilder sb, int value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * base is only checked for null; the conversion itself uses target.
     */
    public static String toLowerCaseWith(Locale base, String value, Locale target) {
        base.getClass();
        String lowered = value.toLowerCase(target);
        lowered.getClass();
        return lowered;
    }

    public static StringBuilder buildFiveStrings(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static NumberFormat currencyFormatFor(String language, String country) {
        return NumberFormat.getCurrencyInstance(new Locale(language, country));
    }

    public static HashMap singletonMap(Class cls, ProtobufTag value) {
        HashMap map = new HashMap();
        map.put(cls, value);
        return map;
    }

    /**
     * Copies the source first, so later changes to source do not show through the returned map.
     */
    public static Map unmodifiableCopy(HashMap source) {
        return Collections.unmodifiableMap(new HashMap(source));
    }

    /**
     * anInt is stored under key1 and anInt2 under key2, both boxed.
     */
    public static void putTwoEntries(int anInt, HashMap map, String key1, int anInt2, String key2) {
        map.put(key1, kotlin.coroutines.jvm.internal.Boxing.boxInt(anInt));
        map.put(key2, kotlin.coroutines.jvm.internal.Boxing.boxInt(anInt2));
    }

    /**
     * Throws NullPointerException at the first null argument, checking a through e in order.
     */
    public static void requireNonNulls(String a, String b, String c, String d, String e) {
        a.getClass();
        b.getClass();
        c.getClass();
        d.getClass();
        e.getClass();
    }

    /**
     * Returns nothing; the caller keeps building on the same builder, as Payment.toString does.
     */
    public static void appendFourStrings(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
    }

    /**
     * Compiles the pattern on every call and requires the whole input to match, not just a part of
     * it.
     */
    public static boolean regexMatches(String pattern, String input) {
        Pattern compiled = Pattern.compile(pattern);
        compiled.getClass();
        return compiled.matcher(input).matches();
    }

    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String toUpperCaseWith(Locale base, String value, Locale target) {
        base.getClass();
        String uppered = value.toUpperCase(target);
        uppered.getClass();
        return uppered;
    }

    /**
     * Replaces every match in input. The replacement follows Matcher rules, so $ and \ in it act
     * as group references and escapes.
     */
    public static String regexReplaceAll(String pattern, String input, String replacement) {
        Pattern compiled = Pattern.compile(pattern);
        compiled.getClass();
        String replaced = compiled.matcher(input).replaceAll(replacement);
        replaced.getClass();
        return replaced;
    }
}
