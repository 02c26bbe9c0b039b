/*
 * Immutable value for one bill provider. The full constructor stores each text as given. The mask
 * constructor fills the three optional fields with "" and may drop the logo, then goes through the
 * full constructor, so the derived fields are always set the same way.
 */
package unnamed;

/**
 * A verified biller of planapi_service.php's operators list (RechargeApi.loadProviders): its name,
 * the code bills are fetched with (fetchCode, also read as code), the apiconnet code it is paid
 * with (paymentCode), the optional fetch fields optional1..3 and its logo URL. Texts are never
 * null.
 */
public final class ProviderInfo {
    public final String name;
    public final String code;
    /**
     * Set from the same argument as code, so code and fetchCode never differ; providerName
     * likewise always equals name.
     */
    public final String fetchCode;
    public final String paymentCode;
    public final String optional1;
    public final String optional2;
    public final String optional3;
    public final String logoUrl;
    /** The name as the bill-fetch intent reads it (ActionTask kind 0). */
    public final String providerName;

    public ProviderInfo(String name, String fetchCode, String paymentCode, String optional1, String optional2,
                        String optional3, String logoUrl) {
        this.name = name;
        this.code = fetchCode;
        this.fetchCode = fetchCode;
        this.paymentCode = paymentCode;
        this.optional1 = optional1;
        this.optional2 = optional2;
        this.optional3 = optional3;
        this.logoUrl = logoUrl;
        this.providerName = name;
    }

    /**
     * A provider built from name and codes only: each bit of defaults that is set leaves one field
     * at "" (8, 16, 32: optional1..3; 64: the logo URL), like the callers' masks 56 and 120.
     */
    public ProviderInfo(int defaults, String name, String fetchCode, String paymentCode, String logoUrl) {
        // optional1..3 come out as "" whatever the mask, and only bit 64 is tested; a null logoUrl
        // also becomes "". Example: mask 56 (8+16+32) with logo "x" keeps "x", while mask 120
        // (56+64) gives "".
        this(name, fetchCode, paymentCode, "", "", "", (defaults & 64) != 0 || logoUrl == null ? "" : logoUrl);
    }
}
