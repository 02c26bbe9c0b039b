/*
 * Runnable whose kind picks the branch. Any kind other than 0 takes the scroll-and-focus branch,
 * which touches views and so must be posted to the screen's thread. Kind 0 must be started on a
 * worker thread.
 */
package unnamed;

import talrotor.recharge.ServicePaymentActivity;

/**
 * Provider work of the generic service payment screen. Kind 0 runs on its own thread: it loads
 * the verified providers of the screen's service (planapi operators) and hands the list, or the
 * failure, to the screen's thread (BackgroundTask kind 17). Kind 1 runs on the screen's thread
 * after a recent payment has filled the form: the account field is scrolled into view and
 * focused.
 */
public final class ProviderLoader implements Runnable {
    public final ServicePaymentActivity activity;
    public final int kind;

    public ProviderLoader(ServicePaymentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ServicePaymentActivity screen = this.activity;
        if (this.kind == 0) {
            // loadProviders blocks, so this branch must stay off the main thread. Its Object
            // result is passed on unexamined, whether it holds a list or a failure.
            Object result = RechargeApi.loadProviders(screen, screen.serviceKey());
            screen.runOnUiThread(new BackgroundTask(17, screen, result));
            return;
        }
        ServicePaymentBinding binding = screen.binding;
        // The scroll comes before the focus request, so the account field is already in view when
        // it takes focus.
        binding.scrollView.smoothScrollTo(0, binding.detailsCard.getTop());
        binding.accountInput.requestFocus();
    }
}
