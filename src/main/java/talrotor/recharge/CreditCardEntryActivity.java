/*
 * Shows one saved bank card and its bill-fetch form. Three lazy providers supply the bank code,
 * the bank name and the logo URL. onCreate inflates the layout and builds the binding from the
 * required views. If the code or the name is blank, it closes the screen. Otherwise it styles,
 * sizes and fades in a card view, loads a logo, fills the number field from the "cc_last4" extra
 * and wires the back and fetch buttons. The binding field is set only in onCreate, so
 * updateMaskedNumber and every other binding access must come after it.
 */
package talrotor.recharge;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.UUID;
import java.util.concurrent.ExecutorService;

import unnamed.BaseActivity;
import unnamed.BillFetchClickListener;
import unnamed.CardStyles;
import unnamed.CreditCardExtraProvider;
import unnamed.EdgeToEdgeHelper;
import unnamed.ErrorClearingWatcher;
import unnamed.ImageExecutor;
import androidx.core.view.ViewCompat;
import unnamed.LazyValue;
import unnamed.PaddingInsetsListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RechargeLayoutBinding;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;
import kotlin.text.StringsKt;

public final class CreditCardEntryActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int NONE = 0;
    public static final int STABILITY = 0;
   /**
    * It is assigned in the static initializer rather than inline, so the language does not treat
    * it as a compile-time constant, and readers get its value at run time.
    */
   public static final int STABLE;
   /**
    * Stays null until onCreate has found every required view; each later access checks it and
    * throws an uninitialized-property error naming "binding".
    */
   public RechargeLayoutBinding binding;
   /**
    * Built in the constructor with selector 0, so it exists before any lifecycle call; getBankCode
    * reads it through get().
    */
   public final LazyValue bankCodeProvider;
   public final LazyValue bankNameProvider;
   public final LazyValue logoUrlProvider;
   /**
    * "APP-" followed by a random UUID with its hyphens removed; a 36-character UUID such as
    * 123e4567-e89b-12d3-a456-426614174000 loses its 4 hyphens and becomes
    * "APP-123e4567e89b12d3a456426614174000", 36 characters in all.
    */
   public final String sessionId;

   static {
      STABLE = 0;
   }

   /**
    * Each provider receives this activity and a distinct selector (0, 1, 2); selectors 3 and 4 are
    * created later in onCreate for the remote logo load.
    */
   public CreditCardEntryActivity() {
      this.bankCodeProvider = new LazyValue(new CreditCardExtraProvider(this, 0));
      this.bankNameProvider = new LazyValue(new CreditCardExtraProvider(this, 1));
      this.logoUrlProvider = new LazyValue(new CreditCardExtraProvider(this, 2));
      String uuid = UUID.randomUUID().toString();
      // The final false argument makes the hyphen match case-sensitive, which makes no difference
      // for a hyphen.
      this.sessionId = "APP-".concat(StringsKt.replace(uuid, "-", "", false));
   }

   /**
    * Multiplies by the screen density and truncates toward zero; at density 2.75, 164 dp gives 451
    * px and 18 dp gives 49.5, cut to 49 px.
    */
   public final int dpToPx(int value) {
      float density = this.getResources().getDisplayMetrics().density;
      return (int)((float)value * density);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Inflated with no parent and attachToRoot false; the view becomes the screen content only
      // through setContentView once every lookup has succeeded.
      View view = this.getLayoutInflater().inflate(2131492909, null, false);
      // Each required view is looked up in turn; the id of the first missing one is reported.
      int id = 2131296405;
      ImageView backButton = (ImageView)ViewFinder.find(view, 2131296405);
      if (backButton != null) {
         id = 2131296407;
         ImageView logoView = (ImageView)ViewFinder.find(view, 2131296407);
         if (logoView != null) {
            id = 2131296408;
            TextView bankNameText = (TextView)ViewFinder.find(view, 2131296408);
            if (bankNameText != null) {
               id = 2131296443;
               TextView maskedNumberText = (TextView)ViewFinder.find(view, 2131296443);
               if (maskedNumberText != null) {
                  id = 2131296445;
                  FrameLayout cardView = (FrameLayout)ViewFinder.find(view, 2131296445);
                  if (cardView != null) {
                     id = 2131296671;
                     MaterialButton fetchButton = (MaterialButton)ViewFinder.find(view, 2131296671);
                     if (fetchButton != null) {
                        id = 2131296839;
                        TextInputEditText amountInput = (TextInputEditText)ViewFinder.find(view, 2131296839);
                        if (amountInput != null) {
                           id = 2131296840;
                           TextInputLayout amountInputLayout = (TextInputLayout)ViewFinder.find(view, 2131296840);
                           if (amountInputLayout != null) {
                              id = 2131296907;
                              TextInputEditText cardNumberInput = (TextInputEditText)ViewFinder.find(view, 2131296907);
                              if (cardNumberInput != null) {
                                 id = 2131296908;
                                 TextInputLayout cardNumberInputLayout = (TextInputLayout)ViewFinder.find(view, 2131296908);
                                 if (cardNumberInputLayout != null) {
                                    id = 2131297086;
                                    // The scroll view must be present but is not passed to the
                                    // binding.
                                    if ((ScrollView)ViewFinder.find(view, 2131297086) != null) {
                                       id = 2131297461;
                                       TextView hintText = (TextView)ViewFinder.find(view, 2131297461);
                                       if (hintText != null) {
                                          id = 2131297549;
                                          LinearLayout leftButtons = (LinearLayout)ViewFinder.find(view, 2131297549);
                                          if (leftButtons != null) {
                                             // The layout root is cast directly, so a root of any
                                             // other type fails with a ClassCastException.
                                             ConstraintLayout root = (ConstraintLayout)view;
                                             // The argument order must match the binding
                                             // constructor; the views are passed in the order they
                                             // were found.
                                             this.binding = new RechargeLayoutBinding(root, backButton, logoView, bankNameText, maskedNumberText, cardView, fetchButton, amountInput, amountInputLayout, cardNumberInput, cardNumberInputLayout, hintText, leftButtons);
                                             this.setContentView(root);
                                             RechargeLayoutBinding binding = this.binding;
                                             if (binding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                             }

                                             // Applied to the root before the bank check, so it
                                             // runs even when the screen is about to finish.
                                             EdgeToEdgeHelper.apply((ConstraintLayout)binding.root);
                                             // Both values must be non-blank; if either fails,
                                             // control falls to the finish call below and no
                                             // listeners are installed.
                                             if (!StringUtils2.isBlank(this.getBankCode()) && !StringUtils2.isBlank(this.getBankName())) {
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                // The top bar's padding is read once, before the
                                                // insets listener is installed, and handed to that
                                                // listener together with the activity.
                                                int paddingTop = binding.topBar.getPaddingTop();
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ConstraintLayout insetsRoot = (ConstraintLayout)binding.root;
                                                PaddingInsetsListener insetsListener = new PaddingInsetsListener(paddingTop, 1, this);
                                                ViewCompat.setOnApplyWindowInsetsListener(insetsRoot, insetsListener);
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                View card = (FrameLayout)binding.cardView;
                                                // The background is chosen from the bank code and
                                                // name, so two cards from the same bank share a
                                                // look.
                                                card.setBackground(CardStyles.createCardBackground(this, this.getBankCode(), this.getBankName()));
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                View sizedCard = (FrameLayout)binding.cardView;
                                                ViewGroup.LayoutParams cardParams = sizedCard.getLayoutParams();
                                                // A fixed 164 dp height; at density 3.0 that is 492
                                                // px.
                                                cardParams.height = this.dpToPx(164);
                                                sizedCard.setLayoutParams(cardParams);
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ((FrameLayout)binding.cardView).setPadding(this.dpToPx(18), this.dpToPx(16), this.dpToPx(18), this.dpToPx(16));
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ((FrameLayout)binding.cardView).setClipToOutline(true);
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                View logo = (ImageView)binding.logoView;
                                                ViewGroup.LayoutParams logoParams = logo.getLayoutParams();
                                                // The logo is fixed at 74 by 56 dp before the style
                                                // and the image are applied.
                                                logoParams.width = this.dpToPx(74);
                                                logoParams.height = this.dpToPx(56);
                                                logo.setLayoutParams(logoParams);
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                CardStyles.applyCardStyle((ImageView)binding.logoView, this.getBankCode(), this.getBankName());
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                View nameText = binding.bankNameText;
                                                ViewGroup.LayoutParams nameParams = nameText.getLayoutParams();
                                                // A width of -1 makes the bank name stretch to its
                                                // parent's width.
                                                nameParams.width = -1;
                                                nameText.setLayoutParams(nameParams);
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                binding.bankNameText.setText(this.getBankName());
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                TextView numberInput = (TextInputEditText)binding.cardNumberInput;
                                                // A missing extra gives an empty field, and
                                                // updateMaskedNumber then shows four bullets in
                                                // place of digits.
                                                String last4 = this.getIntent().getStringExtra("cc_last4");
                                                numberInput.setText(last4 == null ? "" : last4);
                                                // Runs after the field is filled so the mask shows
                                                // the stored digits. The text watcher is added only
                                                // later, so this initial setText does not trigger
                                                // it.
                                                this.updateMaskedNumber();
                                                // A nonzero id means a bundled logo exists for this
                                                // bank code; the view is tagged "local:" plus the
                                                // code and shown at once without a network load.
                                                int logoResId = CardStyles.getLogoResId(this.getBankCode());
                                                if (logoResId != 0) {
                                                   binding = this.binding;
                                                   if (binding == null) {
                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                      throw null;
                                                   }

                                                   ((ImageView)binding.logoView).setTag("local:" + this.getBankCode());
                                                   binding = this.binding;
                                                   if (binding == null) {
                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                      throw null;
                                                   }

                                                   ((ImageView)binding.logoView).setImageResource(logoResId);
                                                   binding = this.binding;
                                                   if (binding == null) {
                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                      throw null;
                                                   }

                                                   ((ImageView)binding.logoView).setScaleType(ImageView.ScaleType.FIT_CENTER);
                                                } else {
                                                   ExecutorService executor = ImageExecutor.executor;
                                                   binding = this.binding;
                                                   if (binding == null) {
                                                      Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                      throw null;
                                                   }

                                                   ImageView logoTarget = (ImageView)binding.logoView;
                                                   // With no bundled logo, the URL from the provider is
                                                   // passed through stripSizeParam and loaded
                                                   // asynchronously. Two further providers with
                                                   // selectors 3 and 4 are the loader's callbacks.
                                                   String logoUrl = CardStyles.stripSizeParam((String)this.logoUrlProvider.get());
                                                   ImageExecutor.load(new CreditCardExtraProvider(this, 3), new CreditCardExtraProvider(this, 4), logoTarget, logoUrl);
                                                }

                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                // Selector 0 drives the back button and selector 1
                                                // the fetch button, with this activity passed to
                                                // each.
                                                binding.backButton.setOnClickListener(new BillFetchClickListener(this, 0));
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ((TextInputEditText)binding.cardNumberInput).addTextChangedListener(new ErrorClearingWatcher(4, this));
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ((MaterialButton)binding.fetchButton).setOnClickListener(new BillFetchClickListener(this, 1));
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ((FrameLayout)binding.cardView).setAlpha(0.0F);
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ((FrameLayout)binding.cardView).setTranslationY((float)this.dpToPx(12));
                                                binding = this.binding;
                                                if (binding == null) {
                                                   Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                   throw null;
                                                }

                                                ((FrameLayout)binding.cardView).animate().alpha(1.0F).translationY(0.0F).setDuration(300L).start();
                                                return;
                                             }

                                             // Reached only when the bank code or name is blank;
                                             // the activity closes without wiring any controls.
                                             this.finish();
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
            }
         }
      }

      // Reached when any lookup returns null. id still holds the first missing view's id, and
      // getResourceName turns it into a readable resource name for the NullPointerException
      // message.
      Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   /**
    * Called several times during onCreate; each call goes through the provider's get().
    */
   public final String getBankCode() {
      return (String)this.bankCodeProvider.get();
   }

   public final String getBankName() {
      return (String)this.bankNameProvider.get();
   }

   /**
    * Rebuilds the masked card number from the current contents of the number field. It pads the
    * input on the left with bullets to at least four characters and keeps the last four. For
    * example, "12" becomes "••12", "123456" becomes "3456", and an empty or null input becomes
    * "••••". The result follows a fixed prefix of three bullet groups.
    */
   public final void updateMaskedNumber() {
      RechargeLayoutBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      Editable text = ((TextInputEditText)binding.cardNumberInput).getText();
      String input;
      if (text != null) {
         input = text.toString();
      } else {
         input = null;
      }

      // A null Editable is treated as an empty string, so padStart always receives a non-null
      // value.
      String lastDigits = StringUtils2.takeLast(StringUtils2.padStart(input == null ? "" : input, 4, '\u2022'), 4);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      TextView maskedNumberText = binding.maskedNumberText;
      String masked = "\u2022\u2022\u2022\u2022  \u2022\u2022\u2022\u2022  \u2022\u2022\u2022\u2022  ".concat(lastDigits);
      // Translation is tried only when an app context is set. A null translation keeps the
      // untranslated text, so a label is always shown.
      Context appContext = WalletHubClient.appContext;
      if (appContext != null) {
         String translated = WalletHubClient.INSTANCE.translate(appContext, masked);
         if (translated != null) {
            masked = translated;
         }
      }

      maskedNumberText.setText(masked);
   }
}
