/*
 * Holds a zero DEFAULT_VALUE; its static initializer also creates en-XA and ar-XB Locale
 * instances.
 */
package unnamed;

import java.util.Locale;

public abstract class LocaleConstants {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Locale("en", "XA");
        new Locale("ar", "XB");
    }
}
