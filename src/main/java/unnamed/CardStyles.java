/*
 * Turns a card issuer id and a fallback display name into visual styling: a colour scheme, a logo
 * resource id and ready-made drawables. Each drawable builder goes through getColorScheme. It
 * tries the trimmed issuer id in CARD_COLORS, then bank keywords found in the fallback name, then
 * a fixed blue scheme. createCardBackground draws a rounded gradient, createCardIcon paints text
 * initials on a transparent square bitmap, and applyCardStyle frames an ImageView in a white
 * rounded box outlined in the scheme's textColor. stripSizeParam separately cleans a size query
 * parameter from a URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class CardStyles {
    /**
     * Keys are issuer ids "2001" through "2035", each with three hex colours. The hex strings are
     * parsed once when the class loads, so a malformed one would make class initialisation fail.
     */
    public static final Map<String, ColorScheme> CARD_COLORS = MapHelpers.mapOf(new Pair2[]{
            new Pair2("2001", createColorScheme("#7C2335", "#E86B28", "#F47A20")),
            new Pair2("2002", createColorScheme("#4B0B2A", "#9D174D", "#A7195B")),
            new Pair2("2003", createColorScheme("#68131B", "#C62D33", "#D71920")),
            new Pair2("2004", createColorScheme("#003E78", "#126CB5", "#F28C28")),
            new Pair2("2005", createColorScheme("#07546C", "#1592A9", "#0D7C92")),
            new Pair2("2006", createColorScheme("#A63B16", "#F36D21", "#F58220")),
            new Pair2("2007", createColorScheme("#005A72", "#00A7C4", "#F3B51B")),
            new Pair2("2008", createColorScheme("#092A58", "#19528A", "#1C4E80")),
            new Pair2("2009", createColorScheme("#6B0D18", "#D81F2A", "#E2232A")),
            new Pair2("2010", createColorScheme("#14213D", "#354B73", "#D1A64B")),
            new Pair2("2011", createColorScheme("#6E161F", "#BE3440", "#D8A324")),
            new Pair2("2012", createColorScheme("#5A3612", "#B47616", "#E8B521")),
            new Pair2("2013", createColorScheme("#153B63", "#2474A8", "#F3B61F")),
            new Pair2("2014", createColorScheme("#5C1837", "#A33A65", "#C7A34A")),
            new Pair2("2015", createColorScheme("#073B78", "#0B6AB3", "#E31B23")),
            new Pair2("2016", createColorScheme("#52000A", "#C8102E", "#DB0011")),
            new Pair2("2017", createColorScheme("#7A1832", "#D96A22", "#F58220")),
            new Pair2("2018", createColorScheme("#234D35", "#568A37", "#F59C22")),
            new Pair2("2019", createColorScheme("#5B1024", "#A92A44", "#9D1D3F")),
            new Pair2("2020", createColorScheme("#063B75", "#1977B8", "#F0B323")),
            new Pair2("2021", createColorScheme("#4B1226", "#8A2948", "#A71930")),
            new Pair2("2022", createColorScheme("#083E7A", "#1277BB", "#1A73B8")),
            new Pair2("2023", createColorScheme("#091F52", "#153D91", "#ED1C24")),
            new Pair2("2024", createColorScheme("#9B3519", "#E86724", "#F58220")),
            new Pair2("2025", createColorScheme("#0B467B", "#207EB9", "#F1B82D")),
            new Pair2("2026", createColorScheme("#143B6B", "#246EA9", "#D32F2F")),
            new Pair2("2027", createColorScheme("#6A1533", "#B32455", "#E0A522")),
            new Pair2("2028", createColorScheme("#14215B", "#51348B", "#EC4A9A")),
            new Pair2("2029", createColorScheme("#0B4571", "#187AB0", "#DC2836")),
            new Pair2("2030", createColorScheme("#092B6B", "#1479C9", "#00AEEF")),
            new Pair2("2031", createColorScheme("#005A5E", "#168E91", "#19A6A3")),
            new Pair2("2032", createColorScheme("#9A3A16", "#E97822", "#F58220")),
            new Pair2("2033", createColorScheme("#6D1521", "#A93B42", "#138A55")),
            new Pair2("2034", createColorScheme("#093A72", "#176EAC", "#D9212D")),
            new Pair2("2035", createColorScheme("#102D6B", "#175BB5", "#E21D38"))
    });

    /** The same issuer colour map under the name the card screens read. */
    public static final Map<String, ColorScheme> styles = CARD_COLORS;

    /**
     * Gradient runs bottom-left to top-right from gradientStart to gradientEnd, with 22dp corners
     * and a 1dp white stroke at alpha 58 of 255, about 23% opacity.
     */
    public static GradientDrawable createCardBackground(BaseActivity context, String issuerId, String fallback) {
        // getClass() on each argument throws NullPointerException for null, acting as the null
        // check.
        issuerId.getClass();
        fallback.getClass();
        ColorScheme scheme = getColorScheme(issuerId, fallback);
        GradientDrawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[]{scheme.gradientStart, scheme.gradientEnd}
        );
        drawable.setCornerRadius((float) dpToPx(context, 22));
        drawable.setStroke(dpToPx(context, 1), Color.argb(58, 255, 255, 255));
        return drawable;
    }

    public static ColorScheme createColorScheme(String gradientStart, String gradientEnd, String accent) {
        return new ColorScheme(Color.parseColor(gradientStart), Color.parseColor(gradientEnd), Color.parseColor(accent));
    }

    /**
     * The product is truncated, not rounded. For example, 22dp at density 2.625 gives 57.75, which
     * becomes 57px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Blank input after trimming is returned as is. Input with no "?sz=digits" or "&sz=digits" is
     * returned trimmed and unchanged. Otherwise each match is rewritten by the replacement built
     * from dispatcher code 13.
     */
    public static String stripSizeParam(String url) {
        url.getClass();
        String trimmed = StringsKt.trim(url).toString();
        if (StringsKt.isBlank(trimmed)) {
            return trimmed;
        }
        // Group 1 captures the separator, "?" or "&", in front of sz.
        RegexCompiler sizeRegex = new RegexCompiler("([?&])sz=\\d+", 0);
        // Matching first lets URLs without the parameter skip the replace step entirely.
        if (!sizeRegex.pattern.matcher(trimmed).find()) {
            return trimmed;
        }
        return sizeRegex.replace(trimmed, new ActionDispatcher(13));
    }

    // Returns the drawable resource id of the issuer's logo, or 0 when unknown
    public static int getLogoResId(String issuerId) {
        issuerId.getClass();
        // Surrounding spaces are ignored, so " 2005 " matches "2005". Any other string, including
        // an empty one, reaches the default case.
        switch (StringsKt.trim(issuerId).toString()) {
            case "2001":
                return 2131230849;
            case "2002":
                return 2131230850;
            case "2003":
                return 2131230851;
            case "2004":
                return 2131230854;
            case "2005":
                return 2131230855;
            case "2006":
                return 2131230852;
            case "2007":
                return 2131230856;
            case "2008":
                return 2131230858;
            case "2009":
                return 2131230859;
            case "2010":
                return 2131230860;
            case "2011":
                return 2131230861;
            case "2012":
                return 2131230857;
            case "2013":
                return 2131230862;
            case "2014":
                return 2131230863;
            case "2015":
                return 2131230864;
            case "2016":
                return 2131230865;
            case "2017":
                return 2131230866;
            case "2018":
                return 2131230867;
            case "2019":
                return 2131230868;
            case "2020":
                return 2131230869;
            case "2021":
                return 2131230870;
            case "2022":
                return 2131230871;
            case "2023":
                return 2131230872;
            case "2024":
                return 2131230853;
            case "2025":
                return 2131230869;
            case "2026":
                return 2131230878;
            case "2027":
                return 2131230873;
            case "2028":
                return 2131230874;
            case "2029":
                return 2131230875;
            case "2030":
                return 2131230876;
            case "2031":
                return 2131230877;
            case "2032":
                return 2131230879;
            case "2033":
                return 2131230880;
            case "2034":
                return 2131230881;
            case "2035":
                return 2131230882;
            default:
                return 0;
        }
    }

    /**
     * sizePx must be positive, or Bitmap.createBitmap throws. The bitmap is left transparent apart
     * from the drawn initials.
     */
    public static BitmapDrawable createCardIcon(Context context, String issuerId, String fallback, int sizePx) {
        issuerId.getClass();
        fallback.getClass();
        ColorScheme scheme = getColorScheme(issuerId, fallback);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas canvas = new Canvas(bitmap);
        // Removes "Credit Card", "Bank" and "One" from the fallback name, then trims. For example,
        // "HDFC Bank Credit Card" becomes "HDFC".
        String cleaned = StringsKt.trim(StringUtils2.replaceAll(StringUtils2.replaceAll(StringUtils2.replaceAll(fallback, "Credit Card", "", true), "Bank", "", true), "One", "", true)).toString();
        // Split the remaining name on whitespace
        Pattern whitespace = Pattern.compile("\\s+");
        // The loop below splits on whitespace runs. With no match the whole string is one piece;
        // otherwise it takes each piece before a match, then the tail after the last match.
        int start = 0;
        StringsKt.requireNonNegativeLimit(0);
        Matcher matcher = whitespace.matcher(cleaned);
        Iterable initialsWords;
        if (!matcher.find()) {
            initialsWords = CollectionsKt.listOf(cleaned.toString());
        } else {
            ArrayList parts = new ArrayList<>(10);
            do {
                parts.add(cleaned.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(cleaned.subSequence(start, cleaned.length()).toString());
            initialsWords = parts;
        }
        // Blank pieces are dropped, so an empty cleaned name (split into [""]) leaves no words.
        ArrayList words = new ArrayList();
        for (Object element : initialsWords) {
            if (!StringsKt.isBlank((String) element)) {
                words.add(element);
            }
        }
        // No words gives "CC". One word gives its first three characters, so "HDFC" gives "HDF".
        // Two or more words join the first two through the dispatcher-14 transform. The result is
        // upper-cased in Locale.US.
        String initials = words.isEmpty()
                ? "CC"
                : CodeHelpers.toUpperCaseWith(Locale.US, words.size() == 1
                ? StringsKt.take((String) CollectionsKt.first(words), 3)
                : CollectionUtils2.joinToString(CollectionsKt.take(words, 2), "", new ActionDispatcher(14), 30), Locale.US);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(scheme.textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // Text is 28% of the bitmap size for more than two characters and 36% otherwise. For
        // example, "HDF" on a 100px bitmap uses 28px text.
        paint.setTextSize((float) sizePx * (initials.length() > 2 ? 0.28f : 0.36f));

        float cx = sizePx * 0.5f;
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline to centre the glyphs. For example, ascent -30 and descent 8 give a sum of -22,
        // so cy = 50 + 11 = 61 on a 100px bitmap.
        float cy = sizePx * 0.5f - ((paint.ascent() + paint.descent()) * 0.5f);
        canvas.drawText(initials, cx, cy, paint);

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A known trimmed issuer id always wins over the fallback name.
     */
    public static ColorScheme getColorScheme(String issuerId, String fallback) {
        issuerId.getClass();
        fallback.getClass();
        String key = StringsKt.trim(issuerId).toString();
        ColorScheme scheme = CARD_COLORS.get(key);
        if (scheme != null) {
            return scheme;
        }
        // Lower-casing in Locale.US makes the keyword tests below case-insensitive.
        String lowered = CodeHelpers.toLowerCaseWith(Locale.US, fallback, Locale.US);
        // Keywords are substring tests checked in this order, so the first match wins. A name
        // containing both "icici" and "hdfc" gets the icici scheme. Every key passed to getOrThrow
        // is present in CARD_COLORS.
        if (StringsKt.contains(lowered, "icici", false)) { return (ColorScheme) MapHelpers.getOrThrow("2017", CARD_COLORS); }
        if (StringsKt.contains(lowered, "kotak", false)) { return (ColorScheme) MapHelpers.getOrThrow("2023", CARD_COLORS); }
        if (StringsKt.contains(lowered, "hdfc", false)) { return (ColorScheme) MapHelpers.getOrThrow("2015", CARD_COLORS); }
        if (StringsKt.contains(lowered, "axis", false)) { return (ColorScheme) MapHelpers.getOrThrow("2002", CARD_COLORS); }
        if (StringsKt.contains(lowered, "sbi", false)) { return (ColorScheme) MapHelpers.getOrThrow("2030", CARD_COLORS); }
        if (StringsKt.contains(lowered, "yes", false)) { return (ColorScheme) MapHelpers.getOrThrow("2035", CARD_COLORS); }
        if (StringsKt.contains(lowered, "baroda", false) || StringsKt.contains(lowered, "bobcard", false)) { return (ColorScheme) MapHelpers.getOrThrow("2006", CARD_COLORS); }

        // Reached only when neither the id nor any keyword matches. A new scheme is built on each
        // such call.
        return createColorScheme("#082B67", "#1769B5", "#25A8E8");
    }

    /**
     * Unlike the card background, the ImageView gets a white box, with the scheme used only for
     * its border colour.
     */
    public static void applyCardStyle(ImageView imageView, String issuerId, String fallback) {
        issuerId.getClass();
        fallback.getClass();
        Context context = imageView.getContext();
        context.getClass();
        ColorScheme scheme = getColorScheme(issuerId, fallback);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius((float) dpToPx(context, 14));
        // -1 is 0xFFFFFFFF, opaque white.
        drawable.setColor(-1);
        // The stroke reuses textColor's red, green and blue channels at alpha 58 of 255.
        drawable.setStroke(dpToPx(context, 1), Color.argb(58, Color.red(scheme.textColor), Color.green(scheme.textColor), Color.blue(scheme.textColor)));
        imageView.setBackground(drawable);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Clipping to the outline makes the image follow the 14dp rounded corners of the
        // background.
        imageView.setClipToOutline(true);
        int padding = dpToPx(imageView.getContext(), 5);
        imageView.setPadding(padding, padding, padding, padding);
    }
}
