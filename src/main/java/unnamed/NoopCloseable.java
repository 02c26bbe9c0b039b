/*
 * Shared singleton Closeable whose close does nothing, for use where a Closeable is required.
 */
package unnamed;

import java.io.Closeable;

public final class NoopCloseable implements Closeable {
    public static final NoopCloseable INSTANCE = new NoopCloseable();

    @Override
    public final void close() {}
}
