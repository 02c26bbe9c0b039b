/*
 * Static null-aware wrappers, with no instances, around kotlin.text.StringsKt.
 */
package unnamed;

import kotlin.text.StringsKt;

/**
 * The string checks that kotlin-stdlib has no function of the same form for (Kotlin compiles
 * isNullOrBlank and isNullOrEmpty inline). The other string helpers are called on
 * kotlin.text.StringsKt directly.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Kotlin's CharSequence?.isNullOrBlank(): true for null, "" and whitespace-only text.
     */
    public static boolean isNullOrBlank(CharSequence text) {
        // The short-circuit keeps null away from StringsKt.isBlank, which needs a non-null value.
        return text == null || StringsKt.isBlank(text);
    }

    /**
     * Kotlin's CharSequence?.isNullOrEmpty(): true for null and "".
     */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True when text contains needle, case-sensitively. The needle comes first, so
     * containsText("pending", narration) asks whether narration mentions "pending".
     */
    public static boolean containsText(CharSequence needle, CharSequence text) {
        // The arguments are swapped for StringsKt.contains, whose receiver is the text being
        // searched. false means case-sensitive, so "Pending" does not match "pending".
        return StringsKt.contains(text, needle, false);
    }
}
