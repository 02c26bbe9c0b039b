/*
 * Continuation for owner's invoke: invokeSuspend stores the resumed result, sets the top bit of
 * label while keeping its lower bits, and calls owner.invoke again with a null first argument and
 * this continuation.
 */
package unnamed;

public final class SaveableContinuation extends ContinuationBase {

    public Saveable spilledSaveable;
    public Lambda spilledLambda;
    public Scope spilledScope;
    public CallbackHolder spilledHolder;
    public Object spilledObject;

    public Object result;
    public int label;
    public final Saveable owner;

    public SaveableContinuation(Saveable owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;

    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}
