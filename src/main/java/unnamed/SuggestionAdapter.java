/*
 * Uses the platform's one-line list row, so each string is shown as given, without translation.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The rows of the home search's suggestion popup: one label per row.
 */
public final class SuggestionAdapter extends ArrayAdapter<String> {
    public SuggestionAdapter(Context context, List<String> labels) {
        super(context, android.R.layout.simple_list_item_1, labels);
    }
}
