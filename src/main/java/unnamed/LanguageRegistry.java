package unnamed;

import android.content.Context;
import android.os.LocaleList;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * The app languages (the FAQ lists the twelve) with "System default" first, and the chosen one as
 * stored in app_language_prefs.language_tag; no stored tag means the system language.
 */
public final class LanguageRegistry {
    public static final List<LanguageOption> options = CollectionsKt.listOf(
            new LanguageOption(null, "System default", ""),
            new LanguageOption("en", "English", "English"),
            new LanguageOption("hi", "Hindi", "\u0939\u093f\u0928\u094d\u0926\u0940"),
            new LanguageOption("mr", "Marathi", "\u092e\u0930\u093e\u0920\u0940"),
            new LanguageOption("te", "Telugu", "\u0c24\u0c46\u0c32\u0c41\u0c17\u0c41"),
            new LanguageOption("ta", "Tamil", "\u0ba4\u0bae\u0bbf\u0bb4\u0bcd"),
            new LanguageOption("gu", "Gujarati", "\u0a97\u0ac1\u0a9c\u0ab0\u0abe\u0aa4\u0ac0"),
            new LanguageOption("bn", "Bengali", "\u09ac\u09be\u0982\u09b2\u09be"),
            new LanguageOption("kn", "Kannada", "\u0c95\u0ca8\u0ccd\u0ca8\u0ca1"),
            new LanguageOption("ml", "Malayalam", "\u0d2e\u0d32\u0d2f\u0d3e\u0d33\u0d02"),
            new LanguageOption("pa", "Punjabi", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"),
            new LanguageOption("or", "Odia", "\u0b13\u0b21\u0b3c\u0b3f\u0b06"),
            new LanguageOption("ur", "Urdu", "\u0627\u0631\u062f\u0648"));
    public static final List<LanguageOption> supportedLanguages = options;
    public static final List<LanguageOption> SUPPORTED_LANGUAGES = options;

    private LanguageRegistry() {
    }

    /** The stored tag, or null when none (or a blank one) is stored. */
    public static String loadLanguageTag(Context context) {
        String tag = context.getSharedPreferences("app_language_prefs", 0).getString("language_tag", null);
        if (tag == null) {
            return null;
        }
        tag = StringsKt.trim(tag).toString();
        return tag.length() == 0 ? null : tag;
    }

    /** The chosen language's locale, else the device's first locale. */
    public static Locale getLocale(Context context) {
        String tag = loadLanguageTag(context);
        if (tag != null) {
            return Locale.forLanguageTag(tag);
        }
        LocaleList locales = context.getResources().getConfiguration().getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }
}
