/*
 * Stateless helpers; the private constructor prevents creating instances.
 */
package unnamed;

/**
 * Two small lookups: the bundled logo of a mobile operator (by name or code, the same lookup the
 * recharge confirm screen uses; 0 when there is none) and a trace section name cut to the 127
 * characters android.os.Trace accepts.
 */
public final class NetworkUtils {
    /** android.os.Trace rejects longer section names. */
    public static final int MAX_TRACE_NAME_LENGTH = 127;

    private NetworkUtils() {
    }

    public static int operatorLogoRes(String operator) {
        // Delegates entirely to CharClassifier.operatorLogo, so both screens resolve logos the
        // same way.
        return CharClassifier.operatorLogo(operator);
    }

    public static String traceName(String name) {
        // A null name throws. A 127-character name comes back unchanged, and a 200-character name
        // comes back as its first 127 characters.
        return name.length() <= MAX_TRACE_NAME_LENGTH ? name : name.substring(0, MAX_TRACE_NAME_LENGTH);
    }
}
