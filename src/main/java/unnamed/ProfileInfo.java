/*
 * Immutable value with one field for each summary field, all set by its single constructor.
 */
package unnamed;

/**
 * The wallet owner's profile from wallet_hub.php?action=summary. balance is in rupees; blank
 * fields are "".
 */
public final class ProfileInfo {
    /**
     * Rupees as a double, so 12.5 means twelve rupees and fifty paise.
     */
    public final double balance;
    public final String name;
    public final String phone;
    public final String email;
    public final String avatar;
    public final String walletId;
    public final String walletName;
    public final String upi;
    public final String paymentUri;
    public final String memo;
    public final String note;
    public final String category;
    public final String status;
    public final String label;

    public ProfileInfo(double balance, String name, String phone, String email, String avatar, String walletId, String walletName,
                       String upi, String paymentUri, String memo, String note, String category, String status, String label) {
        this.balance = balance;
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.avatar = avatar;
        this.walletId = walletId;
        this.walletName = walletName;
        this.upi = upi;
        this.paymentUri = paymentUri;
        this.memo = memo;
        this.note = note;
        this.category = category;
        this.status = status;
        this.label = label;
    }
}
