/*
 * Runs one of two session tasks chosen by the action code, using the stored context and always
 * returning Unit. Action 0 asks SessionRefresher to issue a refresh token. Any other value
 * refreshes the session, but only when the logged_in flag is set and a non-blank refresh token is
 * stored. Every Throwable is swallowed, so the caller never sees a failure.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class SessionCleanupAction implements Action, Function0 {
    public final int action;
    public final Context context;

    public SessionCleanupAction(Context context, int i) {
        this.action = i;
        this.context = context;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.action;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        switch (i) {
            case 0:
                ReentrantLock reentrantLock = SessionRefresher.refreshLock;
                try {
                    SessionRefresher.issueRefreshToken(context);
                } catch (Throwable th) {
                }
                return unit;
            default:
                ReentrantLock reentrantLock2 = SessionRefresher.refreshLock;
                try {
                    // Two TokenStore instances are used: the one built with 1 is read for the
                    // flag, the one built with 0 for the token.
                    if (new TokenStore(context, 1).getFlag("logged_in")) {
                        TokenStore newTokenStore = new TokenStore(context, 0);
                        String refreshToken = newTokenStore.getRefreshToken();
                        // A missing token is treated as "", so null and blank tokens both skip the
                        // refresh.
                        if (refreshToken == null) {
                            refreshToken = "";
                        }
                        if (!StringsKt.isBlank(refreshToken)) {
                            SessionRefresher.refreshSession(context);
                        }
                    }
                } catch (Throwable th2) {
                }
                return unit;
        }
    }
}
