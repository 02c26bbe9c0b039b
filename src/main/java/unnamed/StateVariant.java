/*
 * Reads one state-variant element from layout XML into a layout id and four margins. Fields with
 * no attribute keep their defaults: NaN for the margins and -1 for the layout id. When the id
 * refers to a layout resource, that layout is also loaded through LayoutLoader.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

public final class StateVariant {

    public float margin = Float.NaN;
    public float marginTop = Float.NaN;
    public float marginEnd = Float.NaN;
    public float marginStart = Float.NaN;
    public int layoutId = -1;

    public StateVariant(Context context, XmlResourceParser root) {
        AttributeSet attrs = Xml.asAttributeSet(root);
        // getIndexCount and getIndex visit only the attributes actually present, so unset fields
        // keep their defaults.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.STATE_VARIANT);
        int N = a.getIndexCount();

        for (int i = 0; i < N; ++i) {
            int id = a.getIndex(i);

            // The ids 0 to 4 are indexes into StyleableAttrs.STATE_VARIANT, not resource ids.
            if (id == 0) {
                this.layoutId = a.getResourceId(id, this.layoutId);
                String type = context.getResources().getResourceTypeName(this.layoutId);
                String name = context.getResources().getResourceName(this.layoutId);

                // Only a resource of type layout is loaded; any other type keeps just the id.
                if ("layout".equals(type)) {
                    LayoutLoader newChild = new LayoutLoader();
                    newChild.load(context, this.layoutId);
                }
            } else if (id == 1) {
                this.marginStart = a.getDimension(id, this.marginStart);
            } else if (id == 2) {
                this.marginTop = a.getDimension(id, this.marginTop);
            } else if (id == 3) {
                this.marginEnd = a.getDimension(id, this.marginEnd);
            } else if (id == 4) {
                this.margin = a.getDimension(id, this.margin);
            } else {
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }

        // Recycling returns the TypedArray to the shared pool, so it must come after the last
        // read.
        a.recycle();
    }

}
