/*
 * Shows the bill reminders saved in WalletPrefs as a vertical list of inflated rows. onCreate
 * checks that every required child view exists, builds the binding and the store, attaches the
 * insets, back, add and text-change listeners, and then calls refreshList for the first fill.
 * refreshList clears the container and rebuilds one row per reminder, each with its name, a
 * due-date and amount line, and a click handler that carries that reminder. Visible strings are
 * passed through WalletHubClient.translate when an app context is set, and keep their original
 * text when it returns null. binding and store are assigned only in onCreate, so refreshList
 * called before that throws an UninitializedPropertyAccessException.
 */
package talrotor.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.BillReminder;
import unnamed.WalletPrefs;
import unnamed.MultiCallback;
import unnamed.ActivityClickListener;
import unnamed.WindowInsetsHelper;
import unnamed.InputTextWatcher;
import unnamed.ClickDispatcher;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import unnamed.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WalletHubClient;
import unnamed.BillRemindersBinding;
import unnamed.ViewFinder;
import unnamed.CollectionUtils2;
import kotlin.collections.CollectionsKt;
import unnamed.BaseActivity;
import kotlin.text.StringsKt;

public final class BillRemindersActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_FLAG = 0;
   /**
    * Assigned in the static block below rather than at its declaration.
    */
   public static final int DEFAULT;
   /**
    * Set once in onCreate, after every view lookup succeeds; each use re-reads the field and
    * throws, naming "binding", if it is still null.
    */
   public BillRemindersBinding binding;
   /**
    * Created in onCreate after the content view is set and before the first refreshList, which
    * reads the reminders from it.
    */
   public WalletPrefs store;

   static {
      DEFAULT = 0;
   }

   /**
    * Rebuilds the whole list from the store on every call; nothing is reused from the previous
    * fill.
    */
   public final void refreshList() {
      WalletHubClient client = WalletHubClient.instance;
      WalletPrefs prefs = this.store;
      if (prefs == null) {
         Intrinsics.throwUninitializedPropertyAccessException("store");
         throw null;
      }
      List reminders = prefs.getReminders();
      BillRemindersBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((TextView) currentBinding.emptyView).setVisibility(reminders.isEmpty() ? 0 : 8);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      ((LinearLayout) currentBinding.listContainer).removeAllViews();
      // Made once per call and shared by every row; Locale.US keeps the month abbreviation in
      // English whatever the device locale is.
      DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
      for (BillReminder reminder : (List<BillReminder>) reminders) {
         LayoutInflater inflater = this.getLayoutInflater();
         BillRemindersBinding rowBinding = this.binding;
         if (rowBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // attachToRoot is false, so the container supplies the layout params but the row is only
         // added at the end of the loop, once it is filled.
         View row = inflater.inflate(2131492961, (LinearLayout) rowBinding.listContainer, false);
         TextView nameView = (TextView) row.findViewById(2131297295);
         String name = reminder.name;
         Context nameContext = WalletHubClient.appContext;
         // Translation runs only when WalletHubClient.appContext is set; a null result leaves the
         // raw name in place.
         if (nameContext != null) {
            String translatedName = client.translate(nameContext, name);
            if (translatedName != null) {
               name = translatedName;
            }
         }
         nameView.setText(name);
         // A blank amount becomes "", which the filter below drops; an amount of "499" becomes "Rs
         // 499".
         String amountText = StringsKt.isBlank(reminder.amount) ? "" : CodeHelpers.concatTwo("Rs ", reminder.amount);
         TextView detailsView = (TextView) row.findViewById(2131297294);
         // new Date(long) reads dueDate as milliseconds since the epoch.
         Iterable parts = CollectionsKt.listOf(new String[]{CodeHelpers.concatTwo("Due ", dateFormat.format(new Date(reminder.dueDate))), amountText});
         ArrayList nonBlankParts = new ArrayList<>();
         for (Object part : parts) {
            if (!StringsKt.isBlank((String) part)) {
               nonBlankParts.add(part);
            }
         }
         // Joins the remaining parts with a bullet, so the text reads "Due <date> • Rs 499", or
         // just "Due <date>" when the amount is blank.
         String details = CollectionUtils2.joinToString(nonBlankParts, " \u2022 ", null, 62);
         Context detailsContext = WalletHubClient.appContext;
         if (detailsContext != null) {
            // The whole joined line is translated as a single string, not part by part.
            String translatedDetails = client.translate(detailsContext, details);
            if (translatedDetails != null) {
               details = translatedDetails;
            }
         }
         detailsView.setText(details);
         ((TextView) row.findViewById(2131297293)).setOnClickListener(new ClickDispatcher(1, this, reminder));
         BillRemindersBinding addBinding = this.binding;
         if (addBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((LinearLayout) addBinding.listContainer).addView(row);
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Inflated with no parent; the root is cast to ConstraintLayout below.
      View view = this.getLayoutInflater().inflate(2131492892, null, false);
      // Holds the ID being looked up at each step, so the final error names the first view that
      // was not found.
      int missingId = 2131296405;
      ImageView backButton = (ImageView) ViewFinder.findChild(view, 2131296405);
      if (backButton != null) {
         missingId = 2131297291;
         EditText firstInput = (EditText) ViewFinder.findChild(view, 2131297291);
         if (firstInput != null) {
            missingId = 2131297292;
            EditText textInput = (EditText) ViewFinder.findChild(view, 2131297292);
            if (textInput != null) {
               missingId = 2131297296;
               TextView labelView = (TextView) ViewFinder.findChild(view, 2131297296);
               if (labelView != null) {
                  missingId = 2131297297;
                  EditText addButton = (EditText) ViewFinder.findChild(view, 2131297297);
                  if (addButton != null) {
                     missingId = 2131297298;
                     TextView emptyView = (TextView) ViewFinder.findChild(view, 2131297298);
                     if (emptyView != null) {
                        missingId = 2131297299;
                        LinearLayout listContainer = (LinearLayout) ViewFinder.findChild(view, 2131297299);
                        if (listContainer != null) {
                           missingId = 2131297549;
                           LinearLayout topBar = (LinearLayout) ViewFinder.findChild(view, 2131297549);
                           if (topBar != null) {
                              ConstraintLayout root = (ConstraintLayout) view;
                              // The binding is built only after all eight child lookups return
                              // non-null.
                              this.binding = new BillRemindersBinding(root, backButton, firstInput, textInput, labelView,
                                    addButton, emptyView, listContainer, topBar);
                              this.setContentView(root);
                              // Must come before refreshList, which would otherwise throw on the
                              // null store.
                              this.store = new WalletPrefs(this);
                              BillRemindersBinding currentBinding = this.binding;
                              if (currentBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              ConstraintLayout bindingRoot = (ConstraintLayout) currentBinding.root;
                              MultiCallback insetsCallback = new MultiCallback(0, this);
                              WeakHashMap tags = ViewTagStore.tags;
                              // The callback is given this activity and is installed on the
                              // binding's root view.
                              WindowInsetsHelper.setOnApplyInsetsListener(bindingRoot, insetsCallback);
                              currentBinding = this.binding;
                              if (currentBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              ((ImageView) currentBinding.backButton).setOnClickListener(new ActivityClickListener(this, 0));
                              currentBinding = this.binding;
                              if (currentBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              ((TextView) currentBinding.addButton).setOnClickListener(new ActivityClickListener(this, 1));
                              currentBinding = this.binding;
                              if (currentBinding == null) {
                                 Intrinsics.throwUninitializedPropertyAccessException("binding");
                                 throw null;
                              }
                              ((EditText) currentBinding.textInput).addTextChangedListener(new InputTextWatcher());
                              // First fill of the list, once the binding, the store and all
                              // listeners are in place.
                              this.refreshList();
                              return;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Reached only when a lookup returned null; it throws a NullPointerException whose message
      // holds the resource name of missingId.
      Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Same translate-or-keep rule as the rows; the toast is shown with duration 0, which is
    * Toast.LENGTH_SHORT.
    */
   public final void showToast(String message) {
      Context context = WalletHubClient.appContext;
      if (context != null) {
         String translated = WalletHubClient.instance.translate(context, message);
         if (translated != null) {
            message = translated;
         }
      }
      Toast.makeText(this, message, 0).show();
   }
}
