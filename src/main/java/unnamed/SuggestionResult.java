/*
 * Immutable reference to the item list; the list is stored as given, not copied.
 */
package unnamed;

import java.util.List;

/** The suggestions found for a query. */
public final class SuggestionResult {
    public final List items;

    public SuggestionResult(List items) {
        this.items = items;
    }
}
