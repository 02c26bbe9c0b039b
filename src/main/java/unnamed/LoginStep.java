package unnamed;

/**
 * The panel of the login form: the identifier step (PASSWORD), the mobile OTP step (OTP) or the
 * forgot-password flow (FORGOT).
 */
public enum LoginStep {
    PASSWORD, OTP, FORGOT
}
