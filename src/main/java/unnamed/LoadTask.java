/*
 * Fetches a FontResult from FontProvider for an authority and context on whatever thread runs
 * call(), with mode choosing how payload becomes the request list.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class LoadTask implements Callable {
    public final int mode;
    public final String authority;
    public final Context context;
    public final Object payload;
    public final int type;

    public LoadTask(String authority, Context context, Object payload, int type, int mode) {
        this.mode = mode;
        this.authority = authority;
        this.context = context;
        this.payload = payload;
        this.type = type;
    }

    @Override
    public final Object call() {
        // Mode 0 wraps a single ProviderRequest in an unmodifiable one-element list; a null
        // payload throws NullPointerException at requireNonNull, and any failure in fetch reaches
        // the caller.
        switch (mode) {
            case 0:
            {
                Object[] requests = new Object[]{(ProviderRequest) payload};
                ArrayList list = new ArrayList(1);
                Object request = requests[0];
                Objects.requireNonNull(request);
                list.add(request);
                FontResult result = FontProvider.fetch(
                        authority,
                        context,
                        Collections.unmodifiableList(list),
                        type);
                return result;
            }
            // Any other mode expects payload to already be an ArrayList of requests and turns
            // every Throwable, including a ClassCastException from that cast, into a FontResult
            // with code -3.
            default:
            {
                try {
                    FontResult result = FontProvider.fetch(
                            authority,
                            context,
                            (ArrayList) payload,
                            type
                    );
                    return result;
                } catch (Throwable e) {
                    return new FontResult(-3);
                }
            }
        }
    }
}
