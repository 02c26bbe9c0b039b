/*
 * STAND-IN for Google's sign-in service. It is not Google's service: Google Play services, its
 * account picker and Google's token servers are not here. The auth screen ("Continue with Google")
 * builds real GoogleSignInOptions and calls beginSignIn(); this stand-in answers at once with a
 * signed-in GoogleSignInAccount for a test account, as a completed play-services Task.
 *
 * The account's ID token has the shape of Google's JWT:
 *   base64url({"alg":"none","typ":"JWT"}) . base64url({iss, aud, sub, email, email_verified, name, iat, exp}) . signature
 * aud is the options' server client id. The signature part is a fixed marker, not a signature;
 * the backend replacement's google-callback.php reads the payload and does not check it.
 *
 * Test account: system properties talrotor.google.email and talrotor.google.name, by default
 * google.tester@example.com and "Google Tester".
 */
package unnamed;

import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleSignInService {
    public final GoogleSignInOptions options;

    public GoogleSignInService(GoogleSignInOptions options) {
        this.options = options;
    }

    public Task<GoogleSignInAccount> beginSignIn() {
        String email = System.getProperty("talrotor.google.email", "google.tester@example.com");
        String name = System.getProperty("talrotor.google.name", "Google Tester");
        // Google's sub is its own account id; here it comes from the email's hash, so one email
        // always gets the same id and two emails may share one.
        String sub = String.valueOf(100000000000L + (email.hashCode() & 0x7fffffffL));
        long now = System.currentTimeMillis() / 1000L;
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("aud", options.getServerClientId() != null ? options.getServerClientId() : "")
                    .put("sub", sub)
                    .put("email", email)
                    .put("email_verified", true)
                    .put("name", name)
                    .put("iat", now)
                    .put("exp", now + 3600L);
            String idToken = base64Url(header.toString()) + "." + base64Url(payload.toString()) + ".stand-in-signature";
            // The name is split at the first space, so "Google Tester" gives Google and Tester,
            // and a one-word name gives a null family name.
            String givenName = name.contains(" ") ? name.substring(0, name.indexOf(' ')) : name;
            String familyName = name.contains(" ") ? name.substring(name.indexOf(' ') + 1) : null;
            GoogleSignInAccount account = GoogleSignInAccount.zaa(sub, idToken, email, name, givenName, familyName, null,
                    Long.valueOf(now + 3600L), sub, new HashSet<Scope>(options.getScopes()));
            return Tasks.forResult(account);
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String base64Url(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
