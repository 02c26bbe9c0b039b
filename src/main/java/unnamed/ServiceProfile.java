/*
 * An immutable bundle of display strings, colours and one icon resource for a receipt. It contains
 * no logic: all wording per service kind is chosen where instances are built, and the receipt only
 * reads the public fields.
 */
package unnamed;

/**
 * How the service receipt presents one kind of service: titles, the labels of its rows, icon,
 * colours (a dark shade and the accent, both "#RRGGBB"), the status titles, the security note,
 * the tag its saved receipt image is named with and the label of its customer.
 */
public final class ServiceProfile {
    public final String title;
    public final String receiptTitle;
    public final String category;
    public final String accountLabel;
    public final String stateLabel;
    public final String billLabel;
    public final String dueLabel;
    public final int iconRes;
    public final String darkColor;
    public final String accentColor;
    public final String successTitle;
    public final String failedTitle;
    public final String processingTitle;
    public final String securityNote;
    public final String fileTag;
    public final String customerLabel;

    /**
     * Fifteen of the sixteen parameters are Strings taken by position, so two swapped texts still
     * compile and appear under the wrong label. iconRes is the eighth argument. darkColor and
     * accentColor follow it and must keep the form "#RRGGBB" given in the class comment.
     */
    public ServiceProfile(String title, String receiptTitle, String category, String accountLabel, String stateLabel,
                          String billLabel, String dueLabel, int iconRes, String darkColor, String accentColor,
                          String successTitle, String failedTitle, String processingTitle, String securityNote,
                          String fileTag, String customerLabel) {
        this.title = title;
        this.receiptTitle = receiptTitle;
        this.category = category;
        this.accountLabel = accountLabel;
        this.stateLabel = stateLabel;
        this.billLabel = billLabel;
        this.dueLabel = dueLabel;
        this.iconRes = iconRes;
        this.darkColor = darkColor;
        this.accentColor = accentColor;
        this.successTitle = successTitle;
        this.failedTitle = failedTitle;
        this.processingTitle = processingTitle;
        this.securityNote = securityNote;
        this.fileTag = fileTag;
        this.customerLabel = customerLabel;
    }
}
