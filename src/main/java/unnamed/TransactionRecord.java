package unnamed;

/**
 * One wallet history entry (wallet_hub.php?action=summary transactions, or a locally stored
 * wallet transaction). amount is rupees as text. note/description and date/createdAt are the same
 * values under the names the screens read.
 */
public final class TransactionRecord {
    public final String amount;
    public final String type;
    public final String direction;
    public final String status;
    public final String note;
    public final String description;
    public final String date;
    public final String createdAt;
    public final String counterparty;
    public final String txnId;
    public final String accountId;
    public final String walletId;
    public final String phone;
    public final String mobile;
    public final String upiHandle;
    public final String upiId;
    public final Long balanceAfterPaise;
    public final String metadata;
    public final Double latitude;
    public final Double longitude;

    /**
     * defaults is the Kotlin default-argument mask the callers pass; every argument is given here,
     * null text becoming "".
     */
    public TransactionRecord(String amount, String type, String direction, String status, String note, String date,
                             String counterparty, String txnId, String accountId, String phone, String upiHandle,
                             Long balanceAfterPaise, String metadata, Double latitude, Double longitude, int defaults) {
        this.amount = amount == null ? "" : amount;
        this.type = type == null ? "" : type;
        this.direction = direction == null ? "" : direction;
        this.status = status == null ? "" : status;
        this.note = note == null ? "" : note;
        this.description = this.note;
        this.date = date == null ? "" : date;
        this.createdAt = this.date;
        this.counterparty = counterparty == null ? "" : counterparty;
        this.txnId = txnId == null ? "" : txnId;
        this.accountId = accountId == null ? "" : accountId;
        this.walletId = this.accountId;
        this.phone = phone == null ? "" : phone;
        this.mobile = this.phone;
        this.upiHandle = upiHandle == null ? "" : upiHandle;
        this.upiId = this.upiHandle;
        this.balanceAfterPaise = balanceAfterPaise;
        this.metadata = metadata;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A copy with another txnId, in the form of Kotlin's copy with defaults that the callers use:
     * only the txnId argument is given, the null ones and the mask keep this record's values.
     */
    public static TransactionRecord copy(TransactionRecord record, String unchangedBefore, String txnId, String unchangedAfter, int defaults) {
        return new TransactionRecord(record.amount, record.type, record.direction, record.status, record.note, record.date,
                record.counterparty, txnId, record.accountId, record.phone, record.upiHandle, record.balanceAfterPaise,
                record.metadata, record.latitude, record.longitude, defaults);
    }
}
