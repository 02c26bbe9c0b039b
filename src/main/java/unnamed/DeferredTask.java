/*
 * Runnable whose kind selects the work. Kind 0 passes argument to dispatchState of the holder's
 * host when one is set. Kind 1 runs onInitialized on each copied callback when argument is 1, and
 * onFailed otherwise. Kind 2 smooth-scrolls a CalendarPicker's RecyclerView to position argument,
 * and any other kind calls deliver(argument) on a ListenerRequest. The list constructor always
 * builds kind 1.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DeferredTask implements Runnable {
       public final int kind;
        public final Object target;
         public final int argument;

    /**
     * The list is copied, so later changes to the caller's list do not change which callbacks run.
     */
    public DeferredTask(List list, int loadState, Throwable error) {
        this.kind = 1;
        Clamp.checkNotNull(list, "initCallbacks cannot be null");
        this.target = new ArrayList(list);
        this.argument = loadState;
    }

        @Override
        public final void run() {
      switch (this.kind) {
        case 0: {
          HostHolder holder = (HostHolder) this.target;
          int state = this.argument;
            DispatchHelper fragmentManager = (DispatchHelper) holder.host;
             if (fragmentManager != null) {
                fragmentManager.dispatchState(state);
            }
          break;
        }
          case 1:{
         int i = this.argument;
             ArrayList<InitCallback> arrayList = (ArrayList) this.target;
        int index = 0;
       // Any load state other than 1, such as 0 or 2, reports failure to every callback.
       if (i != 1) {
           int size = arrayList.size();
         while (index < size) {
                 InitCallback lifecycleCallback = arrayList.get(index);
             index++;
           lifecycleCallback.onFailed();
         }
      } else {
             int size2 = arrayList.size();
         while (index < size2) {
            InitCallback lifecycleCallback2 = arrayList.get(index);
                 index++;
         lifecycleCallback2.onInitialized();
       }
      }
      break;
      }

          case 2: {
          CalendarPicker dateTimePickerDialog = (CalendarPicker) this.target;
              int position = this.argument;
                RecyclerView recyclerView = dateTimePickerDialog.recyclerView;
               // No scrolling happens while recyclerView.C is set.
               if (!recyclerView.C) {
                  ScrollLayout layoutManager = recyclerView.s;
               // Without a layout manager the request is only logged as an error.
               if (layoutManager == null) {
                     Log.e("RecyclerView",
                               "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
               } else {
                     layoutManager.smoothScrollTo(recyclerView, position);
                 }
              }
              break;
          }
          default: {
               ((ListenerRequest) this.target).deliver(this.argument);
           }
       }
      }

  
    /**
     * Parameter order is argument, kind, target, unlike the field order.
     */
    public DeferredTask(int argument, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }
}
