/*
 * Shows a support chat screen for signed-in user accounts and rebuilds it from a TicketState each
 * time a result is applied. onCreate binds every view, checks the login flag and the role, reads a
 * requested ticket id from the Intent and calls loadTickets(true). loadTickets marks a load as
 * running, can show the loading panel, and starts a BackgroundTask thread with a snapshot of
 * ticketId. applyTicketsResult fills the ticket spinner, header card, status chip, details block
 * and message bubbles. ticketId is shared state: it seeds each load, picks the ticket when a
 * result names none, and is then overwritten with the chosen ticket's id.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.BackgroundTask;
import kotlin.collections.EmptyList;
import unnamed.RefreshRunnable;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SpinnerSelectListener;
import unnamed.SupportChatClickListener;
import unnamed.SupportChatListener;
import unnamed.TaskRunnable;
import unnamed.SpinnerOptionsAdapter;
import unnamed.TicketMessage;
import unnamed.TicketState;
import unnamed.SupportTicket;
import kotlin.collections.SetsKt;
import androidx.core.view.ViewCompat;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import unnamed.CodeHelpers;
import kotlin.jvm.internal.Intrinsics;
import unnamed.WalletHubClient;
import unnamed.UserRole;
import unnamed.TokenStore;
import unnamed.StringUtils2;
import unnamed.ViewFinder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import unnamed.BaseActivity;
import kotlin.Result.Failure;
import kotlin.text.StringsKt;

public final class SupportChatActivity extends BaseActivity {

    public static final int INITIAL_STATE = 0;
    /**
     * Holds every view of the inflated layout and is set once in onCreate. Each `binding == null`
     * check below throws Kotlin's uninitialized-property exception if a method runs before that.
     */
    public ActivityBinding binding;
    /**
     * Created in onCreate and read there for the "logged_in" flag and the user role.
     */
    public TokenStore sessionPrefs;
    /**
     * Bound to the main looper, so refreshRunnable always runs on the UI thread, where views may
     * be touched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts empty, may be replaced by the "support_ticket_id" extra, and is rewritten by
     * applyTicketsResult to the shown ticket's id, or to "" when no ticket is shown.
     */
    public String ticketId = "";

    /**
     * Starts as Kotlin's shared empty list, so code that reads it before the first result sees no
     * tickets instead of null.
     */
    public List<SupportTicket> tickets = EmptyList.INSTANCE;

    /**
     * Created in the constructor, so it exists before any lifecycle callback runs.
     */
    public final ActivityResultLauncher resultLauncher;
    /**
     * Set by loadTickets and not cleared in the code shown; while it is true, later loadTickets
     * calls return at once.
     */
    public boolean isLoading;

    /**
     * True only while applyTicketsResult replaces the spinner's adapter and selection, and false
     * again once the ticket count is written.
     */
    public boolean suppressSpinnerEvents;
    /**
     * Posted on mainHandler ten seconds after each onResume and removed in onPause and onResume.
     */
    public final RefreshRunnable refreshRunnable = new RefreshRunnable(13, this);

    public SupportChatActivity() {
        resultLauncher = registerForResult(new SupportChatListener(this), new ActivityResultContracts.StartActivityForResult());
    }

    /**
     * Appends one centered, full-width notice to the end of messagesContainer. It shows the text
     * from WalletHubClient.translate when an app context exists and that call returns non-null,
     * and the raw text otherwise.
     */
    public final void addSystemMessage(String message) {
        TextView textView = new TextView(this);
        Context context = WalletHubClient.appContext;


        String translated;

        // With no app context the message is shown untranslated; a null translation keeps the
        // original text as well.
        if (context != null) {
            translated = WalletHubClient.instance.translate(context, message);
            if (translated != null) {
                message = translated;
            }
        }

        textView.setText(message);
        textView.setTextSize(12f);
        textView.setTextColor(Color.parseColor("#1D5BBA"));
        textView.setGravity(Gravity.CENTER);
        // Padding is given in dp and turned into pixels by toDp, so the notice keeps the same
        // physical size at any screen density.
        textView.setPadding(toDp(12), toDp(8), toDp(12), toDp(8));
        // Light rounded background with a 14dp corner radius and the shared 1dp border from
        // createBubbleBackground.
        textView.setBackground(createBubbleBackground("#EAF3FF", 14f));

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the notice spans the container width and is
        // as tall as its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                -1,
                -2
        );

        params.setMargins(
                toDp(8),
                toDp(6),
                toDp(8),
                toDp(6)
        );

        ViewGroup messageContainer = binding.messagesContainer;

        messageContainer.addView(textView, params);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with a null parent and without attaching, so the root is placed on screen only
        // by setContentView after every view is found.
        View view = getLayoutInflater().inflate(2131493045, null, false);
        // Set just before each lookup, so if a lookup returns null and the block is left early, it
        // still holds the id that failed and the error message can name that view.
        int missingViewId;
        // Every view of the layout must be present; the first missing one is reported by resource name.
        findViews:
        {
            missingViewId = 2131296405;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, missingViewId);
            if (backButton == null) {
                break findViews;
            }
            missingViewId = 2131296485;
            MaterialCardView composerCard = (MaterialCardView) ViewFinder.findChildViewById(view, missingViewId);
            if (composerCard == null) {
                break findViews;
            }
            missingViewId = 2131296644;
            LinearLayout emptyStateLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingViewId);
            if (emptyStateLayout == null) {
                break findViews;
            }
            missingViewId = 2131296853;
            LinearLayout loadingLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingViewId);
            if (loadingLayout == null) {
                break findViews;
            }
            missingViewId = 2131296855;
            TextView loadingText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (loadingText == null) {
                break findViews;
            }
            missingViewId = 2131296895;
            EditText messageInput = (EditText) ViewFinder.findChildViewById(view, missingViewId);
            if (messageInput == null) {
                break findViews;
            }
            missingViewId = 2131296897;
            LinearLayout messagesContainer = (LinearLayout) ViewFinder.findChildViewById(view, missingViewId);
            if (messagesContainer == null) {
                break findViews;
            }
            missingViewId = 2131296898;
            ScrollView messagesScroll = (ScrollView) ViewFinder.findChildViewById(view, missingViewId);
            if (messagesScroll == null) {
                break findViews;
            }
            missingViewId = 2131296980;
            MaterialButton newTicketButton = (MaterialButton) ViewFinder.findChildViewById(view, missingViewId);
            if (newTicketButton == null) {
                break findViews;
            }
            missingViewId = 2131297308;
            MaterialButton refreshButton = (MaterialButton) ViewFinder.findChildViewById(view, missingViewId);
            if (refreshButton == null) {
                break findViews;
            }
            missingViewId = 2131297376;
            MaterialButton sendButton = (MaterialButton) ViewFinder.findChildViewById(view, missingViewId);
            if (sendButton == null) {
                break findViews;
            }
            missingViewId = 2131297462;
            TextView statusProgressText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (statusProgressText == null) {
                break findViews;
            }
            missingViewId = 2131297526;
            TextView ticketCountText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (ticketCountText == null) {
                break findViews;
            }
            missingViewId = 2131297527;
            TextView ticketIdText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (ticketIdText == null) {
                break findViews;
            }
            missingViewId = 2131297528;
            MaterialCardView ticketSelectorCard = (MaterialCardView) ViewFinder.findChildViewById(view, missingViewId);
            if (ticketSelectorCard == null) {
                break findViews;
            }
            missingViewId = 2131297529;
            Spinner ticketSpinner = (Spinner) ViewFinder.findChildViewById(view, missingViewId);
            if (ticketSpinner == null) {
                break findViews;
            }
            missingViewId = 2131297530;
            TextView ticketStatusChip = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (ticketStatusChip == null) {
                break findViews;
            }
            missingViewId = 2131297531;
            TextView ticketSubjectText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (ticketSubjectText == null) {
                break findViews;
            }
            missingViewId = 2131297532;
            MaterialCardView ticketHeaderCard = (MaterialCardView) ViewFinder.findChildViewById(view, missingViewId);
            if (ticketHeaderCard == null) {
                break findViews;
            }
            missingViewId = 2131297549;
            LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(view, missingViewId);
            if (topBar == null) {
                break findViews;
            }
            missingViewId = 2131297600;
            LinearLayout detailsLayout = (LinearLayout) ViewFinder.findChildViewById(view, missingViewId);
            if (detailsLayout == null) {
                break findViews;
            }
            missingViewId = 2131297601;
            TextView summaryText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (summaryText == null) {
                break findViews;
            }
            missingViewId = 2131297602;
            TextView transactionRefText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (transactionRefText == null) {
                break findViews;
            }
            missingViewId = 2131297604;
            TextView categoryText = (TextView) ViewFinder.findChildViewById(view, missingViewId);
            if (categoryText == null) {
                break findViews;
            }
            // The inflated root is expected to be the ConstraintLayout that the binding keeps as
            // its root.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            binding = new ActivityBinding(rootLayout, backButton, composerCard, emptyStateLayout, loadingLayout,
                    loadingText, messageInput, messagesContainer, messagesScroll, newTicketButton, refreshButton,
                    sendButton, statusProgressText, ticketCountText, ticketIdText, ticketSelectorCard, ticketSpinner,
                    ticketStatusChip, ticketSubjectText, ticketHeaderCard, topBar, detailsLayout, summaryText,
                    transactionRefText, categoryText);
            setContentView(rootLayout);

            // Session store for the login flag and the role read below.
            sessionPrefs = new TokenStore(this, 1);
            // Without the "logged_in" flag the user is sent to MainActivity with a "login_only"
            // gate action, and this screen closes before any listener or load is set up.
            if (!sessionPrefs.getFlag("logged_in")) {
                startActivity(new Intent(this, MainActivity.class).addFlags(603979776).putExtra("login_gate_action", "login_only"));
                finish();
                return;
            }
            TokenStore currentPrefs = sessionPrefs;
            // A missing role counts as USER, so an unset role still gets into the chat.
            UserRole role = currentPrefs.getRole();
            if (role == null) {
                role = UserRole.USER;
            }
            // Any role other than USER gets a short toast and the activity closes; only user
            // accounts get past this point.
            if (role != UserRole.USER) {
                Toast.makeText(this, "Support chat user accounts ke liye available hai.", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            Intent intent = getIntent();
            // A missing extra becomes "", which applyTicketsResult treats as no preference: it
            // then picks the result's own selected ticket or the first ticket.
            String stringExtra = intent.getStringExtra("support_ticket_id");
            if (stringExtra == null) {
                stringExtra = "";
            }
            ticketId = stringExtra;
            ActivityBinding currentBinding = binding;
            // viewBinding is only given a value when binding is non-null; the other branch throws,
            // so later lines never use a null viewBinding.
            ActivityBinding viewBinding = null;
            if (currentBinding != null) {
                viewBinding = currentBinding;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            WeakHashMap viewMap = ViewTagStore.map;
            // Window insets for the top bar go to a SupportChatListener that gets this activity.
            ViewCompat.setOnApplyWindowInsetsListener(viewBinding.topBar, new SupportChatListener(this));
            ActivityBinding refreshedBinding = binding;
            if (refreshedBinding != null) {
                viewBinding = refreshedBinding;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The four buttons share one listener class; the integer 0 to 3 is the only thing that
            // tells them apart.
            viewBinding.backButton.setOnClickListener(new SupportChatClickListener(this, 0));
            viewBinding.newTicketButton.setOnClickListener(new SupportChatClickListener(this, 1));
            viewBinding.sendButton.setOnClickListener(new SupportChatClickListener(this, 2));
            viewBinding.refreshButton.setOnClickListener(new SupportChatClickListener(this, 3));
            // The spinner's selection listener is attached before any adapter exists;
            // applyTicketsResult sets suppressSpinnerEvents while it fills the spinner.
            viewBinding.ticketSpinner.setOnItemSelectedListener(new SpinnerSelectListener(1, this));
            // First load shows the loading panel; ticketId already holds the Intent's id, if one
            // was given.
            loadTickets(true);
            return;
        }
        // Reached only by leaving the labeled block early; getResourceName turns the failed id
        // into a readable name for the thrown error.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingViewId)));
    }

    @Override
    public final void onPause() {
        // Stops the pending refresh, so no refresh fires while the screen is paused.
        mainHandler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Removing before posting keeps at most one pending refresh, even if onResume runs more
        // than once without a pause.
        mainHandler.removeCallbacks(refreshRunnable);
        // The refresh fires 10000 ms, that is ten seconds, after the screen resumes.
        mainHandler.postDelayed(refreshRunnable, 10000L);
    }

    /**
     * Turns dp into pixels by multiplying by the screen density and dropping the fraction. At
     * density 2.75, 12 gives 33.0, so 33, and 13 gives 35.75, so 35.
     */
    public final int toDp(int value) {
        return (int) ((float) value * getResources().getDisplayMetrics().density);
    }

    public final void loadTickets(final boolean showLoading) {
        // A second call while a load is running does nothing at all, not even the loading panel
        // update.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // 0 is View.VISIBLE, used to show the loading panel.
        final int visible = 0;
        ActivityBinding loadingTextBinding = null;
        // With showLoading false the current screen stays as it is; the background thread starts
        // either way.
        if (showLoading) {
            ActivityBinding loadingBinding = binding;
            if (loadingBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            loadingBinding.loadingLayout.setVisibility(visible);
            ActivityBinding refreshBinding = binding;
            if (refreshBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // 8 is View.GONE, so the refresh button is hidden while the panel is up.
            refreshBinding.refreshButton.setVisibility(8);
            ActivityBinding currentBinding = binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                loadingTextBinding = currentBinding;
            }
            Context context = WalletHubClient.appContext;


            // English text is the fallback when there is no app context or translate returns null.
            String result = "Loading support chat...";

            if (context != null) {
                String translated = WalletHubClient.instance.translate(context, "Loading support chat...");
                if (translated != null) {
                    result = translated;
                }
            }

            loadingTextBinding.loadingText.setText(result);

        }
        // ticketId is read now, on the calling thread, so the task gets the id as it was at this
        // call even if the field changes before the thread runs.
        final String ticketIdSnapshot = ticketId;
        // Work runs on a new plain Thread, not on the main looper; this method returns as soon as
        // the thread starts.
        new Thread(new BackgroundTask(20, this, ticketIdSnapshot)).start();
    }

    /**
     * Redraws the whole chat from one result. It first picks the ticket to show, then fills the
     * spinner and count, shows or hides the header, empty state and composer, fills the header
     * fields, and rebuilds the message list from scratch. With an empty ticket list and no
     * selected ticket, only the empty state stays visible and the message area is cleared.
     */
    public final void applyTicketsResult(final TicketState result) {
        WalletHubClient client = WalletHubClient.instance;

        ActivityBinding binding = this.binding;
        if (binding != null) {
            // The loading panel is hidden first, whether or not any tickets came back.
            binding.loadingLayout.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The field now holds the result's list; the spinner labels and positions below are built
        // from it, in its order.
        tickets = result.tickets;

        // Ticket choice order: the result's selectedTicket; else the ticket whose id equals
        // ticketId ignoring case; else the first ticket; else null. With ticketId "" and no exact
        // match, the first ticket wins.
        SupportTicket selectedTicket = result.selectedTicket;
        if (selectedTicket == null) {
            String targetTicketId = ticketId;
            for (SupportTicket ticket : tickets) {
                if (StringUtils2.equalsIgnoreCaseNullSafe(ticket.id, targetTicketId)) {
                    selectedTicket = ticket;
                    break;
                }
            }
            if (selectedTicket == null) {
                Object firstTicket = CollectionsKt.firstOrNull(tickets);
                selectedTicket = (SupportTicket) firstTicket;
            }
        }
        // ticketId follows whatever was chosen, so the next load asks for the same ticket; with no
        // ticket it becomes "".
        String selectedTicketId = selectedTicket != null ? selectedTicket.id : null;
        if (selectedTicketId == null) {
            selectedTicketId = "";
        }

        ticketId = selectedTicketId;

        ActivityBinding selectorBinding = this.binding;
        if (selectorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // The selector card shows only when there is at least one ticket.
        selectorBinding.ticketSelectorCard.setVisibility(tickets.isEmpty() ? View.GONE : View.VISIBLE);

        if (!tickets.isEmpty()) {
            Iterable ticketList = tickets;
            // Room is reserved for one label per ticket; collectionSizeOrDefault falls back to 10
            // when the size can't be read.
            ArrayList ticketLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ticketList, 10));
            Iterator iterator = ticketList.iterator();
            while (iterator.hasNext()) {
                SupportTicket ticket = (SupportTicket) iterator.next();
                // Each label is "#", the id, two spaces, a bullet, two spaces, then the subject;
                // id "42" with subject "Refund" gives "#42  •  Refund".
                ticketLabels.add("#" + ticket.id + "  •  " + ticket.subject);
            }

            // Raised before the adapter and selection change and lowered after the count text is
            // set.
            suppressSpinnerEvents = true;

            ActivityBinding adapterBinding = this.binding;
            if (adapterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // A new adapter is built on every result, so spinner entries always match the current
            // ticket list.
            SpinnerOptionsAdapter adapter = new SpinnerOptionsAdapter(
                    android.R.layout.simple_spinner_dropdown_item,
                    this,
                    ticketLabels
            );
            adapterBinding.ticketSpinner.setAdapter(adapter);

            // Searched again in tickets to find the chosen ticket's position.
            String selectedId = selectedTicket != null ? selectedTicket.id : null;
            List<SupportTicket> ticketListAgain = tickets;
            int position = 0;
            boolean found = false;
            // position grows after each miss, so a break leaves it at the match. For tickets A, B,
            // C with B chosen the loop stops at 1; with no match it ends at 3, which the check
            // below turns into 0.
            for (Iterator iterator2 = ticketListAgain.iterator(); iterator2.hasNext(); position++) {
                SupportTicket ticket = (SupportTicket) iterator2.next();
                if (StringUtils2.equalsIgnoreCaseNullSafe(ticket.id, selectedId)) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                position = 0;
            }

            ActivityBinding selectionBinding = this.binding;
            if (selectionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The false argument turns off animation for this selection change.
            selectionBinding.ticketSpinner.setSelection(position, false);

            ActivityBinding countBinding = this.binding;
            if (countBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // Singular only for exactly one: size 1 gives "1 ticket", size 3 gives "3 tickets".
            // Zero can't reach here, since this block runs only for a non-empty list.
            String countText = tickets.size() == 1 ? "1 ticket" : (tickets.size() + " tickets");

            Context ctx = WalletHubClient.appContext;
            if (ctx != null) {
                String translated = client.translate(ctx, countText);
                if (translated == null) {
                    translated = countText;
                }
                countText = translated;
            }
            countBinding.ticketCountText.setText(countText);

            suppressSpinnerEvents = false;
        }

        // The header card and composer show only with a chosen ticket, and the empty state only
        // without one; the three are always set together.
        boolean hasSelectedTicket = selectedTicket != null;

        ActivityBinding openCardBinding = this.binding;
        if (openCardBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        openCardBinding.ticketHeaderCard.setVisibility(hasSelectedTicket ? View.VISIBLE : View.GONE);

        ActivityBinding noTicketBinding = this.binding;
        if (noTicketBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        noTicketBinding.emptyStateLayout.setVisibility(hasSelectedTicket ? View.GONE : View.VISIBLE);

        ActivityBinding composerBinding = this.binding;
        if (composerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        composerBinding.composerCard.setVisibility(hasSelectedTicket ? View.VISIBLE : View.GONE);

        // Read before the header work; the messages are filtered by ticket further down.
        ArrayList messageList = result.messages;

        if (selectedTicket != null) {
            String summary = selectedTicket.description;
            String transactionId = selectedTicket.transactionRef;
            String ticketStatus = selectedTicket.status;


            ActivityBinding headerBinding = this.binding;
            if (headerBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // The header reads "Ticket #" plus the id, passed through translateText.
            headerBinding.ticketIdText.setText(WalletHubClient.translateText("Ticket #" + selectedTicket.id));


            String localizedSubject;

            ActivityBinding subjectBinding = this.binding;
            if (subjectBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // A blank subject shows "Support Ticket" instead of an empty header line.
            if (StringsKt.isBlank(selectedTicket.subject)) {
                localizedSubject = "Support Ticket";
            } else {
                localizedSubject = selectedTicket.subject;
            }

            localizedSubject =
                    WalletHubClient.translateText(localizedSubject);

            subjectBinding.ticketSubjectText.setText(localizedSubject);

            String statusLabel;
            // The status is lower-cased with Locale.US. The hash picks a branch and equals
            // confirms the word, so "closed" shows Closed, "pending" In Review and "resolved"
            // Resolved; any other value, or a different word with the same hash, shows Open.
            String statusLabelKey = CodeHelpers.toLowerCaseWith(Locale.US, ticketStatus, Locale.US);
            int statusHash = statusLabelKey.hashCode();
            if (statusHash == -1357520532) {
                statusLabel = statusLabelKey.equals("closed") ? "Closed" : "Open";
            } else if (statusHash == -682587753) {
                statusLabel = statusLabelKey.equals("pending") ? "In Review" : "Open";
            } else if (statusHash == -341328904 && statusLabelKey.equals("resolved")) {
                statusLabel = "Resolved";
            } else {
                statusLabel = "Open";
            }

            // Upper-cased before translation, so In Review becomes "IN REVIEW" on the chip.
            String localizedStatusLabel = WalletHubClient.translateText(statusLabel.toUpperCase(Locale.US));

            ActivityBinding statusBinding = binding;
            statusBinding.ticketStatusChip.setText(localizedStatusLabel);

            int statusBackgroundRes;

            String statusKeyForBackground = ticketStatus.toLowerCase(Locale.US);
            // Chip background: "closed" and "resolved" get the green drawable, "pending" the
            // orange one, and every other status the blue one.
            switch (statusKeyForBackground.hashCode()) {
                case -1357520532:
                    if (statusKeyForBackground.equals("closed")) {
                        statusBackgroundRes = R.drawable.bg_status_green;
                    } else {
                        statusBackgroundRes = R.drawable.bg_status_blue;
                    }
                    break;

                case -682587753:
                    if (statusKeyForBackground.equals("pending")) {
                        statusBackgroundRes = R.drawable.bg_status_orange;
                    } else {
                        statusBackgroundRes = R.drawable.bg_status_blue;
                    }
                    break;

                case -341328904:
                    if (statusKeyForBackground.equals("resolved")) {
                        statusBackgroundRes = R.drawable.bg_status_green;
                    } else {
                        statusBackgroundRes = R.drawable.bg_status_blue;
                    }
                    break;

                default:
                    statusBackgroundRes = R.drawable.bg_status_blue;
                    break;
            }

            binding.ticketStatusChip.setBackgroundResource(statusBackgroundRes);

            int statusTextColor;

            String statusKeyForTextColor = ticketStatus;

            // Chip text color follows the same split: one color for "closed" and "resolved", one
            // for "pending", and a default for the rest; a matching hash still needs an exact
            // equals hit.
            switch (statusKeyForTextColor.hashCode()) {
                case -1357520532:
                    if (statusKeyForTextColor.equals("closed")) {
                        statusTextColor = Color.parseColor("#08733E");
                    } else {
                        statusTextColor = Color.parseColor("#0B5EBD");
                    }
                    break;

                case -682587753:
                    if (statusKeyForTextColor.equals("pending")) {
                        statusTextColor = Color.parseColor("#A05A00");
                    } else {
                        statusTextColor = Color.parseColor("#0B5EBD");
                    }
                    break;

                case -341328904:
                    if (statusKeyForTextColor.equals("resolved")) {
                        statusTextColor = Color.parseColor("#08733E");
                    } else {
                        statusTextColor = Color.parseColor("#0B5EBD");
                    }
                    break;

                default:
                    statusTextColor = Color.parseColor("#0B5EBD");
                    break;
            }

            binding.ticketStatusChip.setTextColor(statusTextColor);

            String progressText;
            String statusKeyForProgress = ticketStatus;

            // Three-step progress line: "pending" shows Open done and In Review current; "closed"
            // and "resolved" show all three done; every other status shows Open as current and the
            // other two not reached.
            switch (statusKeyForProgress.hashCode()) {
                case -1357520532:
                    if (statusKeyForProgress.equals("closed")) {
                        progressText = "✓ Open     ✓ In Review     ✓ Resolved";
                    } else {
                        progressText = "● Open     ○ In Review     ○ Resolved";
                    }
                    break;

                case -682587753:
                    if (statusKeyForProgress.equals("pending")) {
                        progressText = "✓ Open     ● In Review     ○ Resolved";
                    } else {
                        progressText = "● Open     ○ In Review     ○ Resolved";
                    }
                    break;

                case -341328904:
                    if (statusKeyForProgress.equals("resolved")) {
                        progressText = "✓ Open     ✓ In Review     ✓ Resolved";
                    } else {
                        progressText = "● Open     ○ In Review     ○ Resolved";
                    }
                    break;

                default:
                    progressText = "● Open     ○ In Review     ○ Resolved";
                    break;
            }

            String translatedProgressText =
                    WalletHubClient.translateText(progressText);

            ActivityBinding progressBinding = binding;

            progressBinding.statusProgressText.setText(translatedProgressText);

            ActivityBinding detailBinding = this.binding;
            if (detailBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            // isBlank is true for empty or whitespace-only text, so a value of spaces counts as
            // missing.
            boolean hasTransactionId =
                    !StringsKt.isBlank(transactionId);

            boolean hasSummary =
                    !StringsKt.isBlank(summary);

            // The details block hides only when both the transaction reference and the summary are
            // blank.
            detailBinding.detailsLayout.setVisibility(
                    hasTransactionId || hasSummary
                            ? View.VISIBLE
                            : View.GONE
            );

            ActivityBinding categoryBinding = this.binding;
            if (categoryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            String categoryLabel;

            // Category is lower-cased with Locale.US before matching, so "Wallet" and "WALLET"
            // both give "Wallet Support"; any unlisted category gives "Service Support".
            switch (
                    selectedTicket.category.toLowerCase(Locale.US)
                    ) {

                case "recharge":
                    categoryLabel = "Recharge Support";
                    break;

                case "dispute":
                    categoryLabel = "Payment Dispute";
                    break;

                case "wallet":
                    categoryLabel = "Wallet Support";
                    break;

                case "bbps":
                    categoryLabel = "Bills & BBPS Support";
                    break;

                case "technical":
                    categoryLabel = "Technical Support";
                    break;

                default:
                    categoryLabel = "Service Support";
                    break;
            }

            String localizedCategoryLabel =
                    WalletHubClient.translateText(
                            categoryLabel
                    );

            categoryBinding.categoryText.setText(
                    localizedCategoryLabel
            );

            // A blank reference shows a fixed "No transaction reference" line instead of an empty
            // one.
            String transactionLabel =
                    StringsKt.isBlank(transactionId)
                            ? "No transaction reference"
                            : transactionId;

            ActivityBinding amountBinding = this.binding;
            if (amountBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            String localizedAmountLabel =
                    WalletHubClient.translateText(
                            transactionLabel
                    );

            amountBinding.transactionRefText.setText(
                    localizedAmountLabel
            );

            // A blank description shows a fixed "Support request created." summary.
            String status2 = StringsKt.isBlank(summary) ? "Support request created." : summary;
            ActivityBinding summaryBinding = binding;
            if (summaryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }

            String localizedSummary =
                    WalletHubClient.translateText(
                            status2
                    );

            summaryBinding.summaryText.setText(
                    localizedSummary
            );

            // Only an exact "resolved" or "closed" counts as finished; for those the input and
            // send button are disabled.
            boolean isClosed = SetsKt.setOf(new String[]{"resolved", "closed"}).contains(ticketStatus);

            ActivityBinding inputBinding = binding;
            if (inputBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            inputBinding.messageInput.setEnabled(!isClosed);
            ActivityBinding sendBinding = binding;
            if (sendBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            sendBinding.sendButton.setEnabled(!isClosed);
            EditText editText = binding.messageInput;

            // The hint tells a finished ticket from an open one, since the disabled box alone
            // gives no reason.
            String hintText = isClosed ? "Ticket resolved" : "Type a message";

            editText.setHint(WalletHubClient.translateText(hintText));
        }
        ActivityBinding containerBinding = binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Old bubbles are always removed, even when the method returns next, so a screen with no
        // ticket shows no messages from an earlier result.
        containerBinding.messagesContainer.removeAllViews();
        if (selectedTicket == null) {
            return;
        }
        // Only messages for the shown ticket are kept.
        ArrayList filteredMessages = new ArrayList();
        Iterator filterIterator = messageList.iterator();
        while (filterIterator.hasNext()) {
            Object item = filterIterator.next();

            TicketMessage message = (TicketMessage) item;

            // A message with a blank ticketId is kept for any ticket; otherwise its ticketId must
            // equal the chosen id, ignoring case.
            if (StringsKt.isBlank(message.ticketId) || message.ticketId.equalsIgnoreCase(selectedTicket.id)) {

                filteredMessages.add(item);
            }
        }

        // With no kept messages, one system notice fills the chat, so an open ticket never shows
        // an empty conversation.
        if (filteredMessages.isEmpty()) {

            addSystemMessage("Ticket created. Support team ko details bhej di gayi hain.");

        } else {

            Iterable messageIterable = filteredMessages;

            Iterator messageIterator = messageIterable.iterator();

            while (messageIterator.hasNext()) {

                TicketMessage message = (TicketMessage) messageIterator.next();

                // "system" messages skip bubble building and become centered notices through
                // addSystemMessage, which also translates their text.
                if (message.sender.equals("system")) {

                    addSystemMessage(message.text);
                    continue;
                }

                // Only the exact sender "user" counts as the user; every other sender is drawn as
                // the support side.
                boolean isUserMessage =
                        message.sender.equals("user");

                LinearLayout rowLayout =
                        new LinearLayout(this);

                rowLayout.setOrientation(
                        LinearLayout.VERTICAL
                );

                // User bubbles sit at the end of the row and support bubbles at the start, so the
                // two sides read as a conversation.
                rowLayout.setGravity(
                        isUserMessage
                                ? Gravity.END
                                : Gravity.START
                );

                LinearLayout messageBubble =
                        new LinearLayout(this);

                messageBubble.setOrientation(
                        LinearLayout.VERTICAL
                );

                messageBubble.setPadding(
                        toDp(13),
                        toDp(10),
                        toDp(13),
                        toDp(8)
                );

                // User bubbles get a light tint and support bubbles a white fill; both have a 16dp
                // corner radius and the shared border.
                messageBubble.setBackground(

                        createBubbleBackground(

                                isUserMessage
                                        ? "#DDEEFF"
                                        : "#FFFFFF",

                                16f
                        )
                );

                // Elevation is in pixels, so toDp keeps it at one dp of shadow.
                messageBubble.setElevation(toDp(1));

                TextView senderLabel =
                        new TextView(this);

                String senderText =
                        isUserMessage
                                ? "You"
                                : "AK Support";

                // As in addSystemMessage, the sender name stays untranslated when there is no app
                // context or translate returns null.
                Context senderContext =
                        WalletHubClient.appContext;

                if (senderContext != null) {

                    String translatedSender =
                            client.translate(
                                    senderContext,
                                    senderText
                            );

                    if (translatedSender != null) {
                        senderText = translatedSender;
                    }
                }

                senderLabel.setText(senderText);

                senderLabel.setTextSize(11f);

                senderLabel.setTextColor(
                        Color.parseColor(
                                isUserMessage
                                        ? "#1D5BBA"
                                        : "#0B1F5A"
                        )
                );

                senderLabel.setTypeface(
                        senderLabel.getTypeface(),
                        Typeface.BOLD
                );

                messageBubble.addView(
                        senderLabel
                );

                TextView messageBody =
                        new TextView(this);

                // The message body is shown as sent, with no translation, unlike the sender name
                // above.
                messageBody.setText(
                        message.text
                );

                messageBody.setTextSize(14f);

                messageBody.setTextColor(
                        Color.parseColor(
                                "#102A43"
                        )
                );

                messageBody.setPadding(
                        0,
                        toDp(3),
                        0,
                        0
                );

                messageBubble.addView(
                        messageBody
                );

                TextView timeLabel =
                        new TextView(this);

                // The time label shows "Just now" for a blank timestamp, a formatted local time
                // when a pattern parses, and otherwise the first 22 characters of the raw text.
                String timestamp = message.createdAt;

                String formattedTimestamp;

                if (StringsKt.isBlank(timestamp)) {

                    formattedTimestamp =
                            "Just now";

                } else {

                    // Tried in this order: seconds with an offset, then fractional seconds with an
                    // offset, then seconds with no zone. A value with fractional seconds fails the
                    // first pattern at the dot and is read by the second.
                    List<String> formats =
                            ArraysKt.asList(new String[]{
                                    "yyyy-MM-dd'T'HH:mm:ssXXX",
                                    "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                                    "yyyy-MM-dd'T'HH:mm:ss"
                            });

                    Date parsedDate = null;

                    // Try each input pattern in turn; the first that parses wins.
                    for (String inputFormatText : formats) {

                        Object parseResult;

                        // Each pattern gets a new SimpleDateFormat, since that class keeps state
                        // while parsing; the default time zone applies only when the text has no
                        // offset of its own.
                        try {

                            SimpleDateFormat sdf =
                                    new SimpleDateFormat(
                                            inputFormatText,
                                            Locale.US
                                    );

                            sdf.setTimeZone(
                                    TimeZone.getDefault()
                            );

                            parseResult =
                                    sdf.parse(
                                            timestamp
                                    );

                        } catch (Throwable throwable) {

                            parseResult =
                                    new Failure(throwable);
                        }

                        // A failed parse is turned into null, so a bad pattern moves the loop on
                        // to the next one instead of throwing.
                        if (parseResult instanceof Failure) {
                            parseResult = null;
                        }

                        parsedDate =
                                (Date) parseResult;

                        // The first pattern that parses wins; later patterns are not tried.
                        if (parsedDate != null) {
                            break;
                        }
                    }

                    if (parsedDate != null) {

                        // Output is day, short month, and 12-hour time with AM or PM, formatted
                        // with an English-India locale.
                        SimpleDateFormat outputFormat =
                                new SimpleDateFormat(
                                        "dd MMM, hh:mm a",
                                        new Locale(
                                                "en",
                                                "IN"
                                        )
                                );

                        formattedTimestamp =
                                outputFormat.format(
                                        parsedDate
                                );

                    } else {

                        // take returns the whole string when it is shorter than 22 characters, so
                        // short unparsed values appear unchanged.
                        formattedTimestamp =
                                StringsKt.take(
                                        timestamp,
                                        22
                                );
                    }
                }

                timeLabel.setText(
                        formattedTimestamp
                );

                timeLabel.setTextSize(10f);

                timeLabel.setGravity(
                        Gravity.END
                );

                timeLabel.setTextColor(
                        Color.parseColor(
                                "#708399"
                        )
                );

                timeLabel.setPadding(
                        0,
                        toDp(4),
                        0,
                        0
                );

                messageBubble.addView(
                        timeLabel
                );

                // Bubble width is 78 percent of the screen width in pixels, cut to an int: a
                // 1080-pixel-wide screen gives 842.4, so 842.
                LinearLayout.LayoutParams bubbleParams =
                        new LinearLayout.LayoutParams(

                                (int) (
                                        getResources()
                                                .getDisplayMetrics()
                                                .widthPixels
                                                * 0.78f
                                ),

                                -2
                        );

                rowLayout.addView(
                        messageBubble,
                        bubbleParams
                );

                // Rows fill the container width, so the row's gravity can push the bubble to
                // either side.
                LinearLayout.LayoutParams rowParams =
                        new LinearLayout.LayoutParams(

                                -1,
                                -2
                        );

                rowParams.setMargins(
                        toDp(6),
                        toDp(5),
                        toDp(6),
                        toDp(5)
                );

                // Rows are added in list order, so the chat reads top to bottom in the order the
                // result gives.
                binding.messagesContainer.addView(
                        rowLayout,
                        rowParams
                );
            }
        }

        ActivityBinding scrollBinding = binding;
        if (scrollBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // Posted to the scroll view, so the task runs after the views added above are in its
        // message queue, and not inside this method.
        scrollBinding.messagesScroll.post(new TaskRunnable(27, this));
    }

    /**
     * Builds a rounded, solid background with a fixed 1dp border color; color must be a string
     * Color.parseColor accepts.
     */
    public final GradientDrawable createBubbleBackground(String color, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor(color));
        // The radius is cut to a whole dp before scaling: 14f at density 2 gives 28 pixels, and
        // 14.9f would also give 28.
        gradientDrawable.setCornerRadius((float) toDp((int) radius));
        gradientDrawable.setStroke(toDp(1), Color.parseColor("#DCE6F2"));
        return gradientDrawable;
    }
}
