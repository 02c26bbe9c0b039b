/*
 * Builds the mobile recharge start screen: onCreate inflates and binds the layout, turns away
 * users who are not signed in or whose role is not USER, then fills a horizontal strip of recent
 * recharges and sets up the contacts list. The contacts list is drawn by showContacts, which shows
 * either a single message or one clickable row per RechargeItem; loadContacts puts up a loading
 * message and starts a background thread, and filterContacts narrows the contacts field by the
 * digits typed. The binding, sessionPrefs and rechargeStore fields are set in onCreate, and any
 * method that reads one of them before that throws. Most visible strings pass through
 * WalletHubClient.translate, which keeps the original text when there is no app context or the
 * call returns null.
 */
package talrotor.recharge;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.ActivityCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.BaseActivity;
import unnamed.ButtonClickListener;
import unnamed.ClickDispatcher;
import unnamed.CodeHelpers;
import unnamed.ContactsLoader;
import unnamed.EdgeToEdgeHelper;
import kotlin.collections.EmptyList;
import unnamed.Errors;
import unnamed.ErrorClearingWatcher;
import unnamed.InsetsHelper;
import kotlin.collections.CollectionsKt;
import unnamed.RechargePlans;
import unnamed.RechargeItem;
import unnamed.BillFetcher;
import unnamed.RecentRecharge;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.RewardsBinding;
import unnamed.TokenStore;
import unnamed.StringConcat;
import unnamed.StringUtils;
import unnamed.UserRole;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MobileRechargeActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * View binding, built in onCreate only after every required view lookup succeeds, so it stays
     * null if a lookup fails. Each later read checks for null and throws
     * UninitializedPropertyAccessException naming "binding", so the throw null lines after those
     * checks are never reached.
     */
    public RewardsBinding binding;
    /**
     * Created in onCreate with this activity and the argument 1. It is read for the logged_in flag
     * and for the user role.
     */
    public TokenStore sessionPrefs;
    /**
     * Supplies the recent recharges through loadRecent. It is created in onCreate before the
     * recent strip is drawn.
     */
    public BillFetcher rechargeStore;
    /**
     * Full contact list that filterContacts searches. It starts as the shared empty list, so
     * filtering before any contacts are stored shows "No mobile contacts found".
     */
    public List contacts = EmptyList.INSTANCE;
    public String query = "";
    /**
     * Launcher for the runtime permission contract, with its result going to an ActivityCallback
     * bound to this activity. It is registered in the constructor, so it exists before onCreate
     * runs.
     */
    public final ActivityResultLauncher permissionLauncher;

    public MobileRechargeActivity() {
        ActivityResultContract contract = new ActivityResultContracts.RequestPermission();
        permissionLauncher = registerForResult(new ActivityCallback(this), contract);
    }

    /**
     * Builds the small grey label used whenever the contacts list shows text instead of rows, as
     * in the loading and empty states. With density 2.0, dp(8) gives 16 px of top and bottom
     * padding and no side padding.
     */
    public final TextView createMessageView(String text) {
        TextView view = new TextView(this);
        Context appContext = WalletHubClient.appContext;
        if (appContext != null) {
            String translated = WalletHubClient.INSTANCE.translate(appContext, text);
            if (translated != null) {
                text = translated;
            }
        }
        view.setText(text);
        view.setPadding(0, dp(8), 0, dp(8));
        view.setTextColor(Color.parseColor("#5D728C"));
        view.setTextSize(12.0F);
        return view;
    }

    /**
     * Runs setup in a fixed order: bind views, set the content, apply edge-to-edge and footer
     * insets, create the preferences and the store, then pass the login and role gates. Only after
     * both gates pass does it attach listeners, draw the recent recharges and choose the contacts
     * state. Leaving through either gate finishes the activity before any listener is attached or
     * any list is drawn.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        UserRole defaultRole = UserRole.USER;
        WalletHubClient translator = WalletHubClient.INSTANCE;
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Position of the current recent recharge card; only the card at index 0 gets no start
        // margin.
        int index = 0;
        View view = layoutInflater.inflate(2131493030, null, false);
        // Holds the ID of the view being looked up at each step. When a lookup returns null, the
        // fall-through at the end of onCreate reports exactly that view by its resource name.
        int missingId = 2131296405;
        // Each required view is looked up in turn, and the next lookup runs only if the previous
        // view was found. The TextInputLayout and the TextView checked further down must exist but
        // are not kept in the binding.
        ImageView backButton = (ImageView) ViewFinder.findView(view, 2131296405);
        if (backButton != null) {
            missingId = 2131296498;
            LinearLayout contactsList = (LinearLayout) ViewFinder.findView(view, 2131296498);
            if (contactsList != null) {
                missingId = 2131296499;
                TextView contactsTitle = (TextView) ViewFinder.findView(view, 2131296499);
                if (contactsTitle != null) {
                    missingId = 2131296909;
                    TextInputEditText numberInput = (TextInputEditText) ViewFinder.findView(view, 2131296909);
                    if (numberInput != null) {
                        missingId = 2131296910;
                        if ((TextInputLayout) ViewFinder.findView(view, 2131296910) != null) {
                            missingId = 2131297258;
                            LinearLayout recentList = (LinearLayout) ViewFinder.findView(view, 2131297258);
                            if (recentList != null) {
                                missingId = 2131297540;
                                if ((TextView) ViewFinder.findView(view, 2131297540) != null) {
                                    missingId = 2131297549;
                                    LinearLayout footer = (LinearLayout) ViewFinder.findView(view, 2131297549);
                                    if (footer != null) {
                                        // The inflated root is cast to ConstraintLayout. It
                                        // becomes both the binding root and the content view.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new RewardsBinding(root, backButton, contactsList, contactsTitle,
                                                numberInput, recentList, footer);
                                        setContentView(root);
                                        Typeface typeface = EdgeToEdgeHelper.typeface;
                                        RewardsBinding rootBinding = binding;
                                        if (rootBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        EdgeToEdgeHelper.apply((ConstraintLayout) rootBinding.root);
                                        // sessionPrefs must exist before the login check below
                                        // reads it. rechargeStore is created here as well, ahead
                                        // of the recent strip that reads from it.
                                        sessionPrefs = new TokenStore(this, 1);
                                        rechargeStore = new BillFetcher(this);
                                        RewardsBinding footerBinding = binding;
                                        if (footerBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        LinearLayout footerView = (LinearLayout) footerBinding.footer;
                                        ActivityCallback insetsCallback = new ActivityCallback(this);
                                        WeakHashMap registry = ViewTagStore.registry;
                                        // The footer gets its own insets listener through an
                                        // ActivityCallback bound to this activity, separate from
                                        // EdgeToEdgeHelper.apply on the root.
                                        InsetsHelper.setInsetsListener(footerView, insetsCallback);
                                        TokenStore loginPrefs = sessionPrefs;
                                        if (loginPrefs == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                            throw null;
                                        }
                                        // The finish() call plus the return stop setup here, so a
                                        // signed-out user gets no listeners, no recent cards and
                                        // no contacts state.
                                        if (!loginPrefs.getFlag("logged_in")) {
                                            // Not signed in: send the user to the login gate for this service
                                            Intent intent = new Intent(this, MainActivity.class).addFlags(603979776)
                                                    .putExtra("login_gate_action", "open_service")
                                                    .putExtra("login_gate_service_id", "mobile_recharge");
                                            startActivity(intent);
                                            finish();
                                            return;
                                        }
                                        TokenStore rolePrefs = sessionPrefs;
                                        if (rolePrefs == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                            throw null;
                                        }
                                        UserRole role = rolePrefs.getRole();
                                        // A missing role counts as USER and passes. Any other role
                                        // gets a toast with the translated notice, and the
                                        // activity then finishes and returns before the listeners
                                        // are attached.
                                        if ((role == null ? defaultRole : role) != defaultRole) {
                                            Context appContext = WalletHubClient.appContext;
                                            String message = "Recharge screen user accounts ke liye available hai.";
                                            if (appContext != null) {
                                                String translated = translator.translate(appContext,
                                                        "Recharge screen user accounts ke liye available hai.");
                                                if (translated != null) {
                                                    message = translated;
                                                }
                                            }
                                            Toast.makeText(this, message, 0).show();
                                            finish();
                                            return;
                                        }
                                        RewardsBinding backBinding = binding;
                                        if (backBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((ImageView) backBinding.backButton).setOnClickListener(new ButtonClickListener(this, 0));
                                        RewardsBinding titleBinding = binding;
                                        if (titleBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextView) titleBinding.contactsTitle).setOnClickListener(new ButtonClickListener(this, 1));
                                        // The number field gets an ErrorClearingWatcher built with
                                        // selector 8 and this activity.
                                        RewardsBinding inputBinding = binding;
                                        if (inputBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextInputEditText) inputBinding.numberInput)
                                                .addTextChangedListener(new ErrorClearingWatcher(8, this));
                                        RewardsBinding recentBinding = binding;
                                        if (recentBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        // The strip is cleared before it is filled, so it holds
                                        // only the cards from this load.
                                        ViewGroup recentContainer = (LinearLayout) recentBinding.recentList;
                                        recentContainer.removeAllViews();
                                        BillFetcher store = rechargeStore;
                                        if (store == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("rechargeStore");
                                            throw null;
                                        }
                                        // When loadRecent returns an empty list, one placeholder
                                        // label is shown instead of cards. With density 3.0 its
                                        // padding is 36 px left and right and 30 px top and
                                        // bottom.
                                        List recents = store.loadRecent();
                                        if (recents.isEmpty()) {
                                            TextView empty = new TextView(this);
                                            Context appContext = WalletHubClient.appContext;
                                            String emptyText = "No recent recharge yet";
                                            if (appContext != null) {
                                                String translated = translator.translate(appContext, "No recent recharge yet");
                                                if (translated != null) {
                                                    emptyText = translated;
                                                }
                                            }
                                            empty.setText(emptyText);
                                            empty.setBackground(getDrawable(2131230922));
                                            empty.setPadding(dp(12), dp(10), dp(12), dp(10));
                                            empty.setTextColor(Color.parseColor("#35567D"));
                                            empty.setTextSize(12.0F);
                                            recentContainer.addView(empty);
                                        } else {
                                            // Each RecentRecharge becomes one vertical card with
                                            // three lines: name, number, and operator with circle.
                                            for (Object element : recents) {
                                                int nextIndex = index + 1;
                                                // Overflow guard for indexed iteration: index turns
                                                // negative only if the counter passes
                                                // Integer.MAX_VALUE. In that case an exception is
                                                // thrown instead of using a wrong position.
                                                if (index < 0) {
                                                    CollectionsKt.throwIndexOverflow();
                                                    throw null;
                                                }
                                                RecentRecharge recent = (RecentRecharge) element;
                                                LinearLayout card = new LinearLayout(this);
                                                card.setOrientation(1);
                                                card.setBackground(getDrawable(2131230922));
                                                card.setPadding(dp(12), dp(10), dp(12), dp(10));
                                                // Each card is 180 dp wide and as tall as its
                                                // content, which on a density 2.0 screen is 360 px
                                                // wide.
                                                ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(dp(180),
                                                        -2);
                                                // Cards after the first get a 10 dp start margin, so
                                                // the first card sits flush at the start of the
                                                // strip.
                                                if (index > 0) {
                                                    params.setMarginStart(dp(10));
                                                }
                                                card.setLayoutParams(params);
                                                card.setClickable(true);
                                                card.setFocusable(true);
                                                // Tapping a card hands that RecentRecharge to a
                                                // ClickDispatcher built with selector 8.
                                                card.setOnClickListener(new ClickDispatcher(8, this, recent));
                                                TextView name = new TextView(this);
                                                // Fall back to the operator when no display name was saved
                                                String nameText = recent.displayName;
                                                if (StringsKt.isBlank(nameText)) {
                                                    nameText = recent.operator;
                                                }
                                                Context nameContext = WalletHubClient.appContext;
                                                if (nameContext != null) {
                                                    String translated = translator.translate(nameContext, nameText);
                                                    if (translated != null) {
                                                        nameText = translated;
                                                    }
                                                }
                                                name.setText(nameText);
                                                name.setTextColor(Color.parseColor("#0B1F5A"));
                                                name.setTextSize(14.0F);
                                                // Style 1 makes the name bold while keeping the
                                                // label's current typeface.
                                                name.setTypeface(name.getTypeface(), 1);
                                                card.addView(name);
                                                TextView number = new TextView(this);
                                                String numberText = recent.number;
                                                Context numberContext = WalletHubClient.appContext;
                                                if (numberContext != null) {
                                                    String translated = translator.translate(numberContext, numberText);
                                                    if (translated != null) {
                                                        numberText = translated;
                                                    }
                                                }
                                                number.setText(numberText);
                                                number.setTextColor(Color.parseColor("#35567D"));
                                                number.setTextSize(12.0F);
                                                card.addView(number);
                                                TextView op = new TextView(this);
                                                // The third line is built by CodeHelpers.concatThree
                                                // from the operator, a bullet separator and the
                                                // circle. The combined string is then translated as
                                                // one piece.
                                                String opText = CodeHelpers.concatThree(recent.operator, " • ", recent.circle);
                                                Context opContext = WalletHubClient.appContext;
                                                if (opContext != null) {
                                                    String translated = translator.translate(opContext, opText);
                                                    if (translated != null) {
                                                        opText = translated;
                                                    }
                                                }
                                                op.setText(opText);
                                                op.setTextColor(Color.parseColor("#5D728C"));
                                                op.setTextSize(11.0F);
                                                card.addView(op);
                                                recentContainer.addView(card);
                                                index = nextIndex;
                                            }
                                        }
                                        // A result of 0 means READ_CONTACTS is already granted, so
                                        // the title reads "Contacts" and loading starts at once.
                                        // Otherwise the title asks for a tap, and showContacts
                                        // gets an empty list, so the contacts area holds only the
                                        // permission message.
                                        int permission = ContextCompat.checkSelfPermission(this,
                                                "android.permission.READ_CONTACTS");
                                        RewardsBinding contactsBinding = binding;
                                        if (permission == 0) {
                                            if (contactsBinding == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            TextView title = (TextView) contactsBinding.contactsTitle;
                                            Context appContext = WalletHubClient.appContext;
                                            String titleText = "Contacts";
                                            if (appContext != null) {
                                                String translated = translator.translate(appContext, "Contacts");
                                                if (translated != null) {
                                                    titleText = translated;
                                                }
                                            }
                                            title.setText(titleText);
                                            loadContacts();
                                            return;
                                        }
                                        if (contactsBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        TextView title = (TextView) contactsBinding.contactsTitle;
                                        Context appContext = WalletHubClient.appContext;
                                        String titleText = "Tap to allow";
                                        if (appContext != null) {
                                            String translated = translator.translate(appContext, "Tap to allow");
                                            if (translated != null) {
                                                titleText = translated;
                                            }
                                        }
                                        title.setText(titleText);
                                        showContacts("Allow contacts to show saved mobile numbers", EmptyList.INSTANCE);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null. missingId then holds that
        // view's ID, and its resource name goes into the thrown message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Converts density-independent pixels to pixels by multiplying by the display density and
     * truncating toward zero. For density 2.75, dp(8) gives 22, and dp(9) gives 24.75 truncated to
     * 24.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Replaces whatever the contacts list shows with a loading message, then starts a new
     * background Thread running ContactsLoader with selector 0. showContacts clears the container
     * before drawing, so a later call to it replaces the loading message. Each call to this method
     * starts another thread.
     */
    public final void loadContacts() {
        RewardsBinding clearBinding = binding;
        if (clearBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) clearBinding.contactsList).removeAllViews();
        RewardsBinding messageBinding = binding;
        if (messageBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((LinearLayout) messageBinding.contactsList).addView(createMessageView("Loading contacts..."));
        new Thread(new ContactsLoader(this, 0)).start();
    }

    /**
     * Opens MobileRechargePlansActivity with the number and name passed as the extras extra_number
     * and extra_name.
     */
    public final void openRechargePlans(String number, String name) {
        startActivity(new Intent(this, MobileRechargePlansActivity.class).putExtra("extra_number", number)
                .putExtra("extra_name", name));
    }

    /**
     * Redraws the contacts container from scratch. An empty list shows only emptyMessage;
     * otherwise each RechargeItem gets a horizontal row with an avatar, a name and number column,
     * and a detected operator label. Any list element that is not a RechargeItem fails the cast.
     */
    public final void showContacts(String emptyMessage, List list) {
        WalletHubClient translator = WalletHubClient.INSTANCE;
        RewardsBinding listBinding = binding;
        if (listBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup container = (LinearLayout) listBinding.contactsList;
        container.removeAllViews();
        if (list.isEmpty()) {
            container.addView(createMessageView(emptyMessage));
            return;
        }
        Iterator iterator = list.iterator();
        int position = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int nextPosition = position + 1;
            // The same overflow guard as in the recent cards loop, so position stays non-negative
            // for any list up to Integer.MAX_VALUE items.
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            RechargeItem contact = (RechargeItem) element;
            // Background colors alternate by position % 2: positions 0 and 2 get the first color
            // and position 1 gets the second.
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(0);
            row.setGravity(16);
            // Alternate row backgrounds
            row.setBackground(new ColorDrawable(position % 2 == 0 ? Color.parseColor("#FFFFFF")
                    : Color.parseColor("#F6FAFF")));
            row.setPadding(dp(10), dp(10), dp(10), dp(10));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            // Rows fill the container width and wrap their height. Every row after the first gets
            // an 8 dp top margin, which is 16 px at density 2.0.
            if (position > 0) {
                rowParams.topMargin = dp(8);
            }
            row.setLayoutParams(rowParams);
            row.setClickable(true);
            row.setFocusable(true);
            row.setOnClickListener(new ClickDispatcher(9, this, contact));
            ImageView avatar = new ImageView(this);
            avatar.setLayoutParams(new LinearLayout.LayoutParams(dp(42), dp(42)));
            avatar.setBackground(getDrawable(2131231366));
            // With 9 dp of padding on each side of the 42 dp square, 24 dp is left for the icon.
            // CENTER_INSIDE scales the icon down to fit if needed but never enlarges it.
            int avatarPadding = dp(9);
            avatar.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
            avatar.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            avatar.setImageResource(2131231369);
            avatar.setImageTintList(ContextCompat.getColorStateList(this, 2131099683));
            row.addView(avatar);
            LinearLayout text = new LinearLayout(this);
            text.setOrientation(1);
            // Width 0 with weight 1 makes this column take all the row width left over after the
            // avatar and the operator label.
            ViewGroup.MarginLayoutParams textParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
            textParams.setMarginStart(dp(12));
            text.setLayoutParams(textParams);
            TextView name = new TextView(this);
            // The contact name is shown as stored, without passing through translate, unlike the
            // number and the operator label.
            name.setText(contact.displayName);
            name.setTextColor(Color.parseColor("#0B1F5A"));
            name.setTextSize(14.0F);
            name.setTypeface(name.getTypeface(), 1);
            text.addView(name);
            TextView number = new TextView(this);
            String numberText = contact.number;
            Context numberContext = WalletHubClient.appContext;
            if (numberContext != null) {
                String translated = translator.translate(numberContext, numberText);
                if (translated != null) {
                    numberText = translated;
                }
            }
            number.setText(numberText);
            number.setTextColor(Color.parseColor("#35567D"));
            number.setTextSize(12.0F);
            text.addView(number);
            row.addView(text);
            TextView op = new TextView(this);
            LinkedHashMap operators = RechargePlans.plansByOperator;
            // The operator label comes from RechargePlans.detectOperator applied to the contact's
            // number rather than from a stored field, and is then translated.
            String opText = RechargePlans.detectOperator(contact.number);
            Context opContext = WalletHubClient.appContext;
            if (opContext != null) {
                String translated = translator.translate(opContext, opText);
                if (translated != null) {
                    opText = translated;
                }
            }
            op.setText(opText);
            op.setTextColor(Color.parseColor("#35567D"));
            op.setTextSize(11.0F);
            row.addView(op);
            container.addView(row);
            position = nextPosition;
        }
    }

    /**
     * Filters the stored contacts by the digits in the typed text and redraws the list through
     * showContacts. A contact matches when its number contains the digit string, or its display
     * name contains it ignoring case. Input with no digits shows every stored contact.
     */
    public final void filterContacts(String input) throws IOException {
        // Keep only the digits of the typed text
        StringBuilder builder = new StringBuilder();
        // Example: "98-76 x" keeps only 9, 8, 7 and 6, giving "9876". That string then matches any
        // contact whose number contains 9876 anywhere.
        int length = input.length();
        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        String digits = builder.toString();
        // Because digits holds only digit characters, blank here means the typed text had no
        // digits at all, as with "" or "abc".
        boolean blank = StringsKt.isBlank(digits);
        List result = contacts;
        if (!blank) {
            ArrayList matches = new ArrayList<>();
            Iterator iterator = contacts.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                RechargeItem contact = (RechargeItem) element;
                if (!StringsKt.contains(contact.number, digits, false)
                        && !StringsKt.contains(contact.displayName, digits, true)) {
                    continue;
                }
                matches.add(element);
            }
            result = matches;
        }
        // "No matching contact found" is used only when contacts are stored and a non-empty digit
        // filter removed them all. With no stored contacts, or with no digits typed, the message
        // is "No mobile contacts found". Either message appears only when the resulting list is
        // empty.
        showContacts(!contacts.isEmpty() && !StringsKt.isBlank(digits) ? "No matching contact found"
                : "No mobile contacts found", result);
    }
}
