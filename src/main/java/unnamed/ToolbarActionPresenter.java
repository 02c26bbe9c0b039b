/*
 * Lets a menu item's action view take over a Toolbar: expanding moves the view into the toolbar
 * and takes the other children out, and collapsing removes it and puts them back. The expanded
 * item and its menu are held here, and updateMenuView and initForMenu collapse the item when it
 * leaves the menu or the menu is replaced. Expand and collapse both set the item's
 * actionViewExpanded flag and tell its menu that items changed, then return true.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public final class ToolbarActionPresenter implements MenuViewPresenter {
   public ItemSource menu;
   public MenuEntry expandedItem;
   public final Toolbar toolbar;

   public ToolbarActionPresenter(Toolbar toolbar) {
      this.toolbar = toolbar;
   }

   @Override
   public final void onMenuModeChange(ItemSource menu, boolean allMenus) {
   }

   @Override
   public final boolean collapseActionView(MenuEntry item) {
      Toolbar toolbar = this.toolbar;
      // The wrapped view is notified before the expanded view is removed from the toolbar.
      View expandedView = toolbar.o;
      if (expandedView instanceof CollapsibleView) {
         ((CollapsibleViewWrapper)(CollapsibleView)expandedView).wrappedView.onActionViewCollapsed();
      }

      toolbar.removeView(toolbar.o);
      toolbar.removeView(toolbar.n);
      toolbar.o = null;
      // Restore the views that were hidden while the action view was expanded.
      ArrayList hiddenViews = toolbar.K;
      // Walks K from its end. expandActionView stashes children from last to first, so re-adding
      // them in reverse restores their original order: children A, B, C are stashed as C, B, A and
      // re-added as A, B, C.
      int index = hiddenViews.size() - 1;
      if (index >= 0) {
         do {
            toolbar.addView((View)hiddenViews.get(index));
            --index;
         } while (index >= 0);
      }

      // Clearing K stops a later collapse from adding the same children again.
      hiddenViews.clear();
      this.expandedItem = null;
      toolbar.requestLayout();
      item.actionViewExpanded = false;
      item.menu.onItemsChanged(false);
      toolbar.t();
      return true;
   }

   @Override
   public final boolean expandActionView(MenuEntry item) {
      Toolbar toolbar = this.toolbar;
      toolbar.c();
      // toolbar.n is moved under the toolbar if it has another parent, since a View can have only
      // one parent.
      ViewParent parent = toolbar.n.getParent();
      if (parent != toolbar) {
         if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(toolbar.n);
         }

         toolbar.addView(toolbar.n);
      }

      View actionView = item.getActionView();
      toolbar.o = actionView;
      this.expandedItem = item;
      parent = actionView.getParent();
      // A view already under the toolbar keeps its layout params; only a newly attached one gets
      // start-aligned params with viewType 2, which spares it from the removal loop below.
      if (parent != toolbar) {
         if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(toolbar.o);
         }

         ToolbarLayoutParams layoutParams = Toolbar.h();
         // Keep the vertical part of the toolbar's gravity and align to the start.
         layoutParams.gravity = toolbar.t & 112 | 8388611;
         layoutParams.viewType = 2;
         toolbar.o.setLayoutParams(layoutParams);
         toolbar.addView(toolbar.o);
      }

      // Hide every other child while the action view is expanded.
      for (int index = toolbar.getChildCount() - 1; index >= 0; --index) {
         View child = toolbar.getChildAt(index);
         ToolbarLayoutParams childParams = (ToolbarLayoutParams)child.getLayoutParams();
         if (childParams.viewType != 2 && child != toolbar.g) {
            toolbar.removeViewAt(index);
            toolbar.K.add(child);
         }
      }

      toolbar.requestLayout();
      item.actionViewExpanded = true;
      item.menu.onItemsChanged(false);
      View expandedView = toolbar.o;
      if (expandedView instanceof CollapsibleView) {
         ((CollapsibleViewWrapper)(CollapsibleView)expandedView).wrappedView.onActionViewExpanded();
      }

      toolbar.t();
      return true;
   }

   @Override
   public final boolean flushOverflowMenu() {
      return false;
   }

   // Collapses the expanded item once it is no longer part of the menu.
   @Override
   public final void updateMenuView() {
      if (this.expandedItem != null) {
         ItemSource menu = this.menu;
         // With no menu at all, the item cannot be in one, so it is collapsed as well.
         if (!(menu != null)) {
            this.collapseActionView(this.expandedItem);
         } else {
            int size = menu.items.size();
            int index = 0;
            if (0 < size) {
               do {
                  ItemSource current = this.menu;
                  if (current.getItem(index) == this.expandedItem) {
                     return;
                  }

                  ++index;
               } while (index < size);
            }

            this.collapseActionView(this.expandedItem);
         }
      }
   }

   @Override
   public final void initForMenu(Context context, ItemSource menu) {
      // The previous menu is asked to collapse any expanded item before the reference switches to
      // the new menu.
      ItemSource current = this.menu;
      if (current != null) {
         MenuEntry item = this.expandedItem;
         if (item != null) {
            current.collapseItemActionView(item);
         }
      }

      this.menu = menu;
   }

   @Override
   public final boolean onSubMenuSelected(SubMenuSource subMenu) {
      return false;
   }
}
