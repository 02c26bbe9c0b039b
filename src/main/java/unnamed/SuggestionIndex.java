/*
 * Mutable, unsynchronised holder. Each setter overwrites the previous value, so only the last
 * query and the last result are kept.
 */
package unnamed;

/** The latest query and the latest result delivered for suggestions. */
public final class SuggestionIndex {
    public CharSequence query;
    public SuggestionResult result;

    public final void setQuery(CharSequence query) {
        this.query = query;
    }

    public final void setResult(SuggestionResult result) {
        this.result = result;
    }
}
