package unnamed;

/** The generational id of a work item: its work spec id and generation. */
public final class ScanSnapshot {
    public final String workSpecId;
    public final int generation;

    public ScanSnapshot(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }
}
