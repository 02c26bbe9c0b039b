/*
 * Ties a result callback to a lifecycle through a shared ResultRegistry: on start it registers the
 * callback under its key and delivers any result that arrived earlier, on stop it detaches the
 * callback, and on destroy it unregisters the key entirely.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateObserver implements LifecycleStateObserver {
    public final ResultRegistry registry;
    public final String key;
    public final ActionListener callback;
    public final CharClassifier contract;

    public SavedStateObserver(ResultRegistry registry, String key, ActionListener callback, CharClassifier contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override // unnamed.LifecycleStateObserver
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        CharClassifier contract = this.contract;
        String key = this.key;
        ResultRegistry registry = this.registry;
        if (LifecycleEvent.ON_START == event) {
            Map callbacks = registry.callbacks;
            Bundle pendingResults = registry.pendingResults;
            LinkedHashMap parsedResults = registry.parsedResults;
            callbacks.put(key, new CallbackEntry(this.callback, contract));
            // An already parsed result is removed before the callback runs so it is handed over
            // only once.
            if (parsedResults.containsKey(key)) {
                Object pending = parsedResults.get(key);
                parsedResults.remove(key);
                this.callback.onResult(pending);
            }
            // A raw result still in the bundle is parsed through the contract with its data and
            // result code, then delivered; both kinds can be delivered in the same start.
            ResultRecord resultRecord = (ResultRecord) AnimationUtil.readParcelable(key, pendingResults);
            if (resultRecord != null) {
                pendingResults.remove(key);
                this.callback.onResult(contract.parse(resultRecord.data, resultRecord.resultCode));
                return;
            }
            return;
        }
        if (LifecycleEvent.ON_STOP == event) {
            registry.callbacks.remove(key);
        } else if (LifecycleEvent.ON_DESTROY == event) {
            registry.unregister(key);
        }
    }
}
