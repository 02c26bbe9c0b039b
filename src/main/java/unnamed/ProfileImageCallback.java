/*
 * Handles the result of picking a profile image and applies window insets for ProfileActivity. A
 * picked Uri gets a persistable read grant and is written three times to
 * activity.profileImageStore under the key from resolveProfileKey: as the local image, as pending,
 * and with a pending attempt count of 0. The image is then reloaded and, for a logged-in session,
 * a background task is started. The insets handler pads the view's top by an inset plus 8 dp, and
 * pads the root layout's bottom by the larger of two bottom insets.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import talrotor.recharge.ProfileActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileImageCallback implements ResultCallback2, ActionListener, OnApplyWindowInsetsListener {

    public final ProfileActivity activity;

    public ProfileImageCallback(ProfileActivity act) {
        activity = act;
    }

    @Override
    public void onResult(Object result) {
        Uri uri = (Uri) result;
        // A null result means nothing was picked, so nothing is stored or shown.
        if (uri == null) {
            return;
        }
        // Where the provider allows it, the grant keeps the Uri readable across restarts. Any
        // failure, such as a SecurityException when no persistable grant was offered, is ignored
        // and the Uri is still saved.
        try {
            activity.getContentResolver().takePersistableUriPermission(
                    uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Throwable e) {
        }
        String identity = activity.resolveProfileKey();
        WalletPrefs pref = activity.profileImageStore;
        if (pref != null) {
            pref.putLocal(identity, uri.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
            throw null;
        }

        WalletPrefs profileImageUploadStore = activity.profileImageStore;
        if (profileImageUploadStore != null) {
            profileImageUploadStore.putPending(identity, uri.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
            throw null;
        }

        WalletPrefs profileImageUploadStore2 = activity.profileImageStore;
        if (profileImageUploadStore2 != null) {
            profileImageUploadStore2.putPendingAttempt(identity, 0L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
            throw null;
        }
        activity.loadProfileImage();

        TokenStore session = activity.sessionPrefs;
        if (session != null) {
            boolean loggedIn = session.getFlag("logged_in");

            // Only a session with the "logged_in" flag starts BackgroundTask 12 with the Uri on a
            // new thread; the toast is shown either way.
            if (loggedIn) {
                Thread t = new Thread(new BackgroundTask(12, activity, uri));
                t.start();
            }
            activity.showToast("Profile photo updated");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
            throw null;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int statusBarTop = insets.getInsets(1).top;
        int preStripMargin = 8;
        float density = activity.getResources().getDisplayMetrics().density;
        int padHorizontal = v.getPaddingLeft();
        // Example: a top inset of 24 px at density 2.75 gives 8 * 2.75 = 22, so the top padding is
        // 46 px; the cast drops fractional pixels. The left, right and bottom padding keep their
        // values.
        int padTop = statusBarTop + (int) (preStripMargin * density);
        int padRight = v.getPaddingRight();
        int padBottom = v.getPaddingBottom();
        v.setPadding(padHorizontal, padTop, padRight, padBottom);

        // The root layout's bottom padding is the larger of the bottom insets for type masks 519
        // and 8, with its other sides set to 0.
        int bottomSafe = Math.max(insets.getInsets(519).bottom, insets.getInsets(8).bottom);
        ProfileFormViews activityProfileBinding = activity.binding;
        if (activityProfileBinding != null) {
            activityProfileBinding.rootLayout.setPadding(0,0,0,bottomSafe);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The insets are returned unchanged, so this listener does not consume them.
        return insets;
    }
}
