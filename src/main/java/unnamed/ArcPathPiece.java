/*
 * Scales size by t into a radius, resets the outline with that radius and angles 180 and 90, then
 * draws a line to (radius, 0).
 */
package unnamed;

public final class ArcPathPiece extends Clamp {
    @Override
    public final void apply(ShapeOutline path, float t, float size) {
        float radius = size * t;
        path.reset(radius, 180.0f, 90.0f);
        double raw = Math.sin(Math.toRadians(90.0d));
        double raw2 = Math.sin(Math.toRadians(0.0d));
        double scaledRadius = radius;
        path.lineTo((float) (raw * scaledRadius), (float) (raw2 * scaledRadius));
    }
}
