/*
 * Runs one of five network operations chosen by mode, each driven by the single string argument.
 * Mode 0 posts a forgot request for an identifier, and mode 1 posts a credential to a login
 * callback and reads where the server redirects. Mode 2 sends a GET through WalletHubClient, mode
 * 3 GETs the argument as a URL, and any other mode POSTs the argument as a form body to a transfer
 * action. Modes 0 and 1 return an AuthResult, and modes 3 and default return a Pair2 of status
 * code and body text. Modes 1, 3 and default apply the stored session before sending and save it
 * after the response, so cookies carry from one call to the next.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;
import java.util.Set;

import org.json.JSONObject;
import kotlin.collections.SetsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;
import kotlin.Result.Failure;
import kotlin.ResultKt;

/**
 * One instance performs one request; nothing is cached between invoke calls, so calling invoke
 * twice sends the request twice.
 */
public final class AuthRequest implements Action {
    /**
     * 0, 1, 2 and 3 pick their own branches, and every other value falls through to the transfer
     * branch.
     */
    public final int mode;
    /**
     * Means an identifier, a credential, a query suffix, a full URL or a ready form body,
     * depending on mode.
     */
    public final String argument;

    /**
     * The argument comes first and the mode second.
     */
    public AuthRequest(String argument, int mode){
     this.mode = mode;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        try {
        switch (mode) {
            case 0 ->{
                String str = argument;
                int i = AuthActivity.DEFAULT_FLAGS;
                Object obj;
                try {
                    Pair2[] arr = new Pair2[3];
                    // Only the identifier is trimmed; scope and redirect are fixed values.
                    arr[0] = new Pair2("identifier", StringsKt.trim(str).toString());
                    arr[1] = new Pair2("scope", "user");
                    arr[2] = new Pair2("redirect", "dashboard");
                    // postForm yields a Pair2 whose first is a Number status and whose second is
                    // the String body, as the casts below require.
                    Pair2 pair = RechargeApi.postForm("forgot_request", MapHelpers.toLinkedHashMap(arr));
                    int status = ((Number) pair.first).intValue();
                    String responseBody = (String) pair.second;
                    JSONObject jSONObject = RechargeApi.parseJsonOrNull(responseBody);
                    // With a JSON body, success comes from isSuccessResponse. Without one, only a
                    // 2xx status counts, so 204 succeeds and 302 fails.
                    boolean success = true;

                    if (jSONObject != null) {
                        success = RechargeApi.isSuccessResponse(status, jSONObject);
                    }else if (!(200 <= status && status < 300)) {
                        success = false;
                    }


                    String msg = RechargeApi.extractMessage(responseBody, jSONObject);
                    // A blank server message is replaced by wording that does not reveal whether
                    // the account exists.
                    if (StringsKt.isBlank(msg)) {
                        msg = "If account exists, OTP has been sent to your email.";
                    }
                    obj = new AuthResult(success, msg);
                } catch (Throwable th) {
                    // The Throwable is wrapped and then rethrown by throwOnFailure, so this branch
                    // either returns an AuthResult or throws.
                    obj = new Failure(th);
                }
                ResultKt.throwOnFailure(obj);
                return (AuthResult) obj;
            }
            case 1 ->{
                String str = argument;
                int i = AuthActivity.DEFAULT_FLAGS;
                RechargeApi api = RechargeApi.INSTANCE;
                Object obj;
                try {
                    String str2 = "login";
                    // The body carries credential, flow and redirect, each trimmed and passed
                    // through encodeFormValue; a credential of " abc " is sent as "abc".
                    StringBuilder body = new StringBuilder("credential=");
                    String credential = StringsKt.trim(str).toString();
                    String encodedCredential = RechargeApi.encodeFormValue(credential);
                    body.append(encodedCredential);
                    body.append("&flow=");
                    String flow = StringsKt.trim("login").toString();

                    if (StringsKt.isBlank(flow)) {
                        flow = str2;
                    }
                    String encodedFlow = RechargeApi.encodeFormValue(flow);
                    body.append(encodedFlow);
                    body.append("&redirect=");
                    String redirect = StringsKt.trim("dashboard").toString();
                    boolean blank = StringsKt.isBlank(redirect);
                    String str5 = "dashboard";
                    if (blank) {
                        redirect = str5;
                    }

                    String encodedRedirect = RechargeApi.encodeFormValue(redirect);
                    body.append(encodedRedirect);
                    String payload = body.toString();
                    // A fresh connection per call; the form payload is built before connecting so
                    // that encoding errors surface before any network use.
                    URLConnection openConnection = new URL("https://portal.example/php/auth/google-callback.php").openConnection();
                    HttpURLConnection connection = (HttpURLConnection) openConnection;
                    connection.setRequestMethod("POST");
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    // Redirects are not followed, so the 3xx status and the Location header stay
                    // visible to the success check below.
                    connection.setInstanceFollowRedirects(false);
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(20000);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    connection.setRequestProperty("Accept", "text/html,application/json;q=0.9,*/*;q=0.8");
                    connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                    // Attaches the stored session to the login request. saveSession after the
                    // response stores whatever the server returns, including a session issued by
                    // this login.
                    SessionSupport.applySession(connection);
                    boolean success = false;
                    DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
                    try {
                        byte[] bytes = payload.getBytes(Charsets.UTF_8);
                        dataOutputStream.write(bytes);
                        dataOutputStream.flush();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeFinally(dataOutputStream, th);
                        }
                    }

                    dataOutputStream.close();
                    // The status is read only after the body is fully written and the stream
                    // closed.
                    int responseCode = connection.getResponseCode();
                    String responseBody = RechargeApi.readBody(connection);
                    SessionSupport.saveSession(connection);
                    // The target is the trimmed Location header, or the connection's own URL when
                    // the server sent no redirect.
                    String headerField = connection.getHeaderField("Location");
                    if (headerField == null) {
                        headerField = "";
                    }
                    String target = StringsKt.trim(headerField).toString();
                    URL url = connection.getURL();
                    String url2 = url != null ? url.toString() : null;
                    if (url2 == null) {
                        url2 = "";
                    }
                    String currentUrl = StringsKt.trim(url2).toString();
                    if (StringsKt.isBlank(target)) {
                        target = currentUrl;
                    }

                    Object path;
                    // A target that fails URI parsing, or has no path, reduces to an empty path,
                    // so a malformed redirect never aborts the login.
                    try {
                        path = new URI(target).getPath();
                        if (path == null) {
                            path = "";
                        }
                    } catch (Throwable th) {
                        path = new Failure(th);
                    }
                    if ((path instanceof Failure)) {
                        path = "";
                    }
                    String str7 = (String) path;
                    // Locale.US keeps the lowercasing independent of the device locale, so the
                    // suffix checks below behave the same everywhere.
                    Locale locale = Locale.US;
                    String lowerCase = str7.toLowerCase(locale);


                    JSONObject json = RechargeApi.parseJsonOrNull(responseBody);
                    // Stays null when the body is not JSON, and then only the redirect check
                    // decides success.
                    Boolean bool = json != null ? RechargeApi.isSuccessResponse(responseCode, json) : null;

                    // A redirect to the admin index or to a dashboard page counts as a successful login.
                    check: {
                        if (300 <= responseCode && responseCode < 400 && lowerCase.endsWith("/admin/index")) {
                            success = true;
                            break check;
                        }
                        if (300 <= responseCode && responseCode < 400) {
                            Set dashboards = SetsKt.setOf(new String[]{str5, "reseller-dashboard"});
                            // For the path "/user/dashboard.php" the last segment is
                            // "dashboard.php", which is stripped to "dashboard" and matches.
                            // "/x/reseller-dashboard" also matches, while "/x/home" does not.
                            int lastSlash = lowerCase.lastIndexOf('/', lowerCase.length() - 1);
                            String lastSegment = lastSlash == -1 ? lowerCase : lowerCase.substring(lastSlash + 1, lowerCase.length());
                            if (dashboards.contains(lastSegment.endsWith(".php") ? lastSegment.substring(0, lastSegment.length() - 4) : lastSegment)) {
                                success = true;
                                break check;
                            }
                        }
                        if (!StringsKt.contains(lowerCase, "/public/login", false)) {
                            StringsKt.contains(lowerCase, "panel=login", false);
                        }
                    }

                    // A JSON verdict overrides the redirect verdict in both directions, so a JSON
                    // failure beats a dashboard redirect.
                    if (bool != null) {
                        success = bool;
                    }
                    String msg = RechargeApi.extractMessage(responseBody, json);
                    if (StringsKt.isBlank(msg)) {
                        // The fallback text follows the final success value, after any JSON
                        // override.
                        msg = success ? "Google login successful" : "Google login failed";
                    }

                    // json may be null here when the body was not JSON; name, email and phone are
                    // copied from the returned payload.
                    ProfilePayload profilePayload = api.extractContactInfo(json);

                    // The role is resolved from the JSON, the redirect target, the message and the
                    // raw body together, so a non-JSON response can still yield a role.
                    UserRole role = RechargeApi.resolveRole(json, target, msg, responseBody);
                    obj = new AuthResult(success, msg, role, profilePayload.name, profilePayload.email, profilePayload.phone);
                } catch (Throwable th) {
                    obj = new Failure(th);
                }
                ResultKt.throwOnFailure(obj);
                return (AuthResult) obj;
            }
            case 2 ->{
                String str14 = argument;
                // The argument is appended with no separator or encoding, so the caller supplies
                // the whole query string, leading "?" included.
                return WalletHubClient.sendRequest("GET", "https://portal.example/php/support-chat-handler.php".concat(str14), null);
            }
            case 3 ->{
                String str15 = argument;
                // The argument is the complete URL; a malformed one throws from new URL before any
                // connection is made.
                URLConnection openConnection2 = new URL(str15).openConnection();
                HttpURLConnection connection = (HttpURLConnection) openConnection2;
                connection.setRequestMethod("GET");
                connection.setDoInput(true);
                connection.setConnectTimeout(20000);
                connection.setReadTimeout(20000);
                connection.setRequestProperty("Accept", "application/json");
                connection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                SessionSupport.applySession(connection);



                String responseBody = "";
                // The status is read first. For 4xx and 5xx statuses getInputStream throws an
                // IOException, which sends the read to the error stream.
                int responseCode2 = connection.getResponseCode();
                // Falls back to the error stream; with neither, the body stays empty.
                read: {
                    BufferedInputStream bufferedInputStream;
                    try {
                        bufferedInputStream = new BufferedInputStream(connection.getInputStream());
                    } catch (Throwable th) {
                        InputStream errorStream = connection.getErrorStream();
                        if (errorStream == null) {
                            break read;
                        }
                        bufferedInputStream = new BufferedInputStream(errorStream);
                    }
                    try {
                        // InputStreamReader is built without a charset, so the text is decoded
                        // with the platform default.
                        responseBody = AnimationUtil.readText(new BufferedReader(new InputStreamReader(bufferedInputStream)));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeFinally(bufferedInputStream, th);
                        }
                    }
                    bufferedInputStream.close();
                }
                // The session is saved even for error responses, and only then is the connection
                // released.
                SessionSupport.saveSession(connection);
                connection.disconnect();
                // A response with no readable stream returns, for example, (500, "").
                return new Pair2(Integer.valueOf(responseCode2), responseBody);
            }
            default ->{
                String str18 = argument;
                // The argument must already be a form-encoded body; it is written as UTF-8 bytes
                // with no further encoding.
                URLConnection openConnection3 = new URL("https://portal.example/php/api/wallet_hub.php?action=transfer").openConnection();
                HttpURLConnection httpURLConnection = (HttpURLConnection) openConnection3;
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoInput(true);
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setConnectTimeout(20000);
                // The read timeout here is 25 seconds, 5 more than the other branches.
                httpURLConnection.setReadTimeout(25000);
                httpURLConnection.setRequestProperty("Accept", "application/json");
                httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                httpURLConnection.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                SessionSupport.applySession(httpURLConnection);
                OutputStream outputStream = httpURLConnection.getOutputStream();


                try {
                    byte[] bytes2 = str18.getBytes(Charsets.UTF_8);
                    outputStream.write(bytes2);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        // The stream is closed with the write error attached before rethrowing;
                        // the close on the success path comes after the try.
                        CloseUtils.closeFinally(outputStream, th);
                    }
                }
                outputStream.close();


                String responseBody = "";
                // The status comes before the body, as in mode 3, so error statuses are still read
                // from the error stream.
                int responseCode3 = httpURLConnection.getResponseCode();
                // Falls back to the error stream; with neither, the body stays empty.
                read: {
                    BufferedInputStream bufferedInputStream;
                    try {
                        bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    } catch (Throwable th) {
                        InputStream errorStream2 = httpURLConnection.getErrorStream();
                        if (errorStream2 == null) {
                            break read;
                        }
                        bufferedInputStream = new BufferedInputStream(errorStream2);
                    }
                    try {
                        responseBody = AnimationUtil.readText(new BufferedReader(new InputStreamReader(bufferedInputStream)));
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            CloseUtils.closeFinally(bufferedInputStream, th);
                        }
                    }
                    bufferedInputStream.close();
                }
                // The session is saved whatever the status, so a transfer that fails still updates
                // cookies.
                SessionSupport.saveSession(httpURLConnection);
                httpURLConnection.disconnect();
                return new Pair2(Integer.valueOf(responseCode3), responseBody);
            }
        }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only ends the path so that invoke needs no
            // return after it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable object is thrown as it
        // is.
        throw (T) thrown;
    }
}
