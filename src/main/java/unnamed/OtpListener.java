/*
 * One callback type serves two roles, so each implementation casts value to whatever its role
 * receives.
 */
package unnamed;

/**
 * A callback of the wallet PIN sheet (ViewDragCallback.createWalletDialog): the pay listener gets
 * the six-digit PIN once all boxes are filled; the check-balance listener gets the sheet's balance
 * updater (itself an OtpListener that shows the balance text it is given).
 */
public interface OtpListener {
    void onOtpComplete(Object value);
}
