/*
 * Holds two ints and two longs as immutable fields and saves or loads them as a fixed 24-byte
 * big-endian record. write emits major, minor, createdAt and expiresAt in that order, and read
 * must consume them in the same order. Equality and hashing cover all four fields.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;

/**
 * Two ints and two longs stored in a small binary file.
 */
public final class CacheMetadata {

  public final int major;
  public final int minor;
  public final long createdAt;
  public final long expiresAt;

  public CacheMetadata(int major, int minor, long createdAt, long expiresAt) {
    this.major = major;
    this.minor = minor;
    this.createdAt = createdAt;
    this.expiresAt = expiresAt;
  }

  public static CacheMetadata read(File file) throws IOException {
    // A file shorter than 24 bytes makes readInt or readLong throw EOFException. Bytes past the
    // first 24 are ignored.
    try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
      int major = stream.readInt();
      int minor = stream.readInt();
      long createdAt = stream.readLong();
      long expiresAt = stream.readLong();
      return new CacheMetadata(major, minor, createdAt, expiresAt);
    }
  }

  public void write(File file) throws IOException {
    // The existing file is removed before the stream reopens it, so the record is written from
    // scratch.
    file.delete();
    try (DataOutputStream stream = new DataOutputStream(new FileOutputStream(file))) {
      // Each int takes 4 bytes and each long takes 8, giving 4 + 4 + 8 + 8 = 24 bytes in total.
      stream.writeInt(major);
      stream.writeInt(minor);
      stream.writeLong(createdAt);
      stream.writeLong(expiresAt);
    }
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || !(o instanceof CacheMetadata)) return false;
    CacheMetadata that = (CacheMetadata) o;
    return minor == that.minor
        && createdAt == that.createdAt
        && major == that.major
        && expiresAt == that.expiresAt;
  }

  @Override public int hashCode() {
    // Uses the same four fields as equals, so equal records hash equally.
    return Objects.hash(minor, createdAt, major, expiresAt);
  }
}
