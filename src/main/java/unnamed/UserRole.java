/*
 * Roles are persisted by name, so renaming a constant changes what is stored.
 */
package unnamed;

/**
 * The account role decided at login (RechargeApi.resolveRole) and kept as its name under "role" in
 * the session prefs: transactional screens are for USER accounts, ADMIN unlocks the manage modes,
 * RESELLER accounts get neither.
 */
public enum UserRole {
    USER, ADMIN, RESELLER
}
