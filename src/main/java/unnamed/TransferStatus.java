/*
 * Status whose text is IN_PROGRESS when kind is 0 and SUCCESS for every other kind.
 */
package unnamed;

public final class TransferStatus extends Checks {
    public final int kind;

    public TransferStatus(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
