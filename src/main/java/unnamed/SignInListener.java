/*
 * The sign-in SDK calls onComplete once with the task's outcome. This listener either hands the
 * token to a background check, or clears the loading state and shows an error, so the screen never
 * stays loading without a follow-up.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.text.StringsKt;

/**
 * Receives the Google sign-in outcome on the main thread. An account with an ID token goes on to
 * the server check (ActionTask2 kind 0) on a background thread; a failed or cancelled sign-in, or
 * an account without a token, ends the loading state with an error.
 */
public final class SignInListener implements OnCompleteListener<GoogleSignInAccount> {
    public final AuthActivity activity;

    public SignInListener(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<GoogleSignInAccount> task) {
        AuthActivity activity = this.activity;
        if (task.isSuccessful()) {
            GoogleSignInAccount account = task.getResult();
            // A successful task can still return a null account, which is treated the same as a
            // missing token.
            String idToken = account != null ? account.getIdToken() : null;
            if (idToken != null && !StringsKt.isBlank(idToken)) {
                // Returning here leaves the loading state on; the background check is then
                // responsible for clearing it.
                TaskRunner.start(null, new ActionTask2(activity, idToken, account, 0), 31);
                return;
            }
            activity.setLoading(false, true);
            activity.showError("Google sign-in did not return an ID token.");
            return;
        }
        activity.setLoading(false, true);
        Exception error = task.getException();
        // An exception without a message, or no exception at all, shows the cancellation text
        // instead.
        activity.showError(StringDefaults.orFallback(error != null ? error.getMessage() : null, "Google sign-in was cancelled."));
    }
}
