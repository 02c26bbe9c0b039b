/*
 * A Runnable that animates one ImageView through one of two steps. Both steps animate the same
 * alpha and scale properties, so kind 1 undoes the 0.6 scale and zero alpha that kind 0 leaves
 * behind.
 */
package unnamed;

import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import talrotor.recharge.R;

/**
 * The icon change of the wallet PIN success dialog: kind 0 shrinks and fades out the starting
 * icon, kind 1 puts in the success tick and pops it back in.
 */
public final class IconSwapTask implements Runnable {
    public final ImageView icon;
    public final int kind;

    public IconSwapTask(ImageView icon, int kind) {
        this.icon = icon;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ImageView icon = this.icon;
        if (this.kind == 0) {
            icon.animate().alpha(0.0f).scaleX(0.6f).scaleY(0.6f).setDuration(160L).start();
            return;
        }
        // The image is swapped while the icon is still faded and shrunk from kind 0, so the change
        // stays hidden until the pop-in.
        icon.setImageResource(R.drawable.ic_mpin_success);
        // An overshoot with tension 2 carries the scale briefly past 1.0 before it settles, which
        // produces the pop.
        icon.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(260L).setInterpolator(new OvershootInterpolator(2.0f)).start();
    }
}
