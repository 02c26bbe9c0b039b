package unnamed;

/**
 * What operator_lookup.php says about a mobile number (RechargeBackgroundTask): the number, the
 * operator's display name, its two-letter code, the operator label (the lookup's own operator
 * code), the circle's display name and its code.
 */
public final class LookupResult {
    public final String number;
    public final String operator;
    public final String operatorCode;
    public final String operatorLabel;
    public final String circle;
    public final String circleCode;

    public LookupResult(String number, String operator, String operatorCode, String operatorLabel, String circle,
                        String circleCode) {
        this.number = number;
        this.operator = operator;
        this.operatorCode = operatorCode;
        this.operatorLabel = operatorLabel;
        this.circle = circle;
        this.circleCode = circleCode;
    }
}
