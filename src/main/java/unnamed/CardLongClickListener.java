/*
 * On a long press of a saved card, builds and shows a bottom-sheet dialog with the card's logo,
 * title, a "Saved card ending" line, two action buttons and a close control. The dialog's views
 * come from an inflated layout and are looked up one at a time. The first missing view stops the
 * build and raises an exception naming that view's resource. Both buttons use
 * CardRemoveClickListener, with modes 0 and 1, and the close control uses DialogDismissListener,
 * each given the dialog.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.CreditCardHomeActivity;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class CardLongClickListener implements View.OnLongClickListener {
    public final CreditCardHomeActivity activity;
    public final SavedCard card;

    public CardLongClickListener(CreditCardHomeActivity creditCardHomeActivity, SavedCard savedCard) {
        this.activity = creditCardHomeActivity;
        this.card = savedCard;
    }

    @Override
    public final boolean onLongClick(View view) {
        CreditCardHomeActivity activity = this.activity;
        SavedCard card = this.card;
        int flag = CreditCardHomeActivity.DEFAULT_FLAG;
        // Feedback constant 0 is the standard long-press haptic.
        view.performHapticFeedback(0);
        // Inflated without a parent, since setContentView attaches it to the dialog later.
        View root = activity.getLayoutInflater().inflate(2131492919, null, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // error below names that exact view. Each nested check advances it before the next
        // findChild.
        int missingId = 2131296407;
        ImageView logoView = (ImageView) ViewFinder.findChild(root, 2131296407);
        if (logoView != null) {
            missingId = 2131296408;
            TextView titleView = (TextView) ViewFinder.findChild(root, 2131296408);
            if (titleView != null) {
                missingId = 2131296441;
                View closeView = (TextView) ViewFinder.findChild(root, 2131296441);
                if (closeView != null) {
                    missingId = 2131296444;
                    TextView subtitleView = (TextView) ViewFinder.findChild(root, 2131296444);
                    if (subtitleView != null) {
                        missingId = 2131296670;
                        View primaryButton = (MaterialButton) ViewFinder.findChild(root, 2131296670);
                        if (primaryButton != null) {
                            missingId = 2131297300;
                            View secondaryButton = (MaterialButton) ViewFinder.findChild(root, 2131297300);
                            if (secondaryButton != null) {
                                // The root is cast to LinearLayout, so the layout's root element
                                // must be one, or this throws ClassCastException.
                                LinearLayout layout = (LinearLayout) root;
                                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                                titleView.setText(card.title);
                                // With lastDigits "4242" the text is "Saved card ending 4242".
                                // concat throws NullPointerException if lastDigits is null.
                                String subtitle = "Saved card ending ".concat(card.lastDigits);
                                Context context = WalletHubClient.appContext;
                                // Translation is applied only once WalletHubClient.appContext is
                                // set and the translator returns a non-null string. Otherwise the
                                // English text is kept.
                                if (context != null) {
                                    String translated = WalletHubClient.translator.translate(context, subtitle);
                                    if (translated != null) {
                                        subtitle = translated;
                                    }
                                }
                                subtitleView.setText(subtitle);
                                Map iconMap = CardStyles.styles;
                                CardStyles.applyCardStyle(logoView, card.brand, card.title);
                                // Styling comes first. The logo is then loaded from the URL, with
                                // brand, title and 54 passed along.
                                activity.loadLogo(logoView, card.logoUrl, card.brand, card.title, 54);
                                primaryButton.setOnClickListener(new CardRemoveClickListener(dialog, activity, card, 0));
                                secondaryButton.setOnClickListener(new CardRemoveClickListener(dialog, activity, card, 1));
                                closeView.setOnClickListener(new DialogDismissListener(dialog, 0));
                                dialog.setContentView(layout);
                                // Content and listeners are set before show() so they are in place
                                // when the dialog appears.
                                dialog.setOnShowListener(new DialogShowListener(dialog));
                                dialog.show();
                                // The window is read after show(), and a dim amount of 0.5 darkens
                                // the content behind the sheet by half.
                                Window window = dialog.getWindow();
                                if (window != null) {
                                    window.setDimAmount(0.5F);
                                }
                                // Returning true consumes the long press, so no click follows it.
                                return true;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into a readable name for the message. throwJavaNpe
        // throws, so the return below is never reached.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return false;
    }
}
