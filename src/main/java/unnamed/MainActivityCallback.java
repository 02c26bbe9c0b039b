/*
 * Routes results from MainActivity's pickers, permission prompts and launched activities, and
 * applies window insets to its layout. A caseIndex fixed at construction picks which branch of
 * onResult runs, and each branch casts the result to the type it expects: a Uri, a Boolean, a
 * permission Map or an ActivityResult. All state read or written lives on the shared activity: its
 * stores, its binding, pendingAction and searchActive. onApplyWindowInsets uses only the activity,
 * so any instance can serve as the insets listener whatever its caseIndex.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import talrotor.recharge.MainActivity;
import talrotor.recharge.QrScannerActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import androidx.core.content.ContextCompat;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

/**
 * Callbacks registered by {@link MainActivity}; {@code caseIndex} selects which result callback
 * this instance handles. The same instance can also serve as the window insets listener.
 */
public final class MainActivityCallback implements ResultCallback, OnApplyWindowInsetsListener {
    /**
     * Values 0 to 6 select the matching case in onResult; any other value falls to the default
     * branch, which expects an ActivityResult.
     */
    public final int caseIndex;
    /**
     * Target of every callback; its binding and stores must be initialized before a callback
     * fires, or the uninitialized-property checks below throw.
     */
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        int caseIndex = this.caseIndex;
        MainActivity activity = this.activity;
        // A result whose runtime type does not match the selected case makes the cast throw
        // ClassCastException, so each instance must be registered only for its matching contract.
        switch (caseIndex) {
            case 0: {
                Uri uri = (Uri) result;
                int i = MainActivity.DEFAULT_FLAGS;
                // A null Uri means nothing was picked, and the branch does nothing.
                if (uri != null) {
                    try {
                        // Failures here are swallowed, so the Uri is still stored and shown even
                        // when no lasting read grant could be taken.
                        activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } catch (Throwable ignored) {
                    }
                    String identifier = activity.getIdentifierKey();
                    WalletPrefs walletPrefs = activity.profileImageStore;
                    if (walletPrefs == null) {
                        // This Kotlin helper always throws UninitializedPropertyAccessException,
                        // so the throw null after it is never reached; the same pattern repeats
                        // for every lateinit field below.
                        Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                        throw null;
                    }
                    // The same Uri string goes to the local and pending entries, and the attempt
                    // count is reset to 0. All three writes finish before tryLoadAvatar and
                    // retryPendingProfileUpload run.
                    walletPrefs.putLocal(identifier, uri.toString());
                    WalletPrefs walletPrefs1 = activity.profileImageStore;
                    if (walletPrefs1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                        throw null;
                    }
                    walletPrefs1.putPending(identifier, uri.toString());
                    WalletPrefs walletPrefs2 = activity.profileImageStore;
                    if (walletPrefs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileImageStore");
                        throw null;
                    }
                    walletPrefs2.putPendingAttempt(identifier, 0L);
                    activity.tryLoadAvatar(uri.toString());
                    activity.retryPendingProfileUpload();
                    activity.showToast("Profile photo updated");
                }
                return;
            }
            case 1: {
                boolean it = (Boolean) result;
                int i = MainActivity.DEFAULT_FLAGS;
                // The Boolean is the grant result; the scanner starts only when the camera
                // permission was granted.
                if (it) {
                    activity.paymentLauncher.launch(new Intent(activity, QrScannerActivity.class));
                } else {
                    activity.showToast("Camera permission required for QR scan");
                }
                return;
            }
            case 2: {
                boolean it = (Boolean) result;
                int i = MainActivity.DEFAULT_FLAGS;
                if (it) {
                    // Notifications are refreshed only on a grant; a denial only shows a toast.
                    NotificationHelper.refreshNotifications(activity);
                    activity.showToast("Notifications enabled");
                } else {
                    activity.showToast("Notifications permission denied");
                }
                return;
            }
            case 3: {
                boolean it = (Boolean) result;
                int i = MainActivity.DEFAULT_FLAGS;
                if (it) {
                    activity.showToast("Contacts permission enabled");
                } else {
                    activity.showToast("Contacts permission denied");
                }
                return;
            }
            case 4: {
                Map<?, ?> result2 = (Map<?, ?>) result;
                int i = MainActivity.DEFAULT_FLAGS;
                // Map.get returns null for a missing key, which is not equal to TRUE, so an absent
                // entry counts as not granted.
                boolean locationFineGranted = Intrinsics.areEqual(result2.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE);
                boolean locationCoarseGranted = Intrinsics.areEqual(result2.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE);
                // Either precise or approximate location is enough to report the permission as
                // enabled.
                if (locationFineGranted || locationCoarseGranted) {
                    activity.showToast("Location permission enabled");
                } else {
                    activity.showToast("Location permission denied");
                }
                return;
            }
            case 5: {
                ActivityResult scanResult = (ActivityResult) result;
                int i = MainActivity.DEFAULT_FLAGS;
                int resultCode = scanResult.resultCode;
                // -1 is Activity.RESULT_OK. A cancelled scan, missing data or a missing qr_result
                // extra all end silently with no toast.
                if (resultCode == -1) {
                    Intent data = scanResult.data;
                    if (data != null) {
                        String qrValue = data.getStringExtra("qr_result");
                        if (qrValue != null) {
                            Object outcome;
                            // Any Throwable from handleQrPayload, errors included, is caught and
                            // wrapped as a failure outcome, so a bad payload never escapes this
                            // callback.
                            try {
                                activity.handleQrPayload(qrValue);
                                outcome = Unit.INSTANCE;
                            } catch (Throwable th) {
                                outcome = new Failure(th);
                            }
                            // Only a failure outcome shows the retry toast; success shows nothing
                            // here.
                            if (Result.exceptionOrNull(outcome) != null) {
                                activity.showToast("QR process failed. Please scan again.");
                            }
                        }
                    }
                }
                return;
            }
            case 6: {
                Map<?, ?> result2 = (Map<?, ?>) result;
                int i = MainActivity.DEFAULT_FLAGS;
                // Below API 33 notifications need no runtime grant, so the refresh always runs.
                // From 33 on it runs if the result map reports a grant, or if the permission is
                // already granted (0 is PERMISSION_GRANTED) even though the map does not report
                // it.
                if (Build.VERSION.SDK_INT < 33
                        || Intrinsics.areEqual(result2.get("android.permission.POST_NOTIFICATIONS"), Boolean.TRUE)
                        || ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0) {
                    NotificationHelper.refreshNotifications(activity);
                }
                return;
            }
            default: {
                ActivityResult authResult = (ActivityResult) result;
                int i = MainActivity.DEFAULT_FLAGS;
                // The pending action is read and cleared before the login check, so it runs at
                // most once and is dropped when the user is not logged in.
                Action action = activity.pendingAction;
                activity.pendingAction = null;
                TokenStore tokenStore = activity.sessionPrefs;
                if (tokenStore == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                    throw null;
                }
                // Only the stored logged_in flag is checked, not the result code, so refreshing
                // the UI and running the saved action depend on session state alone.
                if (tokenStore.getFlag("logged_in")) {
                    activity.refreshProfileUi();
                    activity.loadUserData();
                    activity.updateNotificationBadge();
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        int i = MainActivity.DEFAULT_FLAGS;
        WindowInsetsCompat insetsImpl = insets;
        // 8 is the mask that WindowInsetsCompat.Type.ime() returns, so this tests whether the
        // on-screen keyboard is shown.
        boolean imeVisible = insetsImpl.isVisible(8);
        MainActivity activity = this.activity;

        MainBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The view is hidden only while both the keyboard is up and search is active; in every
        // other case it is made visible again.
        binding.hideOnKeyboardView.setVisibility((imeVisible && activity.searchActive) ? View.GONE : View.VISIBLE);
        if (activity.searchActive) {
            MainBinding binding1 = activity.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Each inset change during search, such as the keyboard opening or closing, recomputes
            // suggestions from the current query text.
            activity.updateSearchSuggestions(binding1.searchInput.getText().toString());
        }

        // Masks 1 and 2 are status bars and navigation bars. The top inset pushes the banner and
        // toolbar down, and the bottom inset lifts the navigation views.
        int topInset = insetsImpl.getInsets(1).top;
        int bottomInset = insetsImpl.getInsets(2).bottom;

        MainBinding binding2 = activity.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View wrapBanner = binding2.wrapBanner;
        // Top padding is dp(10) plus the status bar height; with a top inset of 24 px it becomes
        // dp(10) + 24. The other three sides keep their current values.
        wrapBanner.setPadding(wrapBanner.getPaddingLeft(),
                activity.dp(10) + topInset,
                activity.binding.wrapBanner.getPaddingRight(),
                activity.binding.wrapBanner.getPaddingBottom());

        MainBinding binding3 = activity.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The toolbar's left and right padding are forced to 0, and its bottom padding is fixed at
        // dp(14) whatever the insets.
        binding3.toolbar.setPadding(0, activity.dp(8) + topInset, 0, activity.dp(14));

        MainBinding binding4 = activity.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The footer's top padding is cleared and its bottom set to dp(8), independent of the
        // insets.
        binding4.contentFooter.setPadding(binding4.contentFooter.getPaddingLeft(), 0, activity.binding.contentFooter.getPaddingRight(),
                activity.dp(8));

        MainBinding binding5 = activity.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View bottomNav = binding5.bottomNav;
        // Bottom padding is dp(8) plus the navigation bar height, which keeps its content above
        // the system bar.
        bottomNav.setPadding(bottomNav.getPaddingLeft(),
                activity.binding.bottomNav.getPaddingTop(),
                activity.binding.bottomNav.getPaddingRight(),
                activity.dp(8) + bottomInset);

        MainBinding binding6 = activity.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams params = binding6.navRoot.getLayoutParams();
        int navHeight = activity.dp(76);
        // The height is written and layout requested only when it differs from dp(76), which
        // avoids a new layout pass on every inset change.
        if (params.height != navHeight) {
            params.height = navHeight;
            MainBinding binding7 = activity.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding7.navRoot.setLayoutParams(params);
        }

        // The same params object is reused. Inside a ConstraintLayout its bottom margin also
        // tracks dp(8) plus the navigation bar height, and setLayoutParams is called again to
        // apply it.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ConstraintLayout.LayoutParams) params;
            marginParams.bottomMargin = activity.dp(8) + bottomInset;
            MainBinding binding8 = activity.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.navRoot.setLayoutParams(marginParams);
        }

        MainBinding binding9 = activity.binding;
        if (binding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View navRoot = binding9.navRoot;
        // Only the bottom padding changes, to a fixed dp(4).
        navRoot.setPadding(navRoot.getPaddingLeft(),
                activity.binding.navRoot.getPaddingTop(),
                activity.binding.navRoot.getPaddingRight(),
                activity.dp(4));

        MainBinding binding10 = activity.binding;
        if (binding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams searchBarParams = binding10.bottomNav.getLayoutParams();
        if (searchBarParams instanceof ConstraintLayout.LayoutParams) {
            ViewGroup.MarginLayoutParams marginParams2 = (ConstraintLayout.LayoutParams) searchBarParams;
            // The margin is rewritten and layout requested only when the current top margin
            // differs from topInset; the value written is 0, not the inset.
            if (marginParams2.topMargin != topInset) {
                marginParams2.topMargin = 0;
                MainBinding binding11 = activity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding11.bottomNav.setLayoutParams(marginParams2);
            }
        }

        MainBinding binding12 = activity.binding;
        if (binding12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ViewGroup.LayoutParams panelParams = binding12.panel.getLayoutParams();
        if (panelParams instanceof ConstraintLayout.LayoutParams) {
            ViewGroup.MarginLayoutParams marginParams3 = (ConstraintLayout.LayoutParams) panelParams;
            // Same rule as above: when the top margin differs from topInset it is set to 0 and the
            // new params are applied.
            if (marginParams3.topMargin != topInset) {
                marginParams3.topMargin = 0;
                MainBinding binding13 = activity.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding13.panel.setLayoutParams(marginParams3);
            }
        }
        return insets;
    }
}
