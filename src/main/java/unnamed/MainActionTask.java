/*
 * Runs one main-screen action on MainActivity, chosen by actionId, and always returns Unit. Each
 * id maps to a fixed step: opening another screen, showing feedback, updating header images, or
 * putting a step behind requireBiometricThen. Some ids chain together; id 1, for example, closes
 * the wallet panel and queues task 14 to open the wallet once biometrics pass.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.MoreServicesActivity;
import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.QrScannerActivity;
import talrotor.recharge.R;
import talrotor.recharge.RewardsActivity;
import talrotor.recharge.WalletActivity;

import android.content.Intent;
import android.view.View;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainActionTask implements Action {
    public final MainActivity activity;
    public final int actionId;

    public MainActionTask(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int action = actionId;
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        switch(action) {
            case 0:
                int flags = MainActivity.DEFAULT_FLAGS;
                // The profile UI is refreshed before the logout snackbar is shown.
                activity.refreshProfileUi();
                RechargeApi.showSuccessSnackbar(activity,"Logout Successful", "You have been logged out.", null, 24);
                return unit;
            case 1:
                int flags1 = MainActivity.DEFAULT_FLAGS;
                activity.closeWalletPanel();
                // Opening the wallet is deferred as task 14 until biometric confirmation succeeds.
                activity.requireBiometricThen(new MainActionTask(activity, 14));
                return unit;
            case 2:
                int flags2 = MainActivity.DEFAULT_FLAGS;
                activity.requireBiometricThen(new MainActivityAction(activity, 2));
                return unit;
            case 3:
                // Search focus is cleared first, so the scroll to the top is not interrupted by an
                // active search.
                if (activity.searchActive) {
                    activity.clearSearchFocus();
                }
                MainBinding binding = activity.binding;
                if (binding == null) {
                    // A null binding means the action ran before the activity set it, and this
                    // throws.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.scrollView.smoothScrollTo(0, 0);
                return unit;
            case 4:
                int flags4 = MainActivity.DEFAULT_FLAGS;
                activity.requestHistoryAccess();
                return unit;
            case 5:
                int flags5 = MainActivity.DEFAULT_FLAGS;
                activity.requestScanAndPay();
                return unit;
            case 6:
                int flags6 = MainActivity.DEFAULT_FLAGS;
                activity.startActivity(new Intent(activity, RewardsActivity.class));
                return unit;
            case 7:
                int flags7 = MainActivity.DEFAULT_FLAGS;
                activity.startActivity(new Intent(activity, MoreServicesActivity.class));
                return unit;
            case 8:
                // Uses the first entry of emptyItems, or a generic toast when the list is empty.
                // For example, title "Cashback" with 50 points gives "Cashback activated (+50
                // points)".
                OfferItem offer = (OfferItem) CollectionUtils2.getOrNull(0, activity.emptyItems);
                if (offer == null) {
                    activity.showToast("Offer activated");
                } else {
                    activity.showToast(offer.title + " activated (+" + offer.points + " points)");
                }
                return unit;
            case 9:
                int flags8 = MainActivity.DEFAULT_FLAGS;
                activity.openService("mobile_recharge");
                return unit;
            case 10:
                int flags9 = MainActivity.DEFAULT_FLAGS;
                // 0 is PackageManager.PERMISSION_GRANTED. With camera access the scanner is
                // started through paymentLauncher; without it, the camera permission is requested
                // through contactsPermissionLauncher.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    activity.paymentLauncher.launch(new Intent(activity, QrScannerActivity.class));
                } else {
                    activity.contactsPermissionLauncher.launch("android.permission.CAMERA");
                }
                return unit;
            case 11:
                int flags10 = MainActivity.DEFAULT_FLAGS;
                activity.showDefaultAvatar();
                return unit;
            case 12: {
                MainBinding binding1 = activity.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the progress view and copies the preview's drawable into the header image.
                binding1.progressView.setVisibility(View.GONE);
                MainBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.headerImage.setImageDrawable(binding2.previewImage.getDrawable());
                return unit;
            }
            case 13: {
                MainBinding binding5 = activity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The fallback badge is set only when the header has no drawable, so an existing
                // image is kept.
                if (binding5.headerImage.getDrawable() == null) {
                    MainBinding binding6 = activity.binding;
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding6.headerImage.setImageResource(R.drawable.premium_gold_badge_bg2);
                }
                return unit;
            }
            case 14:
                int flags11 = MainActivity.DEFAULT_FLAGS;
                activity.startActivity(new Intent(activity, WalletActivity.class));
                return unit;
            case 15:
                int flags12 = MainActivity.DEFAULT_FLAGS;
                activity.startActivity(new Intent(activity, PayAnyoneActivity.class));
                return unit;
            case 16:
                int flags13 = MainActivity.DEFAULT_FLAGS;
                // The wallet panel is closed before the history screen opens.
                activity.closeWalletPanel();
                activity.startActivity(new Intent(activity, AllHistoryActivity.class));
                return unit;
            // Any other id, negatives included, runs MainActivityAction 3 behind biometric
            // confirmation.
            default:
                int flags14 = MainActivity.DEFAULT_FLAGS;
                activity.requireBiometricThen(new MainActivityAction(activity, 3));
                return unit;
        }
    }

}
