/*
 * Array adapter for a MaterialAutoCompleteTextView dropdown that highlights the row whose text
 * matches the field's current text. updateColors builds a ripple list and a tint list from the
 * view's selected-item color and ripple color. getView applies them to the matching row's
 * background and clears the background on every other row. The colors are read only when
 * updateColors runs, so it must be called again after the view's colors change.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class TintedDropdownAdapter extends ArrayAdapter {
    public ColorStateList textColors;
    public ColorStateList rippleColors;
    public final MaterialAutoCompleteTextView textView;

    public TintedDropdownAdapter(MaterialAutoCompleteTextView view, Context context, int resource, String[] objects) {
        super(context, resource, objects);
        this.textView = view;
        updateColors();
    }

    public final void updateColors() {

        ColorStateList rippleColors2 = null;

        MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textView;
        ColorStateList dropDownBackgroundTint = materialAutoCompleteTextView.simpleItemSelectedRippleColor;
        if (dropDownBackgroundTint != null) {
            // The ripple shows the ripple list's pressed color only in the pressed state and is
            // transparent (0) otherwise.
            rippleColors2 = new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{dropDownBackgroundTint.getColorForState(new int[]{android.R.attr.state_pressed}, 0), 0});
        }
        this.rippleColors = rippleColors2;

        ColorStateList colorStateList = null;

        // A tint list exists only when both a selected color and a ripple color are set. Selected
        // and hovered states, when not pressed, get the ripple color combined with the selected
        // color by ColorMath.layer. All other states use the plain selected color.
        if (materialAutoCompleteTextView.simpleItemSelectedColor != 0 && materialAutoCompleteTextView.simpleItemSelectedRippleColor != null) {
            int[] selected = {android.R.attr.state_selected, -android.R.attr.state_pressed};
            int[] activated = {android.R.attr.state_hovered, -android.R.attr.state_pressed};
            MaterialAutoCompleteTextView materialAutoCompleteTextView2 = this.textView;
            int pressed = materialAutoCompleteTextView2.simpleItemSelectedColor;
            ColorStateList dropDownBackgroundTint2 = materialAutoCompleteTextView2.simpleItemSelectedRippleColor;
            colorStateList = new ColorStateList(new int[][]{selected, activated, new int[0]}, new int[]{ColorMath.layer(dropDownBackgroundTint2.getColorForState(selected, 0), pressed), ColorMath.layer(dropDownBackgroundTint2.getColorForState(activated, 0), pressed), pressed});
        }
        this.textColors = colorStateList;
    }

    @Override
    public final View getView(int i2, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i2, view, viewGroup);

        if (view2 instanceof TextView) {
            TextView textView = (TextView) view2;

            // The match is by text content, so every row whose text equals the field's text is
            // highlighted.
            boolean isSelectedText = this.textView.getText().toString().contentEquals(textView.getText());

            Drawable dropDownBackground = null;

            // Highlighting also needs a nonzero selected color. Without a ripple list, the row
            // gets a plain color background with no tint.
            if (isSelectedText && this.textView.simpleItemSelectedColor != 0) {
                dropDownBackground = new ColorDrawable(this.textView.simpleItemSelectedColor);
                ColorStateList colorStateList = this.rippleColors;
                if (colorStateList != null) {
                    dropDownBackground.setTintList(this.textColors);
                    dropDownBackground = new RippleDrawable(colorStateList, dropDownBackground, null);
                }
            }

            ((View) textView).setBackground(dropDownBackground);
        }

        return view2;
    }
}
