/*
 * Holds a fixed catalog of recharge plans keyed by operator name, plus a helper that guesses the
 * operator from a phone number. The map keeps insertion order Airtel, Jio, Vi, BSNL, and each key
 * holds four MobilePlan entries in the order Popular, Data, Unlimited, Topup. detectOperator only
 * ever returns one of those same four keys, so its result can be used directly to look up a plan
 * list.
 */
package unnamed;

import java.util.LinkedHashMap;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public abstract class RechargePlans {
    /**
     * In every entry the long argument is 100 times the rupee figure in the title, for example
     * 19900 for Rs 199. The id string appears both second and last.
     */
    public static final LinkedHashMap plansByOperator = MapHelpers.toLinkedHashMap(new Pair2[]{
            new Pair2("Airtel", CollectionsKt.listOf(new MobilePlan[]{
                    new MobilePlan(19900L, "airtel_199", "Popular", "Smart Rs 199", "28 Days", "2GB total + unlimited calls", "100 SMS/day and Wynk access", "airtel_199"),
                    new MobilePlan(29900L, "airtel_299", "Data", "Truly Unlimited Rs 299", "28 Days", "1.5GB/day + unlimited calls", "Apollo 24/7 Circle and rewards", "airtel_299"),
                    new MobilePlan(71900L, "airtel_719", "Unlimited", "Value Rs 719", "84 Days", "1.5GB/day + OTT rewards", "Best for regular monthly use", "airtel_719"),
                    new MobilePlan(5800L, "airtel_58", "Topup", "Top Up Rs 58", "NA", "Talktime 48", "Short top up voucher", "airtel_58")
            })),
            new Pair2("Jio", CollectionsKt.listOf(new MobilePlan[]{
                    new MobilePlan(20900L, "jio_209", "Popular", "Daily Data Rs 209", "22 Days", "1GB/day + unlimited calls", "JioTV and JioCloud included", "jio_209"),
                    new MobilePlan(29900L, "jio_299", "Data", "Popular Rs 299", "28 Days", "1.5GB/day + 100 SMS/day", "Good daily combo plan", "jio_299"),
                    new MobilePlan(74900L, "jio_749", "Unlimited", "True 5G Rs 749", "72 Days", "2GB/day + unlimited 5G", "Heavy data users ke liye", "jio_749"),
                    new MobilePlan(6100L, "jio_61", "Topup", "Data Add-on Rs 61", "Existing Plan", "6GB extra data", "Data booster add-on", "jio_61")
            })),
            new Pair2("Vi", CollectionsKt.listOf(new MobilePlan[]{
                    new MobilePlan(19900L, "vi_199", "Popular", "Hero Rs 199", "18 Days", "1GB/day + calls", "Weekend rollover benefits", "vi_199"),
                    new MobilePlan(34900L, "vi_349", "Data", "Super Hero Rs 349", "28 Days", "1.5GB/day + SMS", "Binge all night included", "vi_349"),
                    new MobilePlan(71900L, "vi_719", "Unlimited", "Long Validity Rs 719", "84 Days", "1.5GB/day unlimited", "Weekend data rollover", "vi_719"),
                    new MobilePlan(4900L, "vi_49", "Topup", "Top Up Rs 49", "NA", "Talktime 38", "Emergency top up option", "vi_49")
            })),
            new Pair2("BSNL", CollectionsKt.listOf(new MobilePlan[]{
                    new MobilePlan(10700L, "bsnl_107", "Popular", "PV Rs 107", "35 Days", "200 min talktime + freebies", "Short validity combo", "bsnl_107"),
                    new MobilePlan(23900L, "bsnl_239", "Data", "PV Rs 239", "28 Days", "2GB/day + calls", "National roaming benefits", "bsnl_239"),
                    new MobilePlan(66600L, "bsnl_666", "Unlimited", "PV Rs 666", "105 Days", "2GB/day + calls", "Long validity value plan", "bsnl_666"),
                    new MobilePlan(9400L, "bsnl_94", "Topup", "Top Up Rs 94", "NA", "Talktime 71", "Simple talktime top up", "bsnl_94")
            }))
    });

    /**
     * Keeps only the digits, takes the last ten so a leading country code is ignored, and maps the
     * first two of those to an operator.
     */
    public static String detectOperator(String number) {
        // Strip non-digits
        StringBuilder builder = new StringBuilder();
        int length = number.length();
        // Spaces, plus signs and dashes are dropped here, so "+91 98765-43210" becomes
        // "919876543210".
        for (int i = 0; i < length; i++) {
            char c = number.charAt(i);
            if (Character.isDigit(c)) {
                builder.append(c);
            }
        }
        // Operator is guessed from the first two of the last ten digits
        String digits = StringsKt.take(
                StringsKt.takeLast(builder.toString(), 10),
                2
        );

        // Tracing "+91 98765 43210": the last ten digits are "9876543210", the prefix is "98", and
        // no case matches, so the result is Airtel. "9012345678" gives "90", which maps to Vi. A
        // "91" case matches the start of the ten-digit number, not the country code.
        switch (digits) {
            case "90":
            case "91":
            case "92":
            case "93":
                return "Vi";
            // BSNL takes 94 and 95 here, and 85 below.
            case "94":
            case "95":
                return "BSNL";
            // Jio is split over two groups: 88 and 89 here, and 70 and 79 below.
            case "89":
            case "88":
                return "Jio";
            case "85":
                return "BSNL";
            case "79":
            case "70":
                return "Jio";
            // Covers every other prefix and inputs with fewer than two digits: an empty string or
            // "7" also yields Airtel.
            default:
                return "Airtel";
        }
    }
}
