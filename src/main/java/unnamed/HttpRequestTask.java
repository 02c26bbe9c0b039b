/*
 * Runs one blocking HTTP exchange when invoked, in one of two shapes chosen by mode. Mode 0 treats
 * the four string fields as signup details and posts them as a URL-encoded form with an optional
 * CSRF token. It turns the JSON or redirect reply into an AuthResult. Any other mode sends the
 * stored method, body and content type to the stored url and returns the status code with the
 * response text as a Pair2. Both paths attach the stored session before sending and save it from
 * the response, and any throwable leaves invoke through rethrow.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class HttpRequestTask implements Action {
   /**
    * 0 selects signup; any other value selects the generic request.
    */
   public final int mode;

   public final String url;

   public final String body;

   public final String method;

   public final String contentType;

   public HttpRequestTask(int mode, String url, String body, String method, String contentType) {
      this.mode = mode;
      this.url = url;
      this.body = body;
      this.method = method;
      this.contentType = contentType;
   }

   @Override
   public final Object invoke() {
      try {
         switch (mode) {
            case 0: {
               // In signup mode the fields carry the name, e-mail, phone and password.
               String name = url;
               String email = body;
               String phone = method;
               String password = contentType;
               int flags = AuthActivity.DEFAULT_FLAGS;
               final RechargeApi api = RechargeApi.INSTANCE;

               Object authResponse;
               try {
                  // A failed token fetch comes back as a Failure and is treated as no token, so
                  // signup still goes ahead without the csrf field.
                  final Serializable csrfResult = RechargeApi.fetchCsrfToken();
                  final String csrf = (String) (csrfResult instanceof Failure ? null : csrfResult);
                  final StringBuilder payload = new StringBuilder();
                  payload.append("name=").append(RechargeApi.encodeFormValue(name));
                  payload.append("&email=").append(RechargeApi.encodeFormValue(email));
                  payload.append("&phone=").append(RechargeApi.encodeFormValue(phone));
                  payload.append("&new_password=").append(RechargeApi.encodeFormValue(password));
                  // terms=1 is always sent; csrf is appended last and only when the token is
                  // non-blank.
                  payload.append("&terms=1");

                  if (csrf != null && !StringsKt.isBlank(csrf)) payload.append("&csrf=").append(RechargeApi.encodeFormValue(csrf));

                  final String signupActionUrl = payload.toString();

                  final URLConnection signupConn = new URL("https://api.example/php/api/auth_hub.php?action=signup").openConnection();

                  final HttpURLConnection conn = (HttpURLConnection) signupConn;
                  conn.setRequestMethod("POST");
                  conn.setDoInput(true);
                  conn.setDoOutput(true);
                  conn.setConnectTimeout(20_000);
                  conn.setReadTimeout(20_000);
                  conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                  conn.setRequestProperty("Accept", "application/json");
                  conn.setRequestProperty("X-Requested-With", "XMLHttpRequest");
                  // The session is attached before the output stream is opened, because request
                  // properties can no longer be set once the connection is made.
                  SessionSupport.applySession(conn);

                  final DataOutputStream signupOut = new DataOutputStream(conn.getOutputStream());
                  try {
                     byte[] bytes1 = signupActionUrl.getBytes(Charsets.UTF_8);
                     signupOut.write(bytes1);
                     signupOut.flush();
                  } catch (final Throwable writeError) {
                     // On a write error the stream is closed through closeFinally and the error is
                     // rethrown; on success the stream is closed before the response is read.
                     CloseUtils.closeFinally(signupOut, writeError);
                     throw writeError;
                  }
                  signupOut.close();

                  // Reading the status code completes the request; the session is saved only after
                  // the body has been read.
                  final int responseCode = conn.getResponseCode();
                  final String responseBody = RechargeApi.readBody(conn);

                  SessionSupport.saveSession(conn);

                  final JSONObject json = RechargeApi.parseJsonOrNull(responseBody);

                  final String redirect = RechargeApi.extractRedirect(json);

                  // An explicit status in the JSON data wins. Otherwise the lowercased redirect
                  // decides: /Dashboard?x=1 becomes /dashboard?x=1 and counts as success, while
                  // login, signup=error, or an HTML body with no JSON counts as failure. Only when
                  // none of these match do the status code and JSON decide.
                  final Boolean dataSuccess = RechargeApi.readDataStatus(json);
                  boolean success;

                  if (dataSuccess != null) {
                     success = dataSuccess;
                  } else {
                     final Locale locale = Locale.US;
                     String redirectL = CodeHelpers.toLowerCaseWith(locale, redirect, locale);
                     if (StringsKt.contains(redirectL, "signup=success", false) || StringsKt.contains(redirectL, "dashboard", false)) {
                        success = true;
                     } else if (StringsKt.contains(redirectL, "signup=error", false) || StringsKt.contains(redirectL, "login", false)
                           || json == null && RechargeApi.looksLikeHtml(responseBody)) {
                        success = false;
                     } else {
                        success = RechargeApi.isSuccessResponse(responseCode, json);
                     }
                  }

                  String message = RechargeApi.extractMessage(responseBody, json);

                  // A blank extracted message falls back to a fixed text that matches the outcome.
                  if (StringsKt.isBlank(message)) {
                     message = success ? "Signup successful" : "Signup failed";
                  }

                  final ProfilePayload profile = api.extractContactInfo(json);

                  // The contact fields come from the reply's JSON through extractContactInfo; the
                  // role is always USER.
                  authResponse = new AuthResult(
                        success,
                        message,
                        UserRole.USER,
                        profile.name,
                        profile.email,
                        profile.phone
                  );
               } catch (final Throwable t2) {
                  // Any failure in the exchange is captured here and thrown again by
                  // throwOnFailure, so callers get the exception rather than an AuthResult.
                  authResponse = new Failure(t2);
               }

               kotlin.ResultKt.throwOnFailure(authResponse);
               return (AuthResult) authResponse;
            }
            default: {
               URLConnection con = new URL(this.url).openConnection();
               final HttpURLConnection conn = (HttpURLConnection) con;
               final Locale locale = Locale.US;
               // Locale.US keeps the upper-casing independent of the device locale, so a method
               // such as post becomes POST.
               final String upperMethod = this.method.toUpperCase(locale);

               conn.setRequestMethod(upperMethod);
               conn.setDoInput(true);
               // Output is enabled whenever there is a non-blank body to write.
               conn.setDoOutput(this.body != null && !StringsKt.isBlank(this.body));
               conn.setConnectTimeout(20000);
               conn.setReadTimeout(25000);
               conn.setRequestProperty("Accept", "application/json");
               conn.setRequestProperty("X-Requested-With", "XMLHttpRequest");
               // A blank content type sends no Content-Type header at all.
               if (this.contentType != null && !StringsKt.isBlank(this.contentType)) {
                  conn.setRequestProperty("Content-Type", this.contentType);
               }

               SessionSupport.applySession(conn);

               // This is the same test used for setDoOutput above, so the output stream is
               // requested only when output was enabled.
               if (this.body != null && !StringsKt.isBlank(this.body)) {
                  final OutputStream out = conn.getOutputStream();
                  try {
                     byte[] bodyBytes = this.body.getBytes(Charsets.UTF_8);
                     out.write(bodyBytes);
                  } catch (Throwable writeError) {
                     CloseUtils.closeFinally(out, writeError);
                     throw writeError;
                  }
                  out.close();
               }

               // Reading the status first means it is returned even when the body comes from the
               // error stream.
               final int responseCode = conn.getResponseCode();
               String responseBody;
               BufferedInputStream input = null;
               // getInputStream throws for error statuses such as 404, so in that case the error
               // stream is read instead.
               try {
                  input = new BufferedInputStream(conn.getInputStream());
               } catch (Throwable readError) {
                  InputStream es = conn.getErrorStream();
                  // Without an error stream the response body is empty
                  if (es != null) {
                     input = new BufferedInputStream(es);
                  }
               }

               if (input == null) {
                  responseBody = "";
               } else {
                  try {
                     responseBody = AnimationUtil.readText(new BufferedReader(new InputStreamReader(input)));
                  } catch (Throwable readError) {
                     CloseUtils.closeFinally(input, readError);
                     throw readError;
                  }
                  input.close();
               }

               SessionSupport.saveSession(conn);
               conn.disconnect();

               final Integer code = responseCode;
               return new Pair2(code, responseBody);
            }
         }
      } catch (Throwable thrown) {
         // rethrow never returns; the throw keyword only satisfies the compiler's flow checks.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to the type variable is erased, so the original throwable is thrown unchanged.
      throw (T) thrown;
   }
}
