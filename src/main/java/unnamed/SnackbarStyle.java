/*
 * Carries a status snackbar's three display values as immutable ints. The constructor keeps tint,
 * background and icon, and drops its label argument.
 */
package unnamed;

/**
 * Look of a status snackbar: the accent (icon tint), the light background and the icon drawable
 * resource. The status label is passed along but not shown.
 */
public final class SnackbarStyle {
    public final int tint;
    public final int background;
    public final int icon;

    public SnackbarStyle(int tint, int background, int icon, String label) {
        this.tint = tint;
        this.background = background;
        this.icon = icon;
    }
}
