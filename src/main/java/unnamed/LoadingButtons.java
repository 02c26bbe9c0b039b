package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

import java.util.WeakHashMap;

/**
 * Puts a button into its loading state (a spinning progress icon before a loading label) and
 * back. The button's own label and icon are kept in {@link #states} while it loads and are put
 * back when loading ends. A MaterialButton shows the spinner as its icon, any other button as its
 * start drawable. Enabling and disabling the button is left to the callers.
 */
public final class LoadingButtons {
    /** Button to its saved {label, icon, icon gravity} while it shows the loading state. */
    public static final WeakHashMap states = new WeakHashMap();
    public static final WeakHashMap loadingStates = states;
    public static final WeakHashMap buttonStates = states;
    public static final WeakHashMap viewStates = states;

    private LoadingButtons() {
    }

    public static void showLoading(TextView button, String text) {
        // A second call while loading only changes the label, so the saved label stays the
        // button's own one.
        if (!states.containsKey(button)) {
            if (button instanceof MaterialButton) {
                MaterialButton materialButton = (MaterialButton) button;
                states.put(button, new Object[]{button.getText(), materialButton.getIcon(), materialButton.getIconGravity()});
            } else {
                states.put(button, new Object[]{button.getText(), button.getCompoundDrawablesRelative()[0], null});
            }
        }
        CircularProgressIndicatorSpec spec = new CircularProgressIndicatorSpec(button.getContext(), null);
        spec.indicatorColors = new int[]{button.getCurrentTextColor()};
        spec.indicatorSize = (int) button.getTextSize();
        spec.trackThickness = Math.max(1, spec.indicatorSize / 8);
        spec.indicatorInset = 0;
        IndeterminateDrawable progress = IndeterminateDrawable.createCircularDrawable(button.getContext(), spec);
        if (button instanceof MaterialButton) {
            ((MaterialButton) button).setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
            ((MaterialButton) button).setIcon(progress);
        } else {
            progress.setBounds(0, 0, spec.indicatorSize, spec.indicatorSize);
            Drawable[] drawables = button.getCompoundDrawablesRelative();
            button.setCompoundDrawablesRelative(progress, drawables[1], drawables[2], drawables[3]);
        }
        button.setText(text);
    }

    /** Ends the loading state; a button that is not loading is left as it is. */
    public static void hideLoading(TextView button) {
        Object[] saved = (Object[]) states.remove(button);
        if (saved == null) {
            return;
        }
        button.setText((CharSequence) saved[0]);
        if (button instanceof MaterialButton) {
            ((MaterialButton) button).setIcon((Drawable) saved[1]);
            ((MaterialButton) button).setIconGravity((Integer) saved[2]);
        } else {
            Drawable[] drawables = button.getCompoundDrawablesRelative();
            button.setCompoundDrawablesRelative((Drawable) saved[1], drawables[1], drawables[2], drawables[3]);
        }
    }

}
