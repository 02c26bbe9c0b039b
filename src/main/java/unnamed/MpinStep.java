/*
 * Seven steps that cover both the change path and the phone-and-OTP reset path; a new step also
 * needs a case in refreshUi.
 */
package unnamed;

/**
 * The steps of the MPIN screen. QuickLoginManageActivity.refreshUi switches on the ordinal
 * (0 verify current, 1 create, 2 confirm, 3 reset phone, 4 reset OTP, 5 reset create, 6 reset
 * confirm), so the declaration order is fixed.
 */
public enum MpinStep {
    VERIFY_CURRENT, CREATE, CONFIRM, RESET_PHONE, RESET_OTP, RESET_CREATE, RESET_CONFIRM
}
