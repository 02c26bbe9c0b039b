/*
 * Builds the "more services" screen: it inflates and binds a fixed set of views, reads the session
 * and profile values from a TokenStore, and fills in a profile header and a list of grouped
 * service rows. Control runs once through onCreate. The logged-in flag and the user role decide
 * whether the header shows profile data or fixed logged-out texts, and which sections and rows are
 * built. Sections come from role-specific lists with the shared groups from serviceGroups
 * appended, and each non-empty section is turned into a header plus a card of rows. Every read of
 * binding or sessionPrefs goes through a null guard that raises the Kotlin uninitialized-property
 * exception.
 */
package talrotor.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.ActivityClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActionHandler;
import unnamed.BaseActivity;
import unnamed.ClickDispatcher;
import unnamed.CollectionUtils2;
import kotlin.collections.ArraysKt;
import unnamed.MoreServicesBinding;
import unnamed.MultiCallback;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ServiceAdapterHolder;
import unnamed.ServiceSection;
import unnamed.StringUtils;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import unnamed.WindowInsetsHelper;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Activity whose state is set up entirely in onCreate: binding, sessionPrefs, loggedIn and isAdmin
 * hold meaningful values only after that method has run past the view lookups.
 */
public final class MoreServicesActivity extends BaseActivity {
    public static final int DEFAULT_FLAGS;
    /**
     * Holds the root layout and the ten child views found in onCreate. It stays null if any
     * required view is missing, because onCreate throws before assigning it.
     */
    public MoreServicesBinding binding;
    /**
     * Session and profile store created in onCreate with this activity and the argument 1. It
     * supplies the logged-in flag, the role and the profile_name, profile_phone, profile_email and
     * last_identifier strings.
     */
    public TokenStore sessionPrefs;
    /**
     * True when the store's "logged_in" flag is set. It selects the header texts, the chevron
     * visibility and the extra account and support rows for non-admin users.
     */
    public boolean loggedIn;
    /**
     * True only when loggedIn is true and the stored role is UserRole.ADMIN. A logged-out session
     * is never treated as admin, even if a role value is stored.
     */
    public boolean isAdmin;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Returns the shared service groups appended after the role-specific sections in onCreate: a
     * first section with one row and a second section with eight rows. Each row pairs a title,
     * subtitle and icon resource with its own handler instance. A fresh list and fresh handler
     * objects are built on every call, so nothing is shared between screens.
     */
    public static List serviceGroups() {
        return ArraysKt.asList(new ServiceSection[]{new ServiceSection(2131886275, CollectionsKt.listOf(new ServiceAdapterHolder(2131886266, 2131886267, 2131231247, new ActionDispatcher(29)))),
                new ServiceSection(2131886280,
                ArraysKt.asList(new ServiceAdapterHolder[]{new ServiceAdapterHolder(2131886264, 2131886265, 2131231170, new ActionHandler(0)),
                new ServiceAdapterHolder(2131886271, 2131886272, 2131231254, new ActionHandler(1)),
                new ServiceAdapterHolder(2131886251, 2131886252, 2131231128, new ActionHandler(2)),
                new ServiceAdapterHolder(2131886262, 2131886263, 2131231127, new ActionHandler(3)),
                new ServiceAdapterHolder(2131886282, 2131886283, 2131231207, new ActionHandler(4)),
                new ServiceAdapterHolder(2131886247, 2131886248, 2131231236, new ActionHandler(5)),
                new ServiceAdapterHolder(2131886291, 2131886292, 2131231240, new ActionHandler(6)),
                new ServiceAdapterHolder(2131886245, 2131886246, 2131231248, new ActionHandler(7))}))});
    }

    /**
     * Runs super.onCreate first, then inflates the layout and looks up each required child in a
     * fixed order. It reads the session state, fills the profile header, builds the section list
     * for the current role and renders it into the section container. It finishes by setting the
     * footer text. If any required child view is absent, no binding is created and the method ends
     * by throwing with that view's resource name.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The WalletHubClient singleton is captured once so every translate call below goes
        // through the same instance.
        WalletHubClient walletHub = WalletHubClient.INSTANCE;
        super.onCreate(savedInstanceState);
        // Inflated without a parent and without attaching, so the root keeps its own layout params
        // until setContentView installs it.
        View rootView = getLayoutInflater().inflate(2131492950, null, false);
        // missingId is moved forward to the ID about to be looked up before each lookup. When a
        // lookup returns null, the nested ifs fall through and the final throw names exactly that
        // ID.
        int missingId = 2131296405;
        ImageView backButton = (ImageView) ViewFinder.findChildViewById(rootView, 2131296405);
        if (backButton != null) {
            missingId = 2131296751;
            // This child only has to exist; the result is cast for the check but is not passed
            // into the binding.
            if ((LinearLayout) ViewFinder.findChildViewById(rootView, 2131296751) != null) {
                missingId = 2131296917;
                TextView versionText = (TextView) ViewFinder.findChildViewById(rootView, 2131296917);
                if (versionText != null) {
                    missingId = 2131297193;
                    ImageView chevronIcon = (ImageView) ViewFinder.findChildViewById(rootView, 2131297193);
                    if (chevronIcon != null) {
                        missingId = 2131297196;
                        TextView initialsText = (TextView) ViewFinder.findChildViewById(rootView, 2131297196);
                        if (initialsText != null) {
                            missingId = 2131297199;
                            TextView nameText = (TextView) ViewFinder.findChildViewById(rootView, 2131297199);
                            if (nameText != null) {
                                missingId = 2131297200;
                                TextView taglineText = (TextView) ViewFinder.findChildViewById(rootView, 2131297200);
                                if (taglineText != null) {
                                    missingId = 2131297201;
                                    LinearLayout profileCard = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297201);
                                    if (profileCard != null) {
                                        missingId = 2131297204;
                                        TextView contactText = (TextView) ViewFinder.findChildViewById(rootView, 2131297204);
                                        if (contactText != null) {
                                            missingId = 2131297362;
                                            LinearLayout sectionContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297362);
                                            if (sectionContainer != null) {
                                                missingId = 2131297549;
                                                LinearLayout headerBar = (LinearLayout) ViewFinder.findChildViewById(rootView, 2131297549);
                                                if (headerBar != null) {
                                                    ConstraintLayout rootLayout;
                                                    // Reached only when all eleven lookups succeeded;
                                                    // the inflated root is cast to ConstraintLayout and
                                                    // becomes both the binding root and the content
                                                    // view.
                                                    binding = new MoreServicesBinding(rootLayout = (ConstraintLayout) rootView, backButton, versionText, chevronIcon,
                                                            initialsText, nameText, taglineText, profileCard, contactText, sectionContainer, headerBar);
                                                    // The content view is set before any text is
                                                    // written, so every later setText targets views that
                                                    // are already attached to the window.
                                                    setContentView(rootLayout);
                                                    boolean adminFlag;
                                                    // sessionPrefs is created and stored, and loggedIn
                                                    // is set, in one expression; the admin role is only
                                                    // queried inside this branch when the flag is true.
                                                    if (loggedIn = (sessionPrefs = new TokenStore(this, 1)).getFlag("logged_in")) {
                                                        TokenStore tokenStore = sessionPrefs;
                                                        if (tokenStore == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                            throw null;
                                                        }
                                                        if (tokenStore.getRole() == UserRole.ADMIN) {
                                                            adminFlag = true;
                                                        } else {
                                                            adminFlag = false;
                                                        }
                                                    } else {
                                                        adminFlag = false;
                                                    }
                                                    // Written exactly once here, after both branches
                                                    // have settled adminFlag.
                                                    isAdmin = adminFlag;
                                                    MoreServicesBinding currentBinding = binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ConstraintLayout root = (ConstraintLayout) currentBinding.root;
                                                    MultiCallback insetsCallback = new MultiCallback(10, this);
                                                    WeakHashMap viewTags = ViewTagStore.tags;
                                                    // The insets listener is attached to the root layout
                                                    // so the callback, built with this activity,
                                                    // receives window insets for the whole screen.
                                                    WindowInsetsHelper.setInsetsListener(root, insetsCallback);
                                                    currentBinding = binding;
                                                    if (currentBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The back button handler is built from this
                                                    // activity and case 0 of ActivityClickListener; the
                                                    // profile card below uses case 1.
                                                    currentBinding.backButton.setOnClickListener(new ActivityClickListener(this, 0));
                                                    TokenStore tokenStore = sessionPrefs;
                                                    if (tokenStore == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                        throw null;
                                                    }
                                                    // The stored name is trimmed, and a missing value
                                                    // becomes "", so later code only needs length
                                                    // checks, never null checks.
                                                    String storedName = tokenStore.getString("profile_name");
                                                    String profileName;
                                                    if (storedName != null) {
                                                        profileName = StringsKt.trim(storedName).toString();
                                                    } else {
                                                        profileName = null;
                                                    }
                                                    // Held as the last fallback for the contact line
                                                    // when no identifier is stored.
                                                    String empty = "";
                                                    if (profileName == null) {
                                                        profileName = "";
                                                    }
                                                    TokenStore tokenStore2 = sessionPrefs;
                                                    if (tokenStore2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                        throw null;
                                                    }
                                                    // Contact line falls back from phone to e-mail to the last login identifier
                                                    String storedPhone = tokenStore2.getString("profile_phone");
                                                    String contact;
                                                    if (storedPhone != null) {
                                                        contact = StringsKt.trim(storedPhone).toString();
                                                    } else {
                                                        contact = null;
                                                    }
                                                    if (contact == null) {
                                                        contact = "";
                                                    }
                                                    // Whitespace-only values count as empty because they
                                                    // were trimmed first. For example, a phone stored as
                                                    // "   " becomes "" and the e-mail is consulted next.
                                                    if (contact.length() == 0) {
                                                        TokenStore tokenStore3 = sessionPrefs;
                                                        if (tokenStore3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                            throw null;
                                                        }
                                                        String storedEmail = tokenStore3.getString("profile_email");
                                                        if (storedEmail != null) {
                                                            contact = StringsKt.trim(storedEmail).toString();
                                                        } else {
                                                            contact = null;
                                                        }
                                                        if (contact == null) {
                                                            contact = "";
                                                        }
                                                    }
                                                    // Checked again after the e-mail step, so the last
                                                    // identifier is read only when both the phone and
                                                    // the e-mail produced empty text.
                                                    if (contact.length() == 0) {
                                                        TokenStore tokenStore3 = sessionPrefs;
                                                        if (tokenStore3 == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                                                            throw null;
                                                        }
                                                        String storedIdentifier = tokenStore3.getString("last_identifier");
                                                        String identifier;
                                                        if (storedIdentifier != null) {
                                                            identifier = StringsKt.trim(storedIdentifier).toString();
                                                        } else {
                                                            identifier = null;
                                                        }
                                                        // A missing identifier leaves contact as "", which
                                                        // the logged-in branches below replace with a
                                                        // placeholder string resource.
                                                        contact = identifier != null ? identifier : empty;
                                                    }
                                                    // The admin and logged-in user branches fill name
                                                    // and contact the same way and differ only in the
                                                    // tagline resource; logged-out sessions get three
                                                    // fixed resources instead.
                                                    if (isAdmin) {
                                                        MoreServicesBinding nameBinding = binding;
                                                        if (nameBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        TextView nameView = nameBinding.nameText;
                                                        String displayName;
                                                        // An empty profile name falls back to a string
                                                        // resource, the same one that starts the footer text
                                                        // at the end of this method.
                                                        if (profileName.length() == 0) {
                                                            displayName = getString(2131886108);
                                                        } else {
                                                            displayName = profileName;
                                                        }
                                                        // translate runs only when
                                                        // WalletHubClient.appContext is set, and its result
                                                        // replaces the text only when non-null; otherwise
                                                        // the untranslated text is shown.
                                                        Context context = WalletHubClient.appContext;
                                                        if (context != null) {
                                                            String translated = walletHub.translate(context, displayName);
                                                            if (translated != null) {
                                                                displayName = translated;
                                                            }
                                                        }
                                                        nameView.setText(displayName);
                                                        MoreServicesBinding contactBinding = binding;
                                                        if (contactBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        TextView contactView = contactBinding.contactText;
                                                        // An empty contact, meaning no phone, e-mail or
                                                        // identifier, is replaced with a placeholder
                                                        // resource before translation.
                                                        if (contact.length() == 0) {
                                                            contact = getString(2131886261);
                                                        }
                                                        Context context2 = WalletHubClient.appContext;
                                                        if (context2 != null) {
                                                            String translated = walletHub.translate(context2, contact);
                                                            if (translated != null) {
                                                                contact = translated;
                                                            }
                                                        }
                                                        contactView.setText(contact);
                                                        MoreServicesBinding taglineBinding = binding;
                                                        if (taglineBinding == null) {
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        // The admin tagline resource; the logged-in user and
                                                        // logged-out branches each set a different one.
                                                        taglineBinding.taglineText.setText(2131886268);
                                                    } else {
                                                        boolean isLoggedIn = loggedIn;
                                                        MoreServicesBinding nameBinding = binding;
                                                        // nameBinding is read before this split, so both
                                                        // sub-branches guard the same local copy instead of
                                                        // rereading the field.
                                                        if (isLoggedIn) {
                                                            if (nameBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TextView nameView = nameBinding.nameText;
                                                            String displayName;
                                                            if (profileName.length() == 0) {
                                                                displayName = getString(2131886108);
                                                            } else {
                                                                displayName = profileName;
                                                            }
                                                            Context context = WalletHubClient.appContext;
                                                            if (context != null) {
                                                                String translated = walletHub.translate(context, displayName);
                                                                if (translated != null) {
                                                                    displayName = translated;
                                                                }
                                                            }
                                                            // The same name logic as the admin branch: the
                                                            // fallback resource applies when the name is empty,
                                                            // then the optional translation.
                                                            nameView.setText(displayName);
                                                            MoreServicesBinding contactBinding = binding;
                                                            if (contactBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            TextView contactView = contactBinding.contactText;
                                                            if (contact.length() == 0) {
                                                                contact = getString(2131886261);
                                                            }
                                                            Context context2 = WalletHubClient.appContext;
                                                            if (context2 != null) {
                                                                String translated = walletHub.translate(context2, contact);
                                                                if (translated != null) {
                                                                    contact = translated;
                                                                }
                                                            }
                                                            contactView.setText(contact);
                                                            MoreServicesBinding taglineBinding = binding;
                                                            if (taglineBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            taglineBinding.taglineText.setText(2131886270);
                                                        } else {
                                                            // Logged-out sessions ignore any stored profile
                                                            // strings; name, contact and tagline all come from
                                                            // fixed resources and are not translated.
                                                            if (nameBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            nameBinding.nameText.setText(2131886249);
                                                            MoreServicesBinding contactBinding = binding;
                                                            if (contactBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            contactBinding.contactText.setText(2131886250);
                                                            MoreServicesBinding taglineBinding = binding;
                                                            if (taglineBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            taglineBinding.taglineText.setText(2131886269);
                                                        }
                                                    }
                                                    MoreServicesBinding initialsBinding = binding;
                                                    if (initialsBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    TextView initialsView = initialsBinding.initialsText;
                                                    // Avatar initials: first letters of the first two words, else the first two letters
                                                    String trimmedName = StringsKt.trim(profileName).toString();
                                                    String initials;
                                                    // Uses profileName, which is set even when logged
                                                    // out, so initials can come from a stored name while
                                                    // the name line shows the logged-out text.
                                                    if (trimmedName.length() == 0) {
                                                        initials = "AK";
                                                    } else {
                                                        // The loop splits on runs of whitespace by hand:
                                                        // each match ends one piece and the text after the
                                                        // last match becomes the final piece. For example,
                                                        // "Ana  Lima Rosa" yields the pieces "Ana", "Lima"
                                                        // and "Rosa".
                                                        Pattern pattern = Pattern.compile("\\s+");
                                                        // A limit of 0 means no cap on the number of pieces,
                                                        // so every whitespace run splits the text.
                                                        StringsKt.requireNonNegativeLimit(0);
                                                        Matcher matcher = pattern.matcher(trimmedName);
                                                        Iterable parts;
                                                        // With no whitespace in the name, the whole trimmed
                                                        // name becomes the single piece.
                                                        if (!matcher.find()) {
                                                            parts = CollectionsKt.listOf(trimmedName.toString());
                                                        } else {
                                                            ArrayList splitParts = new ArrayList<>(10);
                                                            int start = 0;
                                                            do {
                                                                splitParts.add(trimmedName.subSequence(start, matcher.start()).toString());
                                                                start = matcher.end();
                                                            } while (matcher.find());
                                                            splitParts.add(trimmedName.subSequence(start, trimmedName.length()).toString());
                                                            parts = splitParts;
                                                        }
                                                        ArrayList words = new ArrayList<>();
                                                        for (Object part : parts) {
                                                            // Empty pieces are dropped so that the first and
                                                            // second entries of words are real words.
                                                            if (((String) part).length() > 0) {
                                                                words.add(part);
                                                            }
                                                        }
                                                        String firstWord = (String) CollectionsKt.firstOrNull(words);
                                                        Character firstChar;
                                                        char firstInitial;
                                                        // First initial is the upper-cased first letter of
                                                        // the first word; 'A' applies only if no word is
                                                        // found.
                                                        if (firstWord != null && (firstChar = StringsKt.firstOrNull(firstWord)) != null) {
                                                            firstInitial = Character.toUpperCase(firstChar.charValue());
                                                        } else {
                                                            firstInitial = 'A';
                                                        }
                                                        // getOrNull is called with the index first and the
                                                        // list second; it returns null when there is only
                                                        // one word.
                                                        String secondWord = (String) CollectionUtils2.getOrNull(1, words);
                                                        Character secondChar;
                                                        char secondInitial;
                                                        if (secondWord != null && (secondChar = StringsKt.firstOrNull(secondWord)) != null) {
                                                            secondInitial = Character.toUpperCase(secondChar.charValue());
                                                        } else {
                                                            // With a single word, the second letter of the name
                                                            // is used instead. For example, "maria" gives 'M'
                                                            // and then 'A', so "MA"; a one-letter name "x" has
                                                            // nothing after dropping one character, so the
                                                            // result is "XK".
                                                            Character nextChar = StringsKt.firstOrNull(StringsKt.drop(trimmedName, 1));
                                                            secondInitial = nextChar != null
                                                                    ? Character.toUpperCase(nextChar.charValue())
                                                                    : 'K';
                                                        }
                                                        // Concatenating with the leading "" makes the two
                                                        // chars form a two-character string rather than
                                                        // being added as numbers. For example, "jane doe"
                                                        // becomes "JD".
                                                        initials = "" + firstInitial + secondInitial;
                                                    }
                                                    initialsView.setText(initials);
                                                    MoreServicesBinding chevronBinding = binding;
                                                    if (chevronBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((ImageView) chevronBinding.chevronIcon).setVisibility(loggedIn ? 0 : 8);
                                                    MoreServicesBinding cardBinding = binding;
                                                    if (cardBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    cardBinding.profileCard.setClickable(loggedIn);
                                                    MoreServicesBinding cardBinding2 = binding;
                                                    if (cardBinding2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    // The profile card handler uses case 1 of
                                                    // ActivityClickListener with this activity.
                                                    cardBinding2.profileCard.setOnClickListener(new ActivityClickListener(this, 1));
                                                    ArrayList sections;
                                                    // Admins get five fixed sections whose rows do not
                                                    // depend on loggedIn, because isAdmin already
                                                    // implies a logged-in session.
                                                    if (isAdmin) {
                                                        ServiceSection[] adminSections = new ServiceSection[5];
                                                        adminSections[0] = new ServiceSection(2131886276,
                                                                ArraysKt.asList(new ServiceAdapterHolder[]{new ServiceAdapterHolder(2131886257, 2131886258,
                                                                2131231205, new ActionDispatcher(21)),
                                                                new ServiceAdapterHolder(2131886286, 2131886287, 2131231207, new ActionDispatcher(22))}));
                                                        // Account rows for admins: three rows, each with its
                                                        // own ActionDispatcher case.
                                                        List accountItems = ArraysKt.asList(new ServiceAdapterHolder[]{new ServiceAdapterHolder(2131886455, 2131886261,
                                                                2131231230, new ActionDispatcher(23)),
                                                                new ServiceAdapterHolder(2131886452, 2131886188, 2131231228, new ActionDispatcher(24)),
                                                                new ServiceAdapterHolder(2131886255, 2131886256, 2131231170, new ActionDispatcher(25))});
                                                        List supportItems = CollectionsKt.listOf(new ServiceAdapterHolder(2131886457, 2131886288, 2131231132,
                                                                new ActionDispatcher(26)));
                                                        ServiceSection referralSection = new ServiceSection(2131886279,
                                                                CollectionsKt.listOf(new ServiceAdapterHolder(2131886458, 2131886289, 2131231232,
                                                                new ActionDispatcher(27))));
                                                        ServiceSection aboutSection = new ServiceSection(2131886273,
                                                                CollectionsKt.listOf(new ServiceAdapterHolder(2131886446, 2131886244, 2131231125,
                                                                new ActionDispatcher(28))));
                                                        adminSections[1] = new ServiceSection(2131886274, accountItems);
                                                        adminSections[2] = new ServiceSection(2131886278, supportItems);
                                                        adminSections[3] = referralSection;
                                                        adminSections[4] = aboutSection;
                                                        // The role-specific sections come first and the
                                                        // shared groups from serviceGroups follow, in this
                                                        // order.
                                                        sections = CollectionUtils2.plus(ArraysKt.asList(adminSections), serviceGroups());
                                                    } else {
                                                        ServiceSection financeSection = new ServiceSection(2131886277,
                                                                ArraysKt.asList(new ServiceAdapterHolder[]{new ServiceAdapterHolder(2131886259, 2131886260,
                                                                2131231205, new ActionHandler(8)),
                                                                new ServiceAdapterHolder(2131886284, 2131886285, 2131231207, new ActionHandler(9))}));
                                                        // For non-admin users the account section always has
                                                        // the one unconditional row; logged-in users get two
                                                        // rows before it and one after, four in total.
                                                        ArrayList accountItems = new ArrayList<>();
                                                        if (loggedIn) {
                                                            accountItems.add(new ServiceAdapterHolder(2131886455, 2131886261, 2131231230,
                                                                    new ActionHandler(10)));
                                                            accountItems.add(new ServiceAdapterHolder(2131886253, 2131886254, 2131231248,
                                                                    new ActionHandler(11)));
                                                        }
                                                        accountItems.add(new ServiceAdapterHolder(2131886452, 2131886188, 2131231228,
                                                                new ActionHandler(12)));
                                                        if (loggedIn) {
                                                            accountItems.add(new ServiceAdapterHolder(2131886255, 2131886256, 2131231170,
                                                                    new ActionHandler(13)));
                                                        }
                                                        ArrayList supportItems = new ArrayList<>();
                                                        // The support section is left empty when logged out;
                                                        // the render loop skips empty sections, so its
                                                        // header and card never appear.
                                                        if (loggedIn) {
                                                            supportItems.add(new ServiceAdapterHolder(2131886457, 2131886288, 2131231132,
                                                                    new ActionDispatcher(18)));
                                                        }
                                                        // The section order matches the admin list: finance,
                                                        // account, support, referral, about, and then the
                                                        // shared groups.
                                                        ServiceSection[] userSections = new ServiceSection[5];
                                                        userSections[0] = financeSection;
                                                        ServiceSection referralSection = new ServiceSection(2131886279,
                                                                CollectionsKt.listOf(new ServiceAdapterHolder(2131886458, 2131886289, 2131231232,
                                                                new ActionDispatcher(19))));
                                                        ServiceSection aboutSection = new ServiceSection(2131886273,
                                                                CollectionsKt.listOf(new ServiceAdapterHolder(2131886446, 2131886244, 2131231125,
                                                                new ActionDispatcher(20))));
                                                        userSections[1] = new ServiceSection(2131886274, accountItems);
                                                        userSections[2] = new ServiceSection(2131886278, supportItems);
                                                        userSections[3] = referralSection;
                                                        userSections[4] = aboutSection;
                                                        sections = CollectionUtils2.plus(ArraysKt.asList(userSections), serviceGroups());
                                                    }
                                                    MoreServicesBinding containerBinding = binding;
                                                    if (containerBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    ((LinearLayout) containerBinding.sectionContainer).removeAllViews();
                                                    // size is read once; the sections list is not
                                                    // changed while the loop runs.
                                                    int size = sections.size();
                                                    int sectionIndex = 0;
                                                    while (sectionIndex < size) {
                                                        Object sectionObject = sections.get(sectionIndex);
                                                        sectionIndex++;
                                                        ServiceSection serviceSection = (ServiceSection) sectionObject;
                                                        List items = serviceSection.items;
                                                        // A section with no items produces neither a header
                                                        // nor a card.
                                                        if (!items.isEmpty()) {
                                                            LayoutInflater layoutInflater = getLayoutInflater();
                                                            MoreServicesBinding headerBinding = binding;
                                                            if (headerBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // The container is passed as the parent only for
                                                            // layout params; attachToRoot is false, and the
                                                            // header is added explicitly on the next step.
                                                            View headerView = layoutInflater.inflate(2131492956,
                                                                    (LinearLayout) headerBinding.sectionContainer, false);
                                                            TextView headerText = (TextView) headerView;
                                                            headerText.setText(serviceSection.titleRes);
                                                            MoreServicesBinding addHeaderBinding = binding;
                                                            if (addHeaderBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) addHeaderBinding.sectionContainer).addView(headerText);
                                                            LayoutInflater cardInflater = getLayoutInflater();
                                                            MoreServicesBinding cardContainerBinding = binding;
                                                            if (cardContainerBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            // A single card view holds all rows of one section
                                                            // and is added to the container after its rows are
                                                            // filled.
                                                            View cardView = cardInflater.inflate(2131492955,
                                                                    (LinearLayout) cardContainerBinding.sectionContainer, false);
                                                            ViewGroup card = (LinearLayout) cardView;
                                                            Iterator iterator = items.iterator();
                                                            // itemIndex counts rows so the last one can be
                                                            // found. For example, with three items the divider
                                                            // shows under indices 0 and 1 and is hidden under
                                                            // index 2.
                                                            int itemIndex = 0;
                                                            while (iterator.hasNext()) {
                                                                Object itemObject = iterator.next();
                                                                int nextIndex = itemIndex + 1;
                                                                // Guards the counter against int overflow; with
                                                                // itemIndex starting at 0 and increasing by one per
                                                                // item, it fires only after more than
                                                                // Integer.MAX_VALUE items.
                                                                if (itemIndex < 0) {
                                                                    CollectionsKt.throwIndexOverflow();
                                                                    throw null;
                                                                }
                                                                ServiceAdapterHolder serviceAdapterHolder = (ServiceAdapterHolder) itemObject;
                                                                // Each row is inflated against the card for layout
                                                                // params and then looked up by fixed child IDs for
                                                                // the icon, title, subtitle and divider.
                                                                View row = getLayoutInflater()
                                                                        .inflate(2131492952, card, false);
                                                                ImageView iconView = (ImageView) row.findViewById(2131297385);
                                                                TextView titleView = (TextView) row.findViewById(2131297392);
                                                                TextView subtitleView = (TextView) row.findViewById(2131297390);
                                                                View rowDivider = row.findViewById(2131297320);
                                                                iconView.setImageResource(serviceAdapterHolder.iconRes);
                                                                titleView.setText(serviceAdapterHolder.titleRes);
                                                                subtitleView.setText(serviceAdapterHolder.subtitleRes);
                                                                // No divider below the last row of a card
                                                                rowDivider.setVisibility(itemIndex == items.size() - 1 ? 8 : 0);
                                                                // The row handler receives the item and this
                                                                // activity, so each row runs the action stored in
                                                                // its own holder.
                                                                row.setOnClickListener(new ClickDispatcher(11, serviceAdapterHolder, this));
                                                                card.addView(row);
                                                                itemIndex = nextIndex;
                                                            }
                                                            // The card is added after its header, so every
                                                            // section appears as a header followed by its card.
                                                            MoreServicesBinding addCardBinding = binding;
                                                            if (addCardBinding == null) {
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            ((LinearLayout) addCardBinding.sectionContainer).addView(card);
                                                        }
                                                    }
                                                    MoreServicesBinding footerBinding = binding;
                                                    if (footerBinding == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    TextView footerView = footerBinding.versionText;
                                                    // The footer joins the same string resource used as
                                                    // the fallback display name with a bullet and the
                                                    // fixed version label, then goes through the
                                                    // optional translation.
                                                    String footer = getString(2131886108) + " \u2022 v1.3.27";
                                                    Context footerContext = WalletHubClient.appContext;
                                                    if (footerContext != null) {
                                                        String translated = walletHub.translate(footerContext, footer);
                                                        if (translated != null) {
                                                            footer = translated;
                                                        }
                                                    }
                                                    // The explicit return keeps the successful path from
                                                    // reaching the missing-view throw below.
                                                    footerView.setText(footer);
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
        // Reached only when a lookup returned null; getResourceName turns missingId into its full
        // resource name for the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
