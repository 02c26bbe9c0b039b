/*
 * Holds one SVG-style path command letter with its numeric arguments, and replays a sequence of
 * such nodes into an android.graphics.Path. toPath walks the nodes in order and keeps the current
 * point, the last control point and the sub-path start in one six-float array shared from node to
 * node. This is how relative offsets, smooth-curve reflection and Z are resolved. Lines and curves
 * go straight to Path calls. Arcs go to arcTo, which turns the endpoint form into a center and
 * sweep and emits the arc as cubic curves.
 */
package unnamed;

import android.graphics.Path;
import android.util.Log;

public final class PathDataNode {
    /**
     * toPath reads these in groups sized by the command (1 for H/V, 4 for Q/S, 6 for C, 7 for A,
     * otherwise 2), so the length must be a multiple of that size.
     */
    public final float[] params;
    /**
     * Uppercase letters take absolute coordinates and lowercase ones take offsets from the current
     * point; the field is not final, so it can change after construction.
     */
    public char type;

    /**
     * Copy constructor: takes the other node's letter and passes its whole params array through
     * ArrayTools.copyOf.
     */
    public PathDataNode(PathDataNode other) {
        this.type = other.type;
        float[] source = other.params;
        this.params = ArrayTools.copyOf(source, source.length);
    }

    /**
     * Draws an elliptical arc from (x0,y0) to (x1,y1) with radii a, b rotated by theta degrees,
     * and picks one of four candidate arcs with the two flags. It never moves the path, so the
     * path's current point must already be (x0,y0) for the curves to start in the right place.
     */
    public static void arcTo(Path path, float x0, float y0, float x1, float y1, float a, float b, float theta, boolean isMoreThanHalf, boolean isPositiveArc) {
        double centerY;
        double centerX;
        double thetaRad = Math.toRadians(theta);
        double cosTheta = Math.cos(thetaRad);
        double sinTheta = Math.sin(thetaRad);
        double startX = (double) x0;
        double startY = (double) y0;
        // Both endpoints are rotated by -theta and divided by the radii, which makes the ellipse a
        // unit circle in this primed space; the center is found here and mapped back later.
        double rotatedX0 = (startX * cosTheta) + (startY * sinTheta);
        double radiusX = (double) a;
        double x0p = rotatedX0 / radiusX;
        double negX0Sin = (-x0) * sinTheta;
        double radiusY = (double) b;
        double y0p = ((startY * cosTheta) + negX0Sin) / radiusY;
        double endX = (double) x1;
        double endY = (double) y1;
        double x1p = ((endY * sinTheta) + (endX * cosTheta)) / radiusX;
        double y1p = (((-x1) * sinTheta) + (endY * cosTheta)) / radiusY;
        double dx = x0p - x1p;
        double dy = y0p - y1p;
        double midX = (x0p + x1p) / 2.0d;
        double midY = (y0p + y1p) / 2.0d;
        double distanceSquared = (dy * dy) + (dx * dx);
        // Equal endpoints define no arc, so nothing is drawn and the path is left unchanged.
        if (distanceSquared == 0.0d) {
            Log.w("PathParser", " Points are coincident");
            return;
        }
        // On a unit circle through both points, the center sits sqrt(1 - d²/4) from the midpoint
        // along the chord's normal; dividing by the chord length d gives this factor, which is
        // applied to (dx, dy). A negative value means the chord is longer than the diameter 2.
        double discriminant = (1.0d / distanceSquared) - 0.25d;
        if (discriminant < 0.0d) {
            Log.w("PathParser", "Points are too far apart " + distanceSquared);
            // Both radii grow to just over half the chord before the retry. Example: radii 1 and 1
            // with endpoints 4 apart give d²=16 and adjust≈2.00001, so the retry sees d²≈3.99996
            // and a small positive discriminant.
            float adjust = (float) (Math.sqrt(distanceSquared) / 1.99999d);
            arcTo(path, x0, y0, x1, y1, a * adjust, adjust * b, theta, isMoreThanHalf, isPositiveArc);
            return;
        }
        double root = Math.sqrt(discriminant);
        double scaledDx = root * dx;
        double scaledDy = root * dy;
        // The two possible centers lie on opposite sides of the chord; equal flags take midpoint +
        // root·(-dy, dx), different flags take the mirror one.
        if (isMoreThanHalf == isPositiveArc) {
            centerX = midX - scaledDy;
            centerY = midY + scaledDx;
        } else {
            centerX = midX + scaledDy;
            centerY = midY - scaledDx;
        }
        // eta0 and sweep are angles about the center on the unit circle. If sweep's sign disagrees
        // with isPositiveArc, it shifts by one full turn; for example, -π/2 with a positive arc
        // becomes 3π/2.
        double eta0 = Math.atan2(y0p - centerY, x0p - centerX);
        double sweep = Math.atan2(y1p - centerY, x1p - centerX) - eta0;
        if (isPositiveArc != (sweep >= 0.0d)) {
            sweep = sweep > 0.0d ? sweep - 6.283185307179586d : sweep + 6.283185307179586d;
        }
        // The center is scaled back by the radii and rotated by theta to return to path
        // coordinates.
        double scaledCenterX = centerX * radiusX;
        double scaledCenterY = centerY * radiusY;
        double arcCenterX = (scaledCenterX * cosTheta) - (scaledCenterY * sinTheta);
        double arcCenterY = (scaledCenterY * cosTheta) + (scaledCenterX * sinTheta);
        // Each cubic spans at most π/4; a sweep of π gives ceil(4) = 4 segments.
        int segments = (int) Math.ceil(Math.abs((sweep * 4.0d) / 3.141592653589793d));
        double cosTheta2 = Math.cos(thetaRad);
        double sinTheta2 = Math.sin(thetaRad);
        double cosEta0 = Math.cos(eta0);
        double sinEta0 = Math.sin(eta0);
        double negACos = (-radiusX) * cosTheta2;
        double bSin = radiusY * sinTheta2;
        // derivX and derivY are the ellipse's tangent at the segment start (the derivative of the
        // point by eta); each loop pass hands its end tangent on to the next segment.
        double derivX = (negACos * sinEta0) - (bSin * cosEta0);
        double negASin = (-radiusX) * sinTheta2;
        double bCos = radiusY * cosTheta2;
        double derivY = (cosEta0 * bCos) + (sinEta0 * negASin);
        double step = sweep / ((double) segments);
        int segment = 0;
        while (segment < segments) {
            double eta1 = eta0 + step;
            double sinEta1 = Math.sin(eta1);
            double cosEta1 = Math.cos(eta1);
            // The point on the ellipse at eta1 is center + a·cosη·(cosθ, sinθ) + b·sinη·(-sinθ,
            // cosθ).
            double pointX = (radiusX * cosTheta2 * cosEta1) + arcCenterX - (bSin * sinEta1);
            double pointY = (radiusX * sinTheta2 * cosEta1) + arcCenterY + (bCos * sinEta1);
            double nextDerivX = (negACos * sinEta1) - (bSin * cosEta1);
            double nextDerivY = (bCos * sinEta1) + (cosEta1 * negASin);
            double delta = eta1 - eta0;
            double tan = Math.tan(delta / 2.0d);
            double sinDelta = Math.sin(delta);
            // This is how far the control points sit along the tangents for a cubic that follows
            // an arc of angle delta. For delta=π/4: tan≈0.4142, sqrt(0.5147+4)≈2.1248,
            // alpha≈1.1248·0.7071/3≈0.2651.
            double alpha = ((Math.sqrt((tan * (3.0d * tan)) + 4.0d) - 1.0d) * sinDelta) / 3.0d;
            path.rLineTo(0.0f, 0.0f);
            // The first control point leaves the start along its tangent, and the second
            // approaches the end against the end tangent; both are scaled by alpha.
            path.cubicTo((float) (startX + (derivX * alpha)), (float) (startY + (derivY * alpha)), (float) (pointX - (alpha * nextDerivX)), (float) (pointY - (alpha * nextDerivY)), (float) pointX, (float) pointY);
            derivX = nextDerivX;
            derivY = nextDerivY;
            eta0 = eta1;
            segment++;
            // This end point becomes the next segment's start and the base of its first control
            // point.
            startX = pointX;
            startY = pointY;
        }
    }

    public static void toPath(PathDataNode[] nodes, Path path) {
        // current point, last control point and start of the current sub-path
        float[] current = new float[6];
        // Starting as 'm' means an S, s, T or t at the very start finds no earlier curve and does
        // not reflect.
        char previousCmd = 'm';
        for (PathDataNode node : nodes) {
            char cmd = node.type;
            float[] values = node.params;
            float currentX = current[0];
            float currentY = current[1];
            float ctrlPointX = current[2];
            float ctrlPointY = current[3];
            float segmentStartX = current[4];
            float segmentStartY = current[5];
            // This is the number of arguments used per repetition; letters not listed, such as L,
            // M, T and their lowercase forms, use pairs.
            int incr = 2;
            switch (cmd) {
                case 'A':
                case 'a':
                    incr = 7;
                    break;
                case 'C':
                case 'c':
                    incr = 6;
                    break;
                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    incr = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    incr = 4;
                    break;
                case 'Z':
                case 'z':
                    // Z also moves to the sub-path start so later commands draw from there, and it
                    // resets both the current point and the control point to that start.
                    path.close();
                    path.moveTo(segmentStartX, segmentStartY);
                    currentX = segmentStartX;
                    ctrlPointX = currentX;
                    currentY = segmentStartY;
                    ctrlPointY = currentY;
                    break;
            }
            int k = 0;
            // A node holding several argument groups repeats its command once per group; a values
            // array shorter than a full group throws ArrayIndexOutOfBoundsException.
            while (k < values.length) {
                float newX;
                float newY;
                if (cmd == 'A') {
                    int endXIndex = k + 5;
                    int endYIndex = k + 6;
                    // The end point is absolute, and the control point is set to it.
                    arcTo(path, currentX, currentY, values[endXIndex], values[endYIndex], values[k + 0], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                    ctrlPointX = values[endXIndex];
                    newY = values[endYIndex];
                    ctrlPointY = newY;
                    newX = ctrlPointX;
                } else if (cmd == 'C') {
                    path.cubicTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                    newX = values[k + 4];
                    newY = values[k + 5];
                    ctrlPointX = values[k + 2];
                    ctrlPointY = values[k + 3];
                } else if (cmd == 'H') {
                    newY = currentY;
                    path.lineTo(values[k + 0], newY);
                    newX = values[k + 0];
                } else if (cmd == 'Q') {
                    path.quadTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlPointX = values[k + 0];
                    ctrlPointY = values[k + 1];
                    newX = values[k + 2];
                    newY = values[k + 3];
                } else if (cmd == 'V') {
                    newX = currentX;
                    path.lineTo(newX, values[k + 0]);
                    newY = values[k + 0];
                } else if (cmd == 'a') {
                    // The offsets are added to the current point first because arcTo takes
                    // absolute coordinates.
                    float endX = values[k + 5] + currentX;
                    float endY = values[k + 6] + currentY;
                    arcTo(path, currentX, currentY, endX, endY, values[k + 0], values[k + 1], values[k + 2], values[k + 3] != 0.0f, values[k + 4] != 0.0f);
                    newX = currentX + values[k + 5];
                    newY = currentY + values[k + 6];
                    ctrlPointX = newX;
                    ctrlPointY = newY;
                } else if (cmd == 'c') {
                    path.rCubicTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3], values[k + 4], values[k + 5]);
                    // The control point is stored in absolute form even for relative commands, so
                    // s/S and t/T can reflect it whatever letter came before.
                    ctrlPointX = values[k + 2] + currentX;
                    ctrlPointY = values[k + 3] + currentY;
                    currentX += values[k + 4];
                    currentY += values[k + 5];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'h') {
                    path.rLineTo(values[k + 0], 0.0f);
                    currentX += values[k + 0];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'q') {
                    path.rQuadTo(values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlPointX = values[k + 0] + currentX;
                    ctrlPointY = values[k + 1] + currentY;
                    currentX += values[k + 2];
                    currentY += values[k + 3];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'v') {
                    path.rLineTo(0.0f, values[k + 0]);
                    currentY += values[k + 0];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'L') {
                    path.lineTo(values[k + 0], values[k + 1]);
                    newX = values[k + 0];
                    newY = values[k + 1];
                } else if (cmd == 'M') {
                    newX = values[k + 0];
                    newY = values[k + 1];
                    // Pairs after the first in an M node draw lines; only the first starts a
                    // sub-path and records the start that Z returns to.
                    if (k > 0) {
                        path.lineTo(newX, newY);
                    } else {
                        path.moveTo(newX, newY);
                        segmentStartX = newX;
                        segmentStartY = newY;
                    }
                } else if (cmd == 'S') {
                    // The first control point is the previous second control point mirrored
                    // through the current point, 2·current − control; for example, current (10,10)
                    // and control (8,6) give (12,14). After a non-cubic command it is the current
                    // point itself. currentX and currentY hold this point only until newX and newY
                    // replace them below.
                    if (previousCmd == 'c' || previousCmd == 's' || previousCmd == 'C' || previousCmd == 'S') {
                        currentX = currentX * 2.0f - ctrlPointX;
                        currentY = currentY * 2.0f - ctrlPointY;
                    }
                    path.cubicTo(currentX, currentY, values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlPointX = values[k + 0];
                    ctrlPointY = values[k + 1];
                    newX = values[k + 2];
                    newY = values[k + 3];
                } else if (cmd == 'T') {
                    if (previousCmd == 'q' || previousCmd == 't' || previousCmd == 'Q' || previousCmd == 'T') {
                        currentX = currentX * 2.0f - ctrlPointX;
                        currentY = currentY * 2.0f - ctrlPointY;
                    }
                    path.quadTo(currentX, currentY, values[k + 0], values[k + 1]);
                    newX = values[k + 0];
                    newY = values[k + 1];
                    // For T the mirrored point is itself the new control point, kept so a
                    // following T can mirror it again.
                    ctrlPointX = currentX;
                    ctrlPointY = currentY;
                } else if (cmd == 'l') {
                    path.rLineTo(values[k + 0], values[k + 1]);
                    currentX += values[k + 0];
                    currentY += values[k + 1];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 'm') {
                    float moveX = values[k + 0];
                    currentX += moveX;
                    float moveY = values[k + 1];
                    currentY += moveY;
                    // The first pair moves relative to the current point and sets the sub-path
                    // start; later pairs draw relative lines.
                    if (k <= 0) {
                        path.rMoveTo(moveX, moveY);
                        newX = currentX;
                        segmentStartX = newX;
                        newY = currentY;
                        segmentStartY = newY;
                    } else {
                        path.rLineTo(moveX, moveY);
                        newX = currentX;
                        newY = currentY;
                    }
                } else if (cmd == 's') {
                    float reflectedX;
                    float reflectedY;
                    // This is the relative form of the S mirror: the offset current − control puts
                    // the control point at 2·current − control; a zero offset puts it on the
                    // current point.
                    if (previousCmd != 'c' && previousCmd != 's' && previousCmd != 'C' && previousCmd != 'S') {
                        reflectedX = 0.0f;
                        reflectedY = 0.0f;
                    } else {
                        reflectedY = currentY - ctrlPointY;
                        reflectedX = currentX - ctrlPointX;
                    }
                    path.rCubicTo(reflectedX, reflectedY, values[k + 0], values[k + 1], values[k + 2], values[k + 3]);
                    ctrlPointX = values[k + 0] + currentX;
                    ctrlPointY = values[k + 1] + currentY;
                    currentX += values[k + 2];
                    currentY += values[k + 3];
                    newX = currentX;
                    newY = currentY;
                } else if (cmd == 't') {
                    float reflectedX;
                    float reflectedY;
                    if (previousCmd != 'q' && previousCmd != 't' && previousCmd != 'Q' && previousCmd != 'T') {
                        reflectedY = 0.0f;
                        reflectedX = 0.0f;
                    } else {
                        reflectedX = currentX - ctrlPointX;
                        reflectedY = currentY - ctrlPointY;
                    }
                    path.rQuadTo(reflectedX, reflectedY, values[k + 0], values[k + 1]);
                    // The control point is stored in absolute form, as a following t or T expects.
                    ctrlPointY = reflectedY + currentY;
                    newX = currentX + values[k + 0];
                    currentY += values[k + 1];
                    ctrlPointX = reflectedX + currentX;
                    newY = currentY;
                } else {
                    newX = currentX;
                    newY = currentY;
                }
                // Updating here, after every branch, makes each repetition in a node continue from
                // the previous one's end.
                k += incr;
                currentX = newX;
                currentY = newY;
                previousCmd = cmd;
            }
            // The end state is written back so the next node continues from it.
            current[0] = currentX;
            current[1] = currentY;
            current[2] = ctrlPointX;
            current[3] = ctrlPointY;
            current[4] = segmentStartX;
            current[5] = segmentStartY;
            // This uses the node's letter even when it had no values, so an empty node still
            // decides whether the next S or T reflects.
            previousCmd = node.type;
        }
    }

    /**
     * The array is stored as given, so later changes to the caller's array show up in this node
     * and in toPath.
     */
    public PathDataNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
