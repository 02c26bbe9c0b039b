/*
 * Feeds TextureView surface sizes to a TextureHost: the first availability and every later size
 * change both store a new Size and call applySurfaceSize.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

public final class SurfaceTextureListener implements TextureView.SurfaceTextureListener {
    public final TextureHost owner;

    public SurfaceTextureListener(TextureHost textureHost) {
        this.owner = textureHost;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the SurfaceTexture itself, so releasing
        // it is left to other code.
        return false;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        owner.surfaceSize = new Size(width, height);
        owner.applySurfaceSize();
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
