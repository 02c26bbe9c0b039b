/*
 * Runnable that runs one of two static TaskOwner routines on its owner: runPrimary when kind is 0,
 * and runSecondary for every other kind.
 */
package unnamed;

public final class TaskRunnable2 implements Runnable {
    public final TaskOwner owner;
    public final int kind;

    public TaskRunnable2(TaskOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run(){
        switch(this.kind) {
            case 0:
                TaskOwner.runPrimary(this.owner);
                return;
            default:
                TaskOwner.runSecondary(this.owner);
                return;
        }
    }
}
