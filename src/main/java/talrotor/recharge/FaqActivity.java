/*
 * Builds a static help screen in onCreate. It inflates the layout, checks that each of four
 * required child views exists and wraps them in a ContentBinding. It then attaches the back and
 * action listeners and fills the list container with one inflated row per entry in faqItems. Each
 * question and answer is passed through WalletHubClient.translate when an application context is
 * set, and falls back to the text as written otherwise. Every answer starts hidden, and each row
 * body gets a ClickDispatcher holding both text views.
 */
package talrotor.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;
import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.ContentBinding;
import unnamed.FaqClickListener;
import unnamed.FaqItem;
import unnamed.InsetsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.MultiCallback;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;

public final class FaqActivity extends BaseActivity {
    /**
     * Static constant set to 0 in the static initializer; nothing in this class reads it.
     */
    public static final int RESERVED;
    /**
     * Assigned once in onCreate; every later read checks it for null and throws Kotlin's
     * uninitialized-property exception, which can only happen if it is read before that
     * assignment.
     */
    public ContentBinding binding;

    /**
     * Eight question/answer pairs in display order, with English questions and romanized Hindi
     * answers; the loop in onCreate renders one row per entry, so adding a pair here adds a row.
     */
    public final List<FaqItem> faqItems = CollectionsKt.listOf(new FaqItem[]{new FaqItem("How do I add money to my wallet?", "Home par 'Add money' dabayein, amount daalein aur UPI ya card se payment karein. Paisa turant wallet me credit ho jata hai; kabhi udhar ruk jaye to 10-15 minute me apne aap aa jata hai."), new FaqItem("My recharge is pending - what happens next?", "Pending recharge ke liye hum gateway se status check karte rehte hain. Success hote hi aapko notification aa jayegi. Agar operator se fail ho jaye to paisa 24-48 ghante me apne aap wallet me wapas aa jata hai."), new FaqItem("What is the wallet PIN and when do I need it?", "Wallet PIN aapka 6-digit payment password hai. Har payment (wallet, Pay Anyone, gifting) ke waqt ye maanga jata hai. PIN bhool gaye to 'Forgot PIN' se MPIN/OTP ke through naya set kar sakte hain."), new FaqItem("How do I enable biometric / shield lock?", "More -> Shield Biometric kholiye aur 'Enable' dabayein. Uske baad app khulte hi phone ka fingerprint/face maanga jayega, aur bina biometric app nahi khulegi."), new FaqItem("Payment failed but money got debited?", "Ghabrayein nahi - aise case me paisa gateway ke paas 'auto-refund' me chala jata hai aur 24-48 ghante me wallet me wapas aa jata hai. Support ticket me order ID ke saath likh dein, hum follow-up kar denge."), new FaqItem("How do I change the app language?", "More -> Language me jaakar 12 languages me se koi chun lein (English, Hindi, Marathi, Telugu, Tamil, Gujarati, Bengali, Kannada, Malayalam, Punjabi, Odia, Urdu). Poori app usi language me dikhegi."), new FaqItem("Can I get a receipt for my payment?", "Ji haan. Har payment ke baad receipt screen aati hai jise aap 'Share' se WhatsApp ya email par bhej sakte hain. History -> transaction se bhi receipt dobara kholi ja sakti hai."), new FaqItem("Is my money and data safe?", "Sabhi payments bank/gateway ke secure page se hote hain, hum aapka card/UPI password kabhi save nahi karte. App lock, MPIN aur biometric se aapka account extra protected rehta hai.")});

    static {
        RESERVED = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent because setContentView attaches the root later; the cast below
        // assumes the layout's root is a ConstraintLayout.
        View root = getLayoutInflater().inflate(2131492893, null, false);
        // missingId is updated before each lookup, so the error at the end names the lookup that
        // failed; for example, if the back button exists but the item list does not, the message
        // names the second ID.
        int missingId = 2131296405;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(root, 2131296405);
        if (backButton != null) {
            missingId = 2131296658;
            LinearLayout itemList = (LinearLayout) ViewFinder.findChildViewById(root, 2131296658);
            if (itemList != null) {
                missingId = 2131296661;
                LinearLayout actionButton = (LinearLayout) ViewFinder.findChildViewById(root, 2131296661);
                if (actionButton != null) {
                    missingId = 2131297549;
                    LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(root, 2131297549);
                    if (topBar != null) {
                        // Reached only when all four lookups returned a view.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        this.binding = new ContentBinding(rootLayout, backButton, itemList, actionButton, topBar);
                        setContentView(rootLayout);
                        ContentBinding contentBinding = this.binding;
                        if (contentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ConstraintLayout bindingRoot = (ConstraintLayout) contentBinding.root;
                        // The insets callback is installed on the binding's root, which is the
                        // same view just passed to setContentView.
                        MultiCallback insetsCallback = new MultiCallback(2, this);
                        WeakHashMap tags = ViewTagStore.tags;
                        InsetsHelper.setInsetsListener(bindingRoot, insetsCallback);
                        ContentBinding contentBinding2 = this.binding;
                        if (contentBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) contentBinding2.backButton).setOnClickListener(new FaqClickListener(this, 0));
                        ContentBinding contentBinding3 = this.binding;
                        if (contentBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) contentBinding3.actionButton).setOnClickListener(new FaqClickListener(this, 1));
                        // Singleton read once here and reused for every translate call in the loop
                        // below.
                        WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
                        // Clearing the container first ensures it holds only the rows built below,
                        // one per faqItems entry.
                        ContentBinding contentBinding4 = this.binding;
                        if (contentBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((LinearLayout) contentBinding4.itemList).removeAllViews();
                        for (FaqItem faqItem : this.faqItems) {
                            LayoutInflater layoutInflater = getLayoutInflater();
                            ContentBinding contentBinding5 = this.binding;
                            if (contentBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Inflating against the container gives the row LinearLayout params,
                            // while attachToRoot false leaves the explicit addView at the end of
                            // the iteration as the only attach.
                            View inflate2 = layoutInflater.inflate(R.layout.faq_item_row, (LinearLayout) contentBinding5.itemList, false);
                            TextView textView = (TextView) inflate2.findViewById(R.id.tvFaqQ);
                            TextView textView2 = (TextView) inflate2.findViewById(R.id.tvFaqA);
                            View linearLayout = (LinearLayout) inflate2.findViewById(R.id.faqRowBody);
                            String str = faqItem.question;
                            // Translation is tried only when the static appContext is set, and a
                            // null result keeps the original text; with no context, the row shows
                            // the English question exactly as written in faqItems.
                            Context context = WalletHubClient.appContext;
                            if (context != null) {
                                String translate = walletHubClient.translate(context, str);
                                if (translate != null) {
                                    str = translate;
                                }
                            }
                            textView.setText(str);
                            // The answer follows the same translate-or-keep-original rule as the
                            // question.
                            String str2 = faqItem.answer;
                            Context appContext = WalletHubClient.appContext;
                            if (appContext != null) {
                                String translate2 = walletHubClient.translate(appContext, str2);
                                if (translate2 != null) {
                                    str2 = translate2;
                                }
                            }
                            textView2.setText(str2);
                            // The answer starts collapsed; tapping the row toggles it.
                            textView2.setVisibility(8);
                            // The listener sits on the row body rather than on the answer, because
                            // a GONE answer takes no space and cannot receive taps.
                            linearLayout.setOnClickListener(new ClickDispatcher(3, textView2, textView));
                            ContentBinding contentBinding6 = this.binding;
                            if (contentBinding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((LinearLayout) contentBinding6.itemList).addView(inflate2);
                        }
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returned null; missingId then holds that lookup's ID, so the
        // message names the first required view not found.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
