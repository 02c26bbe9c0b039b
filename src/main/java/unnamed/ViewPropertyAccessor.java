/*
 * Reads and writes one float property of a View, picked by a fixed id given at construction.
 */
package unnamed;

import android.view.View;

/**
 * Gets and sets a common View property chosen by id: 0 alpha, 1 scaleX, 2 scaleY,
 * 3 rotation, 4 rotationX, any other value rotationY.
 */
public final class ViewPropertyAccessor extends ByteUtil {

    /**
     * Set once in the constructor, so each instance always works on the same property.
     */
    private final int propertyId;

    public ViewPropertyAccessor(int propertyId) {
        this.propertyId = propertyId;
    }

    @Override
    public void setValue(View view, float value) {
        // setValue and getValue use the same id mapping, so a read returns what a write stored.
        // For example, with id 1, setValue(view, 2f) followed by getValue(view) gives 2f.
        switch (propertyId) {
            case 0:
                view.setAlpha(value);
                break;
            case 1:
                view.setScaleX(value);
                break;
            case 2:
                view.setScaleY(value);
                break;
            case 3:
                // The rotation properties take degrees, following the View API.
                view.setRotation(value);
                break;
            case 4:
                view.setRotationX(value);
                break;
            default:
                view.setRotationY(value);
                break;
        }
    }

    @Override
    public float getValue(View view) {
        switch (propertyId) {
            case 0:
                return view.getAlpha();
            case 1:
                return view.getScaleX();
            case 2:
                return view.getScaleY();
            case 3:
                return view.getRotation();
            case 4:
                return view.getRotationX();
            default:
                return view.getRotationY();
        }
    }

}
