/*
 * A new tab also needs a matching case in applyFilter's ordinal switch.
 */
package unnamed;

/**
 * The notification centre's filter tabs. NotificationAdapter.applyFilter switches on the ordinal:
 * 0 keeps every item, 1 transactions, 2 offers, 3 security, so the order is fixed.
 */
public enum NotificationFilter {
    ALL, TRANSACTIONS, OFFERS, SECURITY
}
