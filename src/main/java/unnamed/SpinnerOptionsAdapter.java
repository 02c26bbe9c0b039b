/*
 * Wraps ArrayAdapter so that every row it builds, in the closed spinner and in its dropdown,
 * passes its text through WalletHubClient.translateText. The translation runs after the base class
 * has bound the label.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Spinner adapter for the support screens: shows each label in the app language, in the given
 * item layout (android.R.layout.simple_spinner_item when none is given), with the standard
 * dropdown rows.
 */
public final class SpinnerOptionsAdapter extends ArrayAdapter {

    public SpinnerOptionsAdapter(Context context, List labels) {
        // Uses the platform's simple spinner row as the default item layout.
        this(android.R.layout.simple_spinner_item, context, labels);
    }

    public SpinnerOptionsAdapter(int layoutRes, Context context, List labels) {
        super(context, layoutRes, labels);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return translate(super.getView(position, convertView, parent));
    }

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        return translate(super.getDropDownView(position, convertView, parent));
    }

    /**
     * Works only when the row's root view is itself a TextView, as in the platform layouts; any
     * other root is returned untranslated. A recycled view is translated again on each bind, from
     * the text the base class has just set.
     */
    private static View translate(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setText(WalletHubClient.translateText(text.getText().toString()));
        }
        return view;
    }
}
