/*
 * Keeps the timing and scale settings of one fading item, and alphaAt turns a point in time into
 * an alpha from the start time, fade lengths and endValue.
 */
package unnamed;

public final class FadeEnvelope {
    public float endScale;
    public float endValue;
    public long endTime;
    public int fadeInDuration;
    public long fadeOutStart;
    public int fadeOutDuration;
    public long startTime;
    public float startScale;
    public int index;

    // 0 before start, ramps up to 0.5 during fade-in, and from (1 - endValue) to 1 once fade-out has begun.
    public final float alphaAt(long time) {
        if (time < this.startTime) {
            return 0.0f;
        }
        long outStart = this.fadeOutStart;
        // A negative fadeOutStart means no fade-out is set, so only the fade-in branch runs; e.g.
        // endValue 0.4, fadeOutDuration 100, 50 ms into the fade-out gives 0.4 * 0.5 + 0.6 = 0.8.
        if (outStart >= 0 && time >= outStart) {
            float value = this.endValue;
            return (value * AutoScrollListener.clamp(((float) (time - outStart)) / ((float) this.fadeOutDuration), 0.0f, 1.0f)) + (1.0f - value);
        }
        // E.g. fadeInDuration 200 and 100 ms after startTime gives 0.5 * 0.5 = 0.25.
        return AutoScrollListener.clamp(((float) (time - this.startTime)) / ((float) this.fadeInDuration), 0.0f, 1.0f) * 0.5f;
    }
}
