/*
 * Orders entries by major number and then by minor number; tag and value play no part in the
 * ordering.
 */
package unnamed;

public final class VersionedEntry implements Comparable<VersionedEntry> {
    public final int major;
    public final int minor;

    public final String tag;
    public final String value;

    public VersionedEntry(int major, int minor, String tag, String value) {
        this.major = major;
        this.minor = minor;
        this.tag = tag;
        this.value = value;
    }

    @Override
    public final int compareTo(VersionedEntry other) {
        // For (1,5) against (1,3), the majors tie at 0 and the result is 5 - 3 = 2.
        int cmp = major - other.major;
        if (cmp == 0) {
            cmp = minor - other.minor;
        }
        return cmp;
    }
}
