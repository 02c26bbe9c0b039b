/*
 * Immutable request value. The constructor swaps every null text for "" and a null extras map for
 * a new empty LinkedHashMap, so code building the request body can read any field without null
 * checks.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One app_recharge_submit.php request (RechargeUtil.submitRecharge): the service, the app's
 * payment order id and bank reference, the wallet PIN, the amount in rupees ("123.45"), the
 * mobile, operator and circle of a mobile recharge, the DTH subscriber id, the electricity
 * board (billing unit) and consumer number, and the extra fields sent after them.
 */
public final class RechargeRequest {
    public final String service;
    public final String paymentOrderId;
    public final String paymentBankRef;
    public final String walletPin;
    /**
     * Text such as "123.45", stored as is; this class does not format or check it.
     */
    public final String amount;
    public final String mobile;
    public final String operator;
    public final String circle;
    public final String subscriberId;
    public final String board;
    public final String consumer;
    /**
     * Raw Map type. A map passed in is stored by reference, not copied, so later changes by the
     * caller show through here.
     */
    public final Map extras;

    /**
     * The callers leave out (null) what their service does not use; defaults is the caller's mask
     * of such fields, and every field left out is sent as "" (extras: none).
     */
    public RechargeRequest(String service, String paymentOrderId, String paymentBankRef, String walletPin, String amount,
                           String mobile, String operator, String circle, String subscriberId, String board, String consumer,
                           Map extras, int defaults) {
        this.service = orEmpty(service);
        this.paymentOrderId = orEmpty(paymentOrderId);
        this.paymentBankRef = orEmpty(paymentBankRef);
        this.walletPin = orEmpty(walletPin);
        this.amount = orEmpty(amount);
        this.mobile = orEmpty(mobile);
        this.operator = orEmpty(operator);
        this.circle = orEmpty(circle);
        this.subscriberId = orEmpty(subscriberId);
        this.board = orEmpty(board);
        this.consumer = orEmpty(consumer);
        this.extras = extras != null ? extras : new LinkedHashMap();
    }

    /**
     * Only null becomes ""; an empty or blank string passes through unchanged, so " " stays " ".
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
