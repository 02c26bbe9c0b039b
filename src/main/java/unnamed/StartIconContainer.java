/*
 * A horizontal row at the start of a TextInputLayout that holds an optional checkable start icon
 * followed by a prefix text view. The constructor reads styled attributes into the icon (tint,
 * mode, drawable, description, size, scale type) and the prefix (appearance, colour, text). The
 * row is visible whenever the icon shows or a prefix is set and not hidden, and each visibility
 * change calls the layout's s(). updatePrefixPadding aligns the prefix with the layout's EditText
 * and runs again on every measure. computeStartOffset reports how far the row pushes content from
 * the start edge.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.internal.Intrinsics;

public final class StartIconContainer extends LinearLayout {
    public final TextInputLayout textInputLayout;
    public final PrefixTextView prefixTextView;
    public final CheckableImageButton startIconView;
    public View.OnLongClickListener startIconOnLongClickListener;
    public CharSequence prefixText;
    public int startIconMinSize;
    public ImageView.ScaleType startIconScaleType;
    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;
    public boolean prefixHidden;

    public StartIconContainer(TextInputLayout textInputLayout, AttrHolder attrHolder) {
        super(textInputLayout.getContext());
        this.textInputLayout = textInputLayout;
        // Starts GONE and horizontal; updateVisibilityState later decides whether it shows.
        setVisibility(8);
        setOrientation(0);
        // Wrap-content width, match-parent height, gravity Gravity.START.
        setLayoutParams(new FrameLayout.LayoutParams(-2, -1, 8388611));
        // Inflated without attaching; it is added to the row explicitly at the end of the
        // constructor.
        CheckableImageButton checkableImageButton = (CheckableImageButton) LayoutInflater.from(getContext()).inflate(2131492936, (ViewGroup) this, false);
        this.startIconView = checkableImageButton;
        CharSequence sequence = null;
        PrefixTextView prefixTextView = new PrefixTextView(getContext(), null);
        this.prefixTextView = prefixTextView;
        // Under a large font scale the icon's end margin drops to 0, which also lowers
        // computeStartOffset.
        if (Intrinsics.isLargeFontScale(getContext())) {
            ((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams()).setMarginEnd(0);
        }
        // Removes click and long-click listeners and refreshes the button's clickable state; the
        // listener field is still null here, so both updateIconClickable calls receive null.
        View.OnLongClickListener onLongClickListener = this.startIconOnLongClickListener;
        checkableImageButton.setOnClickListener(null);
        CloseUtils.updateIconClickable(checkableImageButton, onLongClickListener);
        this.startIconOnLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        CloseUtils.updateIconClickable(checkableImageButton, null);
        TypedArray typedArray = (TypedArray) attrHolder.attributes;
        // Tint list and mode are read before the drawable so that setStartIconDrawable can apply
        // them.
        if (typedArray.hasValue(70)) {
            this.startIconTintList = Intrinsics.getColorStateList(getContext(), attrHolder, 70);
        }
        if (typedArray.hasValue(71)) {
            this.startIconTintMode = TintModeUtils.parseTintMode(typedArray.getInt(71, -1), null);
        }
        if (typedArray.hasValue(67)) {
            setStartIconDrawable(attrHolder.getDrawable(67));
            if (typedArray.hasValue(66)) {
                CharSequence text = typedArray.getText(66);
                // Reference comparison: the description is set only when the object differs.
                if (checkableImageButton.getContentDescription() != text) {
                    checkableImageButton.setContentDescription(text);
                }
            }
            // Checkable defaults to true, and is read only when a drawable attribute exists.
            checkableImageButton.setCheckable(typedArray.getBoolean(65, true));
        }
        // The size defaults to a dimension resource, and a negative size throws before anything is
        // applied. Minimum width and height change only when the size differs from the current
        // value, which starts at 0.
        int dimensionPixelSize = typedArray.getDimensionPixelSize(68, getResources().getDimensionPixelSize(2131166119));
        if (dimensionPixelSize < 0) {
            Logs.throwIllegalArgument("startIconSize cannot be less than 0");
            throw null;
        }
        if (dimensionPixelSize != this.startIconMinSize) {
            this.startIconMinSize = dimensionPixelSize;
            checkableImageButton.setMinimumWidth(dimensionPixelSize);
            checkableImageButton.setMinimumHeight(dimensionPixelSize);
        }
        if (typedArray.hasValue(69)) {
            // The scale type is set only when the attribute is present; otherwise the button keeps
            // its own.
            ImageView.ScaleType scaleType = CloseUtils.toScaleType(typedArray.getInt(69, -1));
            this.startIconScaleType = scaleType;
            checkableImageButton.setScaleType(scaleType);
        }
        prefixTextView.setVisibility(8);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        // Polite live region, so accessibility services announce prefix changes.
        prefixTextView.setAccessibilityLiveRegion(1);
        prefixTextView.setTextAppearance(typedArray.getResourceId(61, 0));
        if (typedArray.hasValue(62)) {
            prefixTextView.setTextColor(attrHolder.getColorStateList(62));
        }
        CharSequence text2 = typedArray.getText(60);
        // An empty prefix is stored as null, which updateVisibilityState treats as no prefix; the
        // view itself still gets the raw text.
        this.prefixText = !TextUtils.isEmpty(text2) ? text2 : sequence;
        prefixTextView.setText(text2);
        updateVisibilityState();
        // The icon is added before the prefix so it sits first in the row.
        addView(checkableImageButton);
        addView(prefixTextView);
    }

    /**
     * Adds the row's start padding, the icon's measured width plus end margin when visible, and
     * the prefix's start padding. E.g. padding 4, icon 48 with margin 8, prefix padding 0 gives
     * 60; with the icon gone it gives 4. Needs a prior measure pass to be meaningful.
     */
    public final int computeStartOffset() {
        int i;
        CheckableImageButton checkableImageButton = this.startIconView;
        if (checkableImageButton.getVisibility() == 0) {
            i = checkableImageButton.getMeasuredWidth() + ((ViewGroup.MarginLayoutParams) checkableImageButton.getLayoutParams()).getMarginEnd();
        } else {
            i = 0;
        }
        int paddingStart = getPaddingStart() + i;
        return this.prefixTextView.getPaddingStart() + paddingStart;
    }

    /**
     * A non-null drawable is tinted, shown and has its state refreshed. A null drawable hides the
     * icon, drops both listeners and clears the content description.
     */
    public final void setStartIconDrawable(Drawable drawable) {
        CheckableImageButton checkableImageButton = this.startIconView;
        checkableImageButton.setImageDrawable(drawable);
        if (drawable != null) {
            TextInputLayout textInputLayout = this.textInputLayout;
            CloseUtils.applyIconTint(textInputLayout, checkableImageButton, this.startIconTintList, this.startIconTintMode);
            setStartIconVisible(true);
            CloseUtils.refreshIconState(textInputLayout, checkableImageButton, this.startIconTintList);
            return;
        }
        setStartIconVisible(false);
        View.OnLongClickListener onLongClickListener = this.startIconOnLongClickListener;
        checkableImageButton.setOnClickListener(null);
        CloseUtils.updateIconClickable(checkableImageButton, onLongClickListener);
        this.startIconOnLongClickListener = null;
        checkableImageButton.setOnLongClickListener(null);
        CloseUtils.updateIconClickable(checkableImageButton, null);
        if (checkableImageButton.getContentDescription() != null) {
            checkableImageButton.setContentDescription(null);
        }
    }

    public final void setStartIconVisible(boolean z) {
        CheckableImageButton checkableImageButton = this.startIconView;
        // Acts only on a real change, then re-pads the prefix and recomputes the row's visibility.
        if ((checkableImageButton.getVisibility() == 0) != z) {
            checkableImageButton.setVisibility(z ? 0 : 8);
            updatePrefixPadding();
            updateVisibilityState();
        }
    }

    public final void updatePrefixPadding() {
        EditText editText = this.textInputLayout.k;
        // Does nothing while the layout's k field is null.
        if (editText == null) {
            return;
        }
        // With the icon showing, the prefix gets no start padding of its own; otherwise it copies
        // the EditText's start padding. Top and bottom follow the EditText's compound padding.
        int paddingStart = this.startIconView.getVisibility() == 0 ? 0 : editText.getPaddingStart();
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(2131165989);
        this.prefixTextView.setPaddingRelative(paddingStart, compoundPaddingTop, dimensionPixelSize, editText.getCompoundPaddingBottom());
    }

    public final void updateVisibilityState() {
        boolean z;
        int i;
        PrefixTextView prefixTextView = this.prefixTextView;
        // A prefix counts only when it is set and not hidden.
        if (this.prefixText != null && !this.prefixHidden) {
            z = true;
        } else {
            z = false;
        }
        int i2 = 8;
        // The row is GONE only when both the icon and the prefix are hidden.
        if (this.startIconView.getVisibility() == 0 || z) {
            i = 0;
        } else {
            i = 8;
        }
        setVisibility(i);
        if (z) {
            i2 = 0;
        }
        prefixTextView.setVisibility(i2);
        this.textInputLayout.s();
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        // Prefix padding is recomputed on every measure pass, after the superclass has measured.
        super.onMeasure(i, i2);
        updatePrefixPadding();
    }
}
