/*
 * Carries one saved biller as immutable strings; the saved billers screen builds it from paid
 * bills, and its row listeners and sorter read it.
 */
package unnamed;

/**
 * One saved biller of the saved billers screen, made from the paid bills: key is
 * "code|accountRef", code the biller's code, displayName its name, accountRef the account (or "-")
 * and categoryName the service the bill was paid under.
 */
public final class BillerEntry {
    /**
     * The member stored in starredIds, so a star stays attached for as long as the code and
     * account stay the same.
     */
    public final String key;
    public final String code;
    public final String displayName;
    public final String accountRef;
    public final String categoryName;

    public BillerEntry(String key, String code, String displayName, String accountRef, String categoryName) {
        this.key = key;
        this.code = code;
        this.displayName = displayName;
        this.accountRef = accountRef;
        this.categoryName = categoryName;
    }
}
