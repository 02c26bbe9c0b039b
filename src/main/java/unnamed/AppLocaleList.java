/*
 * Wraps a platform LocaleList built from a comma-separated string of language tags, and shares one
 * empty instance for null or empty input. Equality compares the wrapped lists, while hashing and
 * text come straight from the inner platform list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class AppLocaleList {
    public static final AppLocaleList EMPTY;
    public final LocaleListImpl localeList;

    static {
        Locale[] locale;
        locale = new Locale[0];
        LocaleList list = new LocaleList(locale);
        EMPTY = new AppLocaleList(new LocaleListImpl(list));
    }

    public AppLocaleList(LocaleListImpl localeList) {
        this.localeList = localeList;
    }

    public static AppLocaleList forLanguageTags(String tags) {
        if (tags != null && !tags.isEmpty()) {
            // The -1 limit keeps trailing empty parts, so "en,fr," yields three entries rather
            // than two.
            String[] parts = tags.split(",", -1);
            int count = parts.length;
            Locale[] locales = new Locale[count];

            for(int i = 0; i < count; ++i) {
                String part = parts[i];
                // Reading the field makes sure LocaleConstants is initialised.
                int defaultValue = LocaleConstants.DEFAULT_VALUE;
                // Tags are parsed one to one in input order, and parts are not trimmed, so a space
                // after a comma reaches Locale.forLanguageTag as it is.
                locales[i] = Locale.forLanguageTag(part);
            }

            LocaleList list = new LocaleList(locales);
            return new AppLocaleList(new LocaleListImpl(list));
        } else {
            // Null and empty input both return the shared EMPTY instance rather than a new object.
            return EMPTY;
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AppLocaleList && this.localeList.equals(((AppLocaleList)other).localeList);
    }

    @Override
    public final int hashCode() {
        return this.localeList.list.hashCode();
    }

    @Override
    public final String toString() {
        return this.localeList.list.toString();
    }
}
