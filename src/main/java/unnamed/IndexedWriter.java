/*
 * Insets builder that writes one inset value for a type mask into the platform builder, converting
 * both the mask and the value to platform form.
 */
package unnamed;

public class IndexedWriter extends InsetsBuilderBase {
    public IndexedWriter(InsetsCompat source) {
        super(source);
    }

    public IndexedWriter() {
    }

    @Override
    public void setInsets(int typeMask, InsetsValue insets) {
        WindowInsetsHelper.setInsets(this.platformBuilder, InsetTypes.toPlatformType(typeMask), insets.toPlatform());
    }
}
