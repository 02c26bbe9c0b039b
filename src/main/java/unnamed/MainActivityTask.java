/*
 * Runnable that carries one of several MainActivity jobs, picked by an action code. The jobs are
 * animating or hiding the wallet panel and its scrim, scrolling to a target, fetching wallet hub
 * data, and a full sign-out. The fetch and sign-out branches finish by posting a follow-up task
 * with runOnUi, which carries results back to the activity's views. The view-only branches touch
 * the binding directly, and each of them requires binding to be initialized first.
 */
package unnamed;

import talrotor.recharge.MainActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.CookieManager;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class MainActivityTask implements Runnable {

    /**
     * 0 slides the panel in, 1 signs out, 2 and 4 fetch wallet hub data, 3 scrolls, 5 sets the
     * wallet panel's visibility, and any other value sets the scrim's.
     */
    public final int action;

    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0: {
                MainBinding mainBinding = mainActivity.binding;
                if (mainBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The panel is first placed at its hidden offset, so the animation starts from
                // there and moves to 0 over 240 ms.
                mainBinding.walletPanel.setTranslationX(mainActivity.drawerHiddenTranslation());
                MainBinding mainBinding2 = mainActivity.binding;
                if (mainBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding2.walletPanel.animate().translationX(0.0f).setDuration(240L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                break;
            }
            case 1: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                RechargeApi rechargeApi = RechargeApi.INSTANCE;
                ReentrantLock lock = SessionRefresher.refreshLock;
                Context applicationContext = mainActivity.getApplicationContext();
                TokenStore sessionStore = new TokenStore(Objects.requireNonNull(applicationContext), 0);
                // The refresh token and device id are read before anything is cleared, because the
                // revoke request needs both.
                String refreshToken = sessionStore.getRefreshToken();
                String pushToken = "";
                if (refreshToken == null) {
                    refreshToken = "";
                }
                String deviceId = sessionStore.getOrCreateDeviceId();
                // The server-side revoke runs only with a non-blank token, on the calling thread;
                // any thrown error becomes a Failure, and the sign-out steps below run whatever
                // the outcome.
                if (!StringsKt.isBlank(refreshToken)) {
                    Object response;
                    try {
                        JSONObject body = new JSONObject();
                        body.put("refresh_token", refreshToken);
                        body.put("device_id", deviceId);
                        response = rechargeApi.toAuthOutcome(RechargeApi.postJson("app_revoke_refresh_token", body), "Refresh token revoked", "Refresh token revoke failed");
                    } catch (Throwable e) {
                        response = new Failure(e);
                    }
                    AppRefreshTokenResult apiResponse = (AppRefreshTokenResult) (response instanceof Failure ? null : response);
                }
                // Local session data and the API client's state are cleared only after the revoke
                // attempt.
                sessionStore.clear();
                RechargeApi.logout();
                PushTokenSync pushTokenSync = PushTokenSync.INSTANCE;
                // The last synced push token, if present and not blank, is handed to a
                // PackageCheckTask on its own thread.
                String string = mainActivity.getSharedPreferences("push_sync_prefs", 0).getString("last_token", null);
                if (string != null) {
                    pushToken = string;
                }
                if (!StringsKt.isBlank(pushToken)) {
                    new Thread(new PackageCheckTask(mainActivity, pushToken)).start();
                }
                ReentrantLock lock2 = SessionRefresher.refreshLock;
                // A second TokenStore with mode 1 exposes securePrefs and plainPrefs; securePrefs
                // may be null, so each step of its editor chain is null-checked before both stores
                // are cleared.
                new TokenStore(Objects.requireNonNull(mainActivity.getApplicationContext()), 0).clear();
                TokenStore tokenStore = new TokenStore(mainActivity, 1);
                SharedPreferences sharedPreferences = tokenStore.securePrefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                    SharedPreferences.Editor editorClear = editorEdit != null ? editorEdit.clear() : null;
                    if (editorClear != null) {
                        editorClear.apply();
                    }
                }
                tokenStore.plainPrefs.edit().clear().apply();
                // The biometric preference file is opened with keys from Logger2's default scheme,
                // and biometric_enabled is written as false.
                Logger2 keyBuilder = new Logger2(mainActivity);
                keyBuilder.applyDefaultKeyScheme();
                PreferencesEditor editor = (PreferencesEditor) PreferencesHolder.create(mainActivity, "biometric_prefs", keyBuilder.build()).edit();
                editor.putBoolean("biometric_enabled", false);
                editor.apply();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Each cookie removal is wrapped so a thrown error does not stop the rest of
                // sign-out; flush then persists the cookie store.
                try {
                    cookieManager.removeAllCookies(null);
                } catch (Throwable ignored) {
                }
                try {
                    cookieManager.removeSessionCookies(null);
                } catch (Throwable ignored) {
                }
                cookieManager.flush();
                // The UI follow-up is posted only after all local state has been cleared.
                mainActivity.runOnUi(new MainActionTask(mainActivity, 0));
                break;
            }
            case 2: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                // The fetched result goes to WalletUpdater with mode 0; case 4 does the same with
                // mode 1.
                Object walletHub = WalletHubClient.INSTANCE.fetchWalletHub(mainActivity);
                mainActivity.runOnUi(new WalletUpdater(walletHub, mainActivity, 0));
                break;
            }
            case 3: {
                MainBinding mainBinding3 = mainActivity.binding;
                if (mainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainActivity.scrollToView(mainBinding3.scrollTarget);
                break;
            }
            case 4: {
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Object walletHub = WalletHubClient.INSTANCE.fetchWalletHub(mainActivity);
                mainActivity.runOnUi(new WalletUpdater(walletHub, mainActivity, 1));
                break;
            }
            case 5: {
                MainBinding mainBinding4 = mainActivity.binding;
                if (mainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding4.walletPanel.setVisibility(8);
                break;
            }
            default: {
                MainBinding mainBinding5 = mainActivity.binding;
                if (mainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                mainBinding5.panelScrim.setVisibility(8);
                break;
            }
        }
    }
}
