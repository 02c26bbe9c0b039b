/*
 * Serves AboutActivity as both an activity-result callback and a window-insets listener. On a
 * result, it installs the downloaded update file if it is a regular file and installs are allowed.
 * When the permission is missing, it shows translated messages in two text views instead. For
 * insets, it pads the view's top by the status-bar height plus 8dp.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import talrotor.recharge.AboutActivity;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateInstallListener implements ResultCallback2, ActionListener, OnApplyWindowInsetsListener {
    public final AboutActivity activity;

    public UpdateInstallListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        AboutActivity activity = this.activity;
        int i = AboutActivity.INIT_MARKER;
        ActivityResult resultValue = (ActivityResult) result;
        WalletHubClient instance = WalletHubClient.instance;
        // Throws if the result is null.
        resultValue.getClass();
        File file = activity.updateFile;
        String translate;
        String translate2;
        if (file != null) {
            // A path that is not a regular file is treated as no update, and the callback does
            // nothing.
            if (!file.isFile()) {
                file = null;
            }
            if (file != null) {
                // Below API 26 no runtime install check applies, so the file is installed
                // directly; from 26 on, canRequestPackageInstalls must be true.
                if (Build.VERSION.SDK_INT < 26 || activity.getPackageManager().canRequestPackageInstalls()) {
                    activity.installApk(file);
                    return;
                }
                RechargeLayoutBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = (TextView) binding.rootView;
                Context context = WalletHubClient.appContext;
                String str = "Installation permission required";
                // Each message falls back to its English text when no app context exists or
                // translate returns null.
                if (context != null && (translate = instance.translate(context, "Installation permission required")) != null) {
                    str = translate;
                }
                textView.setText(str);
                RechargeLayoutBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = binding2.errorText;
                Context context2 = WalletHubClient.appContext;
                String str2 = "Tap Install update and allow AK Smart Pay on the permission screen.";
                if (context2 != null && (translate2 = instance.translate(context2, "Tap Install update and allow AK Smart Pay on the permission screen.")) != null) {
                    str2 = translate2;
                }
                textView2.setText(str2);
            }
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        AboutActivity activity = this.activity;
        int i = AboutActivity.INIT_MARKER;
        view.getClass();
        // Type 1 is the status-bar inset type, so only its top edge is used.
        int topInset = insets.getInsets(1).top;
        // Top padding is the status-bar inset plus 8dp in pixels. With density 2.75 and a 66px
        // inset, that is 66 + 22 = 88. The other paddings are kept.
        view.setPadding(view.getPaddingLeft(), topInset + ((int) (8.0f * activity.getResources().getDisplayMetrics().density)), view.getPaddingRight(), view.getPaddingBottom());
        // The insets are returned as received, so they are not consumed here.
        return insets;
    }
}
