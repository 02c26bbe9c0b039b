/*
 * Renders a view with CloseUtils.render, writes the bitmap as a PNG at quality 100, and returns
 * the saved location as text or null. Once a bitmap exists, the finally block recycles it on every
 * path, including each early return inside the try.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Saves what a view shows as a PNG picture named after the given prefix and the current time.
 * From Android 10 on it goes to the shared Pictures folder through MediaStore; before that to the
 * app's own Pictures folder, which needs no storage permission. Returns where it was saved, or
 * null when nothing could be saved.
 */
public final class ViewImageSaver {
    private ViewImageSaver() {
    }

    public static String saveToPictures(Context context, View view, String prefix) {
        Bitmap bitmap = CloseUtils.render(view);
        if (bitmap == null) {
            return null;
        }
        // The millisecond timestamp keeps repeated saves apart, e.g. prefix "receipt" gives
        // receipt_<millis>.png, and two saves in the same millisecond would share a name.
        String name = prefix + "_" + System.currentTimeMillis() + ".png";
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                // insert creates the MediaStore row before any bytes are written, and a null Uri
                // means the provider refused it.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return null;
                }
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                        // Deleting the row keeps an empty image entry from staying in the gallery
                        // when the stream can't be opened or compression fails.
                        resolver.delete(uri, null, null);
                        return null;
                    }
                }
                // Scoped storage gives no absolute path, so the result here is the relative folder
                // plus the file name rather than a file path.
                return Environment.DIRECTORY_PICTURES + "/" + name;
            }
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                return null;
            }
            // The result of mkdirs is ignored; if the folder still doesn't exist, FileOutputStream
            // throws and the catch returns null.
            dir.mkdirs();
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return null;
                }
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
