/*
 * Runs the payment screen for one bill service, chosen from the `service_id` intent extra, with
 * mobile recharge as the fallback when no key matches. onCreate builds the view binding, then
 * sends users who are not logged in to MainActivity and closes for any role other than USER. It
 * then fits the labels, hints, icon and visible sections to `serviceType` and lists up to four
 * past entries for that service. Last, it either fills a fixed bank list, disables payment, or
 * starts provider loading on a new thread. showLoading, showMessage and populateProviders read
 * `binding` and `providers`, so they assume onCreate has already assigned `binding`.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.BillFetcher;
import unnamed.ClickDispatcher;
import unnamed.CodeHelpers;
import unnamed.CollectionUtils2;
import kotlin.collections.EmptyList;
import unnamed.InsetsListener;
import unnamed.ItemClickListener;
import kotlin.collections.CollectionsKt;
import unnamed.LoadingButtons;
import unnamed.ProviderInfo;
import unnamed.ProviderLoader;
import unnamed.RawBiller;
import unnamed.DateParser;
import kotlin.collections.SetsKt;
import unnamed.ServicePaymentBinding;
import unnamed.ServicePaymentClickListener;
import unnamed.ServiceType;
import unnamed.StringUtils;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Payment screen state lives in its instance fields. onCreate fills `binding`, `serviceType` and
 * `txnStore` before any other method here relies on them, and `providers` is replaced as a whole
 * list when a new provider set arrives.
 */
public final class ServicePaymentActivity extends BaseActivity {
    /** The class-load marker the helper tasks read, under their names. */
    public static final int STABILITY = 0;
    /**
     * Created in onCreate with `this` and 1. It is read only through load(), whose results are
     * filtered down to this screen's service. Outside the getter pattern it is left uninitialized,
     * so any access before onCreate reaches that point throws instead of yielding null.
     */
    public BillFetcher txnStore;
    /**
     * Starts as Kotlin's shared EmptyList, so populateProviders works before any load and builds
     * an empty dropdown. It is reassigned, never mutated here: the credit-card branch puts in a
     * fresh ArrayList of ProviderInfo, and its elements are read as ProviderInfo, taking their
     * `name`.
     */
    public List providers = EmptyList.INSTANCE;
    /**
     * Mirrors the `busy` argument of the last showLoading call. It is written only there, so it
     * stays false until the first call.
     */
    public boolean loading;
    /**
     * Holds the inflated layout's views. It is assigned once in onCreate, and only after every
     * lookup has succeeded, so a partly built binding is never stored.
     */
    public ServicePaymentBinding binding;
    public ProviderInfo providerDraft;

    /**
     * Assigned in the static initializer below rather than inline, so it is not a compile-time
     * constant. Readers in other classes fetch it at run time instead of having 0 copied into
     * their own code.
     */
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Resolved once in onCreate from the intent extra, and it never stays null after that method
     * passes the lookup step. Every read in this class first checks for null and throws Kotlin's
     * uninitialized-property exception, so a read that comes too early fails loudly rather than
     * with a plain NullPointerException.
     */
    public ServiceType serviceType;

    /**
     * Gives the service key string. Ordinals 1 to 4 map to fixed literals, and every other ordinal
     * falls back to the enum's own `key`. For example, a type whose ordinal is 3 yields
     * "credit_card" whatever its `key` field holds. It throws if called before onCreate has
     * assigned `serviceType`.
     */
    public final String serviceKey() {
        ServiceType serviceType = this.serviceType;
        if (serviceType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("serviceType");
            throw null;
        }
        // The ordinal tests are nested ifs, so each ordinal from 1 to 4 returns at its own depth.
        // Only ordinals outside 1 to 4 reach the innermost branch.
        int ordinal = serviceType.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        // The field is read again here, with a second null check, instead of
                        // reusing the local from above. The result is the same, because nothing
                        // between the two reads changes `serviceType`.
                        ServiceType current = this.serviceType;
                        if (current != null) {
                            return current.key;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                            throw null;
                        }
                    } else {
                        return "broadband";
                    }
                } else {
                    return "credit_card";
                }
            } else {
                return "dth";
            }
        } else {
            return "electricity";
        }
    }

    /**
     * Builds and shows the whole screen. Later steps return early in three cases: the user is not
     * logged in, the role is not USER, or the service is a credit card or an inactive service.
     * Only an active service reaches the background provider load at the end.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        // USER is the only role allowed through. It also stands in for a missing role in the check
        // further down.
        UserRole userRole = UserRole.USER;
        // Cached once, because translate is called on this singleton in the role notice and again
        // for each history row.
        WalletHubClient client = WalletHubClient.INSTANCE;
        super.onCreate(bundle);
        // The layout is inflated without a parent and without attaching, so the root's layout
        // params come from setContentView later. The root is cast to ConstraintLayout at the end
        // of the lookups.
        View view = this.getLayoutInflater().inflate(2131492917, null, false);
        // Holds the ID of the view being looked up. Before each find it is reset to the next ID,
        // so if that find returns null the final exception names exactly that view. If the first
        // lookup fails, for example, the message names the amount input's resource.
        int missingId = 2131296308;
        // Each required view is found in turn, and the next lookup runs only if this one returned
        // non-null. Any null skips every later step and falls through to the exception at the end
        // of the method.
        TextInputEditText amountInput = (TextInputEditText) ViewFinder.find(view, 2131296308);
        if (amountInput != null) {
            missingId = 2131296309;
            TextInputLayout numberLayout = (TextInputLayout) ViewFinder.find(view, 2131296309);
            if (numberLayout != null) {
                missingId = 2131296405;
                ImageView backButton = (ImageView) ViewFinder.find(view, 2131296405);
                if (backButton != null) {
                    missingId = 2131296727;
                    LinearLayout detailsCard = (LinearLayout) ViewFinder.find(view, 2131296727);
                    if (detailsCard != null) {
                        missingId = 2131296728;
                        TextView detailsTitle = (TextView) ViewFinder.find(view, 2131296728);
                        if (detailsTitle != null) {
                            missingId = 2131296730;
                            TextView messageView = (TextView) ViewFinder.find(view, 2131296730);
                            if (messageView != null) {
                                missingId = 2131296760;
                                LinearLayout headerCard = (LinearLayout) ViewFinder.find(view, 2131296760);
                                if (headerCard != null) {
                                    missingId = 2131296761;
                                    TextView descriptionView = (TextView) ViewFinder.find(view, 2131296761);
                                    if (descriptionView != null) {
                                        missingId = 2131296762;
                                        TextView pageTitle = (TextView) ViewFinder.find(view, 2131296762);
                                        if (pageTitle != null) {
                                            missingId = 2131296854;
                                            LinearLayout progressRow = (LinearLayout) ViewFinder.find(view, 2131296854);
                                            if (progressRow != null) {
                                                missingId = 2131296855;
                                                TextView loadingText = (TextView) ViewFinder.find(view, 2131296855);
                                                if (loadingText != null) {
                                                    missingId = 2131297086;
                                                    ScrollView scrollView = (ScrollView) ViewFinder.find(view, 2131297086);
                                                    if (scrollView != null) {
                                                        missingId = 2131297190;
                                                        MaterialButton payButton = (MaterialButton) ViewFinder.find(view, 2131297190);
                                                        if (payButton != null) {
                                                            missingId = 2131297221;
                                                            MaterialAutoCompleteTextView providerDropdown = (MaterialAutoCompleteTextView) ViewFinder.find(view, 2131297221);
                                                            if (providerDropdown != null) {
                                                                missingId = 2131297222;
                                                                TextInputLayout providerLayout = (TextInputLayout) ViewFinder.find(view, 2131297222);
                                                                if (providerLayout != null) {
                                                                    missingId = 2131297254;
                                                                    LinearLayout footerCard = (LinearLayout) ViewFinder.find(view, 2131297254);
                                                                    if (footerCard != null) {
                                                                        missingId = 2131297255;
                                                                        LinearLayout providerList = (LinearLayout) ViewFinder.find(view, 2131297255);
                                                                        if (providerList != null) {
                                                                            missingId = 2131297256;
                                                                            TextView emptyState = (TextView) ViewFinder.find(view, 2131297256);
                                                                            if (emptyState != null) {
                                                                                missingId = 2131297358;
                                                                                TextInputEditText cardLast4Input = (TextInputEditText) ViewFinder.find(view, 2131297358);
                                                                                if (cardLast4Input != null) {
                                                                                    missingId = 2131297359;
                                                                                    TextInputLayout cardLast4Layout = (TextInputLayout) ViewFinder.find(view, 2131297359);
                                                                                    if (cardLast4Layout != null) {
                                                                                        missingId = 2131297385;
                                                                                        ImageView serviceIcon = (ImageView) ViewFinder.find(view, 2131297385);
                                                                                        if (serviceIcon != null) {
                                                                                            missingId = 2131297390;
                                                                                            TextView subtitleView = (TextView) ViewFinder.find(view, 2131297390);
                                                                                            if (subtitleView != null) {
                                                                                                missingId = 2131297392;
                                                                                                TextView titleView = (TextView) ViewFinder.find(view, 2131297392);
                                                                                                if (titleView != null) {
                                                                                                    missingId = 2131297451;
                                                                                                    MaterialAutoCompleteTextView stateDropdown = (MaterialAutoCompleteTextView) ViewFinder.find(view, 2131297451);
                                                                                                    if (stateDropdown != null) {
                                                                                                        missingId = 2131297452;
                                                                                                        TextInputLayout providerSection = (TextInputLayout) ViewFinder.find(view, 2131297452);
                                                                                                        if (providerSection != null) {
                                                                                                            missingId = 2131297549;
                                                                                                            LinearLayout topSection = (LinearLayout) ViewFinder.find(view, 2131297549);
                                                                                                            if (topSection != null) {
                                                                                                                // Reached only when every lookup above has
                                                                                                                // succeeded. The inflated root is therefore known to
                                                                                                                // be complete, and it is safe to build the binding
                                                                                                                // from it.
                                                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                                                // The binding gets the root plus each view found
                                                                                                                // above, in a fixed order. Changing this argument
                                                                                                                // order must match ServicePaymentBinding's
                                                                                                                // constructor, or views would land in the wrong
                                                                                                                // fields.
                                                                                                                this.binding = new ServicePaymentBinding(root, amountInput, numberLayout, backButton, detailsCard, detailsTitle, messageView, headerCard, descriptionView, pageTitle, progressRow, loadingText, scrollView, payButton, providerDropdown, providerLayout, footerCard, providerList, emptyState, cardLast4Input, cardLast4Layout, serviceIcon, subtitleView, titleView, stateDropdown, providerSection, topSection);
                                                                                                                this.setContentView(root);
                                                                                                                // An absent extra becomes an empty string before
                                                                                                                // trimming, so the lookup below never calls trim on
                                                                                                                // null.
                                                                                                                String serviceId = this.getIntent().getStringExtra("service_id");
                                                                                                                // Trimmed and lowercased with the root locale, which
                                                                                                                // is independent of the device language. For
                                                                                                                // example, "  DTH " becomes "dth" before it is
                                                                                                                // compared with each enum key.
                                                                                                                String requestedKey = StringsKt.trim(serviceId == null ? "" : serviceId).toString().toLowerCase(Locale.ROOT);
                                                                                                                // A linear search over ServiceType.all that stops at
                                                                                                                // the first element whose key equals the normalized
                                                                                                                // request. If the iterator runs out, `found` is set
                                                                                                                // to null explicitly.
                                                                                                                Iterator iterator = ServiceType.all.iterator();
                                                                                                                Object found;
                                                                                                                do {
                                                                                                                    if (!iterator.hasNext()) {
                                                                                                                        found = null;
                                                                                                                        break;
                                                                                                                    }
                                                                                                                    found = iterator.next();
                                                                                                                } while (!((ServiceType) found).key.equals(requestedKey));
                                                                                                                ServiceType matched = (ServiceType) found;
                                                                                                                // No match, including a missing extra, falls back to
                                                                                                                // MOBILE_RECHARGE. That type is not in the active
                                                                                                                // set checked later, so such a screen ends with the
                                                                                                                // pay button disabled.
                                                                                                                this.serviceType = matched == null ? ServiceType.MOBILE_RECHARGE : matched;
                                                                                                                // Created before the login and role checks, even
                                                                                                                // though those checks may finish the activity at
                                                                                                                // once.
                                                                                                                this.txnStore = new BillFetcher(this, 1);
                                                                                                                TokenStore tokenStore = new TokenStore(this, 1);
                                                                                                                // When the "logged_in" flag is not set, nothing
                                                                                                                // below runs: no views are configured and no history
                                                                                                                // is loaded.
                                                                                                                if (!tokenStore.getFlag("logged_in")) {
                                                                                                                    ServiceType gateType = this.serviceType;
                                                                                                                    if (gateType == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    String gateKey = gateType.key;
                                                                                                                    // Sends the user to MainActivity with extras naming
                                                                                                                    // the action "open_service" and the resolved service
                                                                                                                    // key. With those extras, MainActivity can come back
                                                                                                                    // to this service after login.
                                                                                                                    Intent intent = new Intent(this, MainActivity.class).addFlags(603979776).putExtra("login_gate_action", "open_service").putExtra("login_gate_service_id", gateKey);
                                                                                                                    // Started first and then this screen is finished, so
                                                                                                                    // the back stack holds MainActivity instead of a
                                                                                                                    // half-built payment screen.
                                                                                                                    this.startActivity(intent);
                                                                                                                    this.finish();
                                                                                                                    return;
                                                                                                                }
                                                                                                                // A null role counts as USER, so a stored session
                                                                                                                // with no role is still allowed. Any other role
                                                                                                                // closes the screen after a long toast.
                                                                                                                UserRole role = tokenStore.getRole();
                                                                                                                if ((role == null ? userRole : role) != userRole) {
                                                                                                                    Context context = WalletHubClient.appContext;
                                                                                                                    // English text used as is when there is no app
                                                                                                                    // context or when translate returns null. The same
                                                                                                                    // translate-or-fallback pattern is used for every
                                                                                                                    // user-visible string in this class.
                                                                                                                    String notice = "This payment service is available for user accounts.";
                                                                                                                    if (context != null) {
                                                                                                                        String translated = client.translate(context, "This payment service is available for user accounts.");
                                                                                                                        if (translated != null) {
                                                                                                                            notice = translated;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    // The toast is shown before finish, so the message
                                                                                                                    // outlives the closing activity. No views below this
                                                                                                                    // point get configured for a non-USER role.
                                                                                                                    Toast.makeText(this, notice, 1).show();
                                                                                                                    this.finish();
                                                                                                                    return;
                                                                                                                }
                                                                                                                // The layout's original top and bottom paddings are
                                                                                                                // read before the insets listener is installed, so
                                                                                                                // the listener receives the values from the XML. It
                                                                                                                // does not see values it may have changed itself.
                                                                                                                int paddingTop = this.binding.topSection.getPaddingTop();
                                                                                                                int paddingBottom = this.binding.scrollView.getPaddingBottom();
                                                                                                                ConstraintLayout contentRoot = this.binding.root;
                                                                                                                // Gets this activity, both captured paddings and 8.
                                                                                                                // ViewCompat then installs it on the root view so
                                                                                                                // window insets are delivered to it.
                                                                                                                InsetsListener insetsListener = new InsetsListener(this, paddingTop, paddingBottom, 8);
                                                                                                                WeakHashMap tags = ViewTagStore.tags;
                                                                                                                ViewCompat.setOnApplyWindowInsetsListener(contentRoot, insetsListener);
                                                                                                                TextView title = this.binding.titleView;
                                                                                                                ServiceType titleType = this.serviceType;
                                                                                                                if (titleType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Title and subtitle come straight from the resolved
                                                                                                                // ServiceType's fields, passed through
                                                                                                                // translateText.
                                                                                                                title.setText(WalletHubClient.translateText(titleType.title));
                                                                                                                TextView subtitle = this.binding.subtitleView;
                                                                                                                ServiceType subtitleType = this.serviceType;
                                                                                                                if (subtitleType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                subtitle.setText(WalletHubClient.translateText(subtitleType.subtitle));
                                                                                                                TextView heading = this.binding.pageTitle;
                                                                                                                ServiceType headingType = this.serviceType;
                                                                                                                if (headingType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Page heading text chosen by ordinal: 1
                                                                                                                // electricity, 2 DTH, 3 credit card, 4 broadband.
                                                                                                                // Any other ordinal, including the fallback type,
                                                                                                                // shows the generic "Secure service payment".
                                                                                                                int headingOrdinal = headingType.ordinal();
                                                                                                                heading.setText(WalletHubClient.translateText(headingOrdinal != 1
                                                                                                                        ? headingOrdinal != 2
                                                                                                                        ? headingOrdinal != 3
                                                                                                                        ? headingOrdinal != 4
                                                                                                                        ? "Secure service payment"
                                                                                                                        : "Pay broadband bill"
                                                                                                                        : "Pay credit card bill"
                                                                                                                        : "Recharge your DTH"
                                                                                                                        : "Pay electricity bill"));
                                                                                                                // The same description is used for every service
                                                                                                                // type.
                                                                                                                this.binding.descriptionView.setText(WalletHubClient.translateText("Verified details, secure wallet payment and a clear digital receipt."));
                                                                                                                ImageView icon = this.binding.serviceIcon;
                                                                                                                ServiceType iconType = this.serviceType;
                                                                                                                if (iconType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                int iconOrdinal = iconType.ordinal();
                                                                                                                // Starts at the default icon, which is kept for
                                                                                                                // ordinal 1 and for any ordinal above 4 or at 0.
                                                                                                                // Only ordinals 2, 3 and 4 swap in their own
                                                                                                                // drawable.
                                                                                                                int iconRes = 2131231244;
                                                                                                                if (iconOrdinal != 1) {
                                                                                                                    if (iconOrdinal != 2) {
                                                                                                                        if (iconOrdinal != 3) {
                                                                                                                            if (iconOrdinal == 4) {
                                                                                                                                iconRes = 2131231239;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            iconRes = 2131231241;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        iconRes = 2131231243;
                                                                                                                    }
                                                                                                                }
                                                                                                                icon.setImageResource(iconRes);
                                                                                                                TextView detailsHeading = this.binding.detailsTitle;
                                                                                                                ServiceType detailsType = this.serviceType;
                                                                                                                if (detailsType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                String detailsName = detailsType.title;
                                                                                                                Locale locale = Locale.US;
                                                                                                                // Builds "Enter … details" around the service title.
                                                                                                                // The title goes through CodeHelpers.toLowerCaseWith
                                                                                                                // with Locale.US before translation, so the heading
                                                                                                                // reads in mid-sentence form.
                                                                                                                detailsHeading.setText(WalletHubClient.translateText("Enter " + CodeHelpers.toLowerCaseWith(locale, detailsName, locale) + " details"));
                                                                                                                View sectionView = this.binding.providerSection;
                                                                                                                // The provider section shows only for ELECTRICITY
                                                                                                                // and BROADBAND and is hidden (GONE) for every other
                                                                                                                // type. DTH and credit card still get a provider
                                                                                                                // hint below, even though this section is hidden for
                                                                                                                // them.
                                                                                                                Set sectionTypes = SetsKt.setOf(new ServiceType[]{ServiceType.ELECTRICITY, ServiceType.BROADBAND});
                                                                                                                ServiceType sectionType = this.serviceType;
                                                                                                                if (sectionType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                sectionView.setVisibility(sectionTypes.contains(sectionType) ? 0 : 8);
                                                                                                                TextInputLayout providerHint = this.binding.providerLayout;
                                                                                                                ServiceType providerType = this.serviceType;
                                                                                                                if (providerType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                int providerOrdinal = providerType.ordinal();
                                                                                                                // The provider hint falls back to "Select
                                                                                                                // Electricity Provider" for every ordinal other than
                                                                                                                // 2, 3 or 4. That includes ordinals 0 and 1.
                                                                                                                providerHint.setHint(WalletHubClient.translateText(providerOrdinal != 2
                                                                                                                        ? providerOrdinal != 3
                                                                                                                        ? providerOrdinal != 4
                                                                                                                        ? "Select Electricity Provider"
                                                                                                                        : "Select Broadband Provider"
                                                                                                                        : "Select Card Issuing Bank"
                                                                                                                        : "Select DTH Provider"));
                                                                                                                TextInputLayout numberHint = this.binding.numberLayout;
                                                                                                                ServiceType numberType = this.serviceType;
                                                                                                                if (numberType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                int numberOrdinal = numberType.ordinal();
                                                                                                                // The number hint uses the same ordinal mapping as
                                                                                                                // the provider hint. Ordinal 3 asks for the card's
                                                                                                                // last four digits, and ordinals other than 2 to 4
                                                                                                                // ask for a bill or consumer number.
                                                                                                                numberHint.setHint(WalletHubClient.translateText(numberOrdinal != 2
                                                                                                                        ? numberOrdinal != 3
                                                                                                                        ? numberOrdinal != 4
                                                                                                                        ? "Bill / Consumer Number"
                                                                                                                        : "Account / Customer ID"
                                                                                                                        : "Card Last 4 Digits"
                                                                                                                        : "Subscriber ID"));
                                                                                                                View cardHint = this.binding.cardLast4Layout;
                                                                                                                ServiceType cardType = this.serviceType;
                                                                                                                if (cardType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                ServiceType creditCard = ServiceType.CREDIT_CARD;
                                                                                                                // The card last-4 layout is visible only for
                                                                                                                // CREDIT_CARD and GONE otherwise. `creditCard` is
                                                                                                                // kept in a local because the input-type check just
                                                                                                                // below compares against it too.
                                                                                                                cardHint.setVisibility(cardType == creditCard ? 0 : 8);
                                                                                                                ServiceType inputType = this.serviceType;
                                                                                                                if (inputType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Only for credit cards, the amountInput field is
                                                                                                                // switched to numeric input and capped at 4
                                                                                                                // characters by the length filter. Other service
                                                                                                                // types keep the layout's own input settings.
                                                                                                                if (inputType == creditCard) {
                                                                                                                    this.binding.amountInput.setInputType(2);
                                                                                                                    this.binding.amountInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(4)});
                                                                                                                }
                                                                                                                // A fixed list of 23 state names fills the state
                                                                                                                // dropdown. It is not filtered by service type, so
                                                                                                                // it is set up even when the provider section is
                                                                                                                // hidden.
                                                                                                                List states = CollectionsKt.listOf(new String[]{"Andhra Pradesh", "Assam", "Bihar", "Chhattisgarh", "Delhi", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand", "Karnataka", "Kerala", "Madhya Pradesh", "Maharashtra", "Odisha", "Punjab", "Rajasthan", "Tamil Nadu", "Telangana", "Uttar Pradesh", "Uttarakhand", "West Bengal"});
                                                                                                                this.binding.stateDropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, states));
                                                                                                                // The back button and pay button share the
                                                                                                                // ServicePaymentClickListener class, told apart by
                                                                                                                // the int passed in: 0 here, 1 for pay, and 2 for
                                                                                                                // the provider dropdown set in populateProviders.
                                                                                                                this.binding.backButton.setOnClickListener(new ServicePaymentClickListener(this, 0));
                                                                                                                // Item picks in the provider dropdown go to an
                                                                                                                // ItemClickListener bound to this activity, with
                                                                                                                // mode 1.
                                                                                                                this.binding.providerDropdown.setOnItemClickListener(new ItemClickListener(this, 1));
                                                                                                                this.binding.payButton.setOnClickListener(new ServicePaymentClickListener(this, 1));
                                                                                                                BillFetcher store = this.txnStore;
                                                                                                                if (store == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("txnStore");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // All stored entries are loaded and then filtered
                                                                                                                // here by comparing each RawBiller's `serviceType`
                                                                                                                // string with the current type's key. Only entries
                                                                                                                // for this screen's service are kept.
                                                                                                                Iterable allTxns = store.load();
                                                                                                                ArrayList matching = new ArrayList<>();
                                                                                                                for (Object txn : allTxns) {
                                                                                                                    String txnServiceId = ((RawBiller) txn).serviceType;
                                                                                                                    ServiceType filterType = this.serviceType;
                                                                                                                    if (filterType == null) {
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    // Intrinsics.areEqual tolerates null on either side,
                                                                                                                    // so an entry with no service string is simply
                                                                                                                    // skipped rather than throwing.
                                                                                                                    if (Intrinsics.areEqual(txnServiceId, filterType.key)) {
                                                                                                                        matching.add(txn);
                                                                                                                    }
                                                                                                                }
                                                                                                                // At most four matching entries are kept, in the
                                                                                                                // order load returned them. For example, seven
                                                                                                                // matches show only the first four.
                                                                                                                List history = CollectionUtils2.take(4, matching);
                                                                                                                this.binding.providerList.removeAllViews();
                                                                                                                // The list is cleared first, so rebuilding the rows
                                                                                                                // never leaves duplicates. The empty-state text is
                                                                                                                // VISIBLE when no matches remain and GONE otherwise.
                                                                                                                this.binding.emptyState.setVisibility(history.isEmpty() ? 0 : 8);
                                                                                                                for (RawBiller txn : (List<RawBiller>) history) {
                                                                                                                    LinearLayout row = new LinearLayout(this);
                                                                                                                    // Each history row is a vertical LinearLayout
                                                                                                                    // holding the name line above the detail line. Its
                                                                                                                    // padding and bottom margin are given in dp and
                                                                                                                    // converted through toPx.
                                                                                                                    row.setOrientation(1);
                                                                                                                    row.setPadding(this.toPx(12), this.toPx(11), this.toPx(12), this.toPx(11));
                                                                                                                    row.setBackground(this.getDrawable(2131231032));
                                                                                                                    // Full width and content height. The margin below
                                                                                                                    // separates the stacked rows.
                                                                                                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                                                                                                                    params.bottomMargin = this.toPx(8);
                                                                                                                    row.setLayoutParams(params);
                                                                                                                    row.setClickable(true);
                                                                                                                    row.setFocusable(true);
                                                                                                                    TextView nameView = new TextView(this);
                                                                                                                    String providerName = txn.operatorName;
                                                                                                                    // A blank operator name falls back to the entry's
                                                                                                                    // title, so a row never shows an empty first line
                                                                                                                    // when a title exists.
                                                                                                                    if (StringsKt.isBlank(providerName)) {
                                                                                                                        providerName = txn.title;
                                                                                                                    }
                                                                                                                    nameView.setText(providerName);
                                                                                                                    nameView.setTextSize(14.0F);
                                                                                                                    nameView.setTextColor(Color.parseColor("#0B1F5A"));
                                                                                                                    nameView.setTypeface(nameView.getTypeface(), 1);
                                                                                                                    nameView.setMaxLines(1);
                                                                                                                    nameView.setEllipsize(TextUtils.TruncateAt.END);
                                                                                                                    row.addView(nameView);
                                                                                                                    TextView detailView = new TextView(this);
                                                                                                                    String number = txn.account;
                                                                                                                    // Account numbers longer than four characters are
                                                                                                                    // masked to their last four. For example,
                                                                                                                    // "9876543210" becomes "•••• 3210". Four characters
                                                                                                                    // or fewer are shown in full.
                                                                                                                    if (number.length() > 4) {
                                                                                                                        number = "\u2022\u2022\u2022\u2022 ".concat(StringsKt.takeLast(number, 4));
                                                                                                                    }
                                                                                                                    // Amounts are stored in paise and divided by 100.0
                                                                                                                    // for display. For example, 12550 becomes 125.5,
                                                                                                                    // which is then formatted by the formatter
                                                                                                                    // CodeHelpers returns for "en" and "IN".
                                                                                                                    long amountPaise = txn.amountPaise;
                                                                                                                    String payment = CodeHelpers.currencyFormatFor("en", "IN").format(amountPaise / 100.0);
                                                                                                                    Locale rootLocale = Locale.ROOT;
                                                                                                                    // The status is lowercased, then only its first
                                                                                                                    // character is uppercased, so "SUCCESS" shows as
                                                                                                                    // "Success". The length check keeps an empty status
                                                                                                                    // from failing on charAt(0).
                                                                                                                    String status = txn.status.toLowerCase(rootLocale);
                                                                                                                    if (status.length() > 0) {
                                                                                                                        String first = String.valueOf(status.charAt(0)).toUpperCase(rootLocale);
                                                                                                                        status = first + status.substring(1);
                                                                                                                    }
                                                                                                                    // The entry's millisecond timestamp is formatted by
                                                                                                                    // DateParser and placed on the second line of the
                                                                                                                    // detail text.
                                                                                                                    String date = DateParser.formatTimestamp(txn.dateMillis);
                                                                                                                    // Builds "number  •  amount  •  status", then adds a
                                                                                                                    // newline and the date through
                                                                                                                    // CodeHelpers.appendTwoStrings. The whole string is
                                                                                                                    // one translation key below.
                                                                                                                    String summary = CodeHelpers.appendTwoStrings(new StringBuilder().append(number).append("  \u2022  ").append(payment).append("  \u2022  ").append(status), "\n", date);
                                                                                                                    Context context = WalletHubClient.appContext;
                                                                                                                    if (context != null) {
                                                                                                                        String translated = client.translate(context, summary);
                                                                                                                        if (translated != null) {
                                                                                                                            summary = translated;
                                                                                                                        }
                                                                                                                    }
                                                                                                                    detailView.setText(summary);
                                                                                                                    detailView.setTextSize(12.0F);
                                                                                                                    detailView.setTextColor(Color.parseColor("#52677F"));
                                                                                                                    row.addView(detailView);
                                                                                                                    // Each row's click goes to a ClickDispatcher built
                                                                                                                    // with 15, this activity and that row's RawBiller,
                                                                                                                    // so the handler receives the exact entry the row
                                                                                                                    // shows.
                                                                                                                    row.setOnClickListener(new ClickDispatcher(15, this, txn));
                                                                                                                    this.binding.providerList.addView(row);
                                                                                                                }
                                                                                                                // The header, details and footer cards animate in,
                                                                                                                // in that order.
                                                                                                                Iterator cards = CollectionsKt.listOf(new LinearLayout[]{this.binding.headerCard, this.binding.detailsCard, this.binding.footerCard}).iterator();
                                                                                                                int index = 0;
                                                                                                                while (cards.hasNext()) {
                                                                                                                    Object next = cards.next();
                                                                                                                    int nextIndex = index + 1;
                                                                                                                    // Guards against the counter wrapping past
                                                                                                                    // Integer.MAX_VALUE. With only three cards it never
                                                                                                                    // fires.
                                                                                                                    if (index < 0) {
                                                                                                                        CollectionsKt.throwIndexOverflow();
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    View card = (LinearLayout) next;
                                                                                                                    // Each card starts fully transparent and 16dp lower,
                                                                                                                    // then animates to full opacity and its resting
                                                                                                                    // place. Delays are index * 90 ms, so 0, 90 and 180
                                                                                                                    // ms, each lasting 320 ms.
                                                                                                                    card.setAlpha(0.0F);
                                                                                                                    card.setTranslationY(this.toPx(16));
                                                                                                                    card.animate().alpha(1.0F).translationY(0.0F).setStartDelay(index * 90).setDuration(320L).start();
                                                                                                                    index = nextIndex;
                                                                                                                }
                                                                                                                ServiceType flowType = this.serviceType;
                                                                                                                if (flowType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Credit cards use a fixed local bank list instead
                                                                                                                // of a provider load, and the method returns right
                                                                                                                // after showing the notice.
                                                                                                                if (flowType == ServiceType.CREDIT_CARD) {
                                                                                                                    Iterable bankNames = CollectionsKt.listOf(new String[]{"HDFC Bank", "ICICI Bank", "Axis Bank", "SBI Card", "Kotak Mahindra Bank", "IndusInd Bank"});
                                                                                                                    // Each bank name becomes a ProviderInfo, with the
                                                                                                                    // name given as both of the two string arguments, an
                                                                                                                    // empty string and null after it, and 120 first.
                                                                                                                    // collectionSizeOrDefault presizes the list to the
                                                                                                                    // six names.
                                                                                                                    ArrayList banks = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bankNames, 10));
                                                                                                                    for (String bankName : (Iterable<String>) bankNames) {
                                                                                                                        banks.add(new ProviderInfo(120, bankName, bankName, "", null));
                                                                                                                    }
                                                                                                                    // The whole list is replaced before
                                                                                                                    // populateProviders runs, because that method reads
                                                                                                                    // `providers` to build the dropdown.
                                                                                                                    this.providers = banks;
                                                                                                                    this.populateProviders();
                                                                                                                    // The notice goes into the message view, which stays
                                                                                                                    // visible. No loading state is entered on this path.
                                                                                                                    this.showMessage("Credit card live payment is awaiting secure backend activation. No wallet debit will be made.");
                                                                                                                    return;
                                                                                                                }
                                                                                                                // Only ELECTRICITY, DTH and BROADBAND go on to load
                                                                                                                // providers. Any other type, including the
                                                                                                                // MOBILE_RECHARGE fallback, has the pay button
                                                                                                                // disabled and shows a notice.
                                                                                                                Set activeTypes = SetsKt.setOf(new ServiceType[]{ServiceType.ELECTRICITY, ServiceType.DTH, ServiceType.BROADBAND});
                                                                                                                ServiceType activeType = this.serviceType;
                                                                                                                if (activeType == null) {
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("serviceType");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                // Disabling the pay button here lasts for the life
                                                                                                                // of this screen, because nothing later on this path
                                                                                                                // enables it again.
                                                                                                                if (!activeTypes.contains(activeType)) {
                                                                                                                    this.binding.payButton.setEnabled(false);
                                                                                                                    this.showMessage("This service flow is not active yet.");
                                                                                                                    return;
                                                                                                                }
                                                                                                                // The message contains "provider", so showLoading
                                                                                                                // labels the pay button "Loading providers" and
                                                                                                                // hides the message view. It also disables the pay
                                                                                                                // button until loading is turned off.
                                                                                                                this.showLoading("Loading verified providers...", true);
                                                                                                                // Provider loading runs on a new plain thread
                                                                                                                // started with this activity and mode 0, so onCreate
                                                                                                                // returns without waiting for it.
                                                                                                                new Thread(new ProviderLoader(this, 0)).start();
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
        // Reached only when a view lookup returned null. It reports the resource name of the ID
        // held in missingId and throws through Kotlin's NPE helper, so the screen never runs with
        // a partial layout.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Converts dp to pixels by multiplying by the display density and truncating toward zero. For
     * example, at density 2.75, 12dp gives 33px and 11dp gives 30.25, truncated to 30px.
     */
    public final int toPx(int dp) {
        return (int) (dp * this.getResources().getDisplayMetrics().density);
    }

    /**
     * Switches the screen into or out of its busy state. The pay button's enabled state and its
     * loading label follow `busy`, and a non-blank message updates the loading text.
     */
    public final void showLoading(String message, boolean busy) {
        // Recorded first so the flag reflects the new state before any view changes.
        this.loading = busy;
        // The progress row is set GONE whether busy or not. Progress is shown through the pay
        // button's loading state instead.
        this.binding.progressRow.setVisibility(8);
        // The pay button is enabled exactly when not busy. Calling this with busy=false therefore
        // re-enables it even on a path that had disabled it.
        this.binding.payButton.setEnabled(!busy);
        if (busy) {
            WeakHashMap states = LoadingButtons.states;
            // The button label is chosen by a case-insensitive match on "provider". For example,
            // "Loading verified providers..." gives "Loading providers", and any message without
            // that word gives "Fetching bill".
            LoadingButtons.showLoading(this.binding.payButton, StringsKt.contains(message, "provider", true) ? "Loading providers" : "Fetching bill");
        } else {
            WeakHashMap states = LoadingButtons.states;
            LoadingButtons.hideLoading(this.binding.payButton);
        }

        // A blank message leaves the previous loading text in place instead of clearing it.
        if (!StringsKt.isBlank(message)) {
            TextView loadingText = this.binding.loadingText;
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translated = WalletHubClient.INSTANCE.translate(context, message);
                if (translated != null) {
                    message = translated;
                }
            }

            loadingText.setText(message);
        }

        // While busy, any earlier message is hidden. When busy turns off, the message view keeps
        // whatever visibility it had.
        if (busy) {
            this.binding.messageView.setVisibility(8);
        }

    }

    /**
     * Shows a notice in the message view, translating it when an app context is available. The
     * view is made visible each time, even if showLoading had hidden it.
     */
    public final void showMessage(String message) {
        TextView messageView = this.binding.messageView;
        Context context = WalletHubClient.appContext;
        String text = message;
        if (context != null) {
            String translated = WalletHubClient.INSTANCE.translate(context, message);
            if (translated != null) {
                text = translated;
            }
        }

        messageView.setText(text);
        // Visibility is set after the text, so the view never appears showing the previous
        // message.
        this.binding.messageView.setVisibility(0);
    }

    /**
     * Rebuilds the provider dropdown from the current `providers` list, keeping its order. It then
     * attaches the dropdown's click handler, so it must be called after each replacement of that
     * list.
     */
    public final void populateProviders() {
        MaterialAutoCompleteTextView dropdown = this.binding.providerDropdown;
        Iterable providerItems = this.providers;
        // Only the providers' `name` values are shown. collectionSizeOrDefault presizes the list,
        // using 10 when the size is unknown.
        ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(providerItems, 10));
        for (ProviderInfo provider : (Iterable<ProviderInfo>) providerItems) {
            names.add(provider.name);
        }

        // A new adapter replaces any earlier one, so names from a previous provider list do not
        // carry over.
        dropdown.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
        // The click handler is attached again on each call, with mode 2, the same class used for
        // the back and pay buttons.
        this.binding.providerDropdown.setOnClickListener(new ServicePaymentClickListener(this, 2));
    }
}
