/*
 * Self-rescheduling task on the chat screen's main handler. Each run reloads the tickets quietly
 * and queues itself again, so the loop goes on until it is removed or the activity finishes.
 */
package unnamed;

import talrotor.recharge.SupportChatActivity;

/**
 * Periodic refresh of the support chat (kind 13), posted 10 s after the screen resumes: reloads
 * the tickets without the loading overlay (a load already running is left alone) and posts itself
 * again 10 s later. onPause removes it.
 */
public final class RefreshRunnable implements Runnable {
    public final int kind;
    public final SupportChatActivity activity;

    public RefreshRunnable(int kind, SupportChatActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SupportChatActivity activity = this.activity;
        // Returning without reposting ends the cycle once the screen is gone.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.loadTickets(false);
        // Removing first keeps at most one pending copy of this runnable, even if it was posted
        // again in the meantime.
        activity.mainHandler.removeCallbacks(this);
        activity.mainHandler.postDelayed(this, 10000L);
    }
}
