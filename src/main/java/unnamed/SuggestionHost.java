/*
 * Creates its SuggestionState eagerly, once per host, and never replaces it.
 */
package unnamed;

/** Owner of a suggestion state (the query typed and the result for it). */
public final class SuggestionHost {
    public final SuggestionState suggestionState = new SuggestionState();
}
