/*
 * Turns emoji handling on or off for a TextView by changing two things together: a delegating
 * transformation method, and an emoji input filter in the view's filter array. setEnabled stores
 * the flag and reapplies both. transformMethod and filterArray each rebuild their input to match
 * the current flag. Calling them repeatedly therefore never stacks a second wrapper or a second
 * filter. updateTransformation reapplies only the transformation, and only when its argument is
 * true.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends mf0 {
    public boolean enabled;
    public final EmojiInputFilter emojiFilter;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override // unnamed.mf0
    public final void updateTransformation(boolean z) {
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(transformMethod(textView.getTransformationMethod()));
        }
    }

    @Override // unnamed.mf0
    public final void setEnabled(boolean z) {
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(transformMethod(textView.getTransformationMethod()));
        textView.setFilters(filterArray(textView.getFilters()));
    }

    /**
     * The result depends only on the enabled flag and the type of the input, so applying it twice
     * gives the same result as applying it once.
     */
    @Override // unnamed.mf0
    public final TransformationMethod transformMethod(TransformationMethod transformationMethod) {
        // When disabled, one wrapping layer is stripped if present and the inner delegate is
        // returned. Any other method, including null, passes through unchanged.
        if (!this.enabled) {
            if (transformationMethod instanceof DelegatingTransformationMethod) {
                transformationMethod = ((DelegatingTransformationMethod) transformationMethod).delegate;
            }
        } else if (!(transformationMethod instanceof DelegatingTransformationMethod) && !(transformationMethod instanceof PasswordTransformationMethod)) {
            transformationMethod = new DelegatingTransformationMethod(transformationMethod);
        }
        return transformationMethod;
    }

    @Override // unnamed.mf0
    public final InputFilter[] filterArray(InputFilter[] inputFilterArr) {
        InputFilter[] inputFilterArr2 = inputFilterArr;
        // When disabled, every EmojiInputFilter instance is removed, not only this helper's own,
        // and the remaining filters keep their order. If none is present, the same array object is
        // returned.
        if (!this.enabled) {
            // The sparse array records the positions to drop. For filters [A, E, B], where E is an
            // emoji filter, it holds {1} and the result is [A, B].
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr2.length; i++) {
                InputFilter inputFilter = inputFilterArr2[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilterArr2;
            }
            int length = inputFilterArr2.length;
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr2.length - sparseArray.size()];
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr3[i2] = inputFilterArr2[i3];
                    i2++;
                }
            }
            return inputFilterArr3;
        }
        // When enabled, an identity check against this helper's own filter makes the call
        // idempotent. If the filter is absent, it is appended at the end of a copy one slot
        // longer.
        int length2 = inputFilterArr2.length;
        for (int i4 = 0; i4 < length2; i4++) {
            if (inputFilterArr2[i4] == this.emojiFilter) {
                return inputFilterArr2;
            }
        }
        InputFilter[] inputFilterArr4 = new InputFilter[inputFilterArr2.length + 1];
        System.arraycopy(inputFilterArr2, 0, inputFilterArr4, 0, length2);
        inputFilterArr4[length2] = this.emojiFilter;
        return inputFilterArr4;
    }

    @Override // unnamed.mf0
    public final boolean isEnabled() {
        return this.enabled;
    }
}
