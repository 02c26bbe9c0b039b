/*
 * Drag callback for a SwipeDismissBehavior that drives horizontal swipe-to-dismiss of a child
 * view. Capture records the pointer and the starting left edge. Movement is clamped to the allowed
 * direction and fades alpha with distance. Release either settles the view back to startX or
 * slides it a full width away and dismisses it. Drag-state changes pause or restore the timeout of
 * the listener's target.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback extends ViewDragCallback {
    public final SwipeDismissBehavior dismissBehavior;
    /**
     * The child's left edge at capture; clamping, fading and release targets all measure from it.
     */
    public int startX;
    /**
     * A value of -1 means no pointer holds the view, and tryCaptureView then accepts any pointer.
     */
    public int activePointer;
    public SwipeDismissCallback(SwipeDismissBehavior dismissBehavior) {
        this.dismissBehavior = dismissBehavior;
        this.activePointer = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(View child, int left) {
        // Calcula min, max baseado no layout e posição inicial
        boolean isRtl = child.getLayoutDirection() == 1;
        int allowedMin, allowedMax;
        // Direction 0 is start to end and 1 is end to start, mirrored under RTL; other values
        // allow both. Example: LTR, direction 0, startX 0, width 300: a left of -50 clamps to 0,
        // and a left of 400 clamps to 300.
        int swipeDir = dismissBehavior.swipeDirection;
        if (swipeDir == 0) {
            allowedMin = startX - (isRtl ? child.getWidth() : 0);
            allowedMax = startX + (isRtl ? 0 : child.getWidth());
        } else if (swipeDir == 1) {
            allowedMin = startX - (isRtl ? 0 : child.getWidth());
            allowedMax = startX + (isRtl ? child.getWidth() : 0);
        } else {
            allowedMin = startX - child.getWidth();
            allowedMax = startX + child.getWidth();
        }
        return Math.min(Math.max(allowedMin, left), allowedMax);
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Não permite mover na vertical
        return child.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // Distância de drag pode ser o tamanho do item
        return child.getWidth();
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        activePointer = activePointerId;
        startX = capturedChild.getLeft();
        // Desabilita interceptação dos pais enquanto arrasta
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            SwipeDismissBehavior behaviorSelf = dismissBehavior;
            behaviorSelf.requestingDisallowInterceptTouchEvent = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behaviorSelf.requestingDisallowInterceptTouchEvent = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        ContentBuilderHolder onDismissListener = dismissBehavior.listener;
        if (onDismissListener != null) {
            SnackbarTarget snackbarTarget = ((StateHolder)onDismissListener.delegate).target;
            // ViewDragHelper states are 0 idle, 1 dragging and 2 settling, so the timeout is
            // paused during any movement and restored once the view rests.
            if (state == 0) {
                BalanceViews.getInstance().restoreTimeout(snackbarTarget);
            } else if (state == 1 || state == 2) {
                BalanceViews.getInstance().pauseTimeout(snackbarTarget);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View child, int left, int top) {
        float fadeThreshold = child.getWidth() * dismissBehavior.alphaStartSwipeDistance;
        float maxDragDistance = child.getWidth() * dismissBehavior.alphaEndSwipeDistance;
        float displacement = Math.abs(left - startX);
        // Example: width 400, start 0.1 and end 0.6 give thresholds of 40 and 240, so a
        // displacement of 140 yields alpha 1 - 100/200 = 0.5.
        if (displacement <= fadeThreshold) {
            child.setAlpha(1f);
        } else if (displacement >= maxDragDistance) {
            child.setAlpha(0f);
        } else {
            float alpha = 1f - (displacement - fadeThreshold) / (maxDragDistance - fadeThreshold);
            child.setAlpha(Math.min(Math.max(0f, alpha), 1f));
        }
    }

    @Override
    public final void onViewReleased(View child, float xVelocity, float yVelocity) {
        activePointer = -1;
        int width = child.getWidth();
        int targetLeft;
        boolean hideView = false;
        SwipeDismissBehavior behavior = dismissBehavior;
        // A fling decides by direction. With direction 0 in LTR, only positive velocity hides;
        // direction 1 is mirrored; direction 2 hides on any nonzero velocity; other values never
        // hide.
        if (xVelocity != 0f) {
            boolean isRtl = child.getLayoutDirection() == 1;
            int swipeDir = behavior.swipeDirection;
            if (swipeDir == 0) {
                hideView = isRtl ? (xVelocity < 0) : (xVelocity > 0);
            } else if (swipeDir == 1) {
                hideView = isRtl ? (xVelocity > 0) : (xVelocity < 0);
            } else if (swipeDir == 2) {
                hideView = true;
            }
        } else {
            int dx = child.getLeft() - startX;
            // Without velocity, moving half the width hides the view: width 300 gives a threshold
            // of 150, so dx -160 hides and dx 100 springs back.
            int threshold = Math.round(child.getWidth() * 0.5f);
            if (Math.abs(dx) >= threshold) {
                hideView = true;
            }
        }
        if (hideView) {
            if (!(xVelocity < 0)) {
                targetLeft = child.getLeft() >= startX ? startX + width : startX - width;
            } else {
                targetLeft = startX - width;
            }
        } else {
            targetLeft = startX;
        }
        // A true return means the settle animation is still running, so SwipeSettleRunnable is
        // posted for the next frame. False with hideView set means the view already sits at its
        // target, so the listener is told at once.
        if (behavior.viewDragHelper.settleCapturedViewAt(targetLeft, child.getTop())) {
            child.postOnAnimation(new SwipeSettleRunnable(behavior, child, hideView));
        } else if (hideView) {
            ContentBuilderHolder onDismissListener = behavior.listener;
            if (onDismissListener != null) {
                onDismissListener.onDismiss(child);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View child, int pointerId) {
        return (activePointer == -1 || activePointer == pointerId) && dismissBehavior.canSwipeDismissView(child);
    }
}
