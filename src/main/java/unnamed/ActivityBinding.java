/*
 * Holds the support chat screen's views as final fields, each set once in the constructor. Four
 * fields are aliases, not separate views: errorView and errorText are the loading block and its
 * text, errorContainer is the refresh button, and scrollView is the messages scroll view. Code
 * that writes to either name of a pair changes the same view, so showing an error and showing
 * loading affect one shared block.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of the support chat screen (layout activity_support_chat), found by SupportChatActivity.
 * A failed chat load shows its message in the loading block (errorView, errorText), together with
 * the Retry button inside it (errorContainer); scrollView is the messages scroll view.
 */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final MaterialCardView composerCard;
    public final LinearLayout emptyStateLayout;
    /**
     * Same view as errorView, so hiding the loading block also hides any error shown there.
     */
    public final LinearLayout loadingLayout;
    /**
     * Same view as errorText; an error message and the loading text overwrite each other.
     */
    public final TextView loadingText;
    public final EditText messageInput;
    public final LinearLayout messagesContainer;
    /**
     * Same view as scrollView.
     */
    public final ScrollView messagesScroll;
    public final MaterialButton newTicketButton;
    /**
     * Same view as errorContainer; changing the visibility of either name changes this one button.
     */
    public final MaterialButton refreshButton;
    public final MaterialButton sendButton;
    public final TextView statusProgressText;
    public final TextView ticketCountText;
    public final TextView ticketIdText;
    public final MaterialCardView ticketSelectorCard;
    public final Spinner ticketSpinner;
    public final TextView ticketStatusChip;
    public final TextView ticketSubjectText;
    public final MaterialCardView ticketHeaderCard;
    public final LinearLayout topBar;
    public final LinearLayout detailsLayout;
    public final TextView summaryText;
    public final TextView transactionRefText;
    public final TextView categoryText;
    public final View errorView;
    public final TextView errorText;
    public final View errorContainer;
    public final ScrollView scrollView;

    /**
     * Takes 25 views; the four alias fields have no parameter of their own.
     */
    public ActivityBinding(ConstraintLayout rootLayout, ImageView backButton, MaterialCardView composerCard, LinearLayout emptyStateLayout, LinearLayout loadingLayout, TextView loadingText, EditText messageInput, LinearLayout messagesContainer, ScrollView messagesScroll, MaterialButton newTicketButton, MaterialButton refreshButton, MaterialButton sendButton, TextView statusProgressText, TextView ticketCountText, TextView ticketIdText, MaterialCardView ticketSelectorCard, Spinner ticketSpinner, TextView ticketStatusChip, TextView ticketSubjectText, MaterialCardView ticketHeaderCard, LinearLayout topBar, LinearLayout detailsLayout, TextView summaryText, TextView transactionRefText, TextView categoryText) {
        this.root = rootLayout;
        this.backButton = backButton;
        this.composerCard = composerCard;
        this.emptyStateLayout = emptyStateLayout;
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.messageInput = messageInput;
        this.messagesContainer = messagesContainer;
        this.messagesScroll = messagesScroll;
        this.newTicketButton = newTicketButton;
        this.refreshButton = refreshButton;
        this.sendButton = sendButton;
        this.statusProgressText = statusProgressText;
        this.ticketCountText = ticketCountText;
        this.ticketIdText = ticketIdText;
        this.ticketSelectorCard = ticketSelectorCard;
        this.ticketSpinner = ticketSpinner;
        this.ticketStatusChip = ticketStatusChip;
        this.ticketSubjectText = ticketSubjectText;
        this.ticketHeaderCard = ticketHeaderCard;
        this.topBar = topBar;
        this.detailsLayout = detailsLayout;
        this.summaryText = summaryText;
        this.transactionRefText = transactionRefText;
        this.categoryText = categoryText;
        // The aliases are assigned from the same parameters, so each one always equals its source
        // field.
        this.errorView = loadingLayout;
        this.errorText = loadingText;
        this.errorContainer = refreshButton;
        this.scrollView = messagesScroll;
    }
}
