/*
 * Builds a component from a dependency container according to kind. Kind 0 builds a
 * SyncCoordinator from the Context, the AppHandle key, all WalletHubClient instances, a
 * PairSetHeader provider and the Executor qualified by the stored key. Any other kind calls
 * FirebaseMessagingRegistrar.a with that key and the container.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import java.util.concurrent.Executor;

public final class RegistrarComponentFactory implements CryptoProvider {
    public final TypeKey executorProvider;
    public final int kind;

    public RegistrarComponentFactory(TypeKey key, int kind) {
        this.kind = kind;
        this.executorProvider = key;
    }

    @Override
    public final Object create(ContentBinding container) {
        switch(this.kind) {
            case 0:
                return new SyncCoordinator((Context) container.get(Context.class), ((AppHandle) container.get(AppHandle.class)).getKey(), container.getAll(TypeKey.forType(WalletHubClient.class)), container.getProvider(PairSetHeader.class), (Executor) container.getQualified(this.executorProvider));
            default:
                return FirebaseMessagingRegistrar.a(this.executorProvider, container);
        }
    }
}
