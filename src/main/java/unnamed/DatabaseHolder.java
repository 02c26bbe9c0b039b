package unnamed;

/** Holds the barcode view whose camera preview is restarted after a rotation (TaskRunnable 5). */
public final class DatabaseHolder {
    public final Object barcodeView;

    public DatabaseHolder(Object barcodeView) {
        this.barcodeView = barcodeView;
    }
}
