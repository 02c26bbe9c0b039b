/*
 * Lets a one-argument function serve as an OtpListener.
 */
package unnamed;

/**
 * A one-argument handler (the pay callback of the wallet PIN sheet on the secure payment screen):
 * as the sheet's OtpListener it gets the entered PIN through invoke.
 */
public interface ValueHandler extends OtpListener {
    Object invoke(Object value);

    @Override
    default void onOtpComplete(Object value) {
        invoke(value);
    }
}
