/*
 * Lets the user pick a credit-card issuing bank from a searchable list and hands that choice to
 * CreditCardEntryActivity. onCreate checks every required view, builds the binding, captures two
 * paddings for the insets listener, attaches the back and search listeners, and calls
 * loadProviders. loadProviders puts the screen into its loading state and starts a TaskRunnable on
 * a new thread. filterProviders rebuilds the provider list from the banks field for a query, using
 * loadBankLogo for each logo. The banks field starts as an empty list, and filterProviders does
 * nothing while it stays empty. selectBank passes the bank's code, name and logo URL as extras and
 * then closes this screen.
 */
package talrotor.recharge;

import talrotor.recharge.util.LoadingRowsView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import unnamed.ErrorClearingWatcher;
import unnamed.ActionTask2;
import unnamed.WindowInsetsHelper;
import unnamed.TaskRunnable;
import kotlin.collections.EmptyList;
import unnamed.CreditCardBankPickerBinding;
import unnamed.Bank;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import unnamed.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IndexedClickListener;
import unnamed.InsetsListener;
import unnamed.BankClickListener;
import unnamed.ImageExecutor;
import unnamed.WalletHubClient;
import unnamed.ImageViewConfigurer;
import unnamed.ViewFinder;
import kotlin.collections.CollectionsKt;
import unnamed.BaseActivity;
import unnamed.CardStyles;
import kotlin.text.StringsKt;

public final class CreditCardBankPickerActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_INDEX = 0;
    public static final int INIT_MARKER = 0;
    public static final int defaultValue = 0;
   /**
    * Assigned in the static block below rather than at its declaration.
    */
   public static final int DEFAULT;
   /**
    * Set once in onCreate after all view lookups succeed; every use re-checks it and throws,
    * naming "binding", if it is null.
    */
   public CreditCardBankPickerBinding binding;
   /**
    * Raw list of Bank items, starting as Kotlin's shared empty list; filterProviders returns
    * without changes while it is empty.
    */
   public List banks = EmptyList.INSTANCE;

   static {
      DEFAULT = 0;
   }

   /**
    * Scales by screen density and truncates toward zero: at density 2.75, 76 dp gives 209 px, 68
    * dp gives 187 px, and 1 dp gives 2 px.
    */
   public final int dpToPx(int dp) {
      return (int) (dp * this.getResources().getDisplayMetrics().density);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      View view = this.getLayoutInflater().inflate(2131492907, null, false);
      // Tracks the ID being looked up, so the error thrown at the end names the first missing
      // view.
      int missingId = 2131296405;
      ImageView backButton = (ImageView) ViewFinder.findChild(view, 2131296405);
      if (backButton != null) {
         missingId = 2131296406;
         LinearLayout loadingContainer = (LinearLayout) ViewFinder.findChild(view, 2131296406);
         if (loadingContainer != null) {
            missingId = 2131296852;
            LoadingRowsView loadingRows = (LoadingRowsView) ViewFinder.findChild(view, 2131296852);
            if (loadingRows != null) {
               missingId = 2131297086;
               ScrollView scrollView = (ScrollView) ViewFinder.findChild(view, 2131297086);
               if (scrollView != null) {
                  missingId = 2131297144;
                  GridLayout providerGrid = (GridLayout) ViewFinder.findChild(view, 2131297144);
                  if (providerGrid != null) {
                     missingId = 2131297145;
                     // This view and the TextInputLayout below are only checked for presence;
                     // neither is stored in the binding.
                     if ((TextView) ViewFinder.findChild(view, 2131297145) != null) {
                        missingId = 2131297344;
                        TextInputEditText searchInput = (TextInputEditText) ViewFinder.findChild(view, 2131297344);
                        if (searchInput != null) {
                           missingId = 2131297345;
                           if ((TextInputLayout) ViewFinder.findChild(view, 2131297345) != null) {
                              missingId = 2131297461;
                              TextView emptyText = (TextView) ViewFinder.findChild(view, 2131297461);
                              if (emptyText != null) {
                                 missingId = 2131297549;
                                 LinearLayout header = (LinearLayout) ViewFinder.findChild(view, 2131297549);
                                 if (header != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    // Built only when all ten lookups return non-null; the root is
                                    // cast to ConstraintLayout.
                                    this.binding = new CreditCardBankPickerBinding(root, backButton, loadingContainer, loadingRows,
                                          scrollView, providerGrid, searchInput, emptyText, header);
                                    this.setContentView(root);
                                    CreditCardBankPickerBinding currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // The header's top padding and the loading rows' bottom
                                    // padding are read once, before the listener exists, and
                                    // passed to its constructor.
                                    int paddingTop = currentBinding.header.getPaddingTop();
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    int paddingBottom = currentBinding.loadingRows.getPaddingBottom();
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    ConstraintLayout bindingRoot = currentBinding.root;
                                    // The listener receives this activity, the two captured
                                    // paddings and 0, and is installed on the binding's root.
                                    InsetsListener insetsListener = new InsetsListener(this, paddingTop, paddingBottom, 0);
                                    WeakHashMap tags = ViewTagStore.tags;
                                    WindowInsetsHelper.setOnApplyInsetsListener(bindingRoot, insetsListener);
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // The back listener is given this activity and the value 0.
                                    currentBinding.backButton.setOnClickListener(new IndexedClickListener(this, 0));
                                    currentBinding = this.binding;
                                    if (currentBinding == null) {
                                       Intrinsics.throwUninitializedPropertyAccessException("binding");
                                       throw null;
                                    }

                                    // The search field's watcher is given 2 and this activity.
                                    currentBinding.searchInput.addTextChangedListener(new ErrorClearingWatcher(2, this));
                                    // Starts loading as soon as the screen is set up; there is no
                                    // other call to loadProviders in this class.
                                    this.loadProviders();
                                    return;
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Puts the screen into its loading state on the calling thread, then hands the work to a
    * background thread.
    */
   public final void loadProviders() {
      CreditCardBankPickerBinding currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Hides the empty message (8 is View.GONE) and removes any click handler that was set on it
      // earlier.
      currentBinding.emptyText.setVisibility(8);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      currentBinding.emptyText.setOnClickListener(null);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // Search stays disabled while loading, so no query runs during this state.
      currentBinding.searchInput.setEnabled(false);
      currentBinding = this.binding;
      if (currentBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      // 0 is View.VISIBLE, which shows the loading container.
      currentBinding.loadingContainer.setVisibility(0);
      (new Thread(new TaskRunnable(10, this))).start();
   }

   /**
    * Prefers a bundled logo chosen by bank code; getLogoResId returning 0 means no bundled image
    * exists for that code.
    */
   public final void loadBankLogo(ImageView view, Bank bank) {
      Map styles = CardStyles.styles;
      String code = bank.code;
      int logoResId = CardStyles.getLogoResId(code);
      if (logoResId != 0) {
         // The tag records that a local image was used; code "ABC" gives the tag "local:ABC".
         view.setTag("local:" + code);
         view.setImageResource(logoResId);
         view.setScaleType(ImageView.ScaleType.FIT_CENTER);
         // Returning here skips the network load, so a bundled logo is never replaced.
         return;
      }
      ExecutorService executor = ImageExecutor.executor;
      // The URL first goes through stripSizeParam, and the result is handed to ImageExecutor
      // together with the view, a task holding the view, this activity and the bank, and a
      // configurer for the view.
      String logoUrl = CardStyles.stripSizeParam(bank.logoUrl);
      ImageExecutor.load(new ActionTask2(view, this, bank, 5), new ImageViewConfigurer(view, 0), view, logoUrl);
   }

   /**
    * Matches are found by case-insensitive substring search on bank names, and the list is rebuilt
    * from scratch on every call.
    */
   public final void filterProviders(String query) {
      WalletHubClient client = WalletHubClient.instance;
      if (!this.banks.isEmpty()) {
         String trimmed = StringsKt.trim(query).toString();
         Locale locale = Locale.US;
         // The query is trimmed and lower-cased in Locale.US, so "  Star " becomes "star" and
         // matches "Northstar Bank".
         String normalized = CodeHelpers.toLowerCaseWith(locale, trimmed, locale);
         Iterable allBanks = this.banks;
         ArrayList matches = new ArrayList<>();
         for (Object item : allBanks) {
            Bank bank = (Bank) item;
            // A blank query skips the name test, so every bank is kept.
            if (!StringsKt.isBlank(normalized)) {
               String name = bank.name;
               Locale nameLocale = Locale.US;
               String lowerName = name.toLowerCase(nameLocale);
               // The name is lower-cased in Locale.US too, so case differences never block a
               // match.
               if (!StringsKt.contains(lowerName, normalized, false)) {
                  continue;
               }
            }
            matches.add(item);
         }

         CreditCardBankPickerBinding currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // Old rows and dividers are removed before the new matches are added.
         currentBinding.providerGrid.removeAllViews();
         currentBinding = this.binding;
         if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         // The empty message is shown only when nothing matches; its text is set only in that
         // case.
         currentBinding.emptyText.setVisibility(matches.isEmpty() ? 0 : 8);
         if (matches.isEmpty()) {
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            TextView emptyText = currentBinding.emptyText;
            Context emptyContext = WalletHubClient.appContext;
            String emptyMessage = "No matching card provider found.";
            if (emptyContext != null) {
               // The fixed message goes through translate, and a null result keeps the English
               // text.
               String translated = client.translate(emptyContext, "No matching card provider found.");
               if (translated != null) {
                  emptyMessage = translated;
               }
            }
            emptyText.setText(emptyMessage);
         }

         int size = matches.size();
         int index = 0;
         int position = 0;
         while (position < size) {
            Object item = matches.get(position);
            position++;
            int nextIndex = index + 1;
            // index is negative only after integer overflow; the Kotlin helper throws in that
            // case.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }
            Bank bank = (Bank) item;
            LinearLayout row = new LinearLayout(this);
            // 0 is HORIZONTAL and 16 is Gravity.CENTER_VERTICAL; the row is at least 76 dp tall,
            // with 8 dp of padding above and below.
            row.setOrientation(0);
            row.setGravity(16);
            row.setMinimumHeight(this.dpToPx(76));
            row.setPadding(0, this.dpToPx(8), 0, this.dpToPx(8));
            row.setClickable(true);
            // Marked clickable and focusable so the row itself takes taps and focus.
            row.setFocusable(true);
            // The spoken description is "Select <bank name>", run through translate like the other
            // strings.
            String rowDescription = CodeHelpers.concatTwo("Select ", bank.name);
            Context rowContext = WalletHubClient.appContext;
            if (rowContext != null) {
               String translated = client.translate(rowContext, rowDescription);
               if (translated != null) {
                  rowDescription = translated;
               }
            }

            row.setContentDescription(rowDescription);
            ImageView logoView = new ImageView(this);
            // Fixed logo box of 68 by 52 dp.
            logoView.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(68), this.dpToPx(52)));
            String logoDescription = bank.name + " logo";
            Context logoContext = WalletHubClient.appContext;
            if (logoContext != null) {
               String translated = client.translate(logoContext, logoDescription);
               if (translated != null) {
                  logoDescription = translated;
               }
            }

            logoView.setContentDescription(logoDescription);
            Map styles = CardStyles.styles;
            // The card style is applied from the code and the name before loadBankLogo runs at the
            // end of the row setup.
            CardStyles.applyCardStyle(logoView, bank.code, bank.name);
            row.addView(logoView);
            TextView nameView = new TextView(this);
            // The bank name shown here is not translated, unlike the descriptions.
            nameView.setText(bank.name);
            nameView.setTextSize(14.0F);
            nameView.setMaxLines(2);
            nameView.setTextColor(Color.parseColor("#17233C"));
            // Style 1 is Typeface.BOLD, keeping the current family.
            nameView.setTypeface(nameView.getTypeface(), 1);
            // Width 0 with weight 1 lets the name fill the space between logo and arrow; -2 is
            // WRAP_CONTENT height, and a 12 dp start margin is added.
            ViewGroup.MarginLayoutParams nameParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
            nameParams.setMarginStart(this.dpToPx(12));
            nameView.setLayoutParams(nameParams);
            row.addView(nameView);
            TextView arrowView = new TextView(this);
            Context arrowContext = WalletHubClient.appContext;
            String arrow = "\u203a";
            if (arrowContext != null) {
               // Even the single arrow glyph goes through translate, and null keeps it.
               String translated = client.translate(arrowContext, "\u203a");
               if (translated != null) {
                  arrow = translated;
               }
            }

            arrowView.setText(arrow);
            arrowView.setTextSize(28.0F);
            // 17 is Gravity.CENTER; the arrow sits in a fixed 28 by 48 dp box.
            arrowView.setGravity(17);
            arrowView.setTextColor(Color.parseColor("#1769EA"));
            arrowView.setLayoutParams(new LinearLayout.LayoutParams(this.dpToPx(28), this.dpToPx(48)));
            row.addView(arrowView);
            this.loadBankLogo(logoView, bank);
            // Each listener is given this activity and its own bank, along with 0.
            row.setOnClickListener(new BankClickListener(this, bank, 0));
            currentBinding = this.binding;
            if (currentBinding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            currentBinding.providerGrid.addView(row);
            // Dividers go only between rows: 3 matches give row, divider, row, divider, row, which
            // is 5 children.
            if (index < matches.size() - 1) {
               currentBinding = this.binding;
               if (currentBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  throw null;
               }

               ViewGroup grid = currentBinding.providerGrid;
               View divider = new View(this);
               divider.setBackgroundColor(Color.parseColor("#E8EEF5"));
               // -1 is MATCH_PARENT width, 1 dp tall, with a 70 dp start margin so the divider
               // begins past the logo column.
               ViewGroup.MarginLayoutParams dividerParams = new LinearLayout.LayoutParams(-1, this.dpToPx(1));
               dividerParams.setMarginStart(this.dpToPx(70));
               divider.setLayoutParams(dividerParams);
               grid.addView(divider);
            }
            index = nextIndex;
         }
      }
   }

   /**
    * The extras keys "cc_bank_code", "cc_bank_name" and "cc_logo_url" are what the entry screen
    * receives.
    */
   public final void selectBank(Bank bank) {
      this.startActivity(new Intent(this, CreditCardEntryActivity.class).putExtra("cc_bank_code", bank.code)
            .putExtra("cc_bank_name", bank.name).putExtra("cc_logo_url", bank.logoUrl));
      // Finishing removes the picker, so going back from the entry screen does not return here.
      this.finish();
   }
}
