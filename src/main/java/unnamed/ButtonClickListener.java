/*
 * Handles both header taps of the mobile recharge screen with one listener class, switching on
 * kind. Kind 0 finishes the screen; any other kind checks READ_CONTACTS first, so contacts are
 * read only while the permission is held.
 */
package unnamed;

import talrotor.recharge.MobileRechargeActivity;
import androidx.core.content.ContextCompat;

import android.view.View;

/**
 * The mobile recharge screen's header controls: 0 back closes the screen; 1, the contacts title,
 * loads the device contacts when the app may read them and otherwise asks for that permission
 * (the permission result comes back to the screen's launcher callback).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final MobileRechargeActivity activity;
    public final int kind;

    public ButtonClickListener(MobileRechargeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MobileRechargeActivity screen = this.activity;
        if (this.kind == 0) {
            screen.finish();
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED; otherwise the request goes through the screen's
        // permissionLauncher, and this call loads nothing.
        if (ContextCompat.checkSelfPermission(screen, "android.permission.READ_CONTACTS") == 0) {
            screen.loadContacts();
        } else {
            screen.permissionLauncher.launch("android.permission.READ_CONTACTS");
        }
    }
}
