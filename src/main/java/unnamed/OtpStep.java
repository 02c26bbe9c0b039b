/*
 * Only three constants; the enum carries no data beyond the step itself.
 */
package unnamed;

/**
 * The steps of the forgot-password flow, in order: request the OTP, enter it, set the new
 * password.
 */
public enum OtpStep {
    REQUEST_OTP, VERIFY_OTP, RESET_PASSWORD
}
