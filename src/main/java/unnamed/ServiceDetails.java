/*
 * Holds the per-service texts and lookup codes used by the bill screens. There are five fixed
 * instances, and forId maps an incoming service id to one of them. The screens read the public
 * fields directly for headings, hints and the icon. They send type or its copies when asking the
 * server for providers, and match saved bills against primaryCategory or secondaryCategory.
 * Because the constructor is private, these five are the only instances that can exist.
 */
package unnamed;

import talrotor.recharge.R;

import java.util.Locale;
import kotlin.text.StringsKt;

/**
 * One bill service of the shared provider and account screens (ElectricityProviderActivity,
 * ElectricityAccountActivity): electricity, DTH, broadband, water and gas cylinder. id (also
 * serviceId) is the home screen's service id; type (also category and categoryCode) is the service
 * planapi_service.php knows, so "cylinder" is asked for as "gas". Stored bills of the service carry
 * primaryCategory or secondaryCategory as their service type. billerCode is the one group heading
 * of services whose providers are not grouped by state. The remaining fields are the screens'
 * texts and icon.
 */
public final class ServiceDetails {
    /**
     * The constructor takes id, name and type first, then billerCode and the on-screen texts in
     * the order heading, description, search hint, title, subtitle, account title, account
     * subtitle, input hint, button label, short label, and finally the icon.
     */
    public static final ServiceDetails ELECTRICITY = new ServiceDetails("electricity", "Electricity", "electricity",
            "Electricity Boards", "Select your electricity board",
            "Choose your board to fetch the latest bill securely.", "Search electricity board",
            "Electricity Bill", "Pay your electricity bill from the wallet", "Consumer details",
            "Enter the consumer or account number printed on your bill.", "Consumer / account number",
            "Fetch Bill", "Consumer number", R.drawable.ic_svc_electricity);
    public static final ServiceDetails DTH = new ServiceDetails("dth", "DTH", "dth",
            "DTH Operators", "Select your DTH operator",
            "Choose your operator to check the connection details.", "Search DTH operator",
            "DTH Recharge", "Recharge your DTH connection from the wallet", "Subscriber details",
            "Enter the subscriber ID or VC number of your connection.", "Subscriber ID / VC number",
            "Fetch Details", "Subscriber ID", R.drawable.ic_svc_dth);
    public static final ServiceDetails BROADBAND = new ServiceDetails("broadband", "Broadband", "broadband",
            "Broadband Providers", "Select your broadband provider",
            "Choose your provider to fetch the latest bill securely.", "Search broadband provider",
            "Broadband Bill", "Pay your broadband bill from the wallet", "Account details",
            "Enter the account or customer ID of your connection.", "Account / customer ID",
            "Fetch Bill", "Account number", R.drawable.ic_svc_broadband);
    public static final ServiceDetails WATER = new ServiceDetails("water", "Water", "water",
            "Water Boards", "Select your water board",
            "Choose your board to fetch the latest bill securely.", "Search water board",
            "Water Bill", "Pay your water bill from the wallet", "Consumer details",
            "Enter the consumer number printed on your bill.", "Consumer number",
            "Fetch Bill", "Consumer number", R.drawable.ic_svc_water);
    /**
     * CYLINDER is the only service whose id ("cylinder") differs from its type ("gas"). For it,
     * primaryCategory is "gas" and secondaryCategory is "cylinder", so a stored bill tagged with
     * either value is matched.
     */
    public static final ServiceDetails CYLINDER = new ServiceDetails("cylinder", "Gas Cylinder", "gas",
            "Gas Providers", "Select your gas provider",
            "Choose your gas agency to fetch the latest booking or bill.", "Search gas provider",
            "Gas / Cylinder Bill", "Pay your gas bill or cylinder booking from the wallet", "Consumer details",
            "Enter the consumer or customer ID registered with your provider.", "Consumer / customer ID",
            "Fetch Bill", "Consumer ID", R.drawable.ic_svc_cylinder);

    public final String id;
    public final String serviceId;
    public final String name;
    public final String type;
    public final String category;
    public final String categoryCode;
    public final String primaryCategory;
    public final String secondaryCategory;
    public final String billerCode;
    public final String heading;
    public final String description;
    public final String searchHint;
    public final String title;
    public final String subtitle;
    public final String accountTitle;
    public final String accountSubtitle;
    public final String inputHint;
    public final String buttonLabel;
    public final String label;
    public final int iconRes;

    /**
     * Only id and type carry information; the other code fields are copies. serviceId equals id;
     * category, categoryCode and primaryCategory equal type; secondaryCategory equals id. For
     * every service except the cylinder, all six hold the same text.
     */
    private ServiceDetails(String id, String name, String type, String billerCode, String heading, String description,
                           String searchHint, String title, String subtitle, String accountTitle, String accountSubtitle,
                           String inputHint, String buttonLabel, String label, int iconRes) {
        this.id = id;
        this.serviceId = id;
        this.name = name;
        this.type = type;
        this.category = type;
        this.categoryCode = type;
        this.primaryCategory = type;
        this.secondaryCategory = id;
        this.billerCode = billerCode;
        this.heading = heading;
        this.description = description;
        this.searchHint = searchHint;
        this.title = title;
        this.subtitle = subtitle;
        this.accountTitle = accountTitle;
        this.accountSubtitle = accountSubtitle;
        this.inputHint = inputHint;
        this.buttonLabel = buttonLabel;
        this.label = label;
        this.iconRes = iconRes;
    }

    /** The service of a service id ("gas" is the cylinder service); electricity for any other id. */
    public static ServiceDetails forId(String serviceId) {
        // Null is treated as an empty string. Trimming and lowercasing with Locale.US make " DTH "
        // match "dth" on any device locale, since a locale-dependent lowercase could change
        // letters such as "I".
        String id = StringsKt.trim(serviceId == null ? "" : serviceId).toString().toLowerCase(Locale.US);
        switch (id) {
            case "dth":
                return DTH;
            case "broadband":
                return BROADBAND;
            case "water":
                return WATER;
            case "cylinder":
            case "gas":
                return CYLINDER;
            // Any other value, including empty, null or a misspelled id, falls back to
            // ELECTRICITY, so forId never returns null.
            default:
                return ELECTRICITY;
        }
    }
}
