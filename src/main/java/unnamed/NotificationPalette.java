/*
 * Immutable pair of two ints, accent and soft, compared and hashed by value and printed with a
 * readable toString.
 */
package unnamed;

public final class NotificationPalette {
    public final int accent;
    public final int soft;

    public NotificationPalette(int accentRes, int softRes) {
        this.accent = accentRes;
        this.soft = softRes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationPalette)) {
            return false;
        }
        NotificationPalette notificationPalette = (NotificationPalette) other;
        return this.accent == notificationPalette.accent
                && this.soft == notificationPalette.soft;
    }

    @Override
    public final int hashCode() {
        // Equal to 31 * accent + soft, so accent 2 and soft 3 hash to 65, while the swapped pair
        // gives 95.
        return Integer.hashCode(this.soft)
                + (Integer.hashCode(this.accent) * 31);
    }

    @Override
    public final String toString() {
        return "NotificationPalette(accent="
                + this.accent
                + ", soft="
                + this.soft
                + ")";
    }
}
