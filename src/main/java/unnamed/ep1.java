package unnamed;

import androidx.work.WorkInfo;

/** A stored work spec: its id, generation and current state (b). */
public final class ep1 extends ScanSettings {
    public final WorkInfo.State b;

    public ep1(String id, int generation, WorkInfo.State b) {
        super(id, generation);
        this.b = b;
    }
}
