/*
 * Groups one set of key parameters into a single object with final fields.
 */
package unnamed;

import java.util.Arrays;

public final class CryptoParams {
  public final Object primary;
  public final Object secondary;
  public final byte[] payload;
  public final KeySpec spec;
  public final KeyVariant variant;
  public final int version;
  public final String label;
  public final Clamp metadata;

  public CryptoParams(Object primary, Object secondary, byte[] payload, KeySpec spec, KeyVariant variant, int version, String label, Clamp metadata) {
    this.primary = primary;
    this.secondary = secondary;
    // The payload is copied, so later changes to the caller's array do not reach this object. A
    // null payload throws NullPointerException.
    this.payload    = Arrays.copyOf(payload, payload.length);
    this.spec       = spec;
    this.variant    = variant;
    this.version    = version;
    this.label      = label;
    this.metadata   = metadata;
  }

}
