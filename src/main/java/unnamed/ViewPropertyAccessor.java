package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Gets and sets a common View property chosen by id: 0 alpha, 1 scaleX, 2 scaleY,
 * 3 rotation, 4 rotationX, any other value rotationY.
 */
public final class ViewPropertyAccessor extends ByteUtil {

    private final int propertyId;

    /**
     * propertyId is fixed per instance. Any value outside 0 to 4, negatives included, maps to
     * rotationY.
     */
    public ViewPropertyAccessor(int propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * The argument must be a View at runtime despite its declared type, or the cast throws
     * ClassCastException.
     */
    @Override
    public void setValue(Drawable drawable, float value) {
        switch (propertyId) {
            case 0:
                ((View) (Object) drawable).setAlpha(value);
                break;
            case 1:
                ((View) (Object) drawable).setScaleX(value);
                break;
            case 2:
                ((View) (Object) drawable).setScaleY(value);
                break;
            case 3:
                ((View) (Object) drawable).setRotation(value);
                break;
            case 4:
                ((View) (Object) drawable).setRotationX(value);
                break;
            default:
                ((View) (Object) drawable).setRotationY(value);
                break;
        }
    }

    /**
     * Reads the same property that setValue writes for this id, so get and set stay symmetric.
     */
    @Override
    public float getValue(Drawable drawable) {
        switch (propertyId) {
            case 0:
                return ((View) (Object) drawable).getAlpha();
            case 1:
                return ((View) (Object) drawable).getScaleX();
            case 2:
                return ((View) (Object) drawable).getScaleY();
            case 3:
                return ((View) (Object) drawable).getRotation();
            case 4:
                return ((View) (Object) drawable).getRotationX();
            default:
                return ((View) (Object) drawable).getRotationY();
        }
    }

}
