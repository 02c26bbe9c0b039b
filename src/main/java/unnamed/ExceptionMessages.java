/*
 * Each insets dispatch overwrites all four paddings, replacing any padding set elsewhere on this
 * view. The keyboard inset is not included, so its height never changes the padding.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window insets listener of the welcome screen's root (kind 6). The screen draws behind the
 * system bars, so the root is padded by the status and navigation bar insets and its content
 * stays clear of them. The insets are returned unconsumed.
 */
public final class ExceptionMessages implements OnApplyWindowInsetsListener {
    public final int kind;

    public ExceptionMessages(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returning the insets unchanged lets child views still receive them.
        return insets;
    }
}
