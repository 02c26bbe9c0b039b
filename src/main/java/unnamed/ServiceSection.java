/*
 * Value holder that pairs a title resource id with its list of rows. items refers to the same list
 * as rows, and equality and hashing use titleRes and rows.
 */
package unnamed;

import java.util.List;

public final class ServiceSection {
    public final int titleRes;
    public final List rows;
    /** The rows, under the name the More screen reads them by. */
    public final List items;

    public ServiceSection(int titleRes, List rows) {
        this.titleRes = titleRes;
        this.rows = rows;
        this.items = rows;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ServiceSection) && this.titleRes == ((ServiceSection) obj).titleRes && this.rows.equals(((ServiceSection) obj).rows);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This equals 31 * titleRes + the rows hash, so equal sections hash equally.
        return this.rows.hashCode() + Integer.hashCode(this.titleRes) * 31;
    }

    @Override
    public final String toString() {
        return "ServiceSection(titleRes=" + this.titleRes + ", rows=" + this.rows + ")";
    }
}
