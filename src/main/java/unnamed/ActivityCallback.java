/*
 * A single callback class for three screens, where the target's type and then kind choose the
 * branch. onActivityResult handles the recharge screen's contacts permission and, for the wallet,
 * either the notification permission (kind 3) or the document chosen for a QR export.
 * onApplyWindowInsets pads the view for the system bars, and invoke turns the shield switch off.
 * For an export, the path in qrExport is taken and cleared before anything else. A result that
 * arrives with no pending export therefore only resets refreshDone.
 */
package unnamed;

import talrotor.recharge.MobileRechargeActivity;
import talrotor.recharge.ShieldBiometricActivity;
import talrotor.recharge.WalletActivity;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Activity callbacks of the wallet, mobile recharge and shield screens.
 * <ul>
 * <li>(WalletActivity, 0): window insets of the root, whose top and bottom padding become the
 * status and navigation bar heights.</li>
 * <li>(WalletActivity, 1 or 2): the document chosen for the exported QR image; the saved
 * qrExport file is copied into it (DispatchTask2 kind 20). Without a document the file is
 * deleted and the export ends.</li>
 * <li>(WalletActivity, 3): the notification permission; once granted, push sync and the
 * notification worker start.</li>
 * <li>(MobileRechargeActivity): insets of the footer (navigation bar height plus 8dp below it) and
 * the contacts permission: granted loads the contacts, refused shows the allow prompt again.</li>
 * <li>(13, ShieldBiometricActivity): the biometric prompt failed or was cancelled, so the shield
 * switch goes back off and nothing is stored.</li>
 * </ul>
 */
public final class ActivityCallback implements ActivityResultCallback, OnApplyWindowInsetsListener, Action {
    /**
     * -1 for the recharge screen, whose branches go by the target's type instead of kind.
     */
    public final int kind;
    /**
     * Kept as Object; each method casts it to the screen type that its branch expects.
     */
    public final Object target;

    public ActivityCallback(WalletActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    public ActivityCallback(MobileRechargeActivity activity) {
        this.kind = -1;
        this.target = activity;
    }

    public ActivityCallback(int kind, ShieldBiometricActivity activity) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (this.target instanceof MobileRechargeActivity) {
            MobileRechargeActivity activity = (MobileRechargeActivity) this.target;
            // The result is a Boolean grant; null or false counts as refused.
            if (Boolean.TRUE.equals(result)) {
                TextView title = (TextView) activity.binding.contactsTitle;
                title.setText(WalletHubClient.translateText("Contacts"));
                activity.loadContacts();
            } else {
                // The prompt text and an empty list replace whatever contacts were shown.
                activity.showContacts("Allow contacts to show saved mobile numbers", EmptyList.INSTANCE);
            }
            return;
        }
        WalletActivity activity = (WalletActivity) this.target;
        if (this.kind == 3) {
            if (Boolean.TRUE.equals(result)) {
                NotificationHelper.refreshNotifications(activity);
            }
            return;
        }
        String path = activity.qrExport;
        // Cleared first, so the same export file is never copied twice.
        activity.qrExport = null;
        if (path == null) {
            activity.refreshDone = false;
            return;
        }
        File file = new File(path);
        Uri uri = (Uri) result;
        // A null uri means no document was chosen; the saved file is deleted and nothing is
        // copied.
        if (uri == null) {
            file.delete();
            activity.refreshDone = false;
            return;
        }
        // The copy runs on its own thread to keep file I/O off the main thread.
        new Thread(new DispatchTask2(activity, file, uri, 20)).start();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        if (this.target instanceof MobileRechargeActivity) {
            Context context = view.getContext();
            // 8dp in pixels: at a density of 2.0 that is 16 px, so a 48 px navigation bar gives 64
            // px of bottom padding.
            int extra = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), extra + bottom);
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        }
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        // Assigned, not added, so repeated dispatches do not grow the padding.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        return insets;
    }

    @Override
    public final Object invoke() {
        ShieldBiometricActivity activity = (ShieldBiometricActivity) this.target;
        // Returns Unit because it runs as an Action.
        activity.setSwitchChecked(false);
        return Unit.INSTANCE;
    }
}
