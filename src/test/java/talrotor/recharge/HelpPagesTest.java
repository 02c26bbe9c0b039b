/*
 * Checks the help and policy screens reached from the More hub: the FAQ list with its expanding
 * answers, and the policy pages opened from About with their copy and support actions. follow taps
 * a row and asserts which activity the started intent names. It then launches that activity with
 * the same intent, so the extras carry over. answer scans the FAQ rows for a visible answer that
 * starts with a known prefix, and returns null when none is open.
 */
package talrotor.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** FAQ and legal policies, reached from the More hub. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest extends AppTestSupport {
    /**
     * Opening text of the one FAQ answer the tests toggle; answer() matches on this prefix rather
     * than on the full answer.
     */
    private static final String ANSWER_PREFIX = "Ghabrayein nahi - aise case me paisa gateway";

    /** Help & FAQ lists the questions; tapping one shows its answer, tapping again hides it. */
    @Test
    public void faqAnswerOpensAndClosesOnTap() {
        MoreServicesActivity more = launch(MoreServicesActivity.class);
        FaqActivity faq = follow(more, "Help & FAQ", FaqActivity.class);
        assertEquals(8, faq.binding.itemList.getChildCount());
        // No answer is open before any question is tapped.
        assertNull(answer(faq));
        tapArea(faq, "Payment failed but money got debited?");
        assertNotNull(answer(faq));
        // A second tap on the same question closes it again.
        tapArea(faq, "Payment failed but money got debited?");
        assertNull(answer(faq));
    }

    /** The FAQ's contact button leads to support chat. */
    @Test
    public void faqContactOpensSupportChat() {
        FaqActivity faq = launch(FaqActivity.class);
        tapArea(faq, "Still need help? Contact support");
        // The contact row only starts support chat; the test checks the started intent instead of
        // launching it.
        assertEquals(SupportChatActivity.class.getName(), nextStarted(faq).getComponent().getClassName());
    }

    /** About > Privacy policy shows the privacy text, and "Copy policy" copies it. */
    @Test
    public void privacyPolicyFromAboutIsShownAndCopied() {
        AboutActivity about = follow(launch(MoreServicesActivity.class), "App version aur jaankari", AboutActivity.class);
        PolicyDetailActivity policy = follow(about, "Privacy policy", PolicyDetailActivity.class);
        assertNotNull(findText(policy, "Privacy Policy"));
        assertNotNull(findText(policy, "Data Protection"));
        tap(policy, "Copy policy");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text is the page's whole text: the title, a blank line, then the first
        // section.
        assertTrue(copied.startsWith("Privacy Policy\n\nRegulatory Notice"));
        assertEquals("Policy copied", ShadowToast.getTextOfLatestToast());
    }

    /** The terms and refund rows open their own texts; the policy page leads to support. */
    @Test
    public void termsAndRefundRowsOpenTheirPolicies() {
        AboutActivity about = launch(AboutActivity.class);
        PolicyDetailActivity terms = follow(about, "Terms and conditions", PolicyDetailActivity.class);
        assertNotNull(findText(terms, "Terms & Conditions"));
        PolicyDetailActivity refund = follow(about, "Refund policy", PolicyDetailActivity.class);
        assertNotNull(findText(refund, "Refund Policy"));
        // The refund page must not carry the privacy text, which shows that each row picks its own
        // policy for the shared detail screen.
        assertNull(findText(refund, "Privacy Policy"));
        tap(refund, "Contact support");
        assertEquals(SupportChatActivity.class.getName(), nextStarted(refund).getComponent().getClassName());
    }

    private static android.view.View answer(FaqActivity faq) {
        // Checks every row and returns an answer only if it is both shown and starts with
        // ANSWER_PREFIX, so a hidden answer counts as closed.
        for (int i = 0; i < faq.binding.itemList.getChildCount(); i++) {
            android.widget.TextView a = faq.binding.itemList.getChildAt(i).findViewById(R.id.tvFaqA);
            if (a.isShown() && a.getText().toString().startsWith(ANSWER_PREFIX)) {
                return a;
            }
        }
        return null;
    }

    private static <T extends android.app.Activity> T follow(android.app.Activity from, String text, Class<T> type) {
        tapArea(from, text);
        Intent next = nextStarted(from);
        // Fails the test early if the row opened a different screen than expected.
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Launching with the started intent keeps its extras, which is how one
        // PolicyDetailActivity can show either the terms or the refund text.
        return launch(type, next);
    }
}
