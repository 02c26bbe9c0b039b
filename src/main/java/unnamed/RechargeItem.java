/*
 * Immutable pair of strings stored as given, so reducing the number to ten digits is the caller's
 * job.
 */
package unnamed;

/**
 * One phone contact offered on the mobile recharge screen: the name saved on the device and its
 * mobile number as its last ten digits.
 */
public final class RechargeItem {
    public final String displayName;
    public final String number;

    public RechargeItem(String displayName, String number) {
        this.displayName = displayName;
        this.number = number;
    }
}
