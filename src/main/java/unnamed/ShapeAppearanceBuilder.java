/*
 * Collects three groups of four shape parts and copies them into a new ShapeAppearance in build().
 * The no-argument constructor fills every part with a default, while the int constructor leaves
 * all twelve null.
 */
package unnamed;

public final class ShapeAppearanceBuilder {
    public Object bottomEdge;
    public Object bottomLeftCorner;
    public Object bottomLeftFamily;
    public Object bottomRightCorner;
    public Object bottomRightFamily;
    public Object leftEdge;
    public Object rightEdge;
    public Object topEdge;
    public Object topLeftCorner;
    public Object topLeftFamily;
    public Object topRightCorner;
    public Object topRightFamily;

    /**
     * Defaults are QuarterCirclePath for each corner field, FixedDimension 0 for each edge field
     * and RechargeApi(0) for each family field.
     */
    public ShapeAppearanceBuilder() {
        this.topLeftCorner = new QuarterCirclePath();
        this.topRightCorner = new QuarterCirclePath();
        this.bottomRightCorner = new QuarterCirclePath();
        this.bottomLeftCorner = new QuarterCirclePath();
        this.topEdge = new FixedDimension(0.0f);
        this.rightEdge = new FixedDimension(0.0f);
        this.bottomEdge = new FixedDimension(0.0f);
        this.leftEdge = new FixedDimension(0.0f);
        this.topLeftFamily = new RechargeApi(0);
        this.topRightFamily = new RechargeApi(0);
        this.bottomRightFamily = new RechargeApi(0);
        this.bottomLeftFamily = new RechargeApi(0);
    }

    public ShapeAppearance build() {
        // Each group is copied slot by slot in the order top-left, top-right, bottom-right,
        // bottom-left. For example, this.rightEdge becomes topRightSize and this.topRightFamily
        // becomes rightEdge. A field replaced by an object of another type fails the cast with
        // ClassCastException.
        ShapeAppearance cornerSize = new ShapeAppearance(0);
        cornerSize.topLeftCorner = (Clamp) this.topLeftCorner;
        cornerSize.topRightCorner = (Clamp) this.topRightCorner;
        cornerSize.bottomRightCorner = (Clamp) this.bottomRightCorner;
        cornerSize.bottomLeftCorner = (Clamp) this.bottomLeftCorner;
        cornerSize.topLeftSize = (CornerDimension) this.topEdge;
        cornerSize.topRightSize = (CornerDimension) this.rightEdge;
        cornerSize.bottomRightSize = (CornerDimension) this.bottomEdge;
        cornerSize.bottomLeftSize = (CornerDimension) this.leftEdge;
        cornerSize.topEdge = (RechargeApi) this.topLeftFamily;
        cornerSize.rightEdge = (RechargeApi) this.topRightFamily;
        cornerSize.bottomEdge = (RechargeApi) this.bottomRightFamily;
        cornerSize.leftEdge = (RechargeApi) this.bottomLeftFamily;
        return cornerSize;
    }

    /**
     * The variant argument is ignored and all fields stay null. build() copies those nulls
     * through, since casting null never throws.
     */
    public ShapeAppearanceBuilder(int variant) {
    }

}
