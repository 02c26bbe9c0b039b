/*
 * Lists the user's saved credit cards. onCreate builds the binding and checks the "logged_in"
 * flag. A logged-out user is sent to MainActivity with login-gate extras and this screen closes.
 * Otherwise the wallet store is created and the back and add buttons are wired. onResume rebuilds
 * the card list each time the store exists, so the list reflects changes made elsewhere. Each card
 * is a FrameLayout built in code with a logo, a name, a label, a masked number, click handlers and
 * a staggered entry animation. openEntry starts CreditCardEntryActivity with the cc_ extras that
 * screen reads.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ListIterator;
import java.util.concurrent.ExecutorService;

import unnamed.BaseActivity;
import unnamed.CardLongClickListener;
import unnamed.CardStyles;
import unnamed.ClickDispatcher;
import unnamed.HomeClickListener;
import unnamed.ImageExecutor;
import unnamed.ImageViewConfigurer;
import java.util.List;
import androidx.core.view.ViewCompat;
import unnamed.InsetsListener;
import kotlin.collections.CollectionsKt;
import unnamed.LogoLoadCallback;
import unnamed.OfferBinding;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SavedCard;
import unnamed.TokenStore;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;

public final class CreditCardHomeActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int DEFAULT_FLAG = 0;
    public static final int NONE = 0;
   public static final int STABLE;
   /**
    * Null until onCreate finds every required view; each access checks it and throws an
    * uninitialized-property error naming "binding".
    */
   public OfferBinding binding;
   /**
    * Set only on the logged-in path of onCreate. It stays null when the login check redirects,
    * which is what makes onResume skip showCards.
    */
   public WalletPrefs store;

   static {
      STABLE = 0;
   }

   /**
    * Truncates toward zero after scaling by density; 154 dp at density 2.75 gives 423.5, cut to
    * 423 px.
    */
   public final int dpToPx(int value) {
      float density = this.getResources().getDisplayMetrics().density;
      return (int)((float)value * density);
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // Inflated without a parent; it becomes the screen content only after all six views are
      // found.
      View view = this.getLayoutInflater().inflate(2131492910, null, false);
      // Each required view is looked up in turn; the id of the first missing one is reported.
      int id = 2131296340;
      MaterialButton addCardButton = (MaterialButton)ViewFinder.find(view, 2131296340);
      if (addCardButton != null) {
         id = 2131296405;
         ImageView backButton = (ImageView)ViewFinder.find(view, 2131296405);
         if (backButton != null) {
            id = 2131296643;
            LinearLayout emptyState = (LinearLayout)ViewFinder.find(view, 2131296643);
            if (emptyState != null) {
               id = 2131297086;
               ScrollView scrollView = (ScrollView)ViewFinder.find(view, 2131297086);
               if (scrollView != null) {
                  id = 2131297325;
                  LinearLayout cardsContainer = (LinearLayout)ViewFinder.find(view, 2131297325);
                  if (cardsContainer != null) {
                     id = 2131297549;
                     LinearLayout topBar = (LinearLayout)ViewFinder.find(view, 2131297549);
                     if (topBar != null) {
                        ConstraintLayout root = (ConstraintLayout)view;
                        this.binding = new OfferBinding(root, addCardButton, backButton, emptyState, scrollView, cardsContainer, topBar);
                        this.setContentView(root);
                        // The layout is already set before this check, so a logged-out user
                        // briefly gets a full screen before the redirect and finish.
                        if (!new TokenStore(this, 1).getFlag("logged_in")) {
                           Intent intent = new Intent(this, MainActivity.class).addFlags(603979776).putExtra("login_gate_action", "open_service").putExtra("login_gate_service_id", "credit_card");
                           this.startActivity(intent);
                           this.finish();
                           return;
                        }

                        // Created only after the login check passes; onResume relies on this to
                        // tell the two paths apart.
                        this.store = new WalletPrefs((Context)this, 1);
                        OfferBinding binding = this.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        // The original top-bar top padding and scroll-view bottom padding are
                        // captured before the insets listener is installed, and both are given to
                        // it.
                        int paddingTop = ((LinearLayout)binding.topBar).getPaddingTop();
                        binding = this.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        int paddingBottom = ((ScrollView)binding.scrollView).getPaddingBottom();
                        binding = this.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ConstraintLayout insetsRoot = (ConstraintLayout)binding.root;
                        InsetsListener insetsListener = new InsetsListener(this, paddingTop, paddingBottom, 1);
                        ViewCompat.setOnApplyWindowInsetsListener(insetsRoot, insetsListener);
                        binding = this.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((ImageView)binding.backButton).setOnClickListener(new HomeClickListener(this, 0));
                        binding = this.binding;
                        if (binding == null) {
                           Intrinsics.throwUninitializedPropertyAccessException("binding");
                           throw null;
                        }

                        ((MaterialButton)binding.addCardButton).setOnClickListener(new HomeClickListener(this, 1));
                        return;
                     }
                  }
               }
            }
         }
      }

      Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
   }

   @Override
   public final void onResume() {
      super.onResume();
      // onResume also runs right after onCreate, so the first list is built here rather than in
      // onCreate.
      if (this.store != null) {
         this.showCards();
      }
   }

   /**
    * Prefers a bundled logo for the bank code, tagged "local:" plus the code. Otherwise it loads
    * the size-stripped URL asynchronously. The callback receives the view, this activity, the bank
    * code and name, and the requested size.
    */
   public final void loadLogo(ImageView view, String logoUrl, String bankCode, String bankName, int size) {
      int logoResId = CardStyles.getLogoResId(bankCode);
      if (logoResId != 0) {
         view.setTag("local:".concat(bankCode));
         view.setImageResource(logoResId);
         view.setScaleType(ImageView.ScaleType.FIT_CENTER);
         return;
      }

      String url = CardStyles.stripSizeParam(logoUrl);
      ExecutorService executor = ImageExecutor.executor;
      ImageExecutor.load(new LogoLoadCallback(view, this, bankCode, bankName, size), new ImageViewConfigurer(view, 1), view, url);
   }

   /**
    * Passes all four values under cc_ keys; the entry screen reads "cc_last4" directly to fill its
    * number field.
    */
   public final void openEntry(String bankCode, String bankName, String logoUrl, String last4) {
      this.startActivity(new Intent(this, CreditCardEntryActivity.class).putExtra("cc_bank_code", bankCode).putExtra("cc_bank_name", bankName).putExtra("cc_logo_url", logoUrl).putExtra("cc_last4", last4));
   }

   /**
    * Clears the container and rebuilds one card view for each saved item, in list order. The
    * empty-state view is visible (0) when the list is empty and gone (8) otherwise. Calling it
    * again, as on every resume, therefore never duplicates cards.
    */
   public final void showCards() {
      WalletPrefs store = this.store;
      if (store == null) {
         Intrinsics.throwUninitializedPropertyAccessException("store");
         throw null;
      }

      List items = store.getSavedItems();
      OfferBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((LinearLayout)binding.cardsContainer).removeAllViews();
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      ((LinearLayout)binding.emptyState).setVisibility(items.isEmpty() ? 0 : 8);
      ListIterator iterator = items.listIterator(0);
      int index = 0;
      while (true) {
         ListIterator cards = iterator;
         if (!cards.hasNext()) {
            return;
         }

         Object next = cards.next();
         int nextIndex = index + 1;
         // index turns negative only after counting past Integer.MAX_VALUE. The loop then breaks
         // to throwIndexOverflow; in normal use the method returns from inside the loop.
         if (index < 0) {
            break;
         }

         SavedCard card = (SavedCard)next;
         binding = this.binding;
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }

         ViewGroup container = (LinearLayout)binding.cardsContainer;
         WalletHubClient translator = WalletHubClient.INSTANCE;
         FrameLayout cardView = new FrameLayout(this);
         cardView.setBackground(CardStyles.createCardBackground(this, card.bankCode, card.bankName));
         // Full width (-1), a height of 154 dp and a 12 dp gap below each card.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, this.dpToPx(154));
         params.bottomMargin = this.dpToPx(12);
         cardView.setLayoutParams(params);
         cardView.setPadding(this.dpToPx(18), this.dpToPx(16), this.dpToPx(18), this.dpToPx(16));
         cardView.setElevation((float)this.dpToPx(6));
         cardView.setClipToOutline(true);
         cardView.setClickable(true);
         cardView.setFocusable(true);
         // For a card with bank name "Example Bank" and last4 "4321", the text reads "Example
         // Bank, card ending 4321. Tap to fetch bill. Long press to manage." It is translated as
         // one whole sentence.
         String description = card.bankName + ", card ending " + card.last4 + ". Tap to fetch bill. Long press to manage.";
         Context appContext = WalletHubClient.appContext;
         if (appContext != null) {
            String translated = translator.translate(appContext, description);
            if (translated != null) {
               description = translated;
            }
         }

         cardView.setContentDescription(description);
         ImageView logoView = new ImageView(this);
         logoView.setLayoutParams(new FrameLayout.LayoutParams(this.dpToPx(74), this.dpToPx(56), 8388661));
         String logoDescription = card.bankName + " logo";
         appContext = WalletHubClient.appContext;
         if (appContext != null) {
            String translated = translator.translate(appContext, logoDescription);
            if (translated != null) {
               logoDescription = translated;
            }
         }

         logoView.setContentDescription(logoDescription);
         CardStyles.applyCardStyle(logoView, card.bankCode, card.bankName);
         // The logo is styled first, then loaded at size 48; a bundled logo replaces the image at
         // once.
         this.loadLogo(logoView, card.logoUrl, card.bankCode, card.bankName, 48);
         cardView.addView(logoView);
         LinearLayout textColumn = new LinearLayout(this);
         // A vertical column that fills the card holds the name, the label and the number, top to
         // bottom.
         textColumn.setOrientation(1);
         textColumn.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
         TextView bankNameText = new TextView(this);
         bankNameText.setText(card.bankName);
         bankNameText.setTextSize(16.0F);
         bankNameText.setMaxLines(2);
         // The 86 dp end padding is wider than the 74 dp logo.
         bankNameText.setPadding(0, 0, this.dpToPx(86), 0);
         bankNameText.setTextColor(-1);
         bankNameText.setTypeface(bankNameText.getTypeface(), 1);
         // A zero height with weight 1 gives the name all the leftover vertical space, which
         // pushes the label and the number to the bottom of the card.
         bankNameText.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0F));
         textColumn.addView(bankNameText);
         TextView labelText = new TextView(this);
         appContext = WalletHubClient.appContext;
         String label = "SAVED CREDIT CARD";
         if (appContext != null) {
            String translated = translator.translate(appContext, "SAVED CREDIT CARD");
            if (translated != null) {
               label = translated;
            }
         }

         labelText.setText(label);
         labelText.setTextSize(9.0F);
         labelText.setLetterSpacing(0.08F);
         labelText.setTextColor(Color.parseColor("#D8EEFF"));
         textColumn.addView(labelText);
         TextView numberText = new TextView(this);
         // Uses three spaces between bullet groups, where the entry screen uses two.
         String masked = "\u2022\u2022\u2022\u2022   \u2022\u2022\u2022\u2022   \u2022\u2022\u2022\u2022   ".concat(card.last4);
         appContext = WalletHubClient.appContext;
         if (appContext != null) {
            String translated = translator.translate(appContext, masked);
            if (translated != null) {
               masked = translated;
            }
         }

         numberText.setText(masked);
         numberText.setTextSize(18.0F);
         numberText.setLetterSpacing(0.08F);
         numberText.setTextColor(-1);
         numberText.setTypeface(Typeface.MONOSPACE, 1);
         numberText.setPadding(0, this.dpToPx(7), 0, 0);
         textColumn.addView(numberText);
         cardView.addView(textColumn);
         // Both listeners receive the card itself, so a handler acts on the card that was tapped,
         // not on its position in the list.
         cardView.setOnClickListener(new ClickDispatcher(2, this, card));
         cardView.setOnLongClickListener(new CardLongClickListener(this, card));
         cardView.setAlpha(0.0F);
         cardView.setTranslationY((float)this.dpToPx(12));
         ViewPropertyAnimator animator = cardView.animate().alpha(1.0F).translationY(0.0F);
         // Staggered entry, capped so long lists don't wait too long.
         long startDelay = index * 60L;
         // The delay grows 60 ms per card: index 1 waits 60 ms, index 4 waits 240 ms, and index 5
         // onward is capped at 240 ms instead of 300 ms and more.
         if (startDelay > 240L) {
            startDelay = 240L;
         }

         // Each card fades in and rises 12 dp over 260 ms, after its capped delay.
         animator.setStartDelay(startDelay).setDuration(260L).start();
         container.addView(cardView);
         index = nextIndex;
      }

      // Reached only through the overflow break above, and always throws.
      CollectionsKt.throwIndexOverflow();
      throw null;
   }
}
