/*
 * Refreshes the app session by sending the stored refresh token to the server. If no token is
 * stored, it first asks the server to issue one. refreshSession lets only one caller at a time do
 * the network work, using a static lock, a flag and a condition; callers that arrive during a
 * refresh block until it ends and get the same lastRefreshResult. Each outcome becomes a
 * SessionState carrying a success flag, a message to show, and flags that depend on whether the
 * failure was a network error. issueRefreshToken stores any token the server returns.
 * scheduleRefreshTokenIssue runs its work on a background thread.
 */
package unnamed;

import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;
import kotlin.concurrent.ThreadsKt;

public abstract class SessionRefresher {
    public static final ReentrantLock refreshLock = new ReentrantLock();
    public static final Condition refreshDone = refreshLock.newCondition();
    /**
     * True from the moment one caller claims the refresh until it publishes its result. It is read
     * and written only while refreshLock is held.
     */
    public static boolean refreshing;
    public static SessionState lastRefreshResult = new SessionState(false, "Refresh not attempted", true, false);

    public static SessionState refreshSession(Context context) throws InterruptedException {
        Object refreshAction;
        context.getClass();
        context = context.getApplicationContext();
        ReentrantLock reentrantLock = refreshLock;
        reentrantLock.lock();
        try {
            // The loop checks the flag again after each wake-up, so a spurious wake-up cannot
            // return early. lastRefreshResult is written under this lock before signalAll, so
            // waiters see the new value.
            if (refreshing) {
                // another caller is refreshing; wait for it and share its result
                do {
                    refreshDone.await();
                } while (refreshing);
                SessionState sessionState = lastRefreshResult;
                return sessionState;
            }
            // The refresh is claimed before the lock is released, so any caller that arrives later
            // takes the waiting branch instead of starting a second request.
            refreshing = true;
        }
        finally {
            reentrantLock.unlock();
        }
        context.getClass();
        TokenStore tokenStore = new TokenStore(context, 0);
        String refreshToken = tokenStore.getRefreshToken();
        // A null stored token counts as empty, and surrounding whitespace is trimmed before the
        // blank check.
        refreshToken = StringsKt.trim(refreshToken == null ? "" : refreshToken).toString();
        SessionState result;
        block: {
            if (StringsKt.isBlank(refreshToken)) {
                // Any exception from issuing is captured as a Failure instead of propagating, so
                // execution still reaches the publish step and waiters are released.
                try {
                    SessionRefresher.issueRefreshToken(context);
                    refreshAction = Unit.INSTANCE;
                }
                catch (Throwable throwable) {
                    refreshAction = new Failure(throwable);
                }
                // The store is read again because issueRefreshToken saves a new token there on
                // success.
                String reloaded = tokenStore.getRefreshToken();
                refreshToken = StringsKt.trim(reloaded == null ? "" : reloaded).toString();
                if (StringsKt.isBlank(refreshToken)) {
                    Throwable error = Result.exceptionOrNull(refreshAction);
                    boolean networkError = AnimationUtil.isNetworkError(error);
                    String message;
                    if (error == null || (message = error.getMessage()) == null) {
                        message = "Refresh token missing";
                    }
                    // For a network error the third flag is false and the fourth is true; for any
                    // other error it is the reverse.
                    result = new SessionState(false, message, !networkError, networkError);
                    // Leaving the block skips the refresh request but still reaches the publish
                    // step below.
                    break block;
                }
            }
            String deviceId = tokenStore.getOrCreateDeviceId();
            RechargeApi rechargeApi = RechargeApi.INSTANCE;
            deviceId.getClass();
            try {
                JSONObject request = new JSONObject();
                request.put("refresh_token", refreshToken);
                request.put("device_id", deviceId);
                request.put("app_version", "1.3.27");
                // The two strings are the default success and failure messages that toAuthOutcome
                // is given.
                refreshAction = rechargeApi.toAuthOutcome(RechargeApi.postJson("app_refresh_session", request), "Session refreshed", "Session refresh failed");
            }
            catch (Throwable throwable) {
                refreshAction = new Failure(throwable);
            }
            Throwable error = Result.exceptionOrNull(refreshAction);
            if (error == null) {
                AppRefreshTokenResult response = (AppRefreshTokenResult) refreshAction;
                String message = response.message;
                if (!response.ok) {
                    // If the server rejects the token and sends a blank message, a generic "please
                    // login again" text is shown instead.
                    String shown = StringsKt.isBlank(message) ? "Session expired. Please login again." : message;
                    result = new SessionState(false, shown, 8);
                } else {
                    String issued = response.refreshToken;
                    issued = StringsKt.trim(issued != null ? issued : "").toString();
                    // keep the current token when the server did not return a new one
                    tokenStore.setRefreshToken(!StringsKt.isBlank(issued) ? issued : refreshToken);
                    String shown = !StringsKt.isBlank(message) ? message : "Session refreshed";
                    result = new SessionState(true, shown, 12);
                }
            } else {
                boolean networkError = AnimationUtil.isNetworkError(error);
                String message = error.getMessage();
                String shown = message == null ? "Refresh failed" : message;
                // The flags are mapped from isNetworkError the same way as on the issue path
                // above.
                result = new SessionState(false, shown, !networkError, networkError);
            }
        }
        // The result is published and the flag cleared before signalAll, all under the lock, so
        // woken waiters see both changes together.
        reentrantLock.lock();
        try {
            lastRefreshResult = result;
            refreshing = false;
            refreshDone.signalAll();
        }
        finally {
            reentrantLock.unlock();
        }
        return result;
    }

    /**
     * Asks the server for a new refresh token tied to this device. A transport or parsing error is
     * rethrown unchecked. A rejected response, or one carrying a blank token, leaves the store
     * unchanged.
     */
    public static void issueRefreshToken(Context context) {
        TokenStore tokenStore = new TokenStore(context, 0);
        String deviceId = tokenStore.getOrCreateDeviceId();
        RechargeApi rechargeApi = RechargeApi.INSTANCE;
        deviceId.getClass();
        Object outcome;
        try {
            Serializable serializable = RechargeApi.fetchCsrfToken();
            // A failed CSRF fetch yields null, and the request is then sent without the csrf
            // field.
            String csrf = (String) (serializable instanceof Failure ? null : serializable);
            JSONObject request = new JSONObject();
            request.put("device_id", deviceId);
            request.put("app_version", "1.3.27");
            if (csrf != null && !StringsKt.isBlank(csrf)) {
                request.put("csrf", csrf);
            }
            outcome = rechargeApi.toAuthOutcome(RechargeApi.postJson("app_issue_refresh_token", request), "Refresh token issued", "Unable to issue refresh token");
        }
        catch (Throwable throwable) {
            outcome = new Failure(throwable);
        }
        Throwable error = Result.exceptionOrNull(outcome);
        if (error != null) {
            // The original throwable is rethrown unchanged, so refreshSession's catch receives the
            // real cause.
            throw SessionRefresher.<RuntimeException>sneakyThrow(error);
        }
        AppRefreshTokenResult response = (AppRefreshTokenResult) outcome;
        if (!response.ok) {
            return;
        }
        String issued = response.refreshToken;
        String trimmed = StringsKt.trim(issued == null ? "" : issued).toString();
        if (StringsKt.isBlank(trimmed)) {
            return;
        }
        tokenStore.setRefreshToken(trimmed);
    }

    /**
     * Starts a non-daemon thread named "issue-refresh-token" that runs a SessionCleanupAction
     * built with the application context.
     */
    public static void scheduleRefreshTokenIssue(BaseActivity activity) {
        activity.getClass();
        Context applicationContext = activity.getApplicationContext();
        ThreadsKt.thread(true, false, null, "issue-refresh-token", -1, new SessionCleanupAction(applicationContext, 0));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // Because T is erased, this cast never fails, so a checked exception escapes without a
        // throws clause. The RuntimeException return type exists only so callers can write throw.
        throw (T) throwable;
    }
}
