/*
 * Walks a value tree recursively and emits it through an android.util.JsonWriter that wraps
 * writer. Each map, collection, array or batch opens, writes its children by calling write again,
 * then closes. ignoreNullValues affects only map entries.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * Writes an object as JSON to writer: maps as objects, collections and arrays as arrays, numbers,
 * booleans and text as themselves, and any other object as its text; finish() ends the document
 * (the caller flushes writer).
 */
public final class JsonEventWriter {
    public final BufferedWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final Object fallbackEncoder;
    public final boolean ignoreNullValues;
    private final JsonWriter json;

    public JsonEventWriter(BufferedWriter writer, Map objectEncoders, Map valueEncoders, Object fallbackEncoder,
                           boolean ignoreNullValues) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
        this.json = new JsonWriter(writer);
    }

    public final void write(Object value) throws IOException {
        // A null at the top level or inside a collection or array is always written as JSON null;
        // only map entries can be skipped.
        if (value == null) {
            this.json.nullValue();
        } else if (value instanceof Map) {
            this.json.beginObject();
            for (Object entry : ((Map) value).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                if (e.getValue() == null && this.ignoreNullValues) {
                    continue;
                }
                // Keys become text through String.valueOf, so a null key is written as "null", and
                // the keys 1 and "1" produce the same name.
                this.json.name(String.valueOf(e.getKey()));
                write(e.getValue());
            }
            this.json.endObject();
        } else if (value instanceof Collection) {
            this.json.beginArray();
            for (Object item : (Collection) value) {
                write(item);
            }
            this.json.endArray();
        } else if (value.getClass().isArray()) {
            // Primitive arrays work too, because Array.get boxes each element, so an int[] {1, 2}
            // is written as [1,2].
            this.json.beginArray();
            for (int i = 0, n = Array.getLength(value); i < n; i++) {
                write(Array.get(value, i));
            }
            this.json.endArray();
        } else if (value instanceof EventBatch) {
            // An EventBatch becomes an object with a single logRequest member, and its requests
            // are written by the same recursion.
            this.json.beginObject();
            this.json.name("logRequest");
            write(((EventBatch) value).requests);
            this.json.endObject();
        } else if (value instanceof Number) {
            this.json.value((Number) value);
        } else if (value instanceof Boolean) {
            this.json.value((Boolean) value);
        } else {
            // Anything else, such as an enum or a character, is written as the quoted string of
            // its toString.
            this.json.value(String.valueOf(value));
        }
    }

    public final void finish() throws IOException {
        // Only flushes; finish writes no closing tokens, so every earlier write must already have
        // balanced its own begins and ends.
        this.json.flush();
    }
}
