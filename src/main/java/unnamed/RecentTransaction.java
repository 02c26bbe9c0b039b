/*
 * Holds four strings describing one transaction entry and treats them as a value for comparing,
 * hashing and printing.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class RecentTransaction {

    public final String label;
    public final String reference;
    public final String service;
    public final String details;

    public RecentTransaction(String label, String reference, String service, String details) {
        this.label = label;
        this.reference = reference;
        this.service = service;
        this.details = details;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentTransaction)) {
            return false;
        }
        RecentTransaction recentTransaction = (RecentTransaction) obj;

        // Only reference is compared null-safely. This instance's label, service and details must
        // be non-null, because equals and hashCode call methods on them directly.
        if (this.label.equals(recentTransaction.label) &&
                Intrinsics.areEqual(this.reference, recentTransaction.reference) &&
                this.service.equals(recentTransaction.service) &&
                this.details.equals(recentTransaction.details)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from label's hash times 31, then calls hashStringCombine with 31 and reference,
        // then with 31 and service, and adds details' hash last. This covers the same four fields
        // that equals compares.
        return this.details.hashCode() + CodeHelpers.hashStringCombine(
                CodeHelpers.hashStringCombine(
                        this.label.hashCode() * 31, 31, this.reference), 31, this.service);
    }

    public final String toString() {

        StringBuilder sb = new StringBuilder("RecentTransaction(label=");
        sb.append(this.label);
        sb.append(", reference=");
        sb.append(this.reference);
        sb.append(", service=");
        sb.append(this.service);
        sb.append(", details=");
        sb.append(this.details);
        sb.append(")");
        return sb.toString();
    }
}
