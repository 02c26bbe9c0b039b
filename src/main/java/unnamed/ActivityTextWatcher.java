/*
 * Reacts to edits on the payment screen of PaySecurelyActivity, choosing its behaviour by mode:
 * mode 0 treats the text as an amount, any other mode as a message. For an amount it runs the text
 * through PaySecurelyActivity.sanitizeAmount. It then either restores a locked preset amount,
 * rewrites the field into its sanitized form, or accepts the value into activity.amount and shows
 * it in amountLabel, translated through WalletHubClient. For a message it copies the trimmed text,
 * or a placeholder when blank, into messageLabel. Every path reads activity.binding, so edits must
 * only arrive after the activity has set it.
 */
package unnamed;

import talrotor.recharge.PaySecurelyActivity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ActivityTextWatcher implements TextWatcher {
    /**
     * Selects the branch in afterTextChanged: 0 runs the amount handling, every other value the
     * message handling.
     */
    public final int mode;
    /**
     * Shared screen state: the watcher reads binding, amountLocked and presetAmount from it and
     * writes its amount field.
     */
    public final PaySecurelyActivity activity;

    public ActivityTextWatcher(PaySecurelyActivity secureActivity, int mode) {
        this.mode = mode;
        this.activity = secureActivity;
    }

    private final void beforeAmountChanged(int start, int count, int after, CharSequence text) {
    }

    private final void beforeMessageChanged(int start, int count, int after, CharSequence text) {
    }

    private final void onAmountChanged(int start, int count, int after, CharSequence text) {
    }

    private final void onMessageChanged(int start, int count, int after, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Stands in for a null editable or null text, so sanitizeAmount and the label never
        // receive null.
        String fallback = "";
        switch (this.mode) {
            case 0: {
                WalletHubClient client = WalletHubClient.INSTANCE;
                String raw;
                if (editable != null) {
                    raw = editable.toString();
                } else {
                    raw = null;
                }

                // Every amount edit is sanitized first; comparing this result with the preset and
                // with the raw text picks one of the three branches below.
                String formatted = PaySecurelyActivity.sanitizeAmount(raw != null ? raw : fallback);
                PaySecurelyActivity screen = this.activity;
                // Lock branch: when the amount is locked to a non-blank preset, any edit whose
                // sanitized form differs is undone. For example, with preset "500" and sanitized
                // text "5000", the field is reset to "500", the caret goes to position 3 and
                // amount becomes "500".
                if (screen.amountLocked && !StringsKt.isBlank(screen.presetAmount) && !formatted.equals(this.activity.presetAmount)) {
                    Binding binding = this.activity.binding;
                    if (binding == null) {
                        // Throws UninitializedPropertyAccessException while binding is still null;
                        // the throw null after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((EditText) binding.amountInput).setText(this.activity.presetAmount);
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    EditText input = (EditText) binding.amountInput;
                    CharSequence current = input.getText();
                    // Puts the caret after the restored preset; a null text gives position 0.
                    input.setSelection(current != null ? current.length() : 0);
                    String pending = this.activity.presetAmount;
                    // The stored amount follows the preset, not what was typed.
                    this.activity.amount = pending;
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView amountLabel = (TextView) binding.amountLabel;
                    // Without an application context, or when translate returns null, the
                    // untranslated text is shown.
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        String translated = client.translate(context, pending);
                        if (translated != null) {
                            pending = translated;
                        }
                    }

                    amountLabel.setText(pending);
                } else if (editable != null && editable.length() > 0 && !Intrinsics.areEqual(editable.toString(), formatted)) {
                    Binding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((EditText) binding.amountInput).setText(formatted);
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((EditText) binding.amountInput).setSelection(formatted.length());
                } else {
                    // Accept branch, reached when neither branch above applies, for example for
                    // empty text or text already equal to its sanitized form. It clears any error
                    // on the field, stores the sanitized value as the amount and shows it in
                    // amountLabel.
                    Binding binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ((EditText) binding.amountInput).setError(null);
                    this.activity.amount = formatted;
                    binding = this.activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    TextView amountLabel = (TextView) binding.amountLabel;
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        String translated = client.translate(context, formatted);
                        if (translated != null) {
                            formatted = translated;
                        }
                    }

                    amountLabel.setText(formatted);
                }
                return;
            }
            default: {
                String raw;
                String trimmed;
                // Surrounding whitespace is dropped, so "  hi  " shows as "hi" and a
                // whitespace-only message counts as blank.
                if (editable != null && (raw = editable.toString()) != null) {
                    trimmed = StringsKt.trim(raw).toString();
                } else {
                    trimmed = null;
                }

                String label = trimmed != null ? trimmed : fallback;
                Binding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                TextView messageLabel = (TextView) binding.messageLabel;
                // A blank message shows the "+ Add Message" placeholder, which is translated like
                // any other label.
                if (StringsKt.isBlank(label)) {
                    label = "+ Add Message";
                }

                Context context = WalletHubClient.appContext;
                if (context != null) {
                    String translated = WalletHubClient.INSTANCE.translate(context, label);
                    if (translated != null) {
                        label = translated;
                    }
                }

                messageLabel.setText(label);
                return;
            }
        }
    }

    /**
     * Both earlier callbacks are empty; all handling happens once the edit is complete, in
     * afterTextChanged.
     */
    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
