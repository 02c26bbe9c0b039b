/*
 * Pairs a KeyHandle with an int index in one immutable holder.
 */
package unnamed;

public final class SlotKey {
  public final KeyHandle key;
  public final int index;

  public SlotKey(KeyHandle key, int index) {
    this.key = key;
    this.index = index;
  }
}
