/*
 * Implements three framework callbacks for the history screen in one object, each reading from or
 * delegating to AllHistoryActivity. The export reads exportText at the moment the result arrives,
 * so that field must already hold the statement when the chosen document comes back.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;

import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * The history screen's own callbacks: the document chosen for the CSV export (exportText is
 * written into it), the window insets of the root (status and navigation bar heights become its
 * top and bottom padding) and pull to refresh (a new load).
 */
public final class ActivityListener implements ActivityResultCallback, OnApplyWindowInsetsListener, SwipeRefreshLayout.OnRefreshListener {
    public final AllHistoryActivity activity;

    public ActivityListener(AllHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        AllHistoryActivity activity = this.activity;
        Uri uri = (Uri) result;
        // No document chosen: the export is dropped without a message.
        if (uri == null) {
            return;
        }
        boolean written;
        // try-with-resources closes the stream even when the write fails.
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // openOutputStream can return null; throwing here sends that case to the same failure
            // toast as an I/O error.
            if (out == null) {
                throw new IllegalStateException("Unable to open output");
            }
            out.write(activity.exportText.getBytes(StandardCharsets.UTF_8));
            written = true;
        } catch (Exception e) {
            written = false;
        }
        activity.showToast(written ? "Statement exported" : "Unable to export statement");
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        int bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
        // Assigned, not added, so repeated dispatches do not grow the padding.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        // The insets are returned as received; nothing is consumed here.
        return insets;
    }

    @Override
    public final void onRefresh() {
        // Each pull starts a new load through loadHistory.
        this.activity.loadHistory();
    }
}
