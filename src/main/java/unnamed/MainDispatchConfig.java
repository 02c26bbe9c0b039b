/*
 * Pairs a WalletHubClient with a Looper; DEFAULT is built once at class load with a new client and
 * the main thread's looper.
 */
package unnamed;

import android.os.Looper;

public final class MainDispatchConfig {
    public static final MainDispatchConfig DEFAULT;
    public final WalletHubClient client;
    public final Looper looper;

    static {
        WalletHubClient walletHubClient = new WalletHubClient(18);
        Looper mainLooper = Looper.getMainLooper();
        DEFAULT = new MainDispatchConfig(walletHubClient, mainLooper);
    }

    public MainDispatchConfig(WalletHubClient walletHubClient, Looper looper) {
        this.client = walletHubClient;
        this.looper = looper;
    }
}
