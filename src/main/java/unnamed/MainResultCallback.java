package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import talrotor.recharge.MainActivity;

/**
 * A screen started from home came back (kind 12): the profile, balance and unread badge are read
 * again, since that screen may have changed them.
 */
public final class MainResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MainActivity activity;

    public MainResultCallback(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        activity.refreshProfileUi();
        activity.loadUserData();
        activity.updateNotificationBadge();
    }
}
