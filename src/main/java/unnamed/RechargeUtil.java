/*
 * Parses recharge plan listings, maps circle and operator names to short codes and display names,
 * and submits recharges and polls their status against a JSON backend. Network calls go through
 * requestWithSessionRetry, which on a 401 or 403 refreshes the session once for a logged-in user
 * and repeats the request. fetchJson, submitRecharge and fetchRechargeStatus then parse the body
 * with parseJsonOrNull and read fields through firstNonBlankString, which accepts several
 * alternative key names. submitRecharge and fetchRechargeStatus catch every Throwable and return
 * either a RechargeResult or a Result.Failure, while fetchJson throws. Plan parsing walks the JSON
 * tree recursively, turns each object that carries an amount or text into a MobilePlan keyed by
 * id, and sorts the result; the three static tables are built once when the class loads.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import kotlin.Result.Failure;

/**
 * All members are static; the only shared state is the three tables below.
 */
public final class RechargeUtil {

    /**
     * Fixed list of operator display names, assigned in the static block at the end of the class.
     */
    public static final List operatorNames;

    /**
     * Circle display names; circleDisplayName compares each one's letters-only key with a table
     * key, so the spelling and case here decide what the user sees.
     */
    public static final List circleNames;

    /**
     * Maps letters-only lower-case circle keys to short codes. Several spellings share one code
     * (orissa and odisha both give ori), so the reverse lookup in circleDisplayName takes the
     * first entry in insertion order for a code, and reordering entries changes the names shown.
     * Keys must stay in normalizeCircleKey form or lookups miss them.
     */
    public static final LinkedHashMap circleCodes = MapHelpers.toLinkedHashMap(new Pair2[]{
            new Pair2("andhrapradesh", "ap"),
            new Pair2("assam", "asm"),
            new Pair2("bihar", "br"),
            new Pair2("biharandjharkhand", "br"),
            new Pair2("delhi", "del"),
            new Pair2("jharkhand", "jh"),
            new Pair2("chennai", "che"),
            new Pair2("chhattisgarh", "chh"),
            new Pair2("chattisgarh", "chh"),
            new Pair2("delhincr", "del"),
            new Pair2("goa", "goa"),
            new Pair2("gujarat", "guj"),
            new Pair2("haryana", "har"),
            new Pair2("himachalpradesh", "hp"),
            new Pair2("jammuandkashmir", "jk"),
            new Pair2("karnataka", "kar"),
            new Pair2("kerala", "ker"),
            new Pair2("kolkata", "kol"),
            new Pair2("madhyapradesh", "mp"),
            new Pair2("madhyapradeshandchhattisgarh", "mp"),
            new Pair2("mpandchhattisgarh", "mp"),
            new Pair2("mpandchattisgarh", "mp"),
            new Pair2("maharashtra", "mah"),
            new Pair2("meghalaya", "meg"),
            new Pair2("mizoram", "miz"),
            new Pair2("mumbai", "mum"),
            new Pair2("northeast", "ne"),
            new Pair2("orissa", "ori"),
            new Pair2("odisha", "ori"),
            new Pair2("punjab", "pun"),
            new Pair2("rajasthan", "raj"),
            new Pair2("sikkim", "sik"),
            new Pair2("tamilnadu", "tn"),
            new Pair2("tripura", "tri"),
            new Pair2("upeast", "upe"),
            new Pair2("upwest", "upw"),
            new Pair2("westbengal", "wb")
    });

    /**
     * Depth-first walk: an array recurses into every element with the same parent key, and any
     * other non-object value (string, number, null) is ignored. An object becomes one MobilePlan
     * if it yields a positive amount or any non-blank title, validity, benefit or description
     * text; otherwise each child value is walked with the child's key as the category hint. Plans
     * land in out under their planId, so the map both removes duplicates and keeps discovery
     * order.
     */
    public static void collectPlans(Object node, String parentKey, LinkedHashMap out) throws IOException {
        if (node instanceof JSONArray) {
            for (int i2 = 0; i2 < ((JSONArray) node).length(); i2++) {
                Object opt = ((JSONArray) node).opt(i2);
                collectPlans(opt, parentKey, out);
            }
            return;
        }
        if (!(node instanceof JSONObject)) {
            return;
        }
        long amountPaise = 0;
        // Amount keys are tried in this order and the first whose value parses to a positive
        // number wins; a non-numeric, zero or negative value is skipped and the next key tried. If
        // none qualifies the amount stays 0.
        Iterator it = CollectionsKt.listOf(new String[]{"rs", "amount", "price", "recharge_amount", "plan_amount", "denomination", "mrp"}).iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object opt2 = ((JSONObject) node).opt((String) it.next());
            if (opt2 != null) {
                // Trims the text and strips the marks Rs., Rs and INR and the thousands commas
                // before parsing, so "Rs. 1,299" becomes "1299" and then 1299.0. Rs. goes before
                // Rs so the dot does not survive as a decimal point: stripping Rs first would turn
                // "Rs.199" into ".199".
                Double rs = StringsKt.toDoubleOrNull(StringsKt.trim(StringUtils2.replaceAll(StringUtils2.replaceAll(StringUtils2.replaceAll(StringUtils2.replaceAll(StringsKt.trim(opt2.toString()).toString(), "Rs.", "", true), "Rs", "", true), "INR", "", true), ",", "", false)).toString());
                if (rs != null && rs.doubleValue() > 0.0d) {
                    // The amount is rounded to the nearest paisa. For example, 199.5 gives 19950.
                    amountPaise = Math.round(rs.doubleValue() * 100);
                    break;
                }
            }
        }
        // Each text field takes the first non-blank scalar among its candidate keys, and a missing
        // field becomes an empty string rather than null. Description and benefits share some
        // keys, so one value such as package_description can fill both.
        String firstNonBlankString = firstNonBlankString((JSONObject) node, "title", "plan", "plan_name", "name", "desc", "description", "plan_description");
        String str = firstNonBlankString == null ? "" : firstNonBlankString;
        String firstNonBlankString2 = firstNonBlankString((JSONObject) node, "validity", "Validity", "days");
        String str2 = firstNonBlankString2 == null ? "" : firstNonBlankString2;
        String firstNonBlankString3 = firstNonBlankString((JSONObject) node, "benefits", "talktime", "data", "package_description", "plan_benefits");
        String str3 = firstNonBlankString3 == null ? "" : firstNonBlankString3;
        String firstNonBlankString4 = firstNonBlankString((JSONObject) node, "description", "details", "desc", "plan_description", "package_description");
        String str4 = firstNonBlankString4 == null ? "" : firstNonBlankString4;
        MobilePlan mobilePlan;
        // An object with no positive amount and no text in any of the four fields counts as a
        // container, not a plan, and the loop at the end descends into its children.
        if (amountPaise <= 0 && StringsKt.isBlank(str) && StringsKt.isBlank(str2) && StringsKt.isBlank(str3) && StringsKt.isBlank(str4)) {
            mobilePlan = null;
        } else {
            String rawCategory = firstNonBlankString((JSONObject) node, "category", "type", "plan_type", "plan_category");
            // A category on the object itself wins; otherwise the key inherited from the enclosing
            // object is used, and "Popular" when both are blank.
            String category = normalizeCategory(rawCategory == null ? "" : rawCategory, parentKey);
            if (StringsKt.isBlank(str)) {
                // The fallback title uses whole rupees by integer division, so 19950 paise gives
                // "Recharge Plan Rs 199"; with no amount it is just "Recharge Plan".
                str = "Recharge Plan" + (amountPaise > 0 ? " Rs " + (amountPaise / 100) : "");
            }
            String planId = firstNonBlankString((JSONObject) node, "id", "plan_id", "recharge_id", "p_id", "planCode");
            if (planId == null) {
                planId = "";
            }
            if (StringsKt.isBlank(planId)) {
                // No id in the response: derive a stable one from the plan's contents
                int hashCode = ArraysKt.joinToString(new String[]{category, str, String.valueOf(amountPaise), str2, str4}, "|", "", "", -1, "...", new ActionHandler(23)).hashCode();
                CharsKt.checkRadix(16);
                // Masking with 0xffffffff reads the int hash as unsigned, so a negative hash such
                // as -1 becomes ffffffff and the id never contains a minus sign.
                long unsignedHash = hashCode & 0xffffffffL;
                String hex;
                if (unsignedHash >= 0L) {
                    CharsKt.checkRadix(16);
                    hex = Long.toString(unsignedHash, 16);
                } else {
                    // unsigned division path for values above Long.MAX_VALUE
                    long quotient = (unsignedHash >>> 1) / 16L << 1;
                    long remainder = unsignedHash - quotient * 16L;
                    if (remainder >= 16L) {
                        remainder -= 16L;
                        quotient += 1L;
                    }
                    CharsKt.checkRadix(16);
                    String high = Long.toString(quotient, 16);
                    CharsKt.checkRadix(16);
                    String low = Long.toString(remainder, 16);
                    hex = high.concat(low);
                }
                planId = "plan_".concat(hex);
            }
            // planCode is kept apart from planId: it prefers the planCode key and stays empty when
            // none of these keys is present, whereas planId is always filled in.
            String planCode = firstNonBlankString((JSONObject) node, "planCode", "plan_code", "id", "plan_id");
            mobilePlan = new MobilePlan(
                    amountPaise,
                    planId,
                    category,
                    str,
                    StringsKt.isBlank(str2) ? "NA" : str2,
                    StringsKt.isBlank(str3) ? str4 : str3,
                    StringsKt.isBlank(str4) ? str3 : str4,
                    planCode == null ? "" : planCode
            );
        }
        if (mobilePlan != null) {
            // putIfAbsent keeps the first plan seen for an id, and later duplicates, even under
            // another category, are dropped. The children of an object that became a plan are not
            // searched.
            out.putIfAbsent(mobilePlan.planId, mobilePlan);
            return;
        }
        Iterator<String> keys = ((JSONObject) node).keys();
        while (keys.hasNext()) {
            String next = keys.next();
            ((JSONObject) node).optString(next);
            // The child's key becomes the category hint for everything under it unless blank; a
            // key "data_packs" is passed on as the text "data packs" through toTitleCase.
            collectPlans(((JSONObject) node).opt(next), normalizeCategory(next, parentKey), out);
        }
    }

    /**
     * Polls one order's status. Any thrown error, from the ID check, the network or a bad body, is
     * caught and returned as a Result.Failure; a RechargeResult comes back only for an HTTP 2xx
     * reply whose ok or success flag is true.
     */
    public static Object fetchRechargeStatus(Context context, String orderId) {
        try {
            // Accepts only APPW- followed by exactly 28 upper-case hex digits; lower-case hex or
            // extra characters fail before any request is made.
            Pattern pattern = Pattern.compile("^APPW-[A-F0-9]{28}$");
            if (!pattern.matcher(orderId).matches()) {
                throw new IllegalArgumentException("Invalid recharge order ID");
            }
            // The ID is URL-encoded into the query; passing the context lets the request refresh
            // an expired session once.
            Pair2 pairRequestWithSessionRetry = requestWithSessionRetry("GET", "https://api.example/php/api/app_recharge_status.php?order_id=".concat(urlEncode(orderId)), context, null, null);
            int iIntValue = ((Number) pairRequestWithSessionRetry.first).intValue();
            JSONObject jSONObjectParseJsonOrNull = parseJsonOrNull((String) pairRequestWithSessionRetry.second);
            if (jSONObjectParseJsonOrNull == null) {
                throw new IllegalStateException("Invalid recharge status response");
            }
            // The first flag is true if ok or success is true, while the second uses success alone
            // when that key exists: {"ok":true,"success":false} gives true and false.
            boolean zOptBoolean = jSONObjectParseJsonOrNull.optBoolean("ok") || jSONObjectParseJsonOrNull.optBoolean("success");
            JSONObject jSONObjectOptJSONObject = jSONObjectParseJsonOrNull.optJSONObject("data");
            if (jSONObjectOptJSONObject == null) {
                jSONObjectOptJSONObject = new JSONObject();
            }
            boolean zOptBoolean2 = jSONObjectParseJsonOrNull.optBoolean("success", zOptBoolean);
            String firstNonBlankString = firstNonBlankString(jSONObjectParseJsonOrNull, "message", "msg");
            if (firstNonBlankString == null) {
                firstNonBlankString = "";
            }
            String firstNonBlankString2 = firstNonBlankString(jSONObjectOptJSONObject, "order_id");
            if (firstNonBlankString2 == null) {
                firstNonBlankString2 = "";
            }
            // Fields missing from data fall back: the order id to the requested id and the status
            // to PROCESSING.
            String str = StringsKt.isBlank(firstNonBlankString2) ? orderId : firstNonBlankString2;
            String firstNonBlankString3 = firstNonBlankString(jSONObjectOptJSONObject, "service");
            if (firstNonBlankString3 == null) {
                firstNonBlankString3 = "";
            }
            String firstNonBlankString4 = firstNonBlankString(jSONObjectOptJSONObject, "status");
            if (firstNonBlankString4 == null) {
                firstNonBlankString4 = "";
            }
            String str2 = StringsKt.isBlank(firstNonBlankString4) ? "PROCESSING" : firstNonBlankString4;
            Locale US = Locale.US;
            // Locale.US keeps upper-casing independent of the device locale, so a Turkish locale
            // cannot turn i into a dotted capital I.
            String strUpperCase = str2.toUpperCase(US);
            String firstNonBlankString5 = firstNonBlankString(jSONObjectOptJSONObject, "payment_status");
            if (firstNonBlankString5 == null) {
                firstNonBlankString5 = "";
            }
            // Every other string field becomes empty rather than null when absent;
            // firstNonBlankString runs twice per field, once for the null check and once for the
            // value.
            RechargeResult rechargeResult = new RechargeResult(zOptBoolean, zOptBoolean2, firstNonBlankString, str, firstNonBlankString3, strUpperCase, firstNonBlankString5.toUpperCase(US), (firstNonBlankString(jSONObjectOptJSONObject, "operator_ref") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "operator_ref")).toString(), (firstNonBlankString(jSONObjectOptJSONObject, "operator_code", "opcode") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "operator_code", "opcode")).toString(), (firstNonBlankString(jSONObjectOptJSONObject, "provider_txn_id") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "provider_txn_id")).toString(), (firstNonBlankString(jSONObjectOptJSONObject, "response_code", "code") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "response_code", "code")).toString(), (firstNonBlankString(jSONObjectOptJSONObject, "receipt_url") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "receipt_url")).toString());
            // Even a well-formed result is discarded when the status is not 2xx or the ok flag is
            // false; the server's message, or an HTTP-code text when it is blank, becomes the
            // failure.
            if (200 <= iIntValue && iIntValue < 300 && zOptBoolean) {
                return rechargeResult;
            }
            if (StringsKt.isBlank(firstNonBlankString)) {
                firstNonBlankString = "Recharge status failed (HTTP " + iIntValue + ")";
            }
            throw new IllegalStateException(firstNonBlankString);
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * Returns the trimmed text of the first key, in argument order, whose value is a non-blank
     * scalar, or null when there is none. JSON null, nested objects and arrays are skipped rather
     * than turned into text, and numbers or booleans are converted, so {"days":28} read with
     * "days" gives "28".
     */
    public static String firstNonBlankString(JSONObject jSONObject, String... strArr) {
        for (String str : strArr) {
            Object opt = jSONObject.opt(str);
            if (opt != null && !opt.equals(JSONObject.NULL) && !(opt instanceof JSONObject) && !(opt instanceof JSONArray)) {
                String string = StringsKt.trim(opt.toString()).toString();
                if (!StringsKt.isBlank(string)) {
                    return string;
                }
            }
        }
        return null;
    }

    /**
     * Maps a circle name to its code through the letters-only key, e.g. "Andhra Pradesh" gives
     * andhrapradesh and then "ap". An unknown name comes back trimmed and lower-cased, so "XYZ
     * Circle" becomes "xyz circle".
     */
    public static String resolveCircleCode(String str) {
        String str2 = (String) circleCodes.get(normalizeCircleKey(str));
        if (str2 != null) {
            return str2;
        }
        String lowerCase = StringsKt.trim(str).toString();
        Locale US = Locale.US;
        return CodeHelpers.toLowerCaseWith(US, lowerCase, US);
    }

    /**
     * Builds an ordered, duplicate-free list of codes to try for a circle: the given code str2
     * first, then the table code for the name, then both codes for combined circles, and last
     * resolveCircleCode of the name. For ("MP and Chhattisgarh", "") the result is [mp, chh]; with
     * code "MP" it is still [mp, chh] because the set drops the repeat.
     */
    public static ArrayList circleCodeCandidates(String str, String str2) {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        String lowerCase = StringsKt.trim(str2).toString();
        Locale US = Locale.US;
        String strLowerCase = CodeHelpers.toLowerCaseWith(US, lowerCase, US);
        if (!StringsKt.isBlank(strLowerCase)) {
            linkedHashSet.add(strLowerCase);
        }
        String strNormalizeCircleKey = normalizeCircleKey(str);
        String str3 = (String) circleCodes.get(strNormalizeCircleKey);
        if (str3 != null) {
            linkedHashSet.add(str3);
        }
        // Combined circles need both member codes because the table maps each of them to a single
        // code; spellings with and without "and" are covered.
        switch (strNormalizeCircleKey) {
            case "mpandchhattisgarh":
            case "mpandchattisgarh":
            case "mpchhattisgarh":
            case "mpchattisgarh":
                linkedHashSet.add("mp");
                linkedHashSet.add("chh");
                break;
            case "biharandjharkhand":
            case "biharjharkhand":
                linkedHashSet.add("br");
                linkedHashSet.add("jh");
                break;
            case "delhincr":
                linkedHashSet.add("del");
                break;
            case "orissa":
                linkedHashSet.add("ori");
                break;
            case "odisha":
                linkedHashSet.add("ori");
                break;
        }
        // When the name is not in the table this appends the lower-cased name itself, so
        // "MP-Chhattisgarh" yields [mp, chh, mp-chhattisgarh].
        String strResolveCircleCode = resolveCircleCode(str);
        if (!StringsKt.isBlank(strResolveCircleCode)) {
            linkedHashSet.add(strResolveCircleCode);
        }
        ArrayList arrayList = new ArrayList();
        // Blanks are dropped here; the set's insertion order is kept.
        for (Object obj : linkedHashSet) {
            if (!StringsKt.isBlank((String) obj)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Turns a circle code back into a readable name. The code is matched case-insensitively
     * against table values and the first entry in table order wins, so "br" finds bihar rather
     * than biharandjharkhand. Blank input gives an empty string; a code matching no entry goes on
     * to the fixed names below and finally to title-casing the trimmed input.
     */
    public static String circleDisplayName(String str) {
        String string = StringsKt.trim(str).toString();
        if (StringsKt.isBlank(string)) {
            return "";
        }
        Locale US = Locale.US;
        String strLowerCase = CodeHelpers.toLowerCaseWith(US, string, US);
        Iterator it = circleCodes.entrySet().iterator();
        Object next = null;
        while (it.hasNext()) {
            Object candidate = it.next();
            if (Intrinsics.areEqual(((Map.Entry) candidate).getValue(), strLowerCase)) {
                next = candidate;
                break;
            }
        }
        Map.Entry entry = (Map.Entry) next;
        // mp and del are answered directly instead of being named from their first entries,
        // madhyapradesh and delhi.
        if (entry != null && strLowerCase.equals("mp")) {
            return "MP and Chhattisgarh";
        }
        if (entry != null && strLowerCase.equals("del")) {
            return "Delhi";
        }
        if (entry != null) {
            // Prefers the list spelling whose letters-only key equals the entry key, e.g. "ap"
            // leads to andhrapradesh and "Andhra Pradesh", and "jk" gives "Jammu And Kashmir".
            for (Object name : circleNames) {
                if (normalizeCircleKey((String) name).equals(entry.getKey())) {
                    return (String) name;
                }
            }
            // No list name matched: each "and" in the key gets spaces around it and the text is
            // title-cased; for "br" the key bihar has no list match and is passed on as "bihar".
            return toTitleCase(StringUtils2.replaceAll((String) entry.getKey(), "and", " and ", false));
        }
        // Fixed names for codes that no table entry carries as a value.
        if (strLowerCase.equals("del")) {
            return "Delhi NCR";
        }
        if (strLowerCase.equals("che")) {
            return "Chennai";
        }
        if (strLowerCase.equals("ori")) {
            return "Orissa";
        }
        if (strLowerCase.equals("asm")) {
            return "Assam";
        }
        if (strLowerCase.equals("br")) {
            return "Bihar";
        }
        if (strLowerCase.equals("jh")) {
            return "Jharkhand";
        }
        if (strLowerCase.equals("kar")) {
            return "Karnataka";
        }
        if (strLowerCase.equals("ker")) {
            return "Kerala";
        }
        if (strLowerCase.equals("kol")) {
            return "Kolkata";
        }
        if (strLowerCase.equals("mah")) {
            return "Maharashtra";
        }
        if (strLowerCase.equals("mum")) {
            return "Mumbai";
        }
        if (strLowerCase.equals("ne")) {
            return "North East";
        }
        if (strLowerCase.equals("pun")) {
            return "Punjab";
        }
        if (strLowerCase.equals("raj")) {
            return "Rajasthan";
        }
        if (strLowerCase.equals("tn")) {
            return "Tamil Nadu";
        }
        if (strLowerCase.equals("upe")) {
            return "UP East";
        }
        if (strLowerCase.equals("upw")) {
            return "UP West";
        }
        // Anything else is title-cased from the trimmed original text, not the lower-cased copy.
        return strLowerCase.equals("wb") ? "West Bengal" : toTitleCase(string);
    }

    /**
     * Lower-cases with Locale.US and deletes everything outside a-z, including spaces, digits and
     * punctuation, so "UP (East)" gives "upeast". Every table key is already in this form.
     */
    public static String normalizeCircleKey(String str) {
        Locale US = Locale.US;
        return CodeHelpers.regexReplaceAll("[^a-z]", CodeHelpers.toLowerCaseWith(US, str, US), "");
    }

    /**
     * Maps the many spellings of each of four operators to a two-letter code through the
     * letters-only key, e.g. " J-O " becomes jo and then "JO". Unknown text comes back trimmed and
     * upper-cased, so " xyz " gives "XYZ".
     */
    public static String operatorCode(String str) {
        switch (normalizeOperatorKey(str)) {
            case "airtel":
            case "at":
            case "airtelmobile":
            case "bhartiairtel":
            case "airtelprepaid":
            case "bhartiairtellimited":
            case "ar":
                return "AT";
            case "vi":
            case "idea":
            case "vodafone":
            case "vodafoneidea":
            case "vodafoneidealimited":
                return "VI";
            case "reliancejio":
            case "jo":
            case "jio":
            case "reliancejioinfocomm":
            case "reliancejioinfocommlimited":
                return "JO";
            case "bsnl":
            case "bharatsancharnigamlimited":
            case "bs":
                return "BS";
            default:
                String upperCase = StringsKt.trim(str).toString();
                Locale US = Locale.US;
                return CodeHelpers.toUpperCaseWith(US, upperCase, US);
        }
    }

    /**
     * Lower-cases with Locale.US and keeps only a-z, so case, spacing and punctuation never affect
     * the switch lookups.
     */
    public static String normalizeOperatorKey(String str) {
        String lowerCase = StringsKt.trim(str).toString();
        Locale US = Locale.US;
        return CodeHelpers.regexReplaceAll("[^a-z]", CodeHelpers.toLowerCaseWith(US, lowerCase, US), "");
    }

    /**
     * Uses the same alias groups as operatorCode, so the two switches must stay in step. Unknown
     * text is title-cased, and blank or whitespace-only input gives the placeholder "Select
     * Operator".
     */
    public static String operatorDisplayName(String str) {
        switch (normalizeOperatorKey(str)) {
            case "airtel":
            case "at":
            case "airtelmobile":
            case "ar":
            case "bhartiairtel":
            case "airtelprepaid":
            case "bhartiairtellimited":
                return "Airtel";
            case "vi":
            case "idea":
            case "vodafone":
            case "vodafoneidea":
            case "vodafoneidealimited":
                return "Vi";
            case "reliancejio":
            case "jo":
            case "jio":
            case "reliancejioinfocomm":
            case "reliancejioinfocommlimited":
                return "Jio";
            case "bsnl":
            case "bharatsancharnigamlimited":
            case "bs":
                return "BSNL";
            default:
                String titleCase = toTitleCase(str);
                return StringsKt.isBlank(titleCase) ? "Select Operator" : titleCase;
        }
    }

    /**
     * Blank input gives an empty string. Otherwise the trimmed text is split on runs of
     * whitespace, each word goes through the transform given to joinToString, and the words are
     * rejoined with single spaces, so "  west   bengal " is handled as the two words west and
     * bengal.
     */
    public static String toTitleCase(String str) {
        if (StringsKt.isBlank(str)) {
            return "";
        }
        String string = StringsKt.trim(str).toString();
        Pattern pattern = Pattern.compile("\\s+");
        int start = 0;
        // A limit of 0 puts no cap on the number of pieces.
        StringsKt.requireNonNegativeLimit(0);
        // split on runs of whitespace
        Matcher matcher = pattern.matcher(string);
        List words;
        // With no whitespace match the whole string is the only word; otherwise each gap closes
        // one piece and the text after the last gap is added last. Trimming first keeps the first
        // and last pieces from being empty.
        if (!matcher.find()) {
            words = CollectionsKt.listOf(string);
        } else {
            ArrayList parts = new ArrayList(10);
            do {
                parts.add(string.subSequence(start, matcher.start()).toString());
                start = matcher.end();
            } while (matcher.find());
            parts.add(string.subSequence(start, string.length()).toString());
            words = parts;
        }
        return CollectionUtils2.joinToString(words, " ", new ActionHandler(22), 30);
    }

    /**
     * Looks for the plan tree at result.rdata, then result.data, then data, then plans, taking the
     * first one present even if it is not an array or object. When none exists the walk gets null
     * and the list is empty. Plans come back sorted by the comparator chain, not in response
     * order.
     */
    public static List parsePlans(JSONObject jSONObject) throws IOException {
        Object objOpt;
        JSONObject jSONObjectOptJSONObject = jSONObject.optJSONObject("result");
        if (jSONObjectOptJSONObject == null || (objOpt = jSONObjectOptJSONObject.opt("rdata")) == null) {
            JSONObject jSONObjectOptJSONObject2 = jSONObject.optJSONObject("result");
            objOpt = jSONObjectOptJSONObject2 != null ? jSONObjectOptJSONObject2.opt("data") : null;
            if (objOpt == null) {
                objOpt = jSONObject.opt("data");
                if (objOpt == null) {
                    objOpt = jSONObject.opt("plans");
                }
            }
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        collectPlans(objOpt, "", linkedHashMap);
        return CollectionsKt.sortedWith(linkedHashMap.values(), new BillerSorter(13, new BillerSorter(12, new SortKeyComparator(27))));
    }

    /**
     * GETs a URL and returns the body as a JSON object. A 2xx reply with an unparseable body, or
     * any non-2xx status, raises an IllegalStateException; for errors the server's message or msg
     * is used, else "HTTP " and the code, such as "HTTP 500".
     */
    public static JSONObject fetchJson(Context context, String str) throws InterruptedException {
        Pair2 pairRequestWithSessionRetry = requestWithSessionRetry("GET", str, context, null, null);
        int iIntValue = ((Number) pairRequestWithSessionRetry.first).intValue();
        String strComponent2 = (String) pairRequestWithSessionRetry.second;
        if (200 <= iIntValue && iIntValue < 300) {
            JSONObject jSONObjectParseJsonOrNull = parseJsonOrNull(strComponent2);
            if (jSONObjectParseJsonOrNull != null) {
                return jSONObjectParseJsonOrNull;
            }
            Intrinsics.throwIllegalState("Invalid server response");
            return null;
        }
        JSONObject jSONObjectParseJsonOrNull2 = parseJsonOrNull(strComponent2);
        String firstNonBlankString = jSONObjectParseJsonOrNull2 != null ? firstNonBlankString(jSONObjectParseJsonOrNull2, "message", "msg") : null;
        if (firstNonBlankString == null) {
            firstNonBlankString = "";
        }
        Intrinsics.throwIllegalState(StringsKt.isBlank(firstNonBlankString) ? StringConcat.withNumber("HTTP ", iIntValue) : firstNonBlankString);
        return null;
    }

    /**
     * Takes method, URL, context, request body and content type; the task's result is a pair of
     * status code and body text. On 401 or 403, and only when a context is given and the stored
     * logged_in flag is set, the session is refreshed and the same task is invoked a second time.
     * A failed refresh throws with the server's message or a default, a second 401 or 403 throws,
     * and any other outcome, including a first 401 without a logged-in user, goes back to the
     * caller unchanged.
     */
    public static Pair2 requestWithSessionRetry(String str, String str2, Context context, String str3, String str4) throws InterruptedException {
        HttpRequestTask httpRequestTask = new HttpRequestTask(1, str2, str3, str, str4);
        Pair2 pair = (Pair2) httpRequestTask.invoke();
        if ((((Number) pair.first).intValue() == 401 || ((Number) pair.first).intValue() == 403) && context != null) {
            Context applicationContext = context.getApplicationContext();
            if (new TokenStore(applicationContext, 1).getFlag("logged_in")) {
                ReentrantLock reentrantLock = SessionRefresher.refreshLock;
                Context applicationContext2 = context.getApplicationContext();
                SessionState sessionStateRefreshSession = SessionRefresher.refreshSession(applicationContext2);
                // The retry below happens only when the refresh reports ok; its message, if not
                // blank, becomes the exception text.
                if (!sessionStateRefreshSession.ok) {
                    String str5 = sessionStateRefreshSession.message;
                    Intrinsics.throwIllegalState(StringsKt.isBlank(str5) ? "Session refresh failed. Please login again." : str5);
                    return null;
                }
                // retry once with the refreshed session
                Pair2 pair2 = (Pair2) httpRequestTask.invoke();
                if (((Number) pair2.first).intValue() == 401 || ((Number) pair2.first).intValue() == 403) {
                    Intrinsics.throwIllegalState("Authorization pending. Please retry.");
                    return null;
                }
                return pair2;
            }
        }
        return pair;
    }

    /**
     * Picks the category text, else the parent key, else "Popular". Underscores and hyphens become
     * spaces, runs of whitespace collapse to one and the trimmed result is title-cased, so ("",
     * "top_up--plans") passes "top up plans" to toTitleCase.
     */
    public static String normalizeCategory(String str, String str2) {
        String string = StringsKt.trim(str).toString();
        if (StringsKt.isBlank(string)) {
            string = StringsKt.trim(str2).toString();
        }
        if (StringsKt.isBlank(string)) {
            return "Popular";
        }
        return toTitleCase(StringsKt.trim(StringUtils2.replaceAll(StringUtils2.replaceAll(string, "_", " ", false), "-", " ", false).replaceAll("\\s+", " ")).toString());
    }

    /**
     * Posts a wallet-paid recharge as JSON and turns the reply into a RechargeResult, returning a
     * Result.Failure for any thrown error. Fields absent from the reply fall back to the request's
     * own order id, service and operator.
     */
    public static Object submitRecharge(RechargeRequest rechargeRequest, Context context) {
        String strUpperCase;
        String str = rechargeRequest.operator;
        String str2 = rechargeRequest.service;
        String str3 = rechargeRequest.paymentOrderId;
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("service", str2);
            // payment_channel and payment_status are fixed values; the request's own payment
            // fields fill the rest.
            jSONObject.put("payment_channel", "wallet");
            jSONObject.put("payment_order_id", str3);
            jSONObject.put("payment_status", "success");
            jSONObject.put("payment_bank_ref", rechargeRequest.paymentBankRef);
            jSONObject.put("wallet_pin", rechargeRequest.walletPin);
            jSONObject.put("amount", rechargeRequest.amount);
            jSONObject.put("mobile", rechargeRequest.mobile);
            jSONObject.put("operator", str);
            jSONObject.put("circle", rechargeRequest.circle);
            jSONObject.put("subscriber_id", rechargeRequest.subscriberId);
            jSONObject.put("board", rechargeRequest.board);
            jSONObject.put("consumer", rechargeRequest.consumer);
            // Extras are written after the fixed fields, so an extra with the same key, such as
            // circle, replaces the value above; blank extras are skipped and never clear a field.
            for (Map.Entry entry : (Set<Map.Entry>) rechargeRequest.extras.entrySet()) {
                String str4 = (String) entry.getKey();
                String str5 = (String) entry.getValue();
                if (!StringsKt.isBlank(str5)) {
                    jSONObject.put(str4, str5);
                }
            }
            Pair2 pairRequestWithSessionRetry = requestWithSessionRetry("POST", "https://api.example/php/api/app_recharge_submit.php", context, jSONObject.toString(), "application/json; charset=UTF-8");
            int iIntValue = ((Number) pairRequestWithSessionRetry.first).intValue();
            String strComponent2 = (String) pairRequestWithSessionRetry.second;
            // A 404, or a plain-text body starting "File not found.", is reported as an
            // unavailable endpoint before any JSON parsing.
            if (iIntValue == 404 || StringUtils2.startsWith(StringsKt.trim(strComponent2).toString(), "File not found.")) {
                throw new IllegalStateException("Backend recharge submit endpoint not available yet.");
            }
            JSONObject jSONObjectParseJsonOrNull = parseJsonOrNull(strComponent2);
            if (jSONObjectParseJsonOrNull == null) {
                throw new IllegalStateException("Invalid recharge submit response");
            }
            // Any of ok, success or status being true counts as accepted; a status string such as
            // "PENDING" reads as false with optBoolean.
            boolean zOptBoolean = jSONObjectParseJsonOrNull.optBoolean("ok") || jSONObjectParseJsonOrNull.optBoolean("success") || jSONObjectParseJsonOrNull.optBoolean("status");
            JSONObject jSONObjectOptJSONObject = jSONObjectParseJsonOrNull.optJSONObject("data");
            // The detail object may sit under data, result or payload; when none of them is an
            // object an empty one is used, so every lookup below takes its fallback.
            if (jSONObjectOptJSONObject == null && (jSONObjectOptJSONObject = jSONObjectParseJsonOrNull.optJSONObject("result")) == null && (jSONObjectOptJSONObject = jSONObjectParseJsonOrNull.optJSONObject("payload")) == null) {
                jSONObjectOptJSONObject = new JSONObject();
            }
            boolean zOptBoolean2 = jSONObjectParseJsonOrNull.optBoolean("success", zOptBoolean);
            String firstNonBlankString = firstNonBlankString(jSONObjectParseJsonOrNull, "message", "msg");
            if (firstNonBlankString == null) {
                firstNonBlankString = "";
            }
            if (StringsKt.isBlank(firstNonBlankString)) {
                // A blank message is replaced according to the ok flag, so the result always
                // carries text.
                firstNonBlankString = zOptBoolean ? "Recharge submitted successfully" : "Recharge submit failed";
            }
            String firstNonBlankString2 = firstNonBlankString(jSONObjectOptJSONObject, "order_id", "payment_order_id");
            if (firstNonBlankString2 == null) {
                firstNonBlankString2 = "";
            }
            if (StringsKt.isBlank(firstNonBlankString2)) {
                firstNonBlankString2 = str3;
            }
            String firstNonBlankString3 = firstNonBlankString(jSONObjectOptJSONObject, "service");
            if (firstNonBlankString3 == null) {
                firstNonBlankString3 = "";
            }
            String str6 = StringsKt.isBlank(firstNonBlankString3) ? str2 : firstNonBlankString3;
            String firstNonBlankString4 = firstNonBlankString(jSONObjectOptJSONObject, "status", "recharge_status", "order_status");
            if (firstNonBlankString4 == null) {
                firstNonBlankString4 = "";
            }
            if (StringsKt.isBlank(firstNonBlankString4)) {
                // A missing status becomes PENDING when accepted and FAILED otherwise; a missing
                // payment status is reported as SUCCESS, matching what was sent.
                firstNonBlankString4 = zOptBoolean ? "PENDING" : "FAILED";
            }
            Locale US = Locale.US;
            String strUpperCase2 = firstNonBlankString4.toUpperCase(US);
            String firstNonBlankString5 = firstNonBlankString(jSONObjectOptJSONObject, "payment_status");
            if (firstNonBlankString5 == null) {
                firstNonBlankString5 = "";
            }
            if (StringsKt.isBlank(firstNonBlankString5)) {
                firstNonBlankString5 = "success";
            }
            strUpperCase = firstNonBlankString5.toUpperCase(US);
            String firstNonBlankString6 = firstNonBlankString(jSONObjectOptJSONObject, "operator_code", "opcode");
            if (firstNonBlankString6 == null) {
                firstNonBlankString6 = "";
            }
            String str7 = StringsKt.isBlank(firstNonBlankString6) ? str : firstNonBlankString6;
            // The operator reference accepts five alternative keys and the provider id two; each
            // is looked up twice, once for the null check and once for the value.
            RechargeResult rechargeResult = new RechargeResult(zOptBoolean, zOptBoolean2, firstNonBlankString, firstNonBlankString2, str6, strUpperCase2, strUpperCase, (firstNonBlankString(jSONObjectOptJSONObject, "operator_ref", "operator_txn_id", "operator_id", "txn_id", "reference") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "operator_ref", "operator_txn_id", "operator_id", "txn_id", "reference")).toString(), str7, (firstNonBlankString(jSONObjectOptJSONObject, "provider_txn_id", "provider_transaction_id") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "provider_txn_id", "provider_transaction_id")).toString(), (firstNonBlankString(jSONObjectOptJSONObject, "response_code", "code") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "response_code", "code")).toString(), (firstNonBlankString(jSONObjectOptJSONObject, "receipt_url") == null ? "" : firstNonBlankString(jSONObjectOptJSONObject, "receipt_url")).toString());
            // Only a 2xx reply with the ok flag returns the result; otherwise the message chosen
            // above becomes the exception text and ends up in the Failure.
            if (200 <= iIntValue && iIntValue < 300 && zOptBoolean) {
                return rechargeResult;
            }
            if (StringsKt.isBlank(firstNonBlankString)) {
                firstNonBlankString = "Recharge submit failed (HTTP " + iIntValue + ")";
            }
            throw new IllegalStateException(firstNonBlankString);
        } catch (Throwable th) {
            return new Failure(th);
        }
    }

    /**
     * Returns null for any text that does not parse as a JSON object, including arrays, HTML error
     * pages and null, so each caller picks its own error text.
     */
    public static JSONObject parseJsonOrNull(String str) {
        try {
            return new JSONObject(str);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Form-encodes as UTF-8, so spaces become + and reserved characters become %XX escapes.
     */
    public static String urlEncode(String str) throws UnsupportedEncodingException {
        String strEncode = URLEncoder.encode(str, "UTF-8");
        return strEncode;
    }

    static {
        // operatorNames keeps the display names in this order; circleNames holds the preferred
        // spellings that circleDisplayName matches by letters-only key.
        List listP = CollectionsKt.listOf(new String[]{"Airtel", "Jio", "Vi", "BSNL"});
        operatorNames = listP;
        circleNames = CollectionsKt.listOf(new String[]{"Andhra Pradesh", "Assam", "Bihar And Jharkhand", "Chennai", "Chhattisgarh", "Delhi NCR", "Goa", "Gujarat", "Haryana", "Himachal Pradesh", "Jammu And Kashmir", "Jharkhand", "Karnataka", "Kerala", "Kolkata", "Meghalaya", "Madhya Pradesh And Chhattisgarh", "Maharashtra", "Mizoram", "Mumbai", "North East", "Orissa", "Punjab", "Rajasthan", "Sikkim", "Tamil Nadu", "Tripura", "UP East", "UP West", "West Bengal"});
    }
}
