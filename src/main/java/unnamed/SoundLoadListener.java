/*
 * Sets WalletHubClient.soundReady to whether the load status was 0, SoundPool's success value.
 */
package unnamed;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {

    @Override
    public final void onLoadComplete(SoundPool soundPool, int i, int i2) {
        WalletHubClient.soundReady = i2 == 0;
    }
}
