/*
 * Draws a tree of vector nodes onto a Canvas. drawGroup walks a VGroup's children in order,
 * recursing into subgroups, turning clip nodes into canvas clips and filling or stroking path
 * nodes. Coordinates pass through each group's matrices and then a scale from the viewport size to
 * the requested pixel size. The scratch paths, the PathMeasure and the two paints are shared by
 * all nodes and reused across draws. The copy constructor duplicates the group tree and sizes, and
 * the alpha accessors map the 0–255 root alpha to a 0–1 float.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VectorRenderer {
    /**
     * Created on the first filled path and then reused; only its shader, alpha, color and filter
     * are reset for each path.
     */
    public Paint fillPaint;
    public PathMeasure pathMeasure;
    /**
     * Shared stroke paint; join and cap change only when a path sets them, so otherwise an earlier
     * path's values stay.
     */
    public Paint strokePaint;
    /**
     * finalPath holds the transformed path that is actually drawn or clipped; tempPath holds the
     * node's path in viewport units and is trimmed in place.
     */
    public final Path finalPath;
    public final Path tempPath;
    /**
     * Root opacity in the range 0–255, starting at 255.
     */
    public int rootAlpha;
    public String rootName;
    /**
     * Filled by the copy constructor: the copy is put under rootName when that is non-null, and
     * the map is passed to the copied group tree.
     */
    public final ArrayMap nameMap;
    public Boolean stateful;
    public static final Matrix IDENTITY_MATRIX = new Matrix();
    public final Matrix renderMatrix = new Matrix();
    public final VGroup rootGroup;
    public float baseWidth = 0.0f;
    public float baseHeight = 0.0f;
    public float viewportWidth = 0.0f;
    public float viewportHeight = 0.0f;

    public VectorRenderer() {
        nameMap = new ArrayMap(0);
        rootGroup = new VGroup();
        tempPath = new Path();
        finalPath = new Path();
        rootName = null;
        rootAlpha = 255;
        stateful = null;
    }

    public VectorRenderer(VectorRenderer source) {
        nameMap = new ArrayMap(0);
        rootGroup = new VGroup(source.rootGroup, nameMap);
        tempPath = new Path(source.tempPath);
        finalPath = new Path(source.finalPath);
        baseWidth = source.baseWidth;
        baseHeight = source.baseHeight;
        viewportWidth = source.viewportWidth;
        viewportHeight = source.viewportHeight;
        rootAlpha = source.rootAlpha;
        rootName = source.rootName;
        String name = source.rootName;
        if (name != null) {
            nameMap.put(name, this);
        }
        stateful = source.stateful;
    }

    public final void drawGroup(VGroup group, Matrix parentMatrix, Canvas canvas, int width, int height) {
        Matrix groupMatrix = group.matrix;
        // group.matrix becomes parent × local, so a group's own transform is applied before its
        // ancestors'.
        groupMatrix.set(parentMatrix);
        groupMatrix.preConcat(group.localMatrix);
        // The save here and the restore after the last child confine any clip added by this
        // group's clip nodes to its later children and their subgroups.
        canvas.save();
        int index = 0;
        while (true) {
            ArrayList children = group.children;
            if (index < children.size()) {
                // Children are drawn in list order, so later ones paint over earlier ones.
                VNode node = (VNode) group.children.get(index);
                if (node instanceof VGroup) {
                    drawGroup((VGroup) node, groupMatrix, canvas, width, height);
                } else if (node instanceof VClipPath) {
                    VClipPath pathNode = (VClipPath) node;
                    // Maps viewport units to pixels; for example, width 96 over viewportWidth 24
                    // gives scaleX 4. minScale is the smaller axis factor and later scales the
                    // stroke width.
                    float scaleX = width / viewportWidth;
                    float scaleY = height / viewportHeight;
                    float minScale = Math.min(scaleX, scaleY);
                    Matrix matrix = renderMatrix;
                    matrix.set(groupMatrix);
                    // postScale applies the viewport-to-pixel scale after the group transforms.
                    matrix.postScale(scaleX, scaleY);
                    // Derive the uniform scale of the group matrix from its transformed unit vectors
                    float[] unitVectors = {0.0f, 1.0f, 1.0f, 0.0f};
                    groupMatrix.mapVectors(unitVectors);
                    float firstLength = (float) Math.hypot(unitVectors[0], unitVectors[1]);
                    float secondLength = (float) Math.hypot(unitVectors[2], unitVectors[3]);
                    // The cross product is the determinant, and dividing its magnitude by the
                    // longer vector gives the scale; a uniform scale of 2 maps the vectors to
                    // (0,2) and (2,0), so |−4| / 2 = 2.
                    float crossProduct = (unitVectors[0] * unitVectors[3]) - (unitVectors[1] * unitVectors[2]);
                    float maxLength = Math.max(firstLength, secondLength);
                    float matrixScale = maxLength > 0.0f ? Math.abs(crossProduct) / maxLength : 0.0f;
                    // A degenerate transform gives 0, and the node is skipped without drawing
                    // anything.
                    if (matrixScale != 0.0f) {
                        Path path = tempPath;
                        path.reset();
                        PathDataNode[] nodes = pathNode.nodes;
                        // A node without path data leaves tempPath empty.
                        if (nodes != null) {
                            PathDataNode.toPath(nodes, path);
                        }
                        Path renderPath = finalPath;
                        renderPath.reset();
                        if (pathNode instanceof ClipPathRenderer) {
                            // fillType 0 selects the winding rule and any other value even-odd;
                            // the clip stays on the canvas until this group's restore.
                            renderPath.setFillType(pathNode.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                            renderPath.addPath(path, matrix);
                            canvas.clipPath(renderPath);
                        } else {
                            VPath vPath = (VPath) pathNode;
                            float trimStart = vPath.trimStart;
                            // Trimming runs only when the range is not the full 0 to 1.
                            if (trimStart != 0.0f || vPath.trimEnd != 1.0f) {
                                float trimOffset = vPath.trimOffset;
                                // The offset shifts both ends modulo 1; for example, start 0.6,
                                // end 0.9 and offset 0.3 give 0.9 and 0.2.
                                float start = (trimStart + trimOffset) % 1.0f;
                                float end = (vPath.trimEnd + trimOffset) % 1.0f;
                                if (pathMeasure == null) {
                                    pathMeasure = new PathMeasure();
                                }
                                // The path is measured as an open contour.
                                pathMeasure.setPath(path, false);
                                float length = pathMeasure.getLength();
                                float startDistance = start * length;
                                float endDistance = end * length;
                                path.reset();
                                // A start past the end means the window wraps: with length 100, 90
                                // > 20 takes 90–100 and then 0–20. trimEnd 1.0 with no offset also
                                // becomes 0 and lands here, taking start to length plus an empty
                                // piece.
                                if (startDistance > endDistance) {
                                    pathMeasure.getSegment(startDistance, length, path, true);
                                    pathMeasure.getSegment(0.0f, endDistance, path, true);
                                } else {
                                    pathMeasure.getSegment(startDistance, endDistance, path, true);
                                }
                                path.rLineTo(0.0f, 0.0f);
                            }
                            renderPath.addPath(path, matrix);
                            Logger2 fillColor = vPath.fillColor;
                            // A path is filled only if it has a shader or a non-zero color.
                            if ((Shader) fillColor.shader != null || fillColor.color != 0) {
                                if (fillPaint == null) {
                                    Paint paint = new Paint(1);
                                    fillPaint = paint;
                                    paint.setStyle(Paint.Style.FILL);
                                }
                                Paint fill = fillPaint;
                                Shader shader = (Shader) fillColor.shader;
                                if (shader != null) {
                                    // The shader's local matrix is the render matrix, so a
                                    // gradient follows the path's transform; the alpha then comes
                                    // from the paint.
                                    shader.setLocalMatrix(matrix);
                                    fill.setShader(shader);
                                    fill.setAlpha(Math.round(vPath.fillAlpha * 255.0f));
                                } else {
                                    fill.setShader(null);
                                    fill.setAlpha(255);
                                    int color = fillColor.color;
                                    float fillAlpha = vPath.fillAlpha;
                                    PorterDuff.Mode tintMode = VectorCompatDrawable.DEFAULT_TINT_MODE;
                                    // Keeps the low 24 color bits and scales the color's own
                                    // alpha; for example, alpha 128 with fillAlpha 0.5 becomes 64.
                                    fill.setColor((color & 16777215) | ((int) (Color.alpha(color) * fillAlpha) << 24));
                                }
                                fill.setColorFilter(null);
                                renderPath.setFillType(vPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
                                canvas.drawPath(renderPath, fill);
                            }
                            Logger2 strokeColor = vPath.strokeColor;
                            if ((Shader) strokeColor.shader != null || strokeColor.color != 0) {
                                if (strokePaint == null) {
                                    Paint paint = new Paint(1);
                                    strokePaint = paint;
                                    paint.setStyle(Paint.Style.STROKE);
                                }
                                Paint stroke = strokePaint;
                                Paint.Join join = vPath.strokeJoin;
                                if (join != null) {
                                    stroke.setStrokeJoin(join);
                                }
                                Paint.Cap cap = vPath.strokeCap;
                                if (cap != null) {
                                    stroke.setStrokeCap(cap);
                                }
                                stroke.setStrokeMiter(vPath.strokeMiterLimit);
                                Shader shader = (Shader) strokeColor.shader;
                                if (shader != null) {
                                    shader.setLocalMatrix(matrix);
                                    stroke.setShader(shader);
                                    stroke.setAlpha(Math.round(vPath.strokeAlpha * 255.0f));
                                } else {
                                    stroke.setShader(null);
                                    stroke.setAlpha(255);
                                    int color = strokeColor.color;
                                    float strokeAlpha = vPath.strokeAlpha;
                                    PorterDuff.Mode tintMode = VectorCompatDrawable.DEFAULT_TINT_MODE;
                                    stroke.setColor((color & 16777215) | ((int) (Color.alpha(color) * strokeAlpha) << 24));
                                }
                                stroke.setColorFilter(null);
                                // The stroke width scales with both the viewport factor and the
                                // group scale; for example, width 2 × minScale 4 × matrixScale 1 =
                                // 8 pixels.
                                stroke.setStrokeWidth(vPath.strokeWidth * (minScale * matrixScale));
                                canvas.drawPath(renderPath, stroke);
                            }
                        }
                    }
                }
                index++;
            } else {
                canvas.restore();
                return;
            }
        }
    }

    public float getAlpha() {
        // For example, rootAlpha 255 gives 1.0 and 0 gives 0.0.
        return getRootAlpha() / 255.0f;
    }

    public int getRootAlpha() {
        return rootAlpha;
    }

    public void setAlpha(float alpha) {
        // The cast truncates: 0.5 gives 127, not 128.
        setRootAlpha((int) (alpha * 255.0f));
    }

    public void setRootAlpha(int alpha) {
        rootAlpha = alpha;
    }
}
