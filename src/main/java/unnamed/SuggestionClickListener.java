/*
 * Reads the tapped label from the adapter and hands it to MainActivity.searchAndOpen.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import talrotor.recharge.MainActivity;

/**
 * A tap on a search suggestion opens that route, as if its label had been searched. The "no
 * results" row that stands in for an empty list does nothing.
 */
public final class SuggestionClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;
    public final SuggestionAdapter adapter;

    public SuggestionClickListener(MainActivity activity, SuggestionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String label = adapter.getItem(position);
        // Null labels are ignored. The placeholder row is recognised by text equality with a
        // string resource in the current language, so any row whose label equals that text is also
        // ignored.
        if (label == null || label.equals(activity.getString(2131886185))) {
            return;
        }
        activity.searchAndOpen(label);
    }
}
