/*
 * Two-value switch for the auth screen's form; code that branches on it must handle both values.
 */
package unnamed;

/**
 * Which form the auth screen shows: login (identifier, OTP, forgot password) or signup.
 */
public enum AuthMode {
    LOGIN, SIGNUP
}
