/*
 * Static helper with no instances. Only null triggers the fallback, so callers that also want
 * blank text replaced must check for it themselves.
 */
package unnamed;

/**
 * Kotlin's elvis on a nullable message: value ?: fallback.
 */
public final class StringDefaults {

    private StringDefaults() {
    }

    /**
     * Returns value unless it is null, else fallback. An empty or blank value is returned as it
     * is.
     */
    public static String orFallback(String value, String fallback) {
        return value != null ? value : fallback;
    }
}
