package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * Shows a locally stored image (a file path, or a content:// or file:// uri) in the given views.
 * Returns false, leaving the views as they are, when the path is blank or cannot be decoded.
 */
public final class LocalImageLoader {
    private LocalImageLoader() {
    }

    public static boolean loadInto(Context context, String path, ImageView... views) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        Bitmap bitmap;
        if (path.startsWith("content:") || path.startsWith("file:")) {
            try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                bitmap = in == null ? null : BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        } else {
            bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap == null) {
            return false;
        }
        for (ImageView view : views) {
            view.setImageBitmap(bitmap);
        }
        return true;
    }
}
