/*
 * Order matters: reordering the constants changes the ordinal that applyFilters reads.
 */
package unnamed;

/**
 * The history tab, by ordinal: everything, wallet payments that are not top-ups, service
 * payments, wallet top-ups (AllHistoryActivity.applyFilters reads the ordinal).
 */
public enum FilterTab {
    ALL,
    PAYMENTS,
    SERVICES,
    TOP_UPS
}
