/*
 * An Editable.Factory that creates a SpannableEditable bound to the class stored in editableClass.
 * While that field is null, it falls back to the default factory.
 */
package unnamed;

import android.text.Editable;

/** A factory that creates spannable editables. */
public final class SpannableEditableFactory extends Editable.Factory {
    /**
     * Shared instance, paired with INSTANCE_LOCK for creation under a lock.
     */
    public static volatile SpannableEditableFactory INSTANCE;

    public static Class editableClass;

    public static final Object INSTANCE_LOCK = new Object();

    @Override
    public Editable newEditable(CharSequence source) {
        Class editableClass = SpannableEditableFactory.editableClass;
        if (editableClass != null) {
            return new SpannableEditable(editableClass, source);
        }
        return super.newEditable(source);
    }
}
