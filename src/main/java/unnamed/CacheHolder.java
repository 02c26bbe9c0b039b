/*
 * Class initialization creates one shared CacheHolder and one MonitoringClient. The holder's
 * AtomicReference starts out holding nothing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CacheHolder {
  public static final CacheHolder INSTANCE;
  public static final MonitoringClient DEFAULT_INSTANCE;
  public final AtomicReference cache = new AtomicReference<>();

  static {
    CacheHolder holder = new CacheHolder();
    INSTANCE = holder;
    DEFAULT_INSTANCE = new MonitoringClient();
  }
}
