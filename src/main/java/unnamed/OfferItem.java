/*
 * Immutable offer value. The two alias fields are copied from points and id in the constructor, so
 * each pair of names always agrees.
 */
package unnamed;

/**
 * A promo offer of PromoCodes: reward points, offer id, title, subtitle and the promo code.
 * rewardPoints and offerId are points and id under the names the offer screens read.
 */
public final class OfferItem {
    public final int points;
    public final String id;
    public final String title;
    public final String subtitle;
    public final String code;
    public final int rewardPoints;
    public final String offerId;

    public OfferItem(int points, String id, String title, String subtitle, String code) {
        this.points = points;
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.code = code;
        this.rewardPoints = points;
        this.offerId = id;
    }

    @Override
    public final String toString() {
        // Lists only the five constructor values; rewardPoints and offerId are left out because
        // they always equal points and id.
        return "OfferItem(points=" + points + ", id=" + id + ", title=" + title + ", subtitle=" + subtitle + ", code=" + code + ")";
    }
}
