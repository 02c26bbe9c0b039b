/*
 * Shows the user's saved FASTag entries as cards. onCreate inflates the layout and verifies six
 * required views. If the TokenStore "logged_in" flag is false, it sends the user to MainActivity
 * with extras naming the fastag service and finishes itself. Otherwise it creates the WalletPrefs
 * repository, installs an insets listener seeded with the top bar's and scroll view's original
 * paddings, and wires the back and add buttons. onResume rebuilds the card list from getSavedItems
 * on every return, toggling the empty-state view and fading each card in with a staggered delay.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.ListIterator;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.FastagProvider;
import unnamed.HomeClickListener;
import unnamed.ImageExecutor;
import unnamed.ImageViewConfigurer;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.RewardsBinding;
import java.util.List;
import unnamed.TokenStore;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;

public final class FastagHomeActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int initialMode = 0;
    /**
     * Static constant set to 0 in the static initializer; nothing in this class reads it.
     */
    public static final int RESERVED;
    /**
     * Assigned in onCreate before any read; each read throws Kotlin's uninitialized-property
     * exception if it is still null.
     */
    public RewardsBinding binding;
    /**
     * Stays null when onCreate leaves through the login redirect, and onResume draws nothing while
     * it is null.
     */
    public WalletPrefs serviceRepository;

    static {
        RESERVED = 0;
    }

    /**
     * Multiplies by the display density and truncates toward zero: at density 2.75, 184 dp gives
     * 506 px and 14 dp gives 38 px (38.5 truncated).
     */
    public final int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(2131492913, null, false);
        // missingId is set before each lookup so the final error names the first of the six views
        // that was not found.
        int missingId = 2131296343;
        MaterialButton addButton = (MaterialButton) ViewFinder.findChildViewById(root, 2131296343);
        if (addButton != null) {
            missingId = 2131296405;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(root, 2131296405);
            if (backButton != null) {
                missingId = 2131296643;
                LinearLayout emptyState = (LinearLayout) ViewFinder.findChildViewById(root, 2131296643);
                if (emptyState != null) {
                    missingId = 2131297086;
                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(root, 2131297086);
                    if (scrollView != null) {
                        missingId = 2131297326;
                        LinearLayout cardList = (LinearLayout) ViewFinder.findChildViewById(root, 2131297326);
                        if (cardList != null) {
                            missingId = 2131297549;
                            LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(root, 2131297549);
                            if (topBar != null) {
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                this.binding = new RewardsBinding(rootLayout, addButton, backButton, emptyState, scrollView, cardList,
                                        topBar);
                                setContentView(rootLayout);
                                // The login gate runs after setContentView but before the
                                // repository and listeners are set up, so a logged-out user leaves
                                // with serviceRepository still null. The Intent carries
                                // "open_service" and "fastag" as extras, and finish() closes this
                                // screen.
                                if (!new TokenStore((Context) this, 1).getFlag("logged_in")) {
                                    Intent intent = new Intent(this, MainActivity.class).addFlags(603979776).putExtra("login_gate_action", "open_service").putExtra("login_gate_service_id", "fastag");
                                    startActivity(intent);
                                    finish();
                                    return;
                                }
                                this.serviceRepository = new WalletPrefs((Context) this, 2);
                                RewardsBinding requireNonNull = this.binding;
                                if (requireNonNull == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Both paddings are read before the listener is installed and
                                // passed to it as fixed constructor values, so they are the
                                // layout's paddings at this point, not values after any inset
                                // change.
                                final int padTop = ((LinearLayout) requireNonNull.topBar).getPaddingTop();
                                requireNonNull = this.binding;
                                if (requireNonNull == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                final int padBottom = ((ScrollView) requireNonNull.scrollView).getPaddingBottom();
                                requireNonNull = this.binding;
                                if (requireNonNull == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ConstraintLayout bindingRoot = (ConstraintLayout) requireNonNull.root;
                                InsetsListener insetsListener = new InsetsListener(this, padTop, padBottom, 4);
                                WeakHashMap tags = ViewTagStore.tags;
                                InsetsHelper.setInsetsListener(bindingRoot, insetsListener);

                                requireNonNull = this.binding;
                                if (requireNonNull == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) requireNonNull.backButton).setOnClickListener(new HomeClickListener(this, 0));

                                requireNonNull = this.binding;
                                if (requireNonNull == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) requireNonNull.addButton).setOnClickListener(new HomeClickListener(this, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen, so the list is rebuilt from the saved items each
        // time.
        super.onResume();
        WalletPrefs walletPrefs = this.serviceRepository;
        if (walletPrefs != null) {
            WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
            List savedItems = walletPrefs.getSavedItems();
            RewardsBinding requireNonNull = this.binding;
            if (requireNonNull == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) requireNonNull.cardList).removeAllViews();
            requireNonNull = this.binding;
            if (requireNonNull == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((LinearLayout) requireNonNull.emptyState).setVisibility(savedItems.isEmpty() ? 0 : 8);
            ListIterator iterator = savedItems.listIterator(0);
            // i is the zero-based position of the current item; the negative check catches int
            // overflow of the counter, as in Kotlin's indexed iteration.
            int i = 0;
            while (iterator.hasNext()) {
                Object obj = iterator.next();
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Each saved element is cast to FastagProvider, so an element of another type
                // throws ClassCastException here.
                FastagProvider item = (FastagProvider) obj;
                // One full-colour card per saved FASTag: logo chip, brand label, title and number.
                FrameLayout card = new FrameLayout(this);
                card.setBackground(getDrawable(R.drawable.bg_tag_card_fastag));
                // Full width (-1 is MATCH_PARENT) and 184 dp tall, with 14 dp of margin below each
                // card.
                LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(-1, dpToPx(184));
                cardParams.bottomMargin = dpToPx(14);
                card.setLayoutParams(cardParams);
                card.setPadding(dpToPx(21), dpToPx(20), dpToPx(21), dpToPx(20));
                card.setElevation(dpToPx(7));
                card.setClickable(true);
                ImageView logoView = new ImageView(this);
                logoView.setBackground(getDrawable(R.drawable.bg_glass_chip));
                logoView.setPadding(dpToPx(7), dpToPx(7), dpToPx(7), dpToPx(7));
                logoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // A 46 dp square logo chip is added before the text column, so in the FrameLayout
                // the column is drawn over it.
                FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(dpToPx(46), dpToPx(46), 8388661);
                logoView.setLayoutParams(logoParams);
                card.addView(logoView);
                ExecutorService executor = ImageExecutor.executor;
                String imageUrl = item.imageUrl;
                // The image view is passed both to the configurer and as the target, along with
                // item.imageUrl.
                ImageExecutor.load(new ImageViewConfigurer(logoView, 2), null, logoView, imageUrl);
                LinearLayout textColumn = new LinearLayout(this);
                textColumn.setOrientation(1);
                textColumn.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                TextView brandLabel = new TextView(this);
                // The brand label is a fixed string that goes through the translate-or-keep rule;
                // the title below is shown untranslated.
                String str = "NETC FASTag";
                Context context = WalletHubClient.appContext;
                if (context != null) {
                    String translate = walletHubClient.translate(context, "NETC FASTag");
                    if (translate != null) {
                        str = translate;
                    }
                }
                brandLabel.setText(str);
                brandLabel.setTextSize(10.0f);
                brandLabel.setTextColor(Color.parseColor("#C9ECFF"));
                textColumn.addView(brandLabel);
                TextView titleView = new TextView(this);
                titleView.setText(item.title);
                titleView.setTextSize(17.0f);
                titleView.setMaxLines(2);
                titleView.setPadding(0, dpToPx(6), dpToPx(58), 0);
                // -1 is opaque white as an ARGB int, and style 1 is bold.
                titleView.setTextColor(-1);
                titleView.setTypeface(titleView.getTypeface(), 1);
                // Weight 1 with zero height lets the title take all vertical space left between
                // the brand label and the amount, which pushes the amount to the bottom of the
                // card.
                titleView.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
                textColumn.addView(titleView);
                TextView amountView = new TextView(this);
                // The amount text gets the same translate-or-keep-original handling as the brand
                // label.
                String amount = item.amount;
                Context context2 = WalletHubClient.appContext;
                if (context2 != null) {
                    String translate2 = walletHubClient.translate(context2, amount);
                    if (translate2 != null) {
                        amount = translate2;
                    }
                }
                amountView.setText(amount);
                amountView.setTextSize(22.0f);
                amountView.setLetterSpacing(0.08f);
                amountView.setTextColor(-1);
                amountView.setTypeface(Typeface.MONOSPACE, 1);
                textColumn.addView(amountView);
                card.addView(textColumn);
                // Each card's click listener holds this activity and the item it shows.
                card.setOnClickListener(new ClickDispatcher(4, this, item));
                // Each card starts transparent and 14 dp lower, then animates to full opacity in
                // place over 280 ms. The start delay is 70 ms per position, capped at 280 ms, so
                // the first card starts at once, the third after 140 ms, and every card from the
                // fifth on after 280 ms.
                card.setAlpha(0.0f);
                card.setTranslationY(dpToPx(14));
                card.animate().alpha(1.0f).translationY(0.0f).setStartDelay(Math.min(i * 70L, 280L)).setDuration(280L).start();
                requireNonNull = this.binding;
                if (requireNonNull == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) requireNonNull.cardList).addView(card);
                // i advances only after the card is added, so the delay above used the card's own
                // zero-based position.
                i = i2;
            }
        }
    }

}
