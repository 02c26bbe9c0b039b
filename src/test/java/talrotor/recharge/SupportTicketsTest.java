/*
 * Covers the support flow against the test backend. The chat screen lists the user's tickets; the
 * form creates a ticket and hands back its id as an activity result; the chat then opens that
 * ticket and posts messages to it. Results are passed by hand with receiveResult, since
 * Robolectric does not carry them between activities itself. openChatFromMore and raiseTicket hold
 * the shared steps, and one test points the backend system property at an unreachable address and
 * back.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import com.google.android.material.textfield.TextInputLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import unnamed.BackendSetting;

/** Support chat and raising a support ticket, with the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class SupportTicketsTest extends AppTestSupport {

    /** "New ticket" in support chat opens the form; the created ticket then opens in the chat. */
    @Test
    public void newTicketFromSupportChatOpensInChat() {
        signUp("Tina Ticket", "t8.ticket@mail.example", "9800000811", "Secret@123");
        SupportChatActivity chat = openChatFromMore();
        waitFor("no tickets yet", () -> findText(chat, "No support tickets yet. Create a new ticket to chat with us.") != null);
        tap(chat, "New ticket");
        Intent formIntent = nextStarted(chat);
        assertEquals(SupportTicketFormActivity.class.getName(), formIntent.getComponent().getClassName());
        SupportTicketFormActivity form = launch(SupportTicketFormActivity.class, formIntent);
        type(form, R.id.etTicketDescription, "Recharge not received yet");
        tap(form, "Create Ticket & Start Chat");
        waitFor("ticket created", form::isFinishing);
        ShadowActivity result = shadowOf(form);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The id arrives as the support_ticket_id extra of the form's result. The chat title
        // "Ticket #id" is built from it, so finding that title proves the chat took up this
        // ticket.
        String id = result.getResultIntent().getStringExtra("support_ticket_id");
        shadowOf(chat).receiveResult(formIntent, result.getResultCode(), result.getResultIntent());
        waitFor("ticket in chat", () -> findText(chat, "Ticket #" + id) != null);
        assertNotNull(findText(chat, "1 ticket"));
        // The first message joins the default service (Mobile Recharge), the default issue and the
        // typed text, one per line. With no reference extra, the Reference line is left out;
        // compare the receipt test below.
        assertNotNull(findText(chat, "Service: Mobile Recharge\nIssue: Recharge / service not received\n"
                + "User message: Recharge not received yet"));
    }

    /** A message typed on the open ticket is sent, shown, and kept by the backend. */
    @Test
    public void messageOnTicketIsSentAndKept() {
        signUp("Mona Message", "t8.message@mail.example", "9800000812", "Secret@123");
        // The ticket is raised straight on the form, not from chat, so the chat opened next must
        // find it by loading the user's tickets.
        String id = raiseTicket(new Intent(app(), SupportTicketFormActivity.class), "Wallet not updated after top-up");
        SupportChatActivity chat = openChatFromMore();
        waitFor("ticket in chat", () -> findText(chat, "Ticket #" + id) != null);
        type(chat, R.id.chat_message_input, "Any update please?");
        tap(chat, "Send");
        // Waiting for the send button to be enabled marks the send as done before the cleared
        // input and the shown message are checked.
        waitFor("message sent", () -> chat.binding.sendButton.isEnabled());
        assertEquals("", chat.binding.messageInput.getText().toString());
        assertNotNull(findText(chat, "Any update please?"));
        // A fresh chat activity loads from the backend, so finding the text there shows the
        // message was stored and not only drawn on screen.
        SupportChatActivity reopened = launch(SupportChatActivity.class);
        waitFor("message kept", () -> findText(reopened, "Any update please?") != null);
    }

    /** From a receipt: the service and reference it passes go into the ticket. */
    @Test
    public void receiptDetailsGoIntoTicket() {
        signUp("Ravi Receipt", "t8.receipt@mail.example", "9800000813", "Secret@123");
        // These extras carry what a receipt passes. The service and reference replace the form's
        // defaults and the description fills the detail, so raiseTicket gets null and types
        // nothing.
        Intent fromReceipt = new Intent(app(), SupportTicketFormActivity.class)
                .putExtra("support_service", "DTH Recharge")
                .putExtra("support_transaction_ref", "APPW-0123456789ABCDEF0123456789AB")
                .putExtra("support_description", "Paid but DTH not active");
        String id = raiseTicket(fromReceipt, null);
        // The chat is opened with the ticket id extra, as a form result would give it, not through
        // More services.
        SupportChatActivity chat = launch(SupportChatActivity.class,
                new Intent(app(), SupportChatActivity.class).putExtra("support_ticket_id", id));
        waitFor("ticket in chat", () -> findText(chat, "Ticket #" + id) != null);
        // The title joins the service with the default issue. The reference shows in its own field
        // and again in the first message, between the Issue and User message lines.
        assertNotNull(findText(chat, "DTH Recharge - Recharge / service not received"));
        assertEquals("APPW-0123456789ABCDEF0123456789AB", chat.binding.transactionRefText.getText().toString());
        assertNotNull(findText(chat, "Service: DTH Recharge\nIssue: Recharge / service not received\n"
                + "Reference: APPW-0123456789ABCDEF0123456789AB\nUser message: Paid but DTH not active"));
    }

    /** A detail shorter than 5 characters is refused on the form; nothing is sent. */
    @Test
    public void shortDetailIsRefused() {
        signUp("Sam Short", "t8.short@mail.example", "9800000814", "Secret@123");
        SupportTicketFormActivity form = launch(SupportTicketFormActivity.class);
        // " abc " is five characters long but three once trimmed, and it is refused, so the length
        // check works on the trimmed text.
        type(form, R.id.etTicketDescription, " abc ");
        tap(form, "Create Ticket & Start Chat");
        TextInputLayout layout = form.findViewById(R.id.etTicketDescriptionLayout);
        // String.valueOf turns the CharSequence error into text; a missing error would read as
        // "null" and fail the match.
        assertEquals("Issue ka short detail likhiye.", String.valueOf(layout.getError()));
        assertFalse(form.isFinishing());
        // The enabled type spinner shows the form is still editable after the refusal.
        assertTrue(((Spinner) form.findViewById(R.id.tvTicketType)).isEnabled());
    }

    /** Without login the chat closes and asks home for the login screen. */
    @Test
    public void chatNeedsLogin() {
        // No signUp runs first, so there is no session, and the activity is already finishing by
        // the time launch returns.
        SupportChatActivity chat = launch(SupportChatActivity.class);
        assertTrue(chat.isFinishing());
        Intent next = nextStarted(chat);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The test pins the exact extra key and value that ask home for login only.
        assertEquals("login_only", next.getStringExtra("login_gate_action"));
    }

    /** When the support server cannot be reached the chat says so and offers a retry that loads it. */
    @Test
    public void unreachableServerIsReportedWithRetry() {
        signUp("Una Reach", "t8.unreach@mail.example", "9800000815", "Secret@123");
        // Nothing answers on port 1 of the loopback address, so the load fails with Connection
        // refused. Because Retry works after the property is reset below, the URL is read per
        // request, not once at start.
        System.setProperty(BackendSetting.PROPERTY, "http://127.0.0.1:1");
        SupportChatActivity chat = launch(SupportChatActivity.class);
        waitFor("load fails", () -> findText(chat, "Retry") != null);
        assertTrue(chat.binding.loadingText.getText().toString().contains("Connection refused"));
        // Putting the test backend's base URL back before Retry is what lets the retry succeed,
        // without relaunching the chat.
        System.setProperty(BackendSetting.PROPERTY, backend.baseUrl());
        tap(chat, "Retry");
        waitFor("chat loaded", () -> findText(chat, "No support tickets yet. Create a new ticket to chat with us.") != null);
        // Once loading succeeds, the Retry button is removed, not just hidden behind the list.
        assertNull(findText(chat, "Retry"));
    }

    /**
     * Goes through the More services tile as a user would and checks that it targets the chat,
     * then launches with that very intent so any extras it carries reach the chat.
     */
    private static SupportChatActivity openChatFromMore() {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        tapArea(more, "Support chat");
        Intent next = nextStarted(more);
        assertEquals(SupportChatActivity.class.getName(), next.getComponent().getClassName());
        return launch(SupportChatActivity.class, next);
    }

    /** Sends the ticket form as the user does and returns the new ticket's id. */
    private static String raiseTicket(Intent intent, String detail) {
        SupportTicketFormActivity form = launch(SupportTicketFormActivity.class, intent);
        // With a null detail nothing is typed, so the intent's extras must already supply one, or
        // the form will refuse it.
        if (detail != null) {
            type(form, R.id.etTicketDescription, detail);
        }
        tap(form, "Create Ticket & Start Chat");
        // The form finishing is the only sign that the backend created the ticket; the id is then
        // read from its result.
        waitFor("ticket created", form::isFinishing);
        return shadowOf(form).getResultIntent().getStringExtra("support_ticket_id");
    }
}
