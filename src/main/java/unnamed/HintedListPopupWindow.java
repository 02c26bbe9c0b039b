/*
 * Drives a spinner's dropdown: a modal, focusable list popup anchored to a SpinnerView that stores
 * the hint, adapter and horizontal offset the spinner passes in. show() first recomputes width and
 * offset in updateDropDownLayout, then shows the popup and marks the spinner's current selection
 * as checked in the list. On the first show only, it registers a global layout listener on the
 * spinner and a dismiss listener that is handed that same listener object.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class HintedListPopupWindow extends ListPopup implements DropdownMenu {

    public final SpinnerView anchorView;
    public CharSequence hintText;
    public DropdownAdapter dropDownAdapter;
    /**
     * Extra shift supplied by the spinner, applied on top of the padding-based position: added in
     * LTR and subtracted in RTL.
     */
    public int dropDownHorizontalOffset;
    public final Rect bounds = new Rect();

    public HintedListPopupWindow(SpinnerView anchor, Context context, AttributeSet attrs) {
        super(context, attrs, 2130969677, 0);
        this.anchorView = anchor;
        this.dropDownAnchor = anchor;
        this.modal = true;
        PopupWindow popupWindow = this.popup;
        popupWindow.setFocusable(true);
        this.itemClickListener = new DropdownItemClickListener(0, this);
    }

    @Override
    public final void setHint(CharSequence hint) {
        this.hintText = hint;
    }

    @Override
    public final void setHorizontalOffset(int offset) {
        this.dropDownHorizontalOffset = offset;
    }

    @Override
    public final void show(int textDirection, int textAlignment) {
        PopupWindow popupWindow = this.popup;
        // Captured before showing, so the listeners below are added only when the popup was
        // closed, not each time an open popup is refreshed.
        boolean wasShowing = popupWindow.isShowing();
        this.updateDropDownLayout();
        // Mode 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the popup is laid out without regard
        // to the soft keyboard.
        popupWindow.setInputMethodMode(2);
        this.showPopup();
        DropdownList dropdownList = this.listView;
        // Choice mode 1 is single choice, which is what lets setItemChecked below mark the
        // selected row.
        dropdownList.setChoiceMode(1);
        dropdownList.setTextDirection(textDirection);
        dropdownList.setTextAlignment(textAlignment);
        SpinnerView view = this.anchorView;
        int selectedPosition = view.getSelectedItemPosition();
        dropdownList = this.listView;
        // The selection is applied only if the popup actually opened and a list view exists; a row
        // is checked only when the list is in a choice mode.
        if (popupWindow.isShowing() && dropdownList != null) {
            dropdownList.setListSelectionHidden(false);
            dropdownList.setSelection(selectedPosition);
            if (dropdownList.getChoiceMode() != 0) {
                dropdownList.setItemChecked(selectedPosition, true);
            }
        }
        if (!wasShowing) {
            // A spinner with no view tree observer gets no layout or dismiss listeners.
            ViewTreeObserver observer = view.getViewTreeObserver();
            if (observer != null) {
                DwUtil dwUtil = new DwUtil(1, this);
                observer.addOnGlobalLayoutListener(dwUtil);
                popupWindow.setOnDismissListener(new PopupDismissListener(this, dwUtil));
            }
        }
    }

    @Override
    public final CharSequence getHint() {
        return this.hintText;
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The superclass stores the adapter first; the cast requires a DropdownAdapter, and any
        // other ListAdapter throws ClassCastException.
        this.dropDownAdapter = (DropdownAdapter) adapter;
    }

    // Sizes the popup against the anchor and positions it for the layout direction.
    public final void updateDropDownLayout() {
        PopupWindow popupWindow = this.popup;
        Drawable background = popupWindow.getBackground();
        SpinnerView view = this.anchorView;
        // The spinner's scratch rect is reused, so its contents are overwritten on every layout
        // pass.
        Rect tempRect = view.tempRect;
        int horizontalOffset = 0;
        // The background padding is read into tempRect so that the list content lines up with the
        // spinner. RTL shifts by the right padding and LTR shifts left by the left padding.
        if (background != null) {
            background.getPadding(tempRect);
            boolean rtl = LayoutDirectionUtils.initialized;
            boolean isRtl = view.getLayoutDirection() == 1;
            if (isRtl) {
                horizontalOffset = tempRect.right;
            } else {
                horizontalOffset = -tempRect.left;
            }
        } else {
            // With no background there is no padding, so nothing is subtracted from the screen
            // width below.
            tempRect.right = 0;
            tempRect.left = 0;
        }
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        int width = view.getWidth();
        int layoutParams = view.dropDownWidth;
        // -2 is WRAP_CONTENT: measured content width, capped at the screen width minus background
        // padding, but never narrower than the spinner's inner width. Example: content 300, screen
        // 1080 with 10+10 padding keeps 300; a spinner 400 wide with 20+20 padding has an inner
        // width of 360, so 360 is used.
        if (layoutParams == -2) {
            DropdownAdapter adapter = this.dropDownAdapter;
            int calcWidth = view.measureContentWidth(adapter, popupWindow.getBackground());
            Resources resources = view.getContext().getResources();
            int screenWidth = resources.getDisplayMetrics().widthPixels - tempRect.left - tempRect.right;
            if (calcWidth <= screenWidth) {
                screenWidth = calcWidth;
            }
            int maxWidth = ((width - paddingLeft) - paddingRight);
            int maxWidth2 = maxWidth > screenWidth ? maxWidth : screenWidth;
            this.setContentWidth(maxWidth2);
        } else if (layoutParams == -1) {
            this.setContentWidth((((width - paddingLeft) - paddingRight)));
        } else {
            this.setContentWidth(layoutParams);
        }
        boolean rtl = LayoutDirectionUtils.initialized;
        boolean isRtl = view.getLayoutDirection() == 1;
        // RTL aligns the popup's right edge with the spinner's inner right edge. Example: width
        // 400, paddingRight 20, popup 300, offset 0 and background right padding 8 give
        // 400-20-300-0+8 = 88.
        if (isRtl) {
            this.popupHorizontalOffset = (((width - paddingRight) - this.popupWidth) - this.dropDownHorizontalOffset) + horizontalOffset;
        } else {
            // LTR starts the popup at the left padding plus the spinner's offset, moved left by
            // the background's left padding.
            this.popupHorizontalOffset = paddingLeft + this.dropDownHorizontalOffset + horizontalOffset;
        }
    }
}
