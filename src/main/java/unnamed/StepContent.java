/*
 * Immutable text triple for one step of the MPIN flow; the constructor takes subtitle before
 * title.
 */
package unnamed;

/**
 * The texts of one MPIN step: subtitle, title and the continue button's action word.
 */
public final class StepContent {
    public final String subtitle;
    public final String title;
    public final String action;

    public StepContent(String subtitle, String title, String action) {
        this.subtitle = subtitle;
        this.title = title;
        this.action = action;
    }
}
