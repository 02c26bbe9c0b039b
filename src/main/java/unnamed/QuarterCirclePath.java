/*
 * Draws a corner as a quarter arc scaled by interpolation, adds the arc and a matching shadow to
 * the path builder, and leaves the builder's end point where the arc ends.
 */
package unnamed;

public final class QuarterCirclePath extends Clamp {
    // Rounded corner: a 90-degree arc starting at 180 degrees.
    @Override
    public final void addCorner(PathBuilder shapePath, float interpolation, float radius) {
        // The arc's bounding box is a square of side 2*cornerSize at the origin, so the arc's
        // radius equals cornerSize.
        float cornerSize = radius * interpolation;
        shapePath.reset(cornerSize, 180.0F, 90.0F);
        float d = cornerSize * 2.0F;
        ArcOperation arcShapeOperation = new ArcOperation(0.0F, 0.0F, d, d);
        arcShapeOperation.startAngle = 180.0F;
        arcShapeOperation.sweepAngle = 90.0F;
        shapePath.operations.add(arcShapeOperation);
        ArcShadow shapeOperation = new ArcShadow(arcShapeOperation);
        shapePath.addConnectingShadow(180.0F);
        shapePath.shadowOperations.add(shapeOperation);
        shapePath.shadowAngle = 270.0F;
        // This value is the arc's center coordinate, half of d; with r = d/2 the end point at 270
        // degrees is (center, center - r), e.g. radius 10 and interpolation 0.5 give d 10, center
        // 5, r 5 and end (5, 0).
        float startAngle = (0.0F + d) * 0.5F;
        float r = (d - 0.0F) / 2.0F;
        shapePath.endX = (float) Math.cos(Math.toRadians(270.0)) * r + startAngle;
        shapePath.endY = r * (float) Math.sin(Math.toRadians(270.0)) + startAngle;
    }
}
