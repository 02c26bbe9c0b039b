/*
 * A view group that places children from start to end in rows, wrapping to a new row when the next
 * child would cross the end padding, unless singleLine is set. onMeasure runs the wrap pass with
 * left/right margins to size the group. onLayout repeats it with start/end margins and mirrors
 * positions for right-to-left layouts. onLayout also stores each child's zero-based row index in a
 * view tag under mtrl_chip_group_virtual_id (-1 for GONE children) and the row total in rowCount.
 * itemSpacing separates items within a row and lineSpacing separates rows.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

abstract public class FlowLayout extends ViewGroup
{
    public int lineSpacing;
    public int itemSpacing;
    public boolean singleLine;

    /**
     * Set only by onLayout. It is 0 when there are no children and otherwise the number of rows;
     * it stays 1 even if every child is GONE.
     */
    public int rowCount;

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public int getRowCount() {
        return rowCount;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() == 0) {
            rowCount = 0;
            return;
        }

        rowCount = 1;
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // Padding is resolved to start and end, so the loop below works in start-relative
        // positions and only the final placement is mirrored for right-to-left.
        int paddingStart;

        if (isRtl) {
            paddingStart = getPaddingRight();
        } else {
            paddingStart = getPaddingLeft();
        }

        int paddingEnd;

        if (isRtl) {
            paddingEnd = getPaddingLeft();
        } else {
            paddingEnd = getPaddingRight();
        }

        int childBottom = getPaddingTop();

        int childStart = paddingStart;
        int childTop = childBottom;

        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);

            int startMargin;
            int endMargin;

            if (child.getVisibility() == View.GONE) {
                child.setTag(R.id.mtrl_chip_group_virtual_id, -1);
            } else {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();

                startMargin = 0;
                endMargin = 0;

                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    startMargin = marginParams.getMarginStart();
                    endMargin = marginParams.getMarginEnd();
                }

                int childEnd = childStart + startMargin + child.getMeasuredWidth();
                // Width of the group in its own coordinates, used both as the wrap limit and as
                // the axis for mirroring.
                int layoutWidth = right - left;

                // Wrap to a new row when the child would run past the end padding
                if (!singleLine && childEnd > layoutWidth - paddingEnd) {
                    childEnd = paddingStart + startMargin + child.getMeasuredWidth();
                    // The new row starts lineSpacing below the bottom of the child placed just
                    // before, and the child moves back to the start padding.
                    childTop = childBottom + lineSpacing;
                    ++rowCount;
                    childStart = paddingStart;
                }

                child.setTag(R.id.mtrl_chip_group_virtual_id, Integer.valueOf(rowCount - 1));

                childBottom = child.getMeasuredHeight() + childTop;

                // Right-to-left mirrors the span across layoutWidth. With width 300, childStart
                // 10, startMargin 4 and a 50-wide child, childEnd is 64 and the child spans 236 to
                // 286, which keeps the start margin on the right.
                if (isRtl) {
                    child.layout(layoutWidth - childEnd, childTop, layoutWidth - childStart - startMargin, childBottom);
                } else {
                    child.layout(childStart + startMargin, childTop, childEnd, childBottom);
                }

                // The next child starts after this child's width, both margins and itemSpacing.
                childStart += startMargin + endMargin + child.getMeasuredWidth() + itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int lineWidthMax;

        // Integer.MIN_VALUE equals MeasureSpec.AT_MOST. For AT_MOST and EXACTLY the spec width is
        // the wrap limit, while UNSPECIFIED uses Integer.MAX_VALUE so that nothing wraps.
        if (widthMode == Integer.MIN_VALUE || widthMode == MeasureSpec.EXACTLY) {
            lineWidthMax = widthSize;
        } else {
            lineWidthMax = Integer.MAX_VALUE;
        }

        int childLeft = getPaddingLeft();
        int childBottom = getPaddingTop();
        int maxRight = lineWidthMax - getPaddingRight();
        int childTop = childBottom;
        int maxChildRight = 0;

        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);

            if (child.getVisibility() != View.GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int leftMargin = 0;
                int rightMargin = 0;
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();

                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    leftMargin = marginParams.leftMargin;
                    rightMargin = marginParams.rightMargin;
                }

                // This pass works with left and right margins and left padding only; it computes
                // extents, not positions.
                if (childLeft + leftMargin + child.getMeasuredWidth() > maxRight && !singleLine) {
                    childLeft = getPaddingLeft();
                    childTop = childBottom + lineSpacing;
                }

                int childRight = childLeft + leftMargin + child.getMeasuredWidth();

                childBottom = child.getMeasuredHeight() + childTop;

                if (childRight > maxChildRight) {
                    maxChildRight = childRight;
                }

                childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + itemSpacing;

                // The last child's right margin counts towards the measured width
                if (index == getChildCount() - 1) {
                    maxChildRight += rightMargin;
                }
            }
        }

        // The content size is the widest row's right edge plus right padding, and the last placed
        // child's bottom plus bottom padding.
        int widthMax = maxChildRight + getPaddingRight();
        int heightMax = childBottom + getPaddingBottom();

        // AT_MOST takes the smaller of the content and spec sizes, EXACTLY keeps the spec size,
        // and UNSPECIFIED takes the content size. For example, content 420 wide under AT_MOST 400
        // measures 400.
        if (widthMode != Integer.MIN_VALUE) {
            if (widthMode != MeasureSpec.EXACTLY) {
                widthSize = widthMax;
            }
        } else {
            widthSize = Math.min(widthMax, widthSize);
        }

        if (heightMode != Integer.MIN_VALUE) {
            if (heightMode != MeasureSpec.EXACTLY) {
                heightSize = heightMax;
            }
        } else {
            heightSize = Math.min(heightMax, heightSize);
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    public void setItemSpacing(int itemSpacing) {
        this.itemSpacing = itemSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
