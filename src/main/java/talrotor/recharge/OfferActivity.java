/*
 * Lists every promo offer as an inflated card. For an admin opened in manage mode, each card gets
 * a live-state button wired to a MultiTask. onCreate builds the binding, decides isManageMode once
 * from the intent extra and the stored role, sets the info text and renders. onResume renders
 * again so that returning to the screen re-reads the visible offer IDs. renderOffers rebuilds the
 * whole list from PromoCodes.promoOffers against the visible IDs in WalletTransactionStore, and
 * bindLiveToggle styles one card's label and button for a live or off state. Every displayed
 * string passes through WalletHubClient translation, keeping the source text when no context or
 * translation is available.
 */
package talrotor.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.MultiCallback;
import unnamed.MultiTask;
import unnamed.OfferBinding;
import unnamed.OfferClickListener;
import unnamed.OfferClickListener2;
import unnamed.OfferItem;
import unnamed.PromoCodes;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.WalletHubClient;
import unnamed.WalletTransactionStore;
import androidx.core.view.ViewCompat;
import unnamed.ViewTagStore;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewFinder;

public final class OfferActivity extends BaseActivity {
    public OfferBinding binding;

    /**
     * Kept from onCreate, where it supplies the role for the manage-mode check.
     */
    public TokenStore sessionPrefs;
    /**
     * Source of the set of offer IDs that are currently live. renderOffers reads it afresh on
     * every call.
     */
    public WalletTransactionStore homeOfferPrefs;
    /**
     * Fixed in onCreate and read on every render to choose between the editable and the read-only
     * card layout.
     */
    public boolean isManageMode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConstraintLayout constraintLayout;
        View inflate = getLayoutInflater().inflate(2131492951, null, false);
        // Same lookup chain as a binding would do: i tracks the ID being checked, so the final
        // throw names the view that was missing.
        int i = 2131296405;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(inflate, 2131296405);
        if (imageView != null) {
            i = 2131297018;
            TextView textView = (TextView) ViewFinder.findChildViewById(inflate, 2131297018);
            if (textView != null) {
                i = 2131297019;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131297019);
                if (linearLayout != null) {
                    i = 2131297026;
                    MaterialButton materialButton = (MaterialButton) ViewFinder.findChildViewById(inflate, 2131297026);
                    if (materialButton != null) {
                        i = 2131297374;
                        TextView textView2 = (TextView) ViewFinder.findChildViewById(inflate, 2131297374);
                        if (textView2 != null) {
                            i = 2131297549;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findChildViewById(inflate, 2131297549);
                            if (linearLayout2 != null) {
                                constraintLayout = (ConstraintLayout) inflate;
                                this.binding = new OfferBinding(constraintLayout, imageView, textView, linearLayout, materialButton, textView2, linearLayout2);
                                setContentView(constraintLayout);
                                this.homeOfferPrefs = new WalletTransactionStore(this);
                                TokenStore prefs = new TokenStore(this, 1);
                                this.sessionPrefs = prefs;
                                // True only when the extra is true and the role is ADMIN. An extra
                                // of true with a null or non-admin role gives false, and because
                                // && short-circuits, getRole is not even called when the extra is
                                // absent.
                                this.isManageMode = getIntent().getBooleanExtra("extra_manage_mode", false) && prefs.getRole() == UserRole.ADMIN;
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) this.binding.root;
                                MultiCallback multiCallback = new MultiCallback(11, this);
                                WeakHashMap weakHashMap = ViewTagStore.viewMap;
                                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout2, multiCallback);
                                ((ImageView) this.binding.backButton).setOnClickListener(new OfferClickListener(this, 0));
                                ((MaterialButton) this.binding.actionButton).setOnClickListener(new OfferClickListener(this, 1));
                                TextView textView3 = (TextView) this.binding.infoText;
                                // The text depends on the mode. The source string stays when the
                                // app context is null or translate returns null.
                                String str = this.isManageMode ? "Tap any offer card to show it live on the home slider or hide it." : "Offers sirf dekhne ke liye available hain. Manage options admin login par milenge.";
                                WalletHubClient walletHubClient = WalletHubClient.client;
                                Context context = WalletHubClient.appContext;
                                if (context != null) {
                                    String translate = walletHubClient.translate(context, str);
                                    if (translate != null) {
                                        str = translate;
                                    }
                                }
                                textView3.setText(str);
                                // Renders once here with the state just set. Because onResume
                                // always follows onCreate, the list is built twice on first
                                // launch, and each pass clears the container first.
                                renderOffers();
                                return;
                            }
                        }
                    }
                }
            }
        }
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        renderOffers();
    }

    public final void renderOffers() {
        WalletHubClient walletHubClient = WalletHubClient.client;
        ((LinearLayout) this.binding.offerList).removeAllViews();
        WalletTransactionStore walletTransactionStore = this.homeOfferPrefs;
        if (walletTransactionStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeOfferPrefs");
            walletTransactionStore = null;
        }
        // Read once per render. Every card below checks membership in this same set.
        Set visibleOfferIds = walletTransactionStore.getVisibleOfferIds();
        TextView textView = (TextView) this.binding.liveCountText;
        String str2;
        if (this.isManageMode) {
            // The count is the size of the visible-ID set, so three stored IDs give "3 offers
            // ...", whether or not each ID matches an offer in the list.
            str2 = visibleOfferIds.size() + " offers home slider me live hain";
        } else {
            str2 = visibleOfferIds.size() + " offers currently live hain";
        }
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translate = walletHubClient.translate(context, str2);
            if (translate != null) {
                str2 = translate;
            }
        }
        textView.setText(str2);
        for (OfferItem offerItem : (List<OfferItem>) PromoCodes.promoOffers) {
            // Inflated against offerList with attachToRoot false, so the layout params come from
            // the container and the single addView at the end of the loop adds the card.
            View inflate = getLayoutInflater().inflate(2131492953, (LinearLayout) this.binding.offerList, false);
            TextView textView2 = (TextView) inflate.findViewById(2131297016);
            TextView textView3 = (TextView) inflate.findViewById(2131297015);
            TextView textView4 = (TextView) inflate.findViewById(2131297011);
            TextView textView5 = (TextView) inflate.findViewById(2131297013);
            TextView textView6 = (TextView) inflate.findViewById(2131297012);
            MaterialButton materialButton = (MaterialButton) inflate.findViewById(2131297129);
            textView2.setText(WalletHubClient.translateText(offerItem.title));
            textView3.setText(WalletHubClient.translateText(offerItem.subtitle));
            textView4.setText(WalletHubClient.translateText("Code: ".concat(offerItem.code)));
            textView5.setText(WalletHubClient.translateText("Reward: " + offerItem.rewardPoints + " points"));
            // In manage mode, bindLiveToggle shows and enables the button for the card's current
            // live state. The same MultiTask then handles taps on the button (listener variant 0)
            // and on another view in the card (variant 1).
            if (this.isManageMode) {
                textView6.getClass();
                materialButton.getClass();
                bindLiveToggle(offerItem, textView6, materialButton, visibleOfferIds.contains(offerItem.id));
                MultiTask multiTask = new MultiTask(this, offerItem, textView6, materialButton, 0);
                materialButton.setOnClickListener(new OfferClickListener2(multiTask, 0));
                inflate.findViewById(2131297014).setOnClickListener(new OfferClickListener2(multiTask, 1));
            } else {
                // In read-only mode, the label just says LIVE OFFER or NOT LIVE from the same ID
                // set, the button is hidden and disabled, and the card view gets no click handler.
                textView6.getClass();
                materialButton.getClass();
                String str3 = visibleOfferIds.contains(offerItem.id) ? "LIVE OFFER" : "NOT LIVE";
                Context context2 = WalletHubClient.appContext;
                if (context2 != null) {
                    String translate2 = walletHubClient.translate(context2, str3);
                    if (translate2 != null) {
                        str3 = translate2;
                    }
                }
                textView6.setText(str3);
                materialButton.setVisibility(8);
                materialButton.setEnabled(false);
                inflate.findViewById(2131297014).setOnClickListener(null);
            }
            ((LinearLayout) this.binding.offerList).addView(inflate);
        }
    }

    /**
     * Makes the button visible and enabled, then sets the label and button text for the given
     * state. z true means the offer is live on the home slider and the button offers to hide it;
     * false means it is off and the button offers to show it. The content description names the
     * offer, so the title "Weekend Cashback" gives "Toggle Weekend Cashback" before translation.
     * Each string is translated on its own and falls back to its source text.
     */
    public final void bindLiveToggle(OfferItem offerItem, TextView textView, MaterialButton materialButton, boolean z) {
        WalletHubClient walletHubClient = WalletHubClient.client;
        materialButton.setVisibility(0);
        materialButton.setEnabled(true);
        if (z) {
            String str = "HOME SLIDER - LIVE";
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translate = walletHubClient.translate(context, "HOME SLIDER - LIVE");
                if (translate != null) {
                    str = translate;
                }
            }
            textView.setText(str);
            String str2 = "Hide From Home Slider";
            Context context2 = WalletHubClient.appContext;
            if (context2 != null) {
                String translate2 = walletHubClient.translate(context2, "Hide From Home Slider");
                if (translate2 != null) {
                    str2 = translate2;
                }
            }
            materialButton.setText(str2);
            materialButton.setTextColor(getColor(2131099683));
        } else {
            String str = "HOME SLIDER - OFF";
            Context context4 = WalletHubClient.appContext;
            if (context4 != null) {
                String translate4 = walletHubClient.translate(context4, "HOME SLIDER - OFF");
                if (translate4 != null) {
                    str = translate4;
                }
            }
            textView.setText(str);
            String str2 = "Show In Home Slider";
            Context context5 = WalletHubClient.appContext;
            if (context5 != null) {
                String translate5 = walletHubClient.translate(context5, "Show In Home Slider");
                if (translate5 != null) {
                    str2 = translate5;
                }
            }
            materialButton.setText(str2);
            materialButton.setTextColor(getColor(2131099683));
        }
        String str3 = "Toggle ".concat(offerItem.title);
        Context context3 = WalletHubClient.appContext;
        if (context3 != null) {
            String translate3 = walletHubClient.translate(context3, str3);
            if (translate3 != null) {
                str3 = translate3;
            }
        }
        materialButton.setContentDescription(str3);
    }
}
