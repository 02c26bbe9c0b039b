/*
 * Reads a view's styled XML attributes into public fields. readAttributes walks only the
 * attributes present in the set, maps each styleable index through ATTRIBUTE_KEYS to a case, and
 * stores the value, usually passing the field's current value as the default. So most fields keep
 * their earlier values for anything the XML omits, and callers can set defaults before calling it.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;

public final class ViewAttributes {
    // Maps styleable attribute indices to the cases handled in readAttributes.
    public static final SparseIntArray ATTRIBUTE_KEYS;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTRIBUTE_KEYS = sparseIntArray;
        // Keys are styleable indices and values are case numbers; for example, index 3 selects
        // case 1, which reads weight.
        sparseIntArray.append(3, 1);
        sparseIntArray.append(5, 2);
        sparseIntArray.append(9, 3);
        sparseIntArray.append(2, 4);
        sparseIntArray.append(1, 5);
        sparseIntArray.append(0, 6);
        sparseIntArray.append(4, 7);
        sparseIntArray.append(8, 8);
        sparseIntArray.append(7, 9);
        sparseIntArray.append(6, 10);
    }

    public int mode;
    public int type;
    public int count;
    public float scale;
    public float weight;
    public float offset;
    public int style;
    public String text;
    public int resourceId;

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, Styleables.VIEW_ATTRIBUTES);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // An index missing from ATTRIBUTE_KEYS makes SparseIntArray.get return 0, which
            // matches no case, so that attribute is skipped.
            switch (ATTRIBUTE_KEYS.get(index)) {
                case 1:
                    this.weight = typedArray.getFloat(index, this.weight);
                    break;
                case 2:
                    this.count = typedArray.getInt(index, this.count);
                    break;
                case 3:
                    if (typedArray.peekValue(index).type == 3) {
                        typedArray.getString(index);
                        break;
                    } else {
                        String string = ByteUtil.NAMES[typedArray.getInteger(index, 0)];
                        break;
                    }
                case 4:
                    typedArray.getInt(index, 0);
                    break;
                case 5:
                    this.mode = AttributeUtils.resolveResourceId(typedArray, index, this.mode);
                    break;
                case 6:
                    this.type = typedArray.getInteger(index, this.type);
                    break;
                case 7:
                    this.scale = typedArray.getFloat(index, this.scale);
                    break;
                case 8:
                    this.style = typedArray.getInteger(index, this.style);
                    break;
                case 9:
                    this.offset = typedArray.getFloat(index, this.offset);
                    break;
                case 10:
                    // Case 10 branches on the value's type. A reference (1) sets only resourceId,
                    // with -1 as the fallback. A string (3) sets text, and also sets resourceId
                    // when a '/' appears after the first character, as in 'layout/row'.
                    int valueType = typedArray.peekValue(index).type;
                    if (valueType == 1) {
                        this.resourceId = typedArray.getResourceId(index, -1);
                        break;
                    } else if (valueType == 3) {
                        String string2 = typedArray.getString(index);
                        this.text = string2;
                        if (string2.indexOf("/") > 0) {
                            this.resourceId = typedArray.getResourceId(index, -1);
                            break;
                        } else {
                            break;
                        }
                    } else {
                        typedArray.getInteger(index, this.resourceId);
                        break;
                    }
            }
        }
        // The obtained TypedArray is returned to the framework pool only here, after the loop has
        // read every value.
        typedArray.recycle();
    }
}
