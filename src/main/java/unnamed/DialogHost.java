/*
 * Holds the current content; replacing it with a fresh, empty DialogContent is how a sheet is
 * cleared.
 */
package unnamed;

/** Owner of what a bottom sheet shows; setContent replaces it (a new DialogContent clears it). */
public final class DialogHost {
    public DialogContent content = new DialogContent();

    public final void setContent(DialogContent content) {
        this.content = content;
    }
}
