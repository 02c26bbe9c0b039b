/*
 * Continuation frame that stores the resumed value, sets label's top bit and re-enters
 * SuspendHelper.execute with itself.
 */
package unnamed;

public final class Continuation2 extends ContinuationFrame {
    public Object result;
    public int label;

    public Continuation2(CompletionHandle completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.execute(null, null, this);
    }
}
