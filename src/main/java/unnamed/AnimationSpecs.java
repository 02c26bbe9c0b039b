/*
 * Keeps two shared TransferStatus instances, built once at class load with codes 1 and 0.
 */
package unnamed;

public final class AnimationSpecs {
    public static final TransferStatus fastSpec;
    public static final TransferStatus slowSpec;

    static {
        fastSpec = new TransferStatus(1);
        slowSpec = new TransferStatus(0);
    }
}
