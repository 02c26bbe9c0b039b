/*
 * Immutable value object: each field is set once in the constructor. The raw JSON object is kept
 * beside the parsed strings, so callers can read keys that were not copied into fields.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A DTH subscriber as dth_info.php describes it (RechargeApi.fetchBill for "dth"): the number, the
 * customer, the balance, the next recharge date, the status text and the data object they came
 * from.
 */
public final class DthInfo {
    public final String number;
    public final String customerName;
    public final String balance;
    public final String nextRechargeDate;
    public final String status;
    public final JSONObject data;

    public DthInfo(String number, String customerName, String balance, String nextRechargeDate, String status, JSONObject data) {
        this.number = number;
        this.customerName = customerName;
        this.balance = balance;
        this.nextRechargeDate = nextRechargeDate;
        this.status = status;
        this.data = data;
    }
}
