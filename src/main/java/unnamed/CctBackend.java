/*
 * Attaches a fixed map of device and locale details to each event through withMetadata, then
 * returns the decorated event.
 */
package unnamed;

import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

/** The Clearcut transport backend: before an event is stored it gets the device's details. */
public final class CctBackend implements TransportBackend {
    public TransportEvent decorate(TransportEvent event) {
        // LinkedHashMap keeps the keys in the order they are put.
        LinkedHashMap<String, String> device = new LinkedHashMap<>();
        device.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        device.put("model", Build.MODEL);
        device.put("hardware", Build.HARDWARE);
        device.put("device", Build.DEVICE);
        device.put("product", Build.PRODUCT);
        device.put("os-uild", Build.ID);
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("fingerprint", Build.FINGERPRINT);
        device.put("locale", Locale.getDefault().getLanguage());
        device.put("country", Locale.getDefault().getCountry());
        // The offset at this instant, including daylight saving, in seconds: UTC+5:30 is
        // 19,800,000 ms, stored as "19800".
        device.put("tz-offset", String.valueOf(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000));
        return event.withMetadata(device);
    }
}
