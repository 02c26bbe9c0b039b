/*
 * Reads the whole reader into text, parses it as JSON and keeps only the wait time.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.io.TextStreamsKt;

/** The upload backend's JSON answer: how long to wait before the next upload (nextRequestWaitMillis). */
public final class ResponseParser {
    public final long nextRequestMillis;

    public ResponseParser(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }

    public static ResponseParser parse(BufferedReader reader) throws IOException {
        String text = TextStreamsKt.readText(reader);
        try {
            JSONObject json = new JSONObject(text);
            // A missing or non-numeric field gives 0, meaning no wait; for example, {} yields 0.
            return new ResponseParser(json.optLong("nextRequestWaitMillis", 0L));
        } catch (JSONException e) {
            // Malformed JSON comes out as an IOException, so callers handle it like a failed read.
            throw new IOException("Invalid upload response", e);
        }
    }
}
