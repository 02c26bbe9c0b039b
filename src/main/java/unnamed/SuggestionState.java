/*
 * index stays null until something assigns it, so readers must handle null.
 */
package unnamed;

/** Holds the suggestion index, created on first use. */
public final class SuggestionState {
    public SuggestionIndex index;
}
