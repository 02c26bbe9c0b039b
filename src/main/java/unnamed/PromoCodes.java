/*
 * Builds a fixed list of five promotional offers once, when the class loads. From it, it builds an
 * ordered set of the codes of the offers returned by CollectionUtils2.take(3, promoOffers).
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class PromoCodes {
    public static final List promoOffers;
    public static final LinkedHashSet promoCodeSet;

    static {
        // The order here becomes the order of promoOffers, and so decides which offers take
        // receives.
        OfferItem[] offers = {
                new OfferItem(30, "WELCOME30", "Recharge Cashback", "Any recharge or bill payment above Rs 199", "WELCOME30"),
                new OfferItem(20, "UPISUPER20", "UPI Super Saver", "Scan and pay to get instant reward points", "UPISUPER20"),
                new OfferItem(40, "BILLBLAST40", "Electricity Bill Blast", "Pay electricity bill and get assured points", "BILLBLAST40"),
                new OfferItem(25, "TRAVEL25", "Travel Booking Bonus", "Book bus, train or flight from Nimbus Wallet", "TRAVEL25"),
                new OfferItem(50, "REFER50", "Refer and Earn", "Invite a friend and earn points after signup", "REFER50")
        };
        promoOffers = CollectionsKt.listOf(offers);
        // LinkedHashSet keeps the codes in the order they are added and drops any repeated code.
        promoCodeSet = new LinkedHashSet();
        Iterator iterator = CollectionUtils2.take(3, promoOffers).iterator();
        while (iterator.hasNext()) {
            promoCodeSet.add(((OfferItem) iterator.next()).code);
        }
    }
}
