/*
 * A fixed set of five payment services, each carrying its service id, a display name and a
 * one-line subtitle; the public fields are read directly by the payment screen.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

/**
 * The services of the generic payment screen (ServicePaymentActivity). The screen picks its texts,
 * icon and branches by ordinal, so the order is fixed: 0 mobile recharge (the fallback for an
 * unknown service id), 1 electricity, 2 DTH, 3 credit card, 4 broadband. key (also id) is the
 * service id of the home screen's openService; title (also label) names the service.
 */
public enum ServiceType {
    MOBILE_RECHARGE("mobile_recharge", "Mobile Recharge", "Prepaid recharge for any mobile number"),
    ELECTRICITY("electricity", "Electricity", "Pay your electricity bill from the wallet"),
    DTH("dth", "DTH", "Recharge your DTH connection"),
    CREDIT_CARD("credit_card", "Credit Card", "Pay your credit card bill"),
    BROADBAND("broadband", "Broadband", "Pay your broadband bill from the wallet");

    /** Every type in declaration order; the payment screen looks a service id up here. */
    public static final List<ServiceType> all = ArraysKt.asList(values());

    /**
     * id always holds the same text as key, and label the same as title; the constructor copies
     * them, so either name can be used.
     */
    public final String key;
    public final String id;
    public final String title;
    public final String label;
    public final String subtitle;

    /**
     * Each constant passes three values, which are stored under five fields. For example,
     * CREDIT_CARD has key and id "credit_card", and title and label "Credit Card".
     */
    ServiceType(String key, String title, String subtitle) {
        this.key = key;
        this.id = key;
        this.title = title;
        this.label = title;
        this.subtitle = subtitle;
    }
}
