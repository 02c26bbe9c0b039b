/*
 * Immutable holder that carries the profile address fields between the profile form and the
 * profile hub call. All fields are final and set once, in constructor argument order, so changing
 * one value means building a new instance.
 */
package unnamed;

/**
 * The profile address details (ProfileActivity form, RechargeApi profile hub "details"): alternate
 * phone, date of birth, two address lines, landmark, city, state and pincode.
 */
public final class AddressInfo {
    public final String altPhone;
    public final String dob;
    public final String addressLine1;
    public final String addressLine2;
    public final String landmark;
    public final String city;
    public final String state;
    public final String pincode;

    public AddressInfo(String altPhone, String dob, String addressLine1, String addressLine2, String landmark,
                       String city, String state, String pincode) {
        this.altPhone = altPhone;
        this.dob = dob;
        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.landmark = landmark;
        this.city = city;
        this.state = state;
        this.pincode = pincode;
    }

    @Override
    public final String toString() {
        return "AddressInfo(altPhone=" + altPhone + ", dob=" + dob + ", addressLine1=" + addressLine1 + ", addressLine2="
                + addressLine2 + ", landmark=" + landmark + ", city=" + city + ", state=" + state + ", pincode=" + pincode + ")";
    }
}
