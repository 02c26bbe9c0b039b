/*
 * Runs recharge network work for MobileRechargePlansActivity and posts each outcome back through
 * runOnUiThread as a DispatchTask2. The plans path reads the activity's operator and circle
 * fields, derives an operator code and queries plan_browse once per circle-code candidate until
 * one returns plans. The lookup path extracts a 10-digit number, queries operator_lookup, pulls
 * operator and circle fields out of the JSON, and writes them back into the fields the plans path
 * reads. Each path catches any Throwable and passes it on with an empty or null result instead of
 * throwing.
 */
package unnamed;

import talrotor.recharge.MobileRechargePlansActivity;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Background task Runnable used by {@link MobileRechargePlansActivity}.
 *
 * modes: 0 = plansRunnable, any other = lookupRunnable
 */
public final class RechargeBackgroundTask implements Runnable {

    public final int mode;
    public final MobileRechargePlansActivity activity;

    public RechargeBackgroundTask(MobileRechargePlansActivity activity, int mode) {
        this.mode     = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (mode == 0) {
            runPlans();
        } else {
            runLookup();
        }
    }

    // ── plans_runnable ────────────────────────────────────────────────────────
    private void runPlans() {
        final String operator     = activity.operator;
        final String circle       = activity.circle;
        // A blank operator label falls back to the operator code field; this name feeds both the
        // two-character code search and the numeric operator_code check.
        String operatorName       = activity.operatorLabel;
        if (StringUtils.isNullOrBlank(operatorName)) {
            operatorName = activity.operatorCode;
        }
        final String circleCode   = activity.circleCode;
        Object     tmpResult = CollectionsKt.emptyList();
        Throwable  tmpError  = null;
        try {
            String opCode = StringsKt.trim(operator).toString();
            if (StringUtils.isNullOrBlank(opCode)) {
                // Prefer a two-character code from the operator name, then from the operator,
                // else the upper-cased operator name itself
                opCode = RechargeUtil.operatorCode(operatorName);
                // Only a result of exactly two characters is accepted; any other length, empty
                // included, moves on to the next source.
                if (opCode.length() != 2) {
                    opCode = RechargeUtil.operatorCode(operator);
                    if (opCode.length() != 2) {
                        opCode = StringsKt.trim(operatorName).toString().toUpperCase(Locale.US);
                    }
                }
            }

            String numericOperatorCode = StringsKt.trim(operatorName).toString();
            // Keeps the trimmed name only when it is one to six digits, so 23 is sent as
            // operator_code while Jio or 1234567 is dropped.
            if (!Pattern.compile("^\\d{1,6}$").matcher(numericOperatorCode).matches()) {
                numericOperatorCode = null;
            }
            final String numOpCode = numericOperatorCode != null ? numericOperatorCode : "";

            List<String> candidates=
                    RechargeUtil.circleCodeCandidates(circle, circleCode);

            // A blank operator code or no circle candidates throws IllegalArgumentException, which
            // the catch below turns into the reported error.
            if (StringUtils.isNullOrBlank(opCode) || candidates.isEmpty()) {
                throw new IllegalArgumentException("Operator and circle are required");
            }

            List<MobilePlan> latest = CollectionsKt.emptyList();
            // Candidates are tried in list order, and the loop stops at the first response that
            // parses to a non-empty plan list. If every candidate gives an empty list, the last
            // empty list becomes the result, not an error.
            for (String candidate : candidates) {
                StringBuilder sb = new StringBuilder();
                sb.append("https://api.topup.example/php/api/plan_browse.php")
                        .append("?operator=").append(RechargeUtil.urlEncode(opCode));
                if (!StringUtils.isNullOrBlank(numOpCode)) {
                    sb.append("&operator_code=").append(RechargeUtil.urlEncode(numOpCode));
                }
                sb.append("&circle=").append(RechargeUtil.urlEncode(candidate));
                // A failure from fetchJson or parsePlans ends the loop at once and is reported as
                // the error; later candidates are not tried.
                JSONObject response = RechargeUtil.fetchJson(activity, sb.toString());
                latest = RechargeUtil.parsePlans(response);
                if (!latest.isEmpty()) break;
            }
            tmpResult = latest;
        } catch (Throwable e) {
            tmpError = e;
        }
        // On error the plan list is forced empty, and DispatchTask2 receives the list and the
        // error together.
        final List<MobilePlan> plans = (tmpError == null)
                ? (List<MobilePlan>) tmpResult
                : CollectionsKt.emptyList();
        final Throwable error = tmpError;
        activity.runOnUiThread(new DispatchTask2(activity, plans, error, 10));
    }

    // ── lookup_runnable ───────────────────────────────────────────────────────
    private void runLookup() {
        final String input = activity.number;
        LookupResult tmpResult = null;
        Throwable tmpError  = null;
        try {
            // Keeps only digits and then the last ten: +91 12345 67890 gives 911234567890, then
            // 1234567890. Fewer than ten digits throws.
            StringBuilder digitsBuilder = new StringBuilder();
            int length = input.length();
            for (int i = 0; i < length; i++) {
                char c = input.charAt(i);
                if (Character.isDigit(c)) {
                    digitsBuilder.append(c);
                }
            }
            String digits = StringsKt.takeLast(digitsBuilder.toString(), 10);
            if (digits.length() != 10) {
                throw new IllegalArgumentException("Enter valid 10-digit mobile number");
            }
            JSONObject response = RechargeUtil.fetchJson(
                    activity, "https://api.topup.example/php/api/operator_lookup.php?number="
                            + RechargeUtil.urlEncode(digits));
            // Inspect nested structures: result.data first, then data, else empty
            org.json.JSONObject result = response.optJSONObject("result");
            JSONObject lookupData = null;
            if (result != null) {
                lookupData = result.optJSONObject("data");
            }
            if (lookupData == null) {
                lookupData = response.optJSONObject("data");
            }
            // A response with neither object gets an empty JSONObject, so the key lookups below
            // find nothing and fall back to empty text.
            if (lookupData == null) {
                lookupData = new JSONObject();
            }
            // Prefer known keys in order and fall back to empty string when missing
            String operatorName = RechargeUtil.firstNonBlankString(lookupData,
                    "operator", "operator_name", "provider");
            if (operatorName == null) operatorName = "";
            String circleName   = RechargeUtil.firstNonBlankString(lookupData,
                    "circle", "circle_name", "state");
            if (circleName == null) circleName = "";
            String opCode       = RechargeUtil.firstNonBlankString(lookupData,
                    "opcode", "operator_code", "op_code");
            if (opCode == null) opCode = "";
            String circleCode   = RechargeUtil.firstNonBlankString(lookupData,
                    "circle_code", "circlecode");
            if (circleCode == null) circleCode = "";
            String number       = RechargeUtil.firstNonBlankString(lookupData,
                    "mobile", "number");
            if (number == null) number = "";
            // A blank number from the response is replaced by the ten digits taken from the user's
            // input.
            if (StringUtils.isNullOrBlank(number)) number = digits;

            // The operator display name and the two-character prefix both derive from the raw
            // operator name; the opcode from the response is kept separately.
            String operator      = RechargeUtil.operatorDisplayName(operatorName);
            String opCodePrefix  = RechargeUtil.operatorCode(operatorName);
            String circleLabel   = RechargeUtil.circleDisplayName(circleName);
            if (StringUtils.isNullOrBlank(circleLabel)) circleLabel = RechargeUtil.toTitleCase(circleName);
            // Without a circle code from the lookup, resolve one from the circle name.
            if (StringUtils.isNullOrBlank(circleLabel)) circleLabel = "Select Circle";
            // The circle code is resolved from the raw circle name, not from the display label, so
            // the Select Circle placeholder never reaches resolveCircleCode.
            if (StringUtils.isNullOrBlank(circleCode)) circleCode = RechargeUtil.resolveCircleCode(circleName);

            tmpResult = new LookupResult(number, operator, opCodePrefix,
                    opCode, circleLabel, circleCode);
        } catch (Throwable e) {
            tmpError = e;
        }
        final LookupResult lookup = tmpResult;
        final Throwable    error  = tmpError;
        // On success the activity's operator, circle and code fields are overwritten before
        // posting, so a following plans run reads the looked-up values; on failure they keep their
        // old values.
        if (lookup != null) {
            activity.operator      = lookup.operator;
            activity.operatorCode  = lookup.operatorCode;
            activity.operatorLabel = lookup.operatorLabel;
            activity.circle        = lookup.circle;
            activity.circleCode    = lookup.circleCode;
        }
        // Posted in both cases; lookup is null exactly when error is set.
        activity.runOnUiThread(new DispatchTask2(lookup, activity, error, 9));
    }

}
