/*
 * Implements a two-argument mapper whose behavior is picked by kind, with data holding the input
 * for that kind. Kind 0 turns a (category, providers) pair into a card view for an
 * ElectricityProviderActivity, and kind 1 turns a pair whose second item is a contact into an
 * inflated pay-anyone row. Kind 2 and every other kind search text from a start index for the
 * first of several strings or chars and return a (position, length) pair or null. Visible strings
 * pass through WalletHubClient.translate when an app context is set, keeping the source text
 * otherwise.
 */
package unnamed;

import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.R;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.ranges.IntRange;

public final class SwitchFunction implements PairMapper {

    /**
     * Selects the branch in apply: 0, 1 and 2 have their own cases and any other value runs the
     * char search.
     */
    public final int kind;
    /**
     * Input for the chosen kind: the electricity activity, the pay-anyone activity, a List of
     * Strings, or a char array; apply casts it without checking.
     */
    public final Object data;

    public SwitchFunction(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    /**
     * Each branch casts data, arg1 and arg2 to the types it expects, so a mismatched kind or
     * argument throws ClassCastException.
     */
    @Override
    public final Object apply(Object arg1, Object arg2) {
        switch (this.kind){
            case 0: {
                // Builds one category card with a clickable row per provider.
                ElectricityProviderActivity activity = (ElectricityProviderActivity) this.data;
                Pair2 pair = (Pair2) arg1;
                ViewGroup container = (ViewGroup) arg2;

                // The pair's first item is the category key and its second a List of ProviderInfo.
                String category = (String) pair.first;
                List items = (List) pair.second;
                WalletHubClient translator = WalletHubClient.INSTANCE;

                LinearLayout root = new LinearLayout(activity);
                root.setOrientation(LinearLayout.VERTICAL);
                // Spacing is given in dp and converted through the activity, so it scales with
                // screen density.
                root.setPadding(activity.dpToPx(16), activity.dpToPx(14), activity.dpToPx(16), activity.dpToPx(6));
                root.setBackground(activity.getDrawable(R.drawable.bg_card));
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the card spans the width and its
                // height fits its rows.
                LinearLayout.LayoutParams categoryCard = new LinearLayout.LayoutParams(-1, -2);
                categoryCard.bottomMargin = activity.dpToPx(12);
                root.setLayoutParams(categoryCard);

                TextView title = new TextView(activity);
                Context titleContext = WalletHubClient.appContext;
                String titleText;
                // Translation is tried only when WalletHubClient has an app context; a null
                // context or a null translation leaves the raw category key as the title.
                if (titleContext == null || (titleText = translator.translate(titleContext, category)) == null) {
                    titleText = category;
                }
                title.setText(titleText);
                title.setTextSize(17.0f);
                title.setTextColor(Color.parseColor("#0B1F5A"));
                title.setTypeface(title.getTypeface(), Typeface.BOLD);
                title.setPadding(0, 0, 0, activity.dpToPx(7));
                root.addView(title);


                int index = 0;
                for (Iterator it = items.iterator();it.hasNext();) {
                    Object item = it.next();
                    // index becomes negative only after int overflow, which throws instead of
                    // continuing with a wrong index.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ProviderInfo provider = (ProviderInfo) item;
                    // Marks the final provider, the only row not followed by a divider.
                    boolean last = index == items.size() - 1;
                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    // The selectable foreground draws touch feedback over the row's children, and
                    // clickable plus focusable let the row take taps and focus.
                    row.setForeground(activity.getDrawable(R.drawable.selectable_row));
                    row.setMinimumHeight(activity.dpToPx(72));
                    row.setPadding(0, activity.dpToPx(8), activity.dpToPx(2), activity.dpToPx(8));
                    row.setClickable(true);
                    row.setFocusable(true);

                    FrameLayout icon = new FrameLayout(activity);
                    icon.setBackground(activity.getDrawable(R.drawable.bg_provider_logo));
                    icon.setLayoutParams(new LinearLayout.LayoutParams(activity.dpToPx(48), activity.dpToPx(48)));
                    // The code treats a resource id of 0 as no logo, and then draws a text badge
                    // of initials instead of an image.
                    int btnX = ProviderIcons.resourceFor(provider.name);
                    if (btnX != 0) {
                        ImageView image = new ImageView(activity);
                        image.setImageResource(btnX);
                        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        image.setPadding(activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7), activity.dpToPx(7));
                        image.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        icon.addView(image);
                    } else {
                        TextView initials = new TextView(activity);
                        // Initials from the provider name, skipping company suffixes.
                        String name = provider.name;
                        // Runs of characters other than ASCII letters and digits become single
                        // spaces, so "North-East Grid Ltd." becomes "North East Grid Ltd" after
                        // trimming.
                        Pattern separators = Pattern.compile("[^A-Za-z0-9]+");
                        String cleaned = separators.matcher(name).replaceAll(" ");
                        String trimmed = StringsKt.trim(cleaned).toString();
                        Pattern whitespace = Pattern.compile("\\s+");
                        // Limit 0 means no limit, so the split below keeps every piece.
                        StringsKt.requireNonNegativeLimit(0);
                        Matcher matcher = whitespace.matcher(trimmed);
                        Iterable words;
                        // With no whitespace the whole trimmed string is one word; otherwise each
                        // match closes a piece and the text after the last match is the final
                        // piece. An empty name gives one empty word.
                        if (!matcher.find()) {
                            words = CollectionsKt.listOf(trimmed.toString());
                        } else {
                            ArrayList parts = new ArrayList<>(10);
                            int start = 0;
                            do {
                                parts.add(trimmed.subSequence(start, matcher.start()).toString());
                                start = matcher.end();
                            } while (matcher.find());
                            parts.add(trimmed.subSequence(start, trimmed.length()).toString());
                            words = parts;
                        }
                        ArrayList significant = new ArrayList<>();
                        for (Object word : words) {
                            String part = (String) word;
                            // Blank pieces and the suffixes limited, ltd, private and pvt,
                            // compared in lower case, are dropped; "North East Grid Ltd" keeps
                            // North, East and Grid.
                            if (!StringsKt.isBlank(part)) {
                                Set suffixes = ArraysKt.toSet(new String[]{"limited", "ltd", "private", "pvt"});
                                String lower = part.toLowerCase(Locale.US);
                                if (!suffixes.contains(lower)) {
                                    significant.add(word);
                                }
                            }
                        }
                        // No words left gives "SP", one word gives its first two characters
                        // ("Metro" gives "Me"), and several join at most the first three through
                        // ActionDispatcher(14) with no separator.
                        String initialsText = significant.isEmpty() ? "SP"
                                : significant.size() == 1 ? StringsKt.take((String) CollectionsKt.first(significant), 2)
                                : CollectionUtils2.joinToString(CollectionUtils2.take(3, significant), "", new ActionDispatcher(14), 30);
                        // Locale.US keeps the uppercasing the same on every device locale.
                        initials.setText(initialsText.toUpperCase(Locale.US));
                        initials.setGravity(Gravity.CENTER);
                        initials.setTextSize(12.0f);
                        initials.setTextColor(activity.getColor(R.color.wallet_blue));
                        initials.setTypeface(initials.getTypeface(), Typeface.BOLD);
                        initials.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        icon.addView(initials);
                    }
                    row.addView(icon);

                    LinearLayout text = new LinearLayout(activity);
                    text.setOrientation(LinearLayout.VERTICAL);
                    // Zero width with weight 1 lets the text column take all the space left
                    // between icon and chevron.
                    LinearLayout.LayoutParams textWeight = new LinearLayout.LayoutParams(0, -2, 1.0f);
                    textWeight.setMarginStart(activity.dpToPx(12));
                    text.setLayoutParams(textWeight);
                    TextView body = new TextView(activity);
                    body.setText(provider.name);
                    body.setTextSize(14.0f);
                    // Long provider names wrap to two lines and are then cut with an ellipsis.
                    body.setMaxLines(2);
                    body.setEllipsize(TextUtils.TruncateAt.END);
                    body.setTextColor(Color.parseColor("#17233C"));
                    body.setTypeface(body.getTypeface(), Typeface.BOLD);
                    text.addView(body);
                    TextView subtitle = new TextView(activity);
                    Context subtitleContext = WalletHubClient.appContext;
                    String subtitleText;
                    // The subtitle repeats the category under each provider name, with the same
                    // fallback as the card title.
                    if (subtitleContext == null || (subtitleText = translator.translate(subtitleContext, category)) == null) {
                        subtitleText = category;
                    }
                    subtitle.setText(subtitleText);
                    subtitle.setTextSize(11.0f);
                    subtitle.setMaxLines(1);
                    subtitle.setTextColor(Color.parseColor("#64748B"));
                    subtitle.setPadding(0, activity.dpToPx(3), 0, 0);
                    text.addView(subtitle);
                    row.addView(text);
                    TextView chevron = new TextView(activity);
                    Context chevronContext = WalletHubClient.appContext;
                    // The single right-pointing angle quotation mark serves as the chevron and is
                    // kept when translate gives nothing.
                    String chevronText = "\u203a";
                    if (chevronContext != null) {
                        String translated = translator.translate(chevronContext, "\u203a");
                        if (translated != null) {
                            chevronText = translated;
                        }
                    }
                    chevron.setText(chevronText);
                    chevron.setTextSize(28.0f);
                    chevron.setGravity(Gravity.CENTER);
                    chevron.setTextColor(Color.parseColor("#1769EA"));
                    chevron.setLayoutParams(new LinearLayout.LayoutParams(activity.dpToPx(28), activity.dpToPx(48)));
                    row.addView(chevron);
                    // Tapping the row hands the activity, this provider and its category to
                    // DialogClickListener.
                    row.setOnClickListener(new DialogClickListener(activity, provider, category, 0));
                    root.addView(row);
                    // The divider is inset 60dp, the 48dp icon plus the 12dp text margin, so it
                    // lines up under the text column.
                    if (!last) {
                        View divider = new View(activity);
                        divider.setBackgroundColor(Color.parseColor("#E8EEF5"));
                        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(-1, activity.dpToPx(1));
                        dividerParams.setMarginStart(activity.dpToPx(60));
                        divider.setLayoutParams(dividerParams);
                        root.addView(divider);
                    }
                    index++;
                }
                // The card is returned unattached; this branch never adds root to the container.
                return root;
            }

            case 1 : {
                // Builds one contact row for the pay-anyone list.
                PayAnyoneActivity activity = (PayAnyoneActivity) this.data;
                Pair2 pair = (Pair2) arg1;
                ViewGroup container = (ViewGroup) arg2;
                // Only pair.second, the DirectoryContact, is read from the pair.
                DirectoryContact contact = (DirectoryContact) pair.second;
                WalletHubClient translator = WalletHubClient.INSTANCE;

                // With attachToRoot false the row gets layout params for the container but is not
                // added to it; the caller adds it.
                View row = activity.getLayoutInflater().inflate(R.layout.item_pay_anyone_contact, container, false);
                ImageView avatarView = row.findViewById(R.id.pay_anyone_contact_avatar);
                TextView initialsView = row.findViewById(R.id.pay_anyone_contact_initials);
                TextView titleView = row.findViewById(R.id.pay_anyone_contact_title);
                TextView detailView = row.findViewById(R.id.pay_anyone_contact_detail);
                TextView actionView = row.findViewById(R.id.pay_anyone_contact_action);
                titleView.setText(contact.name);
                // Detail falls back in order: trimmed wallet id, then trimmed UPI id, then digits
                // from the mobile number, then this text; a blank wallet id with a set UPI id
                // gives "UPI: " plus that id.
                String detail = "Payment id unavailable";
                String wallet = StringsKt.trim(contact.walletId).toString();
                if (!StringsKt.isBlank(wallet)) {
                    detail = "Wallet: " + wallet;
                } else {
                    String upi = StringsKt.trim(contact.upiId).toString();
                    if (!StringsKt.isBlank(upi)) {
                        detail = "UPI: " + upi;
                    } else {
                        String mobile = PayAnyoneActivity.extractPhoneDigits(contact.mobile);
                        if (!StringsKt.isBlank(mobile)) {
                            // The +91 prefix goes in front of whatever digits extractPhoneDigits
                            // returns, provided they are not blank.
                            detail = "Mobile: +91 " + mobile;
                        }
                    }
                }
                Context detailContext = WalletHubClient.appContext;
                if (detailContext != null) {
                    // The whole composed string, label and value together, is passed to translate;
                    // a null result keeps the English text.
                    String translated = translator.translate(detailContext, detail);
                    if (translated != null) {
                        detail = translated;
                    }
                }
                detailView.setText(detail);
                String action = "Pay";
                // The action label is "UPI" only in UPI payment mode, otherwise "Pay", and is then
                // translated like the detail.
                if (activity.paymentMode == PaymentMode.UPI) {
                    action = "UPI";
                }
                Context actionContext = WalletHubClient.appContext;
                if (actionContext != null) {
                    String translated = translator.translate(actionContext, action);
                    if (translated != null) {
                        action = translated;
                    }
                }
                actionView.setText(action);
                // bindAvatar gets the image view, the initials view, the contact's name and its
                // profile image URL.
                WalletHubClient.bindAvatar(avatarView, initialsView, contact.name, contact.profileImageUrl, null, null);
                // The tap listener captures the activity and this contact.
                row.setOnClickListener(new PayAnyoneClickListener(activity, contact, 1));
                return row;
            }
            case 2:{
                // Finds the first of the strings at or after startIndex; returns (index, length).
                List strings = (List) this.data;
                // arg1 is the text to search and arg2 a boxed start index; the candidates come
                // from data.
                CharSequence text = (CharSequence) arg1;
                int startIndex = (Integer) arg2;
                Pair2 match;
                found: {
                    // With exactly one candidate the search is a single case-sensitive indexOf
                    // from startIndex.
                    if (strings.size() == 1) {
                        int size = strings.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            Requirements.fail("List has more than one element.");
                            return null;
                        }
                        String single = (String) strings.get(0);
                        int position = StringsKt.indexOf(text, single, startIndex, false);
                        if (position >= 0) {
                            match = new Pair2(position, single);
                        } else {
                            match = null;
                        }
                    } else {
                        // A negative start is clamped to 0, and last equals text.length(), so the
                        // scan also tries the position just past the end, where only an empty
                        // candidate can match.
                        startIndex = startIndex < 0 ? 0 : startIndex;
                        int last = new IntRange(startIndex, text.length()).getLast();
                        // A String text uses String.regionMatches and any other CharSequence the
                        // Kotlin overload; both compare case-sensitively.
                        if (text instanceof String) {
                            if (startIndex <= last) {
                                while (true) {
                                    // At each position the candidates are tried in list order, so
                                    // the earliest position wins and, at one position, the first
                                    // listed candidate wins; ["ab","abc"] in "xabc" from 0 match
                                    // "ab" at 1.
                                    Iterator iterator = strings.iterator();
                                    Object element;
                                    String candidate;
                                    do {
                                        if (!iterator.hasNext()) {
                                            element = null;
                                            break;
                                        }
                                        element = iterator.next();
                                        candidate = (String) element;
                                    } while (!candidate.regionMatches(0, (String) text, startIndex, candidate.length()));
                                    String matched = (String) element;
                                    if (matched != null) {
                                        match = new Pair2(startIndex, matched);
                                        break found;
                                    }
                                    // The scan stops after trying last, otherwise it moves on by
                                    // one character.
                                    if (startIndex == last) {
                                        break;
                                    }
                                    startIndex++;
                                }
                                match = null;
                            } else {
                                match = null;
                            }
                        } else if (startIndex <= last) {
                            while (true) {
                                Iterator iterator = strings.iterator();
                                Object element;
                                String candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        element = null;
                                        break;
                                    }
                                    element = iterator.next();
                                    candidate = (String) element;
                                } while (!StringsKt.regionMatches(candidate, 0, text, startIndex, candidate.length(), false));
                                String matched = (String) element;
                                if (matched != null) {
                                    match = new Pair2(startIndex, matched);
                                    break found;
                                }
                                if (startIndex == last) {
                                    break;
                                }
                                startIndex++;
                            }
                            match = null;
                        } else {
                            match = null;
                        }
                    }
                }
                // The matched string is replaced by its length, giving (1, 2) in the example
                // above; no match returns null.
                if (match != null) {
                    Object position = match.first;
                    Integer length = ((String) match.second).length();
                    return new Pair2(position, length);
                }
                return null;
            }

            default: {
                // Finds the first of the chars at or after startIndex; returns (index, 1).
                char[] chars = (char[]) this.data;
                CharSequence text = (CharSequence) arg1;
                int startIndex = (Integer) arg2;
                // indexOfAny gives the first position at or after startIndex holding any of the
                // chars, compared case-sensitively, or -1.
                int position = StringsKt.indexOfAny(text, chars, startIndex, false);
                Pair2 match;
                if (position < 0) {
                    match = null;
                } else {
                    // A char match always has length 1: chars ',' and ';' in "a;b,c" from 0 give
                    // (1, 1).
                    match = new Pair2(position, 1);
                }

                return match;
            }
        }
    }
}
