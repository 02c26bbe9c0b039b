/*
 * An immutable description of one biller input, with all values fixed in the constructor.
 */
package unnamed;

/**
 * One field a biller asks for (planapi_service.php?action=parameters): key ("account",
 * "optional1".."optional3"), label shown as the hint, length limits, input type ("numeric" or
 * text) and whether it must be filled in.
 */
public final class BillParameter {
    /**
     * Both limits are stored exactly as the biller reported them; nothing here relates or checks
     * them.
     */
    public final int minLength;
    public final int maxLength;
    public final String key;
    public final String label;
    public final String dataType;
    /**
     * Only a field marked required must be filled in; the others may be left empty.
     */
    public final boolean required;

    public BillParameter(int minLength, int maxLength, String key, String label, String dataType, boolean required) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        this.key = key;
        this.label = label;
        this.dataType = dataType;
        this.required = required;
    }
}
