/*
 * A value object used for duplicate detection. Two signatures with equal fields are treated as the
 * same notification, and equals and hashCode agree, so instances work as set members or map keys.
 */
package unnamed;

import java.util.Objects;

/**
 * What NotificationCenter compares to spot a repeated notification: the normalized message, the
 * exact text ("title|message"), the caller's dedupe key and the credit/debit-and-amounts summary
 * (semantic); key and semantic may be null.
 */
public final class Signature2 {
    public final String message;
    public final String exact;
    public final String key;
    public final String semantic;

    public Signature2(String message, String exact, String key, String semantic) {
        this.message = message;
        this.exact = exact;
        this.key = key;
        this.semantic = semantic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Signature2)) return false;
        Signature2 that = (Signature2) o;
        // message and exact are compared with equals directly, so they must be non-null. key and
        // semantic use Objects.equals, where two nulls count as equal.
        return message.equals(that.message) && exact.equals(that.exact) && Objects.equals(key, that.key)
                && Objects.equals(semantic, that.semantic);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so equal signatures always give equal
        // hashes.
        return Objects.hash(message, exact, key, semantic);
    }

    @Override
    public String toString() {
        return "Signature2(message=" + message + ", exact=" + exact + ", key=" + key + ", semantic=" + semantic + ")";
    }
}
