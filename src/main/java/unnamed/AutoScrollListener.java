/*
 * Drives edge auto-scrolling of a list while a finger is held near an edge of the touched view.
 * onTouch passes the pointer position to computeScrollDelta for each axis. That method uses
 * computeRelativeDistance and an accelerating interpolator to turn closeness to an edge into a
 * signed velocity, and the two results go into the shared FadeEnvelope. canScrollInDirection then
 * checks the list's children to see if the vertical direction has room, and only then does a
 * ScrollRunnable start. Up and cancel events go to advanceScroll, which freezes the envelope's
 * fade-out at the current time. The flags pressed, scrolling, animating and delayed are state
 * shared with that runnable.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollListener implements View.OnTouchListener {
    /**
     * Delay before the first scroll after a press, taken from the system tap timeout.
     */
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public final FadeEnvelope scrollState;
    public final AccelerateInterpolator interpolator;
    public final ScrollableListView target;
    /**
     * Each per-axis array uses index 0 for horizontal and index 1 for vertical.
     */
    public final float[] relativeEdges;
    public final float[] maxScroll;
    public final float[] acceleration;
    public final float[] minVelocity;
    public final float[] maxVelocity;
    public final ScrollableListView listView;
    public final int mode;
    public final int delayMillis;
    public boolean enabled;
    public boolean pressed;
    public boolean scrolling;
    public boolean animating;
    public boolean delayed;
    public ScrollRunnable scrollRunnable;

    public AutoScrollListener(ScrollableListView target) {
        this.scrollState = new FadeEnvelope();
        this.interpolator = new AccelerateInterpolator();
        this.relativeEdges = new float[]{0.0f, 0.0f};
        this.maxScroll = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.acceleration = new float[]{0.0f, 0.0f};
        this.minVelocity = new float[]{0.0f, 0.0f};
        this.maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.listView = target;
        FadeEnvelope fadeEnvelope = this.scrollState;
        fadeEnvelope.startTime = Long.MIN_VALUE;
        fadeEnvelope.fadeOutStart = -1L;
        fadeEnvelope.endTime = 0L;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Velocities are in pixels per millisecond, scaled by density and rounded. For example,
        // density 2.0 gives (int)(3150 + 0.5) = 3150, so 3.15 max; the min line gives 630, so
        // 0.63.
        float maxVel = ((int) ((1575.0f * density) + 0.5f)) / 1000.0f;
        this.maxVelocity[0] = maxVel;
        this.maxVelocity[1] = maxVel;
        float minVel = ((int) ((density * 315.0f) + 0.5f)) / 1000.0f;
        this.minVelocity[0] = minVel;
        this.minVelocity[1] = minVel;
        this.mode = 1;
        this.maxScroll[0] = Float.MAX_VALUE;
        this.maxScroll[1] = Float.MAX_VALUE;
        // The edge band on each axis is 20% of the touched view's size on that axis.
        this.relativeEdges[0] = 0.2f;
        this.relativeEdges[1] = 0.2f;
        // The base velocity is 0.001 times the list's size on that axis, before the min/max clamp.
        this.acceleration[0] = 0.001f;
        this.acceleration[1] = 0.001f;
        this.delayMillis = tapTimeout;
        // index is 500 as well; advanceScroll uses it as the cap for the fade-out duration.
        this.scrollState.fadeInDuration = 500;
        this.scrollState.index = 500;
        this.target = target;
    }

    /**
     * The max is tested first, so when min exceeds max, a value above max returns max.
     */
    public static float clamp(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    /**
     * Trace with windowSize 1000, position 50 and scrollableSize 1000: edgeSize is 200, distStart
     * is 1 - 50/200 = 0.75, and distEnd is 0. netEdge is then -0.75, and the default interpolator
     * gives -0.5625. The base velocity is 1, so the magnitude 0.5625 is raised to minVel (0.63 at
     * density 2), and the result is -0.63. A negative result means the start edge.
     */
    public final float computeScrollDelta(float position, float windowSize, float scrollableSize, int axis) {
        float relativeEdge = this.relativeEdges[axis];
        float maxScrollVal = this.maxScroll[axis];
        float edgeSize = clamp(relativeEdge * windowSize, 0.0f, maxScrollVal);
        float distStart = computeRelativeDistance(position, edgeSize);
        float distEnd = computeRelativeDistance(windowSize - position, edgeSize);
        float netEdge = distEnd - distStart;
        float relativeScroll;
        if (netEdge < 0.0f) {
            float inter = -this.interpolator.getInterpolation(-netEdge);
            relativeScroll = clamp(inter, -1.0f, 1.0f);
        } else {
            float relativeScroll2;
            if (netEdge > 0.0f) {
                float inter = this.interpolator.getInterpolation(netEdge);
                relativeScroll2 = clamp(inter, -1.0f, 1.0f);
                relativeScroll = relativeScroll2;
            } else {
                relativeScroll = 0.0f;
            }
        }
        if (relativeScroll == 0.0f) {
            return 0.0f;
        }
        float accelVal = this.acceleration[axis];
        float minVel = this.minVelocity[axis];
        float maxVel = this.maxVelocity[axis];
        // Any nonzero edge proximity yields at least minVel, because the product is clamped from
        // below.
        float targetVel = accelVal * scrollableSize;
        if (relativeScroll > 0.0f) {
            float finalScale = relativeScroll * targetVel;
            return clamp(finalScale, minVel, maxVel);
        }
        float finalScale2 = (-relativeScroll) * targetVel;
        return -clamp(finalScale2, minVel, maxVel);
    }

    /**
     * Inside the band [0, edge) the result falls linearly from 1 at the view's border to 0 at the
     * band's inner side. At position 0 it is 1, and at half the band it is 0.5. A negative
     * position (finger outside the view) gives 1 only in mode 1 once scrolling has begun. Mode 2
     * instead grows linearly with the distance outside. A zero edge size always gives 0.
     */
    public final float computeRelativeDistance(float position, float relativeEdge) {
        if (relativeEdge != 0.0f) {
            switch (this.mode) {
                case 0:
                case 1:
                    if (position < relativeEdge) {
                        if (position >= 0.0f) {
                            return 1.0f - (position / relativeEdge);
                        }
                        boolean scrolling = this.scrolling;
                        int mm = this.mode;

                        if (scrolling && mm == 1) {
                            return 1.0f;
                        }
                    }
                    break;
                case 2:
                    if (position < 0.0f) {
                        return position / (-relativeEdge);
                    }
                    break;
            }
        }
        return 0.0f;
    }

    public final void advanceScroll() {
        // While animating is set, a release only clears scrolling and leaves the envelope
        // untouched.
        boolean bl = this.animating;
        if(bl) {
            this.scrolling = false;
            return;
        }
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        FadeEnvelope fadeEnvelope = this.scrollState;
        // Time since the ramp start is clamped to [0, index]. For example, 800 ms elapsed with
        // index 500 gives 500.
        int n = (int)(currentAnimationTimeMillis - fadeEnvelope.startTime);
        int temp = fadeEnvelope.index;
        if(n > (temp = fadeEnvelope.index)) {
            n = temp;
        } else if(n < 0) {
            n = 0;
        }
        fadeEnvelope.fadeOutDuration = n;
        // The fade-out starts from the envelope value at this moment.
        fadeEnvelope.endValue = fadeEnvelope.alphaAt(currentAnimationTimeMillis);
        fadeEnvelope.fadeOutStart = currentAnimationTimeMillis;
    }

    public final boolean canScrollInDirection() {
        FadeEnvelope fadeEnvelope = this.scrollState;
        // Only the vertical value (endScale) decides direction. A zero value gives 0/0 = NaN,
        // which casts to 0, so the method returns false.
        float endValue = fadeEnvelope.endScale;
        float absolute = Math.abs(endValue);
        int sign = (int) (endValue / absolute);
        float startValue = fadeEnvelope.startScale;
        float absolute2 = Math.abs(startValue);
        if (sign != 0) {
            ScrollableListView listView = this.target;
            int num = listView.getCount();
            // An empty adapter can never scroll.
            if (num != 0) {
                int listView2 = listView.getChildCount();
                int firstVisiblePosition = listView.getFirstVisiblePosition();
                // Downward, there is room if items lie past the visible ones or the last child
                // extends below the list's bottom.
                if (sign > 0) {
                    int temp = firstVisiblePosition + listView2;
                    if (temp < num) {
                        return true;
                    }
                    View lastView = listView.getChildAt(listView2 - 1);
                    float lastBottom = lastView.getBottom();
                    float listViewHeight = listView.getHeight();
                    return lastBottom > listViewHeight;
                } else if (sign < 0) {
                    // Upward, there is room if the first visible item is not item 0 or the first
                    // child's top is above the list.
                    if (firstVisiblePosition > 0) {
                        return true;
                    }
                    View firstView = listView.getChildAt(0);
                    float firstTop = firstView.getTop();
                    return firstTop < 0;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action codes follow MotionEvent: 0 is down, 1 is up, 2 is move and 3 is cancel. Down and
        // move fall through to the velocity computation, and every other code leaves without
        // scrolling.
        if (this.enabled) {
            int action = motionEvent.getActionMasked();
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action == 3) {
                            advanceScroll();
                        }
                        return false;
                    }
                } else {
                    advanceScroll();
                    return false;
                }
            } else {
                // A new press clears delayed, so the first start after it waits for the tap
                // timeout.
                this.pressed = true;
                this.delayed = false;
            }
            float eventX = motionEvent.getX();
            int width = view.getWidth();
            // The touched view's size sets the edge bands, while the list's size scales the
            // velocity.
            int listViewWidth = listView.getWidth();
            float deltaX = computeScrollDelta(eventX, width, listViewWidth, 0);
            float eventY = motionEvent.getY();
            int height = view.getHeight();
            int listViewHeight = listView.getHeight();
            float deltaY = computeScrollDelta(eventY, height, listViewHeight, 1);
            FadeEnvelope fadeEnvelope = this.scrollState;
            fadeEnvelope.startScale = deltaX;
            fadeEnvelope.endScale = deltaY;
            // A new run starts only when none is active and the vertical direction has room.
            if (!this.scrolling && canScrollInDirection()) {
                if (this.scrollRunnable == null) {
                    this.scrollRunnable = new ScrollRunnable(0, this);
                }
                this.scrolling = true;
                this.animating = true;

                // The first start after a press is posted with the tap-timeout delay. Later
                // starts, with delayed already true, run the runnable at once.
                if (!this.delayed && this.delayMillis > 0) {
                    View listView = this.listView;
                    ScrollRunnable runnable = this.scrollRunnable;

                    WeakHashMap tagMap = ViewTagStore.tagMap;
                    listView.postOnAnimationDelayed(runnable, delayMillis);
                } else {
                    this.scrollRunnable.run();
                }
                this.delayed = true;
            }
        }
        // The listener never consumes the event, so the view still gets its normal touch handling.
        return false;
    }

}
