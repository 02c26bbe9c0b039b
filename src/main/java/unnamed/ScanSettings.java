package unnamed;

/** A work item's identity: its work spec id (primary) and generation (secondary). */
public class ScanSettings {
    public final String primary;
    public final int secondary;

    public ScanSettings(String primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
