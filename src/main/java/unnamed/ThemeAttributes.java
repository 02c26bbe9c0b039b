/*
 * Holds a one-element int array as a shared static constant.
 */
package unnamed;

public abstract class ThemeAttributes {
    public static final int[] themeAttrs = {2130969728};
}
