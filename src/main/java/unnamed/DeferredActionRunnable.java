/*
 * A Runnable that calls invoke on the stored Action when run. Every mode value, 0 or any other,
 * leads to the same single invoke call.
 */
package unnamed;

public final class DeferredActionRunnable implements Runnable {

    public final int mode;
    public final Action target;

    public DeferredActionRunnable(Action nativeAction, int i) {
        this.mode = i;
        this.target = nativeAction;
    }

    @Override
    public void run() {
        switch(mode){
            case 0:{
                target.invoke();
            } break;
            default:{
                target.invoke();
            } break;
        }
    }
}
