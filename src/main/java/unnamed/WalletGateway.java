/*
 * Sends a payment JSON body to the wallet gateway in two HTTP steps: a GET that returns a CSRF
 * token, then a POST of the body carrying that token in a header. Both requests apply the stored
 * session first and go through readResponse, which returns the status code and body text as a
 * Pair2 and saves the session afterwards. A 401 or 403 calls handleSessionExpired, which refreshes
 * the session or throws, and the step is then retried once. Non-2xx statuses, or a POST reply
 * without "success": true, become an IllegalStateException built by buildError.
 * migrateWorkDatabase separately moves the WorkManager database files into the no-backup
 * directory.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Result.Failure;

public abstract class WalletGateway
{
    public static JSONObject sendSecured(
            Context context, JSONObject paymentBody) throws IOException, InterruptedException
    {
        // A 401 or 403 on the first token fetch leads to one session refresh and one refetch; the
        // refetched status is not retried again, only range-checked below.
        Pair2 csrfResponse = fetchCsrfToken();
        int httpCode = ((Number) csrfResponse.first).intValue();

        if (httpCode == 401 || httpCode == 403)
        {
            handleSessionExpired(context);
            csrfResponse = fetchCsrfToken();
        }

        Object csrfBaseStatus = csrfResponse.first;
        String csrfResponseText = (String) csrfResponse.second;
        // parseJson returns an empty object for an empty or unparsable body, so optString gives ""
        // and buildError falls back to its generic messages.
        JSONObject csrfJson = parseJson(csrfResponseText);

        // Only 200 to 299 passes; a 302 whose body readResponse read from the input stream still
        // throws here.
        if (((Number)csrfBaseStatus).intValue() < 200 || ((Number)csrfBaseStatus).intValue() >= 300)
        {
            throw buildError(((Number)csrfBaseStatus).intValue(), csrfJson);
        }

        // Trimming makes a whitespace-only token count as blank.
        String csrfToken = StringsKt.trim(csrfJson.optString("csrf")).toString();

        if (StringsKt.isBlank(csrfToken))
        {
            Requirements.showMessage(
                    "Unable to secure this payment request. Please retry."
            );
            // A blank token is reported to the user and yields null rather than an exception, so
            // callers must handle a null result.
            return null;
        }

        Pair2 postResult = postJson(csrfToken, paymentBody);
        httpCode = ((Number) postResult.first).intValue();

        // Re-authenticate once and retry the payment with a fresh token
        if (httpCode == 401 || httpCode == 403)
        {
            handleSessionExpired(context);
            // The earlier token is not reused; a new one is fetched after the session refresh.
            Pair2 refreshCsrfResponse = fetchCsrfToken();

            Object refreshCsrfBaseStatus = refreshCsrfResponse.first;
            JSONObject refreshCsrfJson = parseJson((String) refreshCsrfResponse.second);

            if (((Number)refreshCsrfBaseStatus).intValue() < 200 || ((Number)refreshCsrfBaseStatus).intValue() >= 300)
            {
                throw buildError(((Number)refreshCsrfBaseStatus).intValue(), refreshCsrfJson);
            }

            String refreshedToken = StringsKt.trim(refreshCsrfJson.optString("csrf")).toString();

            if (StringsKt.isBlank(refreshedToken))
            {
                Requirements.showMessage(
                        "Unable to secure this payment request. Please retry."
                );
                return null;
            }

            // A second 401 or 403 here is not retried; it falls through to the check below, and
            // buildError reports it as an expired session unless the server sent a message.
            postResult = postJson(refreshedToken, paymentBody);
        }

        Object postBaseStatus = postResult.first;
        JSONObject response = parseJson((String) postResult.second);

        // A 2xx reply still fails when "success" is absent, because optBoolean defaults to false.
        if (((Number)postBaseStatus).intValue() < 200 || ((Number)postBaseStatus).intValue() >= 300 || !response.optBoolean("success"))
        {
            throw buildError(((Number)postBaseStatus).intValue(), response);
        }

        return response;
    }

    /**
     * Both timeouts are 20 seconds; the token is read from the "csrf" field of the returned body
     * text.
     */
    public static Pair2 fetchCsrfToken() throws IOException
    {
        URL url = new URL("https://payments.example/php/api/wallet_gateway.php?action=csrf");
        HttpURLConnection connection =
                (HttpURLConnection) url.openConnection();

        connection.setRequestMethod("GET");
        connection.setDoInput(true);
        connection.setUseCaches(false);

        connection.setConnectTimeout(20 * 1000);
        connection.setReadTimeout(20 * 1000);

        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty("Cache-Control", "no-store");
        connection.setRequestProperty(
                "X-Requested-With",
                "XMLHttpRequest"
        );

        // Headers have to be set before readResponse, because getResponseCode opens the connection
        // and request properties can no longer be changed after that.
        SessionSupport.applySession(connection);

        return readResponse(connection);
    }

    // Moves the WorkManager database and its extra files into the no-backup directory
    public static final void migrateWorkDatabase(Context context)
    {
        File databasePath = context.getDatabasePath("androidx.work.workdb");

        // Nothing happens when no database exists at the old location.
        if (databasePath.exists())
        {
            WorkLogger.getInstance().debug(WorkDatabasePaths.TAG, "Migrating WorkDatabase to the no-backup directory");

            File sourcePath = context.getDatabasePath("androidx.work.workdb");
            File targetPath = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), "androidx.work.workdb");

            String[] extraFiles = WorkDatabasePaths.EXTRA_FILES;
            int capacity = MapHelpers.mapCapacity(extraFiles.length);
            // The map capacity is at least 16.
            int initialCapacity = capacity < 16 ? 16 : capacity;
            Map<File, File> extraPaths = new LinkedHashMap<>(initialCapacity);

            for (String suffix : extraFiles)
            {
                // Each suffix S maps the old database path plus S to the new path plus S.
                extraPaths.put(new File(sourcePath.getPath() + suffix), new File(targetPath.getPath() + suffix));
            }

            Map<File, File> paths;

            if (extraPaths.isEmpty())
            {
                // With no extra files, only the main database pair is moved.
                paths = Collections.singletonMap(sourcePath, targetPath);
            }
            else
            {
                LinkedHashMap<File, File> allPaths = new LinkedHashMap<>(extraPaths);
                paths = allPaths;
                // The main database is inserted after the extras, so in this insertion-ordered map
                // the extra files are renamed first and the main file last.
                allPaths.put(sourcePath, targetPath);
            }

            for (Map.Entry<File, File> entry : paths.entrySet())
            {
                File source = entry.getKey();
                File target = entry.getValue();

                // Missing sources are skipped, an existing target is overwritten after a warning,
                // and a failed rename is only logged, never thrown.
                if (source.exists())
                {
                    if (target.exists())
                    {
                        WorkLogger.getInstance().warning(WorkDatabasePaths.TAG, "Over-writing contents of " + target);
                    }

                    String message = source.renameTo(target) ? "Migrated " + source + " to " + target
                            : "Renaming " + source + " to " + target + " failed";
                    WorkLogger.getInstance().debug(WorkDatabasePaths.TAG, message);
                }
            }
        }
    }

    /**
     * Uses a 35-second read timeout, longer than the token fetch, and sends the token in the
     * X-CSRF-Token header.
     */
    public static Pair2 postJson(
            String csrfToken, JSONObject body) throws IOException
    {
        URL url = new URL("https://payments.example/php/api/wallet_gateway.php");
        HttpURLConnection connection =
                (HttpURLConnection) url.openConnection();

        connection.setRequestMethod("POST");
        connection.setDoInput(true);
        connection.setDoOutput(true);
        connection.setUseCaches(false);

        connection.setConnectTimeout(20 * 1000);
        connection.setReadTimeout(35 * 1000);

        connection.setRequestProperty("Accept", "application/json");
        connection.setRequestProperty(
                "Content-Type",
                "application/json; charset=UTF-8"
        );
        connection.setRequestProperty("Cache-Control", "no-store");
        connection.setRequestProperty(
                "X-Requested-With",
                "XMLHttpRequest"
        );
        connection.setRequestProperty(
                "X-CSRF-Token",
                csrfToken
        );

        SessionSupport.applySession(connection);

        try (DataOutputStream stream =
                     new DataOutputStream(connection.getOutputStream()))
        {
            // The body is encoded as UTF-8 to match the charset declared in Content-Type;
            // try-with-resources closes the stream before the response is read.
            stream.write(body.toString().getBytes(Charsets.UTF_8));
            stream.flush();
        }

        return readResponse(connection);
    }

    public static Pair2 readResponse(
            HttpURLConnection connection) throws IOException
    {
        try
        {
            int httpCode = connection.getResponseCode();

            InputStream inputStream;

            // 2xx and 3xx replies are read from the input stream and all others from the error
            // stream, which may be null, leaving the text empty.
            if (httpCode >= 200 && httpCode < 400)
            {
                inputStream = connection.getInputStream();
            }
            else
            {
                inputStream = connection.getErrorStream();
            }

            String responseText = "";

            if (inputStream != null)
            {
                try (BufferedReader reader =
                             new BufferedReader(
                                     new InputStreamReader(
                                             inputStream,
                                             Charsets.UTF_8
                                     ),
                                     8192
                             ))
                {
                    responseText = AnimationUtil.readText(reader);
                }
            }

            // The session is saved only when reading succeeds; an exception skips it, although
            // finally still disconnects.
            SessionSupport.saveSession(connection);

            return new Pair2(
                    httpCode,
                    responseText
            );
        }
        finally
        {
            connection.disconnect();
        }
    }

    public static void handleSessionExpired(
            Context context) throws InterruptedException
    {
        TokenStore tokenStore =
                new TokenStore(
                        Objects.requireNonNull(
                                context.getApplicationContext()
                        ),
                        1
                );

        // The method returns normally only when the user is flagged as logged in and the refresh
        // reports ok; every other path throws IllegalStateException.
        if (tokenStore.getFlag("logged_in"))
        {
            SessionState result = SessionRefresher.refreshSession(
                    context.getApplicationContext()
            );

            if (!result.ok)
            {
                String message = result.message;
                // The server's message is preferred, and the default text is used when it is
                // blank.
                Intrinsics.throwIllegalState(
                        !StringsKt.isBlank(message) ? message : "Session expired. Please login again."
                );
            }
        }
        else
        {
            Intrinsics.throwIllegalState(
                    "Session expired. Please login again."
            );
        }
    }

    /**
     * Returns the exception rather than throwing it, so callers write "throw buildError(...)". For
     * example, status 500 with no "message" gives "Payment request failed (HTTP 500).", while 401
     * gives the session-expired text.
     */
    public static IllegalStateException buildError(
            int httpCode,
            JSONObject response)
    {
        String message = response.optString("message");

        if (StringsKt.isBlank(message))
        {
            if (httpCode == 401 || httpCode == 403)
            {
                message = "Session expired. Please login again.";
            }
            else
            {
                message =
                        "Payment request failed (HTTP "
                                + httpCode
                                + ").";
            }
        }

        return new IllegalStateException(message);
    }

    public static JSONObject parseJson(String responseText)
    {
        Object parsed;

        try
        {
            parsed = new JSONObject(responseText);
        }
        catch (Throwable e)
        {
            // Any Throwable from parsing, including one caused by null text, is wrapped instead of
            // propagated.
            parsed = new Failure(e);
        }

        if (Result.exceptionOrNull(parsed) != null)
        {
            // A failed parse yields an empty JSONObject, so callers always receive a non-null
            // object.
            return new JSONObject();
        }

        return (JSONObject) parsed;
    }
}
