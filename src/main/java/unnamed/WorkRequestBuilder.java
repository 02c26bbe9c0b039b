/*
 * Builds a request of one of two kinds from the builder's id, settings and tags. Kind 0 always
 * yields a basic request. Any other kind yields a UUID request unless the settings are expedited,
 * in which case it warns and returns null.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class WorkRequestBuilder extends RequestBuilder
{
    public final int kind;

    public WorkRequestBuilder(int value, Class c)
    {
        super(c);
        this.kind = value;
    }

    @Override
    public final ScanRequest build()
    {
        final int value = kind;
        final Object tags = this.tags;

        switch (value)
        {
            case 0:
                return new BasicScanRequest((UUID) id, (ScanSettings) settings, (LinkedHashSet) tags);
        }

        UuidScanRequest all;
        final ScanSettings scanSettings = (ScanSettings) settings;
        final var linkedHashSet = (LinkedHashSet) tags;
        // For kinds other than 0, expedited settings are rejected: a warning is issued and null is
        // returned, so callers must handle null.
        if (!scanSettings.expedited)
            all = new UuidScanRequest((UUID) id, scanSettings, linkedHashSet);
        else {
            Requirements.warn("PeriodicWorkRequests cannot be expedited");
            all = null;
        }

        return all;
    }
}
