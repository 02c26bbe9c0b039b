/*
 * Order matters: reordering the constants changes which style each one gets by ordinal.
 */
package unnamed;

/**
 * The kind of a status snackbar (RechargeApi.showStatusSnackbar styles by ordinal): SUCCESS green,
 * ERROR red, WARNING amber, INFO blue.
 */
public enum StatusType {
    SUCCESS, ERROR, WARNING, INFO
}
