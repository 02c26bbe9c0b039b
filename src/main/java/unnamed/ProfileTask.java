/*
 * Runnable for ProfileActivity, with the action picked by kind. Kinds 0, 3 and 4 make blocking
 * network calls and must run off the main thread, while 1 and 2 touch views and must run on it.
 * Each network result, or the thrown error wrapped in kotlin.Result.Failure, is posted with
 * runOnUiThread to a ProfileUpdateTask.
 */
package unnamed;

import android.view.View;
import android.widget.ScrollView;

import org.json.JSONObject;

import kotlin.Result.Failure;
import talrotor.recharge.ProfileActivity;

/**
 * Profile screen work, chosen by kind: 0 fetches the profile and KYC state (profile_hub state) on
 * a background thread; 1 and 2 run on the main thread and scroll to the personal-details card and
 * to the address card; 3 and 4 save the given details (profile_hub save) on a background thread,
 * 3 for the personal details (alternate phone, date of birth) and 4 for the address. Each result
 * goes back to the screen through ProfileUpdateTask of the same meaning.
 */
public final class ProfileTask implements Runnable {
    public final ProfileActivity activity;
    public final int kind;
    public final AddressInfo details;

    public ProfileTask(ProfileActivity activity, int kind) {
        this(activity, kind, null);
    }

    public ProfileTask(ProfileActivity activity, int kind, AddressInfo details) {
        this.activity = activity;
        this.kind = kind;
        this.details = details;
    }

    @Override
    public final void run() {
        ProfileActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Object result;
                try {
                    result = RechargeApi.INSTANCE.fetchProfile(activity);
                } catch (Throwable th) {
                    // Any Throwable, not only an I/O error, becomes a Failure, so the screen
                    // always gets a result.
                    result = new Failure(th);
                }
                activity.runOnUiThread(new ProfileUpdateTask(activity, result, 0));
                return;
            }
            case 1:
                scrollTo(activity.binding.scrollContainer, activity.binding.sectionNineLayout);
                return;
            case 2:
                scrollTo(activity.binding.scrollContainer, activity.binding.sectionTwoLayout);
                return;
            default: {
                Object result;
                try {
                    JSONObject response = RechargeApi.INSTANCE.saveProfile(activity, details);
                    // The reply is parsed into the saved address plus the server's message, which
                    // is empty when absent.
                    result = new ProfileDetailsResult(RechargeApi.parseAddress(response), response.optString("message"));
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // Kind 3 maps to update kind 1, and every other kind that reaches here, such as 4,
                // maps to 2.
                activity.runOnUiThread(new ProfileUpdateTask(activity, result, this.kind == 3 ? 1 : 2));
                return;
            }
        }
    }

    /** Scrolls so the card's top edge sits at the top of the scroll view. */
    public static void scrollTo(ScrollView scrollView, View card) {
        int top = 0;
        View view = card;
        while (view != null && view != scrollView) {
            top += view.getTop();
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        // The content child's own top is already in the sum, so it is subtracted to give a
        // position in the child's coordinates. Example: a card at 300 in a child whose top is 16
        // sums to 316 and scrolls to 300. The scroll view must have a child.
        scrollView.smoothScrollTo(0, Math.max(0, top - scrollView.getChildAt(0).getTop()));
    }
}
