/*
 * A screen where a signed-in USER sees the chosen provider and service, enters an account number
 * and up to three biller parameters, and starts a background load of the biller's requirements.
 * onCreate binds every view, applies the session gates, fills in the texts through WalletHubClient
 * translation and wires three click listeners. loadRequirements then passes a ProviderInfo, built
 * from the intent-backed lazy fields, to a TaskRunnable3 on a new Thread. The parameters list
 * starts empty until it is replaced; toggleParameterInput and readParameter look up a
 * BillParameter in it by key and use applyParameter and validate to set up and check that
 * parameter's field. setFetching switches the loading row and the fetch button between their idle
 * and busy states.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import unnamed.AccountClickListener;
import unnamed.ActivityElectricityAccountBinding;
import unnamed.EdgeToEdgeHelper;
import unnamed.BaseActivity;
import unnamed.BillParameter;
import unnamed.ProviderInfo;
import kotlin.ranges.RangesKt;
import kotlin.collections.EmptyList;
import unnamed.CodeHelpers;
import androidx.core.view.ViewCompat;
import unnamed.InsetsListener;
import unnamed.IntentExtraSupplier;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LazyValue;
import kotlin.collections.CollectionsKt;
import unnamed.LoadingButtons;
import unnamed.ProviderIcons;
import unnamed.ServiceDetails;
import unnamed.TokenStore;
import unnamed.TaskRunnable;
import unnamed.TaskRunnable3;
import kotlin.text.StringsKt;
import unnamed.WalletHubClient;
import unnamed.UserRole;
import unnamed.ViewFinder;

public final class ElectricityAccountActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_INDEX = 0;
    public static final int DEFAULT_VALUE = 0;
   public static final int DEFAULT_STATE = 0;
   /**
    * Set in onCreate only once every view has been found; the other instance methods dereference
    * it, so they must not run before onCreate has bound the layout.
    */
   public ActivityElectricityAccountBinding binding;
   /**
    * Written by setFetching and records whether the fetch button is currently in its busy state.
    */
   public boolean isFetching;
   /**
    * Each LazyValue wraps an IntentExtraSupplier for this activity with its own index, 0 through
    * 8, and is read through getValue with a String cast where it is used.
    */
   public final LazyValue service;
   public final LazyValue providerName;
   public final LazyValue providerId;
   public final LazyValue billerId;
   public final LazyValue billerCategory;
   public final LazyValue categoryLabel;
   public final LazyValue param1Value;
   public final LazyValue param2Value;
   public final LazyValue param3Value;
   /**
    * The biller parameters, looked up by key. While it is still the empty list, every lookup finds
    * nothing: toggleParameterInput hides the field, and readParameter returns an empty string when
    * the preset is blank.
    */
   public List parameters;

   public ElectricityAccountActivity() {
      this.service = new LazyValue(new IntentExtraSupplier(this, 0));
      this.providerName = new LazyValue(new IntentExtraSupplier(this, 1));
      this.providerId = new LazyValue(new IntentExtraSupplier(this, 2));
      this.billerId = new LazyValue(new IntentExtraSupplier(this, 3));
      this.billerCategory = new LazyValue(new IntentExtraSupplier(this, 4));
      this.categoryLabel = new LazyValue(new IntentExtraSupplier(this, 5));
      this.param1Value = new LazyValue(new IntentExtraSupplier(this, 6));
      this.param2Value = new LazyValue(new IntentExtraSupplier(this, 7));
      this.param3Value = new LazyValue(new IntentExtraSupplier(this, 8));
      this.parameters = EmptyList.INSTANCE;
   }

   /**
    * Sets the hint from the parameter label, translated when an app context exists and translate
    * returns non-null, and otherwise left as the raw label.
    */
   public static void applyParameter(TextInputLayout layout, EditText input, BillParameter parameter, boolean isAccountField) {
      String label = parameter.label;
      Context appContext = WalletHubClient.appContext;
      if (appContext != null) {
         String translated = WalletHubClient.INSTANCE.translate(appContext, label);
         if (translated != null) {
            label = translated;
         }
      }

      layout.setHint(label);
      // The account field always gets upper-case text input. Other fields get number input only
      // when dataType equals numeric, and plain text for any other type.
      input.setInputType(isAccountField
            ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            : parameter.dataType.equals("numeric") ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
      // Example: maxLength 0 becomes 1, 120 becomes 80 and 12 stays 12. The account field ignores
      // maxLength and is capped at 80.
      int maxLength = !isAccountField ? RangesKt.coerceIn(parameter.maxLength, 1, 80) : 80;
      input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
   }

   /**
    * Checks the trimmed text against the parameter, sets or clears the layout error, and returns
    * true only when the text passes. With a null parameter the rules are at least 1 and at most 80
    * characters, with no digit check.
    */
   public static boolean validate(TextInputLayout layout, EditText input, BillParameter parameter) {
      Editable editable = input.getText();
      String value = editable != null ? StringsKt.trim(editable.toString()).toString() : null;
      if (value == null) {
         value = "";
      }

      // An optional parameter lowers the floor only when its own minLength is 0 or below, so an
      // optional field with minLength 3 still rejects empty input. A required field with minLength
      // 0 is raised to 1.
      int minLength = parameter != null ? parameter.minLength : 1;
      // Optional parameters may stay empty; everything else needs at least one character
      int requiredMin = parameter != null && !parameter.required ? 0 : 1;
      if (minLength < requiredMin) {
         minLength = requiredMin;
      }

      // The upper bound is maxLength clamped to between max(minLength, 1) and 80. Example:
      // minLength 6 with maxLength 4 gives 6, so exactly 6 characters are needed. A minLength
      // above 80 makes the range empty, and coerceIn throws IllegalArgumentException.
      int maxLength = RangesKt.coerceIn(parameter != null ? parameter.maxLength : 80, minLength < 1 ? 1 : minLength, 80);
      // Stays true for non-numeric types, so the digit check only restricts numeric parameters. An
      // empty value also counts as all digits and is then judged only on length.
      boolean digitsOnly = true;
      if (Intrinsics.areEqual(parameter != null ? parameter.dataType : null, "numeric")) {
         for (int index = 0; index < value.length(); index++) {
            if (!Character.isDigit(value.charAt(index))) {
               digitsOnly = false;
               break;
            }
         }
      }

      int length = value.length();
      if (digitsOnly && minLength <= length && length <= maxLength) {
         layout.setError(null);
         return true;
      }

      String message;
      // Messages are chosen in priority order: non-digits in a numeric field, then an exact
      // length, then a range. The last branch runs only when minLength is 0, for example an
      // optional field with maxLength 20 given 25 characters.
      if (Intrinsics.areEqual(parameter != null ? parameter.dataType : null, "numeric") && !digitsOnly) {
         message = "Enter digits only";
      } else if (minLength == maxLength) {
         message = CodeHelpers.concatIntAndStrings(maxLength, "Enter exactly ", " characters");
      } else if (minLength > 0) {
         message = "Enter " + minLength + " to " + maxLength + " characters";
      } else {
         message = "Enter a valid value";
      }

      // The error text is translated the same way as the hint, and the English message is kept
      // when no context or translation is available.
      Context appContext = WalletHubClient.appContext;
      if (appContext != null) {
         String translated = WalletHubClient.INSTANCE.translate(appContext, message);
         if (translated != null) {
            message = translated;
         }
      }

      layout.setError(message);
      return false;
   }

   /**
    * Inflates the layout and finds each required view in turn, then applies three gates in order.
    * A signed-out user is redirected to MainActivity, a role other than USER finishes the screen,
    * and a blank provider name, provider id or biller id shows a toast and finishes. Texts,
    * listeners and animations are set only after all three gates pass.
    */
   @Override
   public final void onCreate(Bundle bundle) {
      // A null role from the session is treated as USER when it is compared below.
      UserRole userRole = UserRole.USER;
      WalletHubClient translator = WalletHubClient.INSTANCE;
      super.onCreate(bundle);
      LayoutInflater layoutInflater = this.getLayoutInflater();
      View view = layoutInflater.inflate(2131492911, null, false);
      // Holds the id currently being looked up. A break leaves the labelled block with this set to
      // the first view not found, and the throw after the block names it.
      int missingId;
      missingView: {
         missingId = 2131296305;
         LinearLayout accountCard = (LinearLayout) ViewFinder.findChildView(view, 2131296305);
         if (accountCard == null) {
            break missingView;
         }
         missingId = 2131296306;
         TextView accountTitle = (TextView) ViewFinder.findChildView(view, 2131296306);
         if (accountTitle == null) {
            break missingView;
         }
         missingId = 2131296307;
         TextView accountSubtitle = (TextView) ViewFinder.findChildView(view, 2131296307);
         if (accountSubtitle == null) {
            break missingView;
         }
         missingId = 2131296308;
         TextInputEditText accountInput = (TextInputEditText) ViewFinder.findChildView(view, 2131296308);
         if (accountInput == null) {
            break missingView;
         }
         missingId = 2131296309;
         TextInputLayout accountInputLayout = (TextInputLayout) ViewFinder.findChildView(view, 2131296309);
         if (accountInputLayout == null) {
            break missingView;
         }
         missingId = 2131296405;
         ImageView backButton = (ImageView) ViewFinder.findChildView(view, 2131296405);
         if (backButton == null) {
            break missingView;
         }
         missingId = 2131296436;
         LinearLayout bottomBar = (LinearLayout) ViewFinder.findChildView(view, 2131296436);
         if (bottomBar == null) {
            break missingView;
         }
         missingId = 2131296671;
         MaterialButton fetchButton = (MaterialButton) ViewFinder.findChildView(view, 2131296671);
         if (fetchButton == null) {
            break missingView;
         }
         missingId = 2131296854;
         LinearLayout loadingContainer = (LinearLayout) ViewFinder.findChildView(view, 2131296854);
         if (loadingContainer == null) {
            break missingView;
         }
         missingId = 2131296855;
         TextView loadingText = (TextView) ViewFinder.findChildView(view, 2131296855);
         if (loadingText == null) {
            break missingView;
         }
         missingId = 2131297054;
         TextInputEditText param1Input = (TextInputEditText) ViewFinder.findChildView(view, 2131297054);
         if (param1Input == null) {
            break missingView;
         }
         missingId = 2131297055;
         TextInputLayout param1Layout = (TextInputLayout) ViewFinder.findChildView(view, 2131297055);
         if (param1Layout == null) {
            break missingView;
         }
         missingId = 2131297056;
         TextInputEditText param2Input = (TextInputEditText) ViewFinder.findChildView(view, 2131297056);
         if (param2Input == null) {
            break missingView;
         }
         missingId = 2131297057;
         TextInputLayout param2Layout = (TextInputLayout) ViewFinder.findChildView(view, 2131297057);
         if (param2Layout == null) {
            break missingView;
         }
         missingId = 2131297058;
         TextInputEditText param3Input = (TextInputEditText) ViewFinder.findChildView(view, 2131297058);
         if (param3Input == null) {
            break missingView;
         }
         missingId = 2131297059;
         TextInputLayout param3Layout = (TextInputLayout) ViewFinder.findChildView(view, 2131297059);
         if (param3Layout == null) {
            break missingView;
         }
         missingId = 2131297086;
         ScrollView scrollView = (ScrollView) ViewFinder.findChildView(view, 2131297086);
         if (scrollView == null) {
            break missingView;
         }
         missingId = 2131297216;
         LinearLayout providerCard = (LinearLayout) ViewFinder.findChildView(view, 2131297216);
         if (providerCard == null) {
            break missingView;
         }
         missingId = 2131297220;
         ImageView providerLogo = (ImageView) ViewFinder.findChildView(view, 2131297220);
         if (providerLogo == null) {
            break missingView;
         }
         missingId = 2131297227;
         TextView providerNameText = (TextView) ViewFinder.findChildView(view, 2131297227);
         if (providerNameText == null) {
            break missingView;
         }
         missingId = 2131297455;
         TextView providerCategoryText = (TextView) ViewFinder.findChildView(view, 2131297455);
         if (providerCategoryText == null) {
            break missingView;
         }
         missingId = 2131297461;
         TextView retryText = (TextView) ViewFinder.findChildView(view, 2131297461);
         if (retryText == null) {
            break missingView;
         }
         missingId = 2131297470;
         TextView subtitleText = (TextView) ViewFinder.findChildView(view, 2131297470);
         if (subtitleText == null) {
            break missingView;
         }
         missingId = 2131297540;
         TextView titleText = (TextView) ViewFinder.findChildView(view, 2131297540);
         if (titleText == null) {
            break missingView;
         }
         missingId = 2131297549;
         LinearLayout topBar = (LinearLayout) ViewFinder.findChildView(view, 2131297549);
         if (topBar == null) {
            break missingView;
         }

         ConstraintLayout root = (ConstraintLayout) view;
         this.binding = new ActivityElectricityAccountBinding(root, accountCard, accountTitle, accountSubtitle,
               accountInput, accountInputLayout, backButton, bottomBar, fetchButton, loadingContainer, loadingText,
               param1Input, param1Layout, param2Input, param2Layout, param3Input, param3Layout, providerCard,
               providerLogo, providerNameText, providerCategoryText, retryText, subtitleText, titleText, topBar);
         this.setContentView(root);
         EdgeToEdgeHelper.apply(this.binding.root);

         TokenStore session = new TokenStore(this, 1);
         // Login is checked before role, so a signed-out user is always redirected, whatever role
         // is stored. CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward rather
         // than stacking a new one, and the extras tell it which service to open after login.
         if (!session.getFlag("logged_in")) {
            String serviceId = this.getService().id;
            Intent intent = new Intent(this, MainActivity.class)
                  .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                  .putExtra("login_gate_action", "open_service")
                  .putExtra("login_gate_service_id", serviceId);
            this.startActivity(intent);
            this.finish();
            return;
         }

         UserRole role = session.getRole();
         if ((role == null ? userRole : role) != userRole) {
            this.finish();
            return;
         }

         if (!StringsKt.isBlank((String) this.providerName.getValue())
               && !StringsKt.isBlank((String) this.providerId.getValue())
               && !StringsKt.isBlank((String) this.billerId.getValue())) {
            // The top and bottom bar paddings, as they are at this point, are handed to the
            // InsetsListener with index 2.
            int paddingTop = this.binding.topBar.getPaddingTop();
            int paddingBottom = this.binding.bottomBar.getPaddingBottom();
            ViewCompat.setOnApplyWindowInsetsListener(this.binding.root,
                  new InsetsListener(this, paddingTop, paddingBottom, 2));
            this.binding.titleText.setText(WalletHubClient.translateText(this.getService().title));
            this.binding.subtitleText.setText(WalletHubClient.translateText(this.getService().subtitle));
            ProviderIcons.bind(this.binding.providerLogo, (String) this.providerName.getValue(), this.getService().iconRes);
            this.binding.providerNameText.setText((String) this.providerName.getValue());
            this.binding.providerCategoryText.setText(WalletHubClient.translateText((String) this.categoryLabel.getValue()));
            this.binding.accountTitle.setText(WalletHubClient.translateText(this.getService().accountTitle));
            this.binding.accountSubtitle.setText(WalletHubClient.translateText(this.getService().accountSubtitle));
            this.binding.accountInputLayout.setHint(WalletHubClient.translateText(this.getService().inputHint));
            this.binding.fetchButton.setText(WalletHubClient.translateText(this.getService().buttonLabel));
            this.binding.fetchButton.setIconResource(this.getService().iconRes);
            // For dth services the account field takes digits only, and requirements are never
            // loaded below, so parameters stays empty for that category.
            if (this.getService().category.equals("dth")) {
               this.binding.accountInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            TextView accountField = this.binding.accountInput;
            // Prefills the account from the electricity_account extra; a missing extra leaves the
            // field empty.
            String stringExtra = this.getIntent().getStringExtra("electricity_account");
            accountField.setText(stringExtra == null ? "" : stringExtra);
            // AccountClickListener indices 2, 0 and 1 are wired to back, fetch and retry
            // respectively.
            this.binding.backButton.setOnClickListener(new AccountClickListener(this, 2));
            this.binding.fetchButton.setOnClickListener(new AccountClickListener(this, 0));
            this.binding.retryText.setOnClickListener(new AccountClickListener(this, 1));

            // Fade the cards in one after another
            int index = 0;
            // The card at position i starts transparent and 20 px lower, then animates in after i
            // × 90 ms over 320 ms: the provider card at 0 ms and the account card at 90 ms.
            for (Object item : CollectionsKt.listOf(new LinearLayout[]{this.binding.providerCard, this.binding.accountCard})) {
               View card = (LinearLayout) item;
               card.setAlpha(0.0F);
               card.setTranslationY(20.0F);
               card.animate().alpha(1.0F).translationY(0.0F)
                     .setStartDelay(index * 90).setDuration(320L)
                     .start();
               index++;
            }

            // Loading starts only after the listeners exist, so the retry view is already wired
            // when loadRequirements hides it.
            if (!this.getService().category.equals("dth")) {
               this.loadRequirements();
            }
            return;
         }

         // Same translation fallback as elsewhere: the English text stays when no context or
         // translation exists.
         Context appContext = WalletHubClient.appContext;
         String message = "Verified provider details are missing.";
         if (appContext != null) {
            String translated = translator.translate(appContext, "Verified provider details are missing.");
            if (translated != null) {
               message = translated;
            }
         }
         Toast.makeText(this, message, Toast.LENGTH_LONG).show();
         this.finish();
         return;
      }

      // Reached only through a break in the block above. Throws a NullPointerException whose
      // message gives the resource name of the first missing view.
      Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   /**
    * Takes the first BillParameter whose key matches and ignores any later duplicates. Any case
    * other than a match with a blank preset hides the layout with GONE, so the hidden field takes
    * no space.
    */
   public final void toggleParameterInput(String key, String presetValue, TextInputLayout layout, EditText input) {
      BillParameter parameter = null;
      for (Object item : this.parameters) {
         if (Intrinsics.areEqual(((BillParameter) item).key, key)) {
            parameter = (BillParameter) item;
            break;
         }
      }

      // Only ask for the parameter when the biller needs it and no value was passed in
      if (parameter != null && StringsKt.isBlank(presetValue)) {
         applyParameter(layout, input, parameter, false);
         layout.setVisibility(View.VISIBLE);
         return;
      }
      layout.setVisibility(View.GONE);
   }

   /** The requirement loader's names for getService, toggleParameterInput and applyParameter. */
   public final ServiceDetails getServiceDetails() {
      return getService();
   }

   /**
    * Delegates unchanged to toggleParameterInput.
    */
   public final void updateFieldVisibility(String key, String presetValue, TextInputLayout layout, EditText input) {
      toggleParameterInput(key, presetValue, layout, input);
   }

   /**
    * Delegates unchanged to applyParameter.
    */
   public static void applyFieldConfig(TextInputLayout layout, EditText input, BillParameter parameter, boolean isAccountField) {
      applyParameter(layout, input, parameter, isAccountField);
   }

   /**
    * Calls ServiceDetails.forId again on every call, using the service id string from the lazy
    * field.
    */
   public final ServiceDetails getService() {
      return ServiceDetails.forId((String) this.service.getValue());
   }

   /**
    * Puts the screen into a loading state before the work starts: fetch is disabled, retry is
    * hidden and unclickable, and the loading row is shown with a translated message. This keeps a
    * fetch from being started while requirements are pending.
    */
   public final void loadRequirements() {
      this.binding.fetchButton.setEnabled(false);
      this.binding.retryText.setClickable(false);
      this.binding.retryText.setVisibility(View.GONE);
      TextView loadingText = this.binding.loadingText;
      Context appContext = WalletHubClient.appContext;
      String message = "Loading verified bill requirements...";
      if (appContext != null) {
         String translated = WalletHubClient.INSTANCE.translate(appContext, "Loading verified bill requirements...");
         if (translated != null) {
            message = translated;
         }
      }
      loadingText.setText(message);
      this.binding.loadingContainer.setVisibility(View.VISIBLE);
      // Constructor order is provider name, provider id, biller id, the three preset parameter
      // values, then biller category.
      ProviderInfo request = new ProviderInfo((String) this.providerName.getValue(),
            (String) this.providerId.getValue(), (String) this.billerId.getValue(),
            (String) this.param1Value.getValue(), (String) this.param2Value.getValue(),
            (String) this.param3Value.getValue(), (String) this.billerCategory.getValue());
      // TaskRunnable3 with selector 17 runs on a new plain Thread rather than the main thread;
      // under Android's rules, any view update made from that task has to reach the UI thread.
      new Thread(new TaskRunnable3(17, this, request)).start();
   }

   /**
    * Whichever way the flag goes, this hides the loading row and sets its text to the fetching
    * message. With true, the button shows its Fetching bill loading state, is disabled and retry
    * is hidden. With false, the button is restored and enabled, and retry visibility is left as it
    * was.
    */
   public final void setFetching(boolean fetching) {
      this.isFetching = fetching;
      TextView loadingText = this.binding.loadingText;
      Context appContext = WalletHubClient.appContext;
      String message = "Fetching latest bill securely...";
      if (appContext != null) {
         String translated = WalletHubClient.INSTANCE.translate(appContext, "Fetching latest bill securely...");
         if (translated != null) {
            message = translated;
         }
      }
      loadingText.setText(message);
      this.binding.loadingContainer.setVisibility(View.GONE);
      if (fetching) {
         LoadingButtons.showLoading(this.binding.fetchButton, "Fetching bill");
      } else {
         LoadingButtons.hideLoading(this.binding.fetchButton);
      }

      this.binding.fetchButton.setEnabled(!fetching);
      if (fetching) {
         this.binding.retryText.setVisibility(View.GONE);
      }
   }

   /**
    * Returns a non-blank presetValue unchanged without looking at the field. Otherwise, a key with
    * no matching parameter gives an empty string. A matching parameter is validated, giving null
    * on failure with the error already shown, or the trimmed text on success. Callers must tell
    * null apart from an empty string.
    */
   public final String readParameter(String key, String presetValue, TextInputLayout layout, EditText input) {
      if (!StringsKt.isBlank(presetValue)) {
         return presetValue;
      }

      BillParameter parameter = null;
      for (Object item : this.parameters) {
         if (Intrinsics.areEqual(((BillParameter) item).key, key)) {
            parameter = (BillParameter) item;
            break;
         }
      }

      if (parameter == null) {
         return "";
      }
      // An invalid entry yields null
      if (!validate(layout, input, parameter)) {
         return null;
      }

      // Re-reads and trims the text the same way validate did, so the returned value is exactly
      // the one that passed.
      Editable editable = input.getText();
      String value = editable != null ? StringsKt.trim(editable.toString()).toString() : null;
      return value == null ? "" : value;
   }
}
