/*
 * Lists platforms with fixed integer codes 0 to 3, which count() returns.
 */
package unnamed;

public enum OsType implements Countable {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int code;

  private OsType(int code) {
    this.code = code;
  }

  @Override
  public final int count() {
    return this.code;
  }
}
