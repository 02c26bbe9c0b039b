/*
 * An Action that sets the profile screen's avatar views after a photo load. It returns Unit so
 * Kotlin callers can treat it as a function.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import talrotor.recharge.ProfileActivity;

/**
 * Outcome of the profile photo download, chosen by kind: 0 no image could be loaded, so the
 * avatar is cleared and the placeholder shows; 1 the image is shown, so the placeholder hides.
 */
public final class ImageCallback implements Action {
    public final ProfileActivity activity;
    public final int kind;

    public ImageCallback(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ProfileFormViews binding = activity.binding;
        if (this.kind == 0) {
            // Clearing the drawable removes any earlier photo, so the placeholder is not shown
            // next to a stale image.
            binding.avatarImage.setImageDrawable(null);
            binding.seventhIcon.setVisibility(View.VISIBLE);
        } else {
            binding.seventhIcon.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
