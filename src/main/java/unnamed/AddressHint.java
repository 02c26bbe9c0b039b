/*
 * Immutable result of a pincode lookup, used to prefill the profile address form. Every field is
 * final and is set once in a constructor; the one-argument form builds the not-found case.
 */
package unnamed;

/**
 * What api.postalpincode.in says about a 6-digit pincode (profile address form): whether it was
 * found, the state, the city (district, else block), the district, the post office, the locality
 * (the post office's block, or taluk), a second locality candidate (its postal division) and the
 * service's message. A pincode that was not found carries only the message.
 */
public final class AddressHint {
    public final boolean found;
    public final String state;
    public final String city;
    public final String district;
    public final String postOffice;
    public final String locality;
    public final String block;
    public final String message;

    public AddressHint(boolean found, String state, String city, String district, String postOffice, String locality,
                       String block, String message) {
        this.found = found;
        this.state = state;
        this.city = city;
        this.district = district;
        this.postOffice = postOffice;
        this.locality = locality;
        this.block = block;
        this.message = message;
    }

    /** A pincode the service did not find, with its message. */
    public AddressHint(String message) {
        this(false, "", "", "", "", "", "", message);
    }
}
