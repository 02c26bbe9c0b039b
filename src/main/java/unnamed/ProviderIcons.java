/*
 * Static lookup from a biller name to a drawable id, by substring matching against fixed keyword
 * lists. The lists are checked in a set order, and the first list with a hit wins. resourceFor
 * returns 0 when nothing matches, and bind turns that 0 into the caller's fallback icon.
 */
package unnamed;

import talrotor.recharge.R;

import android.widget.ImageView;

import java.util.Locale;
import kotlin.text.StringsKt;

/**
 * The bundled icon for a biller, found from the words of its name (a DTH brand, a gas agency, a
 * water board, a power company, a broadband or FASTag issuer); 0 when the name says nothing the
 * app has an icon for. Used by the bill account screen and the service receipt.
 */
public final class ProviderIcons {
    private static final String[] DTH = {"dth", "tata play", "tata sky", "dish tv", "d2h", "sun direct", "digital tv"};
    private static final String[] GAS = {"gas", "cylinder", "indane", "bharatgas", "bharat gas", "hp gas", "lpg"};
    private static final String[] WATER = {"water", "jal "};
    private static final String[] ELECTRICITY = {"electricity", "power", "vidyut", "bijli", "energy", "discom"};
    private static final String[] BROADBAND = {"broadband", "fiber", "fibre", "internet"};
    private static final String[] FASTAG = {"fastag", "netc"};

    private ProviderIcons() {
    }

    public static int resourceFor(String providerName) {
        // The name is trimmed and lowercased with Locale.US, and null is read as empty. A trailing
        // space is then added, so a word-final "jal" still matches "jal ".
        String name = StringsKt.trim(providerName == null ? "" : providerName).toString().toLowerCase(Locale.US) + " ";
        // Only empty input is blank at this point, since the appended space alone is blank.
        if (StringsKt.isBlank(name)) {
            return 0;
        }
        // Order matters: FASTag and DTH come first and electricity last, so a name containing both
        // "fibre" and "power" gets the broadband icon.
        if (matches(name, FASTAG)) {
            return R.drawable.ic_svc_fastag;
        }
        if (matches(name, DTH)) {
            return R.drawable.ic_svc_dth;
        }
        if (matches(name, GAS)) {
            return R.drawable.ic_svc_cylinder;
        }
        if (matches(name, WATER)) {
            return R.drawable.ic_svc_water;
        }
        if (matches(name, BROADBAND)) {
            return R.drawable.ic_svc_broadband;
        }
        if (matches(name, ELECTRICITY)) {
            return R.drawable.ic_svc_electricity;
        }
        return 0;
    }

    /** Shows the provider's bundled icon, or fallbackIcon when there is none. */
    public static void bind(ImageView view, String providerName, int fallbackIcon) {
        int icon = resourceFor(providerName);
        view.setImageResource(icon != 0 ? icon : fallbackIcon);
    }

    private static boolean matches(String name, String[] words) {
        for (String word : words) {
            // This is a plain substring test, so "gas" also matches inside longer words.
            if (name.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
