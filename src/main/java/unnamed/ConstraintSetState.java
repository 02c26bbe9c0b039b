/*
 * Holds one layout element's settings in four sub-objects (constraints, visibility, motion
 * attributes and transform), plus an integer flags field and a map of extras. The constructor
 * fills each sub-object with fixed defaults: -1 for references and indices, Integer.MIN_VALUE for
 * gone margins, NaN for several floats, and 1.0 for alpha, scales and size percents. applyTo
 * writes only the constraint part onto a layout-params object and then validates it. clone builds
 * a fresh default instance and copies the source's fields onto it, so any field clone does not
 * copy keeps its constructor default in the copy.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;

/**
 * The four sub-objects are final and created once in the constructor, so only their fields change;
 * flags and extras can be reassigned.
 */
public final class ConstraintSetState {
    /**
     * Copied by clone but not written by applyTo.
     */
    public int flags;
    public final VisibilityState visibilityState;
    public final ViewAttributes viewAttributes;
    public final ConstraintState constraintState;
    public final TransformState transformState;
    /**
     * Starts as an empty raw HashMap; clone gives the copy its own new empty map, not the source's
     * entries.
     */
    public HashMap extras;

    public ConstraintSetState() {
        VisibilityState visibilityState = new VisibilityState();
        // A new instance has visibility 0, visibilityMode 0, alpha 1.0 and progress NaN.
        visibilityState.visibility = 0;
        visibilityState.visibilityMode = 0;
        visibilityState.alpha = 1.0f;
        visibilityState.progress = Float.NaN;
        this.visibilityState = visibilityState;
        ViewAttributes viewAttributes = new ViewAttributes();
        // Of these nine motion defaults, clone copies only animateRelativeTo, pathMotionArc,
        // pathRotate and motionStagger; in a copy the other five keep these constructor values.
        viewAttributes.animateRelativeTo = -1;
        viewAttributes.animateCircleAngleTo = 0;
        viewAttributes.pathMotionArc = -1;
        viewAttributes.motionStagger = Float.NaN;
        viewAttributes.pathRotate = Float.NaN;
        viewAttributes.quantizeMotionPhase = Float.NaN;
        viewAttributes.quantizeMotionSteps = -1;
        viewAttributes.quantizeInterpolatorString = null;
        viewAttributes.quantizeInterpolatorId = -1;
        this.viewAttributes = viewAttributes;
        ConstraintState constraintState = new ConstraintState();
        // Guideline defaults: not a guideline, begin and end -1, percent -1.0 and guidelineUseRtl
        // true.
        constraintState.isGuideline = false;
        constraintState.guideBegin = -1;
        constraintState.guideEnd = -1;
        constraintState.guidePercent = -1.0f;
        constraintState.guidelineUseRtl = true;
        // All fifteen anchor references start at -1, and applyTo copies that -1 straight into the
        // params for any anchor that was never set.
        constraintState.leftToLeft = -1;
        constraintState.leftToRight = -1;
        constraintState.rightToLeft = -1;
        constraintState.rightToRight = -1;
        constraintState.topToTop = -1;
        constraintState.topToBottom = -1;
        constraintState.bottomToTop = -1;
        constraintState.bottomToBottom = -1;
        constraintState.baselineToBaseline = -1;
        constraintState.baselineToTop = -1;
        constraintState.baselineToBottom = -1;
        constraintState.startToEnd = -1;
        constraintState.startToStart = -1;
        constraintState.endToStart = -1;
        constraintState.endToEnd = -1;
        // Both biases start at 0.5, the midpoint of the 0 to 1 range of a float bias.
        constraintState.horizontalBias = 0.5f;
        constraintState.verticalBias = 0.5f;
        constraintState.dimensionRatio = null;
        constraintState.circleConstraint = -1;
        constraintState.circleRadius = 0;
        constraintState.circleAngle = 0.0f;
        constraintState.editorAbsoluteX = -1;
        constraintState.editorAbsoluteY = -1;
        constraintState.orientation = -1;
        constraintState.leftMargin = 0;
        constraintState.rightMargin = 0;
        constraintState.topMargin = 0;
        constraintState.bottomMargin = 0;
        constraintState.endMargin = 0;
        constraintState.startMargin = 0;
        constraintState.baselineMargin = 0;
        // The seven gone margins start at Integer.MIN_VALUE rather than 0, so an explicit gone
        // margin of 0 differs from the default.
        constraintState.goneLeftMargin = Integer.MIN_VALUE;
        constraintState.goneTopMargin = Integer.MIN_VALUE;
        constraintState.goneRightMargin = Integer.MIN_VALUE;
        constraintState.goneBottomMargin = Integer.MIN_VALUE;
        constraintState.goneEndMargin = Integer.MIN_VALUE;
        constraintState.goneStartMargin = Integer.MIN_VALUE;
        constraintState.goneBaselineMargin = Integer.MIN_VALUE;
        // Weights start at -1.0, and the chain styles and match-constraint sizes start at 0.
        constraintState.verticalWeight = -1.0f;
        constraintState.horizontalWeight = -1.0f;
        constraintState.horizontalChainStyle = 0;
        constraintState.verticalChainStyle = 0;
        constraintState.widthDefault = 0;
        constraintState.heightDefault = 0;
        constraintState.widthMax = 0;
        constraintState.heightMax = 0;
        constraintState.widthMin = 0;
        constraintState.heightMin = 0;
        // Size percents start at 1.0, the full size.
        constraintState.widthPercent = 1.0f;
        constraintState.heightPercent = 1.0f;
        // barrierDirection, barrierMargin and helperType are set here and copied by clone, but
        // applyTo does not write them.
        constraintState.barrierDirection = -1;
        constraintState.barrierMargin = 0;
        constraintState.helperType = -1;
        constraintState.constrainedWidth = false;
        constraintState.constrainedHeight = false;
        constraintState.barrierAllowsGoneWidgets = true;
        constraintState.wrapBehavior = 0;
        this.constraintState = constraintState;
        TransformState transformState = new TransformState();
        // Identity transform: no rotation or translation, scale 1.0 on both axes, pivot
        // coordinates NaN and pivot target -1.
        transformState.rotation = 0.0f;
        transformState.rotationX = 0.0f;
        transformState.rotationY = 0.0f;
        transformState.scaleX = 1.0f;
        transformState.scaleY = 1.0f;
        transformState.transformPivotX = Float.NaN;
        transformState.transformPivotY = Float.NaN;
        transformState.transformPivotTarget = -1;
        transformState.translationX = 0.0f;
        transformState.translationY = 0.0f;
        transformState.translationZ = 0.0f;
        transformState.applyElevation = false;
        transformState.elevation = 0.0f;
        this.transformState = transformState;
        this.extras = new HashMap();
    }

    /**
     * Copies the constraint sub-object into the given params one field at a time; visibility,
     * motion, transform, flags and extras are not touched. widthDefault, widthMax, widthMin,
     * widthPercent and their height versions go into the matchConstraint fields, and wrapBehavior
     * goes into wrapBehaviorInParent.
     */
    public final void applyTo(ConstraintLayoutParams constraintLayoutParams) {
        ConstraintState constraintState = this.constraintState;
        constraintLayoutParams.leftToLeft = constraintState.leftToLeft;
        constraintLayoutParams.leftToRight = constraintState.leftToRight;
        constraintLayoutParams.rightToLeft = constraintState.rightToLeft;
        constraintLayoutParams.rightToRight = constraintState.rightToRight;
        constraintLayoutParams.topToTop = constraintState.topToTop;
        constraintLayoutParams.topToBottom = constraintState.topToBottom;
        constraintLayoutParams.bottomToTop = constraintState.bottomToTop;
        constraintLayoutParams.bottomToBottom = constraintState.bottomToBottom;
        constraintLayoutParams.baselineToBaseline = constraintState.baselineToBaseline;
        constraintLayoutParams.baselineToTop = constraintState.baselineToTop;
        constraintLayoutParams.baselineToBottom = constraintState.baselineToBottom;
        constraintLayoutParams.startToEnd = constraintState.startToEnd;
        constraintLayoutParams.startToStart = constraintState.startToStart;
        constraintLayoutParams.endToStart = constraintState.endToStart;
        constraintLayoutParams.endToEnd = constraintState.endToEnd;
        constraintLayoutParams.leftMargin = constraintState.leftMargin;
        constraintLayoutParams.rightMargin = constraintState.rightMargin;
        constraintLayoutParams.topMargin = constraintState.topMargin;
        constraintLayoutParams.bottomMargin = constraintState.bottomMargin;
        // Of the gone margins, only start, end, top and bottom are written to the params.
        constraintLayoutParams.goneStartMargin = constraintState.goneStartMargin;
        constraintLayoutParams.goneEndMargin = constraintState.goneEndMargin;
        constraintLayoutParams.goneTopMargin = constraintState.goneTopMargin;
        constraintLayoutParams.goneBottomMargin = constraintState.goneBottomMargin;
        constraintLayoutParams.horizontalBias = constraintState.horizontalBias;
        constraintLayoutParams.verticalBias = constraintState.verticalBias;
        constraintLayoutParams.circleConstraint = constraintState.circleConstraint;
        constraintLayoutParams.circleRadius = constraintState.circleRadius;
        constraintLayoutParams.circleAngle = constraintState.circleAngle;
        constraintLayoutParams.dimensionRatio = constraintState.dimensionRatio;
        constraintLayoutParams.editorAbsoluteX = constraintState.editorAbsoluteX;
        constraintLayoutParams.editorAbsoluteY = constraintState.editorAbsoluteY;
        constraintLayoutParams.verticalWeight = constraintState.verticalWeight;
        constraintLayoutParams.horizontalWeight = constraintState.horizontalWeight;
        constraintLayoutParams.verticalChainStyle = constraintState.verticalChainStyle;
        constraintLayoutParams.horizontalChainStyle = constraintState.horizontalChainStyle;
        constraintLayoutParams.constrainedWidth = constraintState.constrainedWidth;
        constraintLayoutParams.constrainedHeight = constraintState.constrainedHeight;
        constraintLayoutParams.matchConstraintDefaultWidth = constraintState.widthDefault;
        constraintLayoutParams.matchConstraintDefaultHeight = constraintState.heightDefault;
        constraintLayoutParams.matchConstraintMaxWidth = constraintState.widthMax;
        constraintLayoutParams.matchConstraintMaxHeight = constraintState.heightMax;
        constraintLayoutParams.matchConstraintMinWidth = constraintState.widthMin;
        constraintLayoutParams.matchConstraintMinHeight = constraintState.heightMin;
        constraintLayoutParams.matchConstraintPercentWidth = constraintState.widthPercent;
        constraintLayoutParams.matchConstraintPercentHeight = constraintState.heightPercent;
        constraintLayoutParams.orientation = constraintState.orientation;
        constraintLayoutParams.guidePercent = constraintState.guidePercent;
        constraintLayoutParams.guideBegin = constraintState.guideBegin;
        constraintLayoutParams.guideEnd = constraintState.guideEnd;
        // The constructor never sets width or height, so unless a caller assigns them they carry
        // Java's default of 0.
        constraintLayoutParams.width = constraintState.width;
        constraintLayoutParams.height = constraintState.height;
        String str = constraintState.constraintTag;
        // A null tag leaves any tag the params already hold.
        if (str != null) {
            constraintLayoutParams.constraintTag = str;
        }
        constraintLayoutParams.wrapBehaviorInParent = constraintState.wrapBehavior;
        // Start and end margins are set through setters, after the left and right margins have
        // been written directly.
        constraintLayoutParams.setMarginStart(constraintState.startMargin);
        constraintLayoutParams.setMarginEnd(constraintState.endMargin);
        // validate runs last, so it works on the fully copied values rather than on partly updated
        // params.
        constraintLayoutParams.validate();
    }

    @Override
    public final Object clone() {
        // Starting from a default instance means any field not copied below keeps the constructor
        // default, not the source's value.
        ConstraintSetState constraintSetState = new ConstraintSetState();
        ConstraintState constraintState = constraintSetState.constraintState;
        // These getClass calls on the sub-objects act only as null checks; they throw if a
        // sub-object is null.
        constraintState.getClass();
        ConstraintState constraintState2 = this.constraintState;
        constraintState.isGuideline = constraintState2.isGuideline;
        // width and height are copied even though the constructor does not set them.
        constraintState.width = constraintState2.width;
        constraintState.height = constraintState2.height;
        constraintState.guideBegin = constraintState2.guideBegin;
        constraintState.guideEnd = constraintState2.guideEnd;
        constraintState.guidePercent = constraintState2.guidePercent;
        constraintState.guidelineUseRtl = constraintState2.guidelineUseRtl;
        constraintState.leftToLeft = constraintState2.leftToLeft;
        constraintState.leftToRight = constraintState2.leftToRight;
        constraintState.rightToLeft = constraintState2.rightToLeft;
        constraintState.rightToRight = constraintState2.rightToRight;
        constraintState.topToTop = constraintState2.topToTop;
        constraintState.topToBottom = constraintState2.topToBottom;
        constraintState.bottomToTop = constraintState2.bottomToTop;
        constraintState.bottomToBottom = constraintState2.bottomToBottom;
        constraintState.baselineToBaseline = constraintState2.baselineToBaseline;
        constraintState.baselineToTop = constraintState2.baselineToTop;
        constraintState.baselineToBottom = constraintState2.baselineToBottom;
        constraintState.startToEnd = constraintState2.startToEnd;
        constraintState.startToStart = constraintState2.startToStart;
        constraintState.endToStart = constraintState2.endToStart;
        constraintState.endToEnd = constraintState2.endToEnd;
        constraintState.horizontalBias = constraintState2.horizontalBias;
        constraintState.verticalBias = constraintState2.verticalBias;
        constraintState.dimensionRatio = constraintState2.dimensionRatio;
        constraintState.circleConstraint = constraintState2.circleConstraint;
        constraintState.circleRadius = constraintState2.circleRadius;
        constraintState.circleAngle = constraintState2.circleAngle;
        constraintState.editorAbsoluteX = constraintState2.editorAbsoluteX;
        constraintState.editorAbsoluteY = constraintState2.editorAbsoluteY;
        constraintState.orientation = constraintState2.orientation;
        constraintState.leftMargin = constraintState2.leftMargin;
        constraintState.rightMargin = constraintState2.rightMargin;
        constraintState.topMargin = constraintState2.topMargin;
        constraintState.bottomMargin = constraintState2.bottomMargin;
        constraintState.endMargin = constraintState2.endMargin;
        constraintState.startMargin = constraintState2.startMargin;
        constraintState.baselineMargin = constraintState2.baselineMargin;
        constraintState.goneLeftMargin = constraintState2.goneLeftMargin;
        constraintState.goneTopMargin = constraintState2.goneTopMargin;
        constraintState.goneRightMargin = constraintState2.goneRightMargin;
        constraintState.goneBottomMargin = constraintState2.goneBottomMargin;
        constraintState.goneEndMargin = constraintState2.goneEndMargin;
        constraintState.goneStartMargin = constraintState2.goneStartMargin;
        constraintState.goneBaselineMargin = constraintState2.goneBaselineMargin;
        constraintState.verticalWeight = constraintState2.verticalWeight;
        constraintState.horizontalWeight = constraintState2.horizontalWeight;
        constraintState.horizontalChainStyle = constraintState2.horizontalChainStyle;
        constraintState.verticalChainStyle = constraintState2.verticalChainStyle;
        constraintState.widthDefault = constraintState2.widthDefault;
        constraintState.heightDefault = constraintState2.heightDefault;
        constraintState.widthMax = constraintState2.widthMax;
        constraintState.heightMax = constraintState2.heightMax;
        constraintState.widthMin = constraintState2.widthMin;
        constraintState.heightMin = constraintState2.heightMin;
        constraintState.widthPercent = constraintState2.widthPercent;
        constraintState.heightPercent = constraintState2.heightPercent;
        constraintState.barrierDirection = constraintState2.barrierDirection;
        constraintState.barrierMargin = constraintState2.barrierMargin;
        constraintState.helperType = constraintState2.helperType;
        constraintState.constraintTag = constraintState2.constraintTag;
        int[] iArr = constraintState2.referenceIds;
        // Ids are copied into a new array only when the source has ids and no id string; when an
        // id string is present the copy gets null ids and keeps the string. For example, ids {3,
        // 5} with no string give a separate {3, 5}, so changing one array leaves the other as it
        // was.
        if (iArr == null || constraintState2.referenceIdString != null) {
            constraintState.referenceIds = null;
        } else {
            constraintState.referenceIds = Arrays.copyOf(iArr, iArr.length);
        }
        constraintState.referenceIdString = constraintState2.referenceIdString;
        constraintState.constrainedWidth = constraintState2.constrainedWidth;
        constraintState.constrainedHeight = constraintState2.constrainedHeight;
        constraintState.barrierAllowsGoneWidgets = constraintState2.barrierAllowsGoneWidgets;
        constraintState.wrapBehavior = constraintState2.wrapBehavior;
        ViewAttributes viewAttributes = constraintSetState.viewAttributes;
        viewAttributes.getClass();
        ViewAttributes viewAttributes2 = this.viewAttributes;
        viewAttributes2.getClass();
        // Only four motion attributes are copied here.
        viewAttributes.animateRelativeTo = viewAttributes2.animateRelativeTo;
        viewAttributes.pathMotionArc = viewAttributes2.pathMotionArc;
        viewAttributes.pathRotate = viewAttributes2.pathRotate;
        viewAttributes.motionStagger = viewAttributes2.motionStagger;
        // All four visibility fields are copied from the source.
        VisibilityState visibilityState = this.visibilityState;
        int visibility = visibilityState.visibility;
        VisibilityState visibilityState2 = constraintSetState.visibilityState;
        visibilityState2.visibility = visibility;
        visibilityState2.alpha = visibilityState.alpha;
        visibilityState2.progress = visibilityState.progress;
        visibilityState2.visibilityMode = visibilityState.visibilityMode;
        TransformState transformState = constraintSetState.transformState;
        transformState.getClass();
        TransformState transformState2 = this.transformState;
        transformState2.getClass();
        // Every transform field the constructor sets is copied here, from rotation through
        // elevation.
        transformState.rotation = transformState2.rotation;
        transformState.rotationX = transformState2.rotationX;
        transformState.rotationY = transformState2.rotationY;
        transformState.scaleX = transformState2.scaleX;
        transformState.scaleY = transformState2.scaleY;
        transformState.transformPivotX = transformState2.transformPivotX;
        transformState.transformPivotY = transformState2.transformPivotY;
        transformState.transformPivotTarget = transformState2.transformPivotTarget;
        transformState.translationX = transformState2.translationX;
        transformState.translationY = transformState2.translationY;
        transformState.translationZ = transformState2.translationZ;
        transformState.applyElevation = transformState2.applyElevation;
        transformState.elevation = transformState2.elevation;
        // flags is copied, while extras in the copy stays the new empty map made by the
        // constructor.
        constraintSetState.flags = this.flags;
        return constraintSetState;
    }
}
