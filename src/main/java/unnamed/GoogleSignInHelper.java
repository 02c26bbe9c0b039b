/*
 * Builds the intent that starts Google Sign-In and performs sign-out. getSignInIntent wraps the
 * app's package name and the options in a SignInConfiguration and targets SignInHubActivity inside
 * the app's own package. signOut clears stored prefs first. When ApiCallDispatcher has no active
 * results, it then signals the TaskScheduler singleton under that class's lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInHelper {

    public static final TaggedLogger logger = new TaggedLogger("GoogleSignInCommon");

    public static Intent getSignInIntent(final Context context, final GoogleSignInOptions options) {
        logger.log("getSignInIntent()", (Object[]) (new Object[0]));
        SignInConfiguration signInConfiguration = new SignInConfiguration(context.getPackageName(), options);
        // setPackage and setClass together make this an explicit intent, so it resolves to the
        // in-app SignInHubActivity rather than to any handler of the action string.
        Intent signInIntent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        signInIntent.setPackage(context.getPackageName());
        Intent intent = signInIntent.setClass(context, SignInHubActivity.class);
        Bundle extras = new Bundle();
        // The configuration is nested in a Bundle under "config", and that Bundle is put on the
        // intent under the same key.
        extras.putParcelable("config", signInConfiguration);
        return intent.putExtra("config", extras);
    }

    public static void signOut(final Context context) {
        DatabaseHolder.getInstance(context).clearPrefs();
        Set activeResults = ApiCallDispatcher.activeResults;
        // The lock is only taken and released before iterating.
        synchronized (activeResults) {
        }

        Iterator iterator = activeResults.iterator();
        if (!iterator.hasNext()) {
            synchronized (TaskScheduler.LOCK) {
                TaskScheduler instance = TaskScheduler.instance;
                // With no scheduler instance yet, sign-out sends no signal and simply returns.
                if (instance != null) {
                    instance.pendingCount.incrementAndGet();
                    Handler handler = instance.handler;
                    // Message 10 is placed at the front of the handler's queue, so it is handled
                    // before anything already waiting there.
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
                }
            }
            return;
        }

        ((ApiCallDispatcher) iterator.next()).getClass();
        Requirements.ensure();
    }
}
