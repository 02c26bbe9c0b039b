/*
 * Immutable holder of one policy page's strings, filled once through the constructor. The copy
 * action reads only title and details.
 */
package unnamed;

/**
 * The texts of one policy page: title, subtitle, summary, highlights, the note shown as is, and
 * the numbered sections.
 */
public final class PolicyContent {
    public final String title;
    public final String subtitle;
    public final String summary;
    public final String highlights;
    public final String note;
    public final String details;

    public PolicyContent(String title, String subtitle, String summary, String highlights, String note, String details) {
        this.title = title;
        this.subtitle = subtitle;
        this.summary = summary;
        this.highlights = highlights;
        this.note = note;
        this.details = details;
    }
}
