/*
 * An immutable value whose constructor takes five strings and exposes three of them a second time
 * under other names. As a result, title, imageUrl and amount always equal providerName, logoUrl
 * and vehicle.
 */
package unnamed;

/**
 * A saved FASTag ("ak_saved_fastags_v1" tags): the issuer's name, its fetch and payment codes, its
 * logo URL and the vehicle number the bill was fetched for.
 */
public final class FastagProvider {
    public final String providerName;
    public final String fetchCode;
    public final String paymentCode;
    public final String logoUrl;
    public final String vehicle;
    /** The issuer's name under the name the saved-tag list reads. */
    public final String title;
    /** The logo URL under the name the FASTag home cards read. */
    public final String imageUrl;
    /** The vehicle number, the big monospace line of a FASTag home card. */
    public final String amount;

    public FastagProvider(String providerName, String fetchCode, String paymentCode, String logoUrl, String vehicle) {
        this.providerName = providerName;
        this.fetchCode = fetchCode;
        this.paymentCode = paymentCode;
        this.logoUrl = logoUrl;
        this.vehicle = vehicle;
        // The aliases come from the same arguments, so they cannot drift from the fields they
        // mirror.
        this.title = providerName;
        this.imageUrl = logoUrl;
        this.amount = vehicle;
    }
}
