/*
 * Constraint check for tasks whose constraints ask for network type 4: such a task is held back
 * while the network is disconnected or roaming, and the check reports itself under constraint id
 * 7.
 */
package unnamed;

public final class NetworkNotRoamingController extends ConstraintCheck {
    public final int constraintId;

    public NetworkNotRoamingController(StateTracker stateTracker) {
        super(stateTracker);
        stateTracker.getClass();
        this.constraintId = 7;
    }

    @Override
    public final boolean matchesConstraint(TaskSpec taskSpec) {
        taskSpec.getClass();
        return taskSpec.constraints.networkType == 4;
    }

    @Override
    public final int getConstraintId() {
        return this.constraintId;
    }

    @Override
    public final boolean isConstrained(Object obj) {
        NetworkStatus networkStatus = (NetworkStatus) obj;
        networkStatus.getClass();
        // Either condition alone is enough to hold the task back.
        return !networkStatus.isConnected || !networkStatus.isNotRoaming;
    }

    static {
        WorkLogger.createTag("NetworkNotRoamingCtrlr");
    }
}
