/*
 * One listener class serves three views, told apart by kind. Any kind other than 0 opens the
 * details sheet, so kinds 1 and 2 behave the same. The plan is captured when the listener is made,
 * so each click acts on that card's plan.
 */
package unnamed;

import talrotor.recharge.MobileRechargePlansActivity;

import android.view.View;

/**
 * The buttons of one plan card on the recharge plans screen: 0 "Select" goes on to confirm the
 * plan, 1 "Details" and 2 a tap on the card open the plan's detail sheet.
 */
public final class PlanClickListener implements View.OnClickListener {
    public final MobileRechargePlansActivity activity;
    public final MobilePlan plan;
    public final int kind;

    public PlanClickListener(MobileRechargePlansActivity activity, MobilePlan plan, int kind) {
        this.activity = activity;
        this.plan = plan;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.openConfirm(this.plan);
        } else {
            this.activity.showPlanDetails(this.plan);
        }
    }
}
