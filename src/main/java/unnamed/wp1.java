package unnamed;

/** A running worker's wrapper; a is the work spec it runs. */
public final class wp1 {
    public final ScanSettings a;

    public wp1(ScanSettings a) {
        this.a = a;
    }
}
