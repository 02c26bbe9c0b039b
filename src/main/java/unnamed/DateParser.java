/*
 * Converts loosely formatted date text to epoch milliseconds and formats it back for display.
 * parseDate tries numeric timestamps, then isoFormats, then dateOnlyFormats in UTC, then
 * longFormats leniently, normalizing the text between passes, and the first positive result wins.
 * parseWithFormats runs the pattern attempts, and normalizeDate falls back to the input or "-".
 */
package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class DateParser {

    /**
     * Applied in list order. Each case-insensitive entry matches a word-start abbreviation with an
     * optional dot, so "sept." and "SEPT" both match the entry paired with "Sep".
     */
    public static final List<Pair2<RegexCompiler, String>> monthReplacements = CollectionsKt.listOf(
        new Pair2<>(new RegexCompiler("(?i)\\bsept(?:\\.|\\b)"), "Sep"),
        new Pair2<>(new RegexCompiler("(?i)\\baug(?:\\.|\\b)"), "Aug"),
        new Pair2<>(new RegexCompiler("(?i)\\bmar(?:\\.|\\b)"), "Mar"),
        new Pair2<>(new RegexCompiler("(?i)\\bapr(?:\\.|\\b)"), "Apr"),
        new Pair2<>(new RegexCompiler("(?i)\\bjun(?:\\.|\\b)"), "Jun"),
        new Pair2<>(new RegexCompiler("(?i)\\bjul(?:\\.|\\b)"), "Jul")
    );

    /**
     * Matches a or p, optional spaces and a dot, then m, so "p.m.", "a m" and "PM" all match, with
     * the letter in group 1.
     */
    public static final RegexCompiler meridiemPattern =
        new RegexCompiler("(?i)\\b([ap])\\s*\\.?\\s*m(?:\\.|\\b)");

    /**
     * More specific patterns come first because SimpleDateFormat.parse accepts a match that stops
     * before the end of the text.
     */
    public static final List<String> isoFormats = CollectionsKt.listOf(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        "yyyy-MM-dd'T'HH:mm:ssXXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSXX",
        "yyyy-MM-dd'T'HH:mm:ssXX",
        "yyyy-MM-dd'T'HH:mm:ss.SSSX",
        "yyyy-MM-dd'T'HH:mm:ssX",
        "yyyy-MM-dd HH:mm:ssXXX",
        "yyyy-MM-dd HH:mm:ssX",
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
        "yyyy-MM-dd'T'HH:mm:ss'Z'"
    );

    public static final List<String> dateOnlyFormats = CollectionsKt.listOf(
        "yyyy-MM-dd HH:mm:ss.SSS",
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd HH:mm",
        "yyyy-MM-dd"
    );

    /**
     * parseDate runs this list twice. Only the second run keeps the 'T' characters, so the last
     * pattern can match only then.
     */
    public static final List<String> longFormats = CollectionsKt.listOf(
        "dd MMM yyyy, hh:mm:ss a",
        "dd MMM yyyy, hh:mm a",
        "dd MMM yyyy hh:mm:ss a",
        "dd MMM yyyy hh:mm a",
        "hh:mm:ss a, dd MMM yyyy",
        "hh:mm a, dd MMM yyyy",
        "HH:mm:ss, dd MMM yyyy",
        "HH:mm, dd MMM yyyy",
        "HH:mm:ss dd MMM yyyy",
        "HH:mm dd MMM yyyy",
        "dd MMM yyyy, HH:mm:ss",
        "dd MMM yyyy, HH:mm",
        "dd MMM yyyy HH:mm:ss",
        "dd MMM yyyy",
        "dd-MM-yyyy hh:mm:ss a",
        "dd-MM-yyyy hh:mm a",
        "dd-MM-yyyy HH:mm:ss",
        "dd-MM-yyyy",
        "dd/MM/yyyy hh:mm:ss a",
        "dd/MM/yyyy hh:mm a",
        "dd/MM/yyyy HH:mm:ss",
        "dd/MM/yyyy",
        "dd MMM yy, hh:mm a",
        "MMM dd, yyyy hh:mm a",
        "MMM dd, yyyy",
        "yyyy-MM-dd'T'HH:mm:ss"
    );

    /**
     * Returns 0 for null, blank or unparseable text. Results at or before the epoch also count as
     * failure, because each pass accepts only values above 0.
     */
    public static long parseDate(String dateStr) {

        String input = dateStr != null ? StringsKt.trim(dateStr).toString() : "";
        if (input.length() == 0) return 0;

        // Plain numbers (commas ignored) are epoch seconds, or milliseconds when longer than 10 digits
        String digits = StringsKt.replace(input, ",", "", false);
        if (digits.chars().allMatch(Character::isDigit)) {
            Long ts = NumberParser2.parseLong(digits);
            if (ts != null) {
                // Example: "1,234" strips to 1234, which has 4 digits, so 1234000 is returned. A
                // null from parseLong falls through to the pattern passes.
                return digits.length() <= 10 ? ts * 1000 : ts;
            }
        }

        // For the step after this, ".123456Z" becomes ".123Z" so that it fits the SSS patterns.
        input = CodeHelpers.regexReplaceAll("\\s+", input, " ");
        // Cut fractional seconds down to milliseconds when a zone suffix follows
        input = Pattern.compile("(\\.\\d{3})\\d+(?=(Z|z|[+-]\\d{2}:?\\d{2})$)", RegexCompiler.ensureUnicodeCase(2))
            .matcher(input).replaceAll("$1");
        input = StringsKt.trim(input).toString();

        long ms = parseWithFormats(input, isoFormats, TimeZone.getDefault(), false);
        if (ms > 0) return ms;

        // Swapping every uppercase T for a space fits "yyyy-MM-ddTHH:mm" text to dateOnlyFormats.
        String normalized = StringsKt.replace(normalizeMonthNames(input), 'T', ' ', false)
                .replaceAll("\\s+", " ");
        normalized = StringsKt.trim(normalized).toString();

        // Zone-less numeric dates are read as UTC here.
        ms = parseWithFormats(normalized, dateOnlyFormats, TimeZone.getTimeZone("UTC"), false);
        if (ms > 0) return ms;

        ms = parseWithFormats(normalized, longFormats, TimeZone.getDefault(), true);
        if (ms > 0) return ms;

        normalized = normalizeMonthNames(input);
        ms = parseWithFormats(normalized, longFormats, TimeZone.getDefault(), true);
        if (ms > 0) return ms;

        return 0;
    }

    /**
     * Formats a positive parse; otherwise it echoes the trimmed input, or "-" when the input is
     * null or blank.
     */
    public static String normalizeDate(String input) {
        long ts = parseDate(input);
        if (ts <= 0) {
            String val = input != null ? StringsKt.trim(input).toString() : "";
            return StringsKt.isBlank(val) ? "-" : val;
        }
        return formatTimestamp(ts);
    }

    public static String formatTimestamp(long ts) {
        if (ts <= 0) return "-";
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault()).format(new Date(ts));
    }

    /**
     * Tries the patterns in order with a fresh US-locale formatter, so English month names and
     * AM/PM parse on any device. An exception, or a result at or below 0, moves on to the next
     * pattern.
     */
    public static long parseWithFormats(String input, List<String> formats, TimeZone tz, boolean lenient) {
        for (String fmt : formats) {
            Long result;
            try {
                DateFormat sdf = new SimpleDateFormat(fmt, Locale.US);
                sdf.setLenient(lenient);
                sdf.setTimeZone(tz);
                Date d = sdf.parse(input);
                result = d != null ? d.getTime() : null;
            } catch (Throwable e) {
                result = null;
            }
            if (result != null && result > 0) {
                return result;
            }
        }
        return 0;
    }

    public static String normalizeMonthNames(String input) {
        for (Pair2<RegexCompiler, String> pair : monthReplacements) {
            input = pair.first.replace(input, pair.second);
        }

        var replacer = new ActionDispatcher(16);

        return meridiemPattern.replace(input, replacer);
    }

    // The names below are the ones the app's callers use for the parsers and formatters above.

}
