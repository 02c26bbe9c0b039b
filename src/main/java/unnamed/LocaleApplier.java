package unnamed;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

/**
 * Applies the per-app language below API 33 (newer versions keep it themselves): the AppCompat
 * screens take these locales; an empty list follows the system.
 */
public final class LocaleApplier {
    private LocaleApplier() {
    }

    public static void apply(AppLocaleList locales) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(locales.localeList.list.toLanguageTags()));
    }
}
