/*
 * The two entry points are separate methods: invoke ignores kind, and accept is called directly.
 * The refreshDone flag lives on the activity, so its state is shared with the code that clears it
 * when an export ends.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the add-money sheet's results to the wallet screen. Kind 1 gets the entered amount in
 * paise (invoke) and starts the payment wait for it. Kind 0 gets the finished payment card
 * (accept): it is saved to a cache file on a background thread (BackgroundTask kind 25), after
 * which the user picks where to export it; refreshDone marks an export in progress, so a second
 * tap is ignored until that one ends.
 */
public final class PaymentProcessor implements Function1 {
    public final WalletActivity activity;
    public final int kind;

    public PaymentProcessor(WalletActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object amountPaise) {
        // The argument must be a Number; both Long and Integer work through longValue.
        this.activity.startPaymentWait(((Number) amountPaise).longValue());
        return Unit.INSTANCE;
    }

    public final void accept(Bitmap card) {
        WalletActivity activity = this.activity;
        // The check and the set happen without a lock. They block repeat calls on the same thread
        // only.
        if (activity.refreshDone) {
            return;
        }
        activity.refreshDone = true;
        new Thread(new BackgroundTask(25, activity, card)).start();
    }
}
