package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Thin subclass of LinearLayout.LayoutParams with no extra state; every constructor only delegates
 * to the matching super constructor.
 */
public class LinearLayoutParams extends LinearLayout.LayoutParams {
    // Constructor for creating layout params with width and height
    public LinearLayoutParams(int width, int height) {
        super(width, height);
    }

    // Constructor that initializes the layout parameters from XML attributes
    public LinearLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    // Constructor for creating layout params from another LayoutParams instance
    public LinearLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    // Constructor for creating layout params from MarginLayoutParams, which allows margin adjustments
    public LinearLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }
}
