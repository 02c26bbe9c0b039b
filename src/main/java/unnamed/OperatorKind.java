/*
 * Two-argument function object whose behavior is chosen by kind. The constants are the six shared
 * instances, and any kind outside 0 to 5 falls back to the combine behavior.
 */
package unnamed;

public final class OperatorKind extends ArityLambda implements PairMapper {
    public static final OperatorKind COMBINE = new OperatorKind(2, 0);
    public static final OperatorKind KEEP_FLAG = new OperatorKind(2, 1);
    public static final OperatorKind COUNT = new OperatorKind(2, 2);
    public static final OperatorKind KEEP_FIRST = new OperatorKind(2, 3);
    public static final OperatorKind CHECK_SINGLE = new OperatorKind(2, 4);
    public static final OperatorKind KEEP_STATE = new OperatorKind(2, 5);
    public final int kind;

    public OperatorKind(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ((ContextChain) obj).combine((ContextElement) obj2);
            case 1:
                // Kind 1 returns the first argument unchanged; unboxing it throws if it is null.
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                return bool;
            case 2:
                // Kind 2 ignores the second argument and counts up, so 4 gives 5.
                int intValue = ((Number) obj).intValue();
                return Integer.valueOf(intValue + 1);
            case 3:
                return obj;
            case 4:
                // Kind 4 returns null and calls StateChecks.fail when the first argument is
                // non-null.
                if (obj != null) {
                    StateChecks.fail();
                }
                return null;
            case 5:
                ContextState contextState = (ContextState) obj;
                return contextState;
            default:
                return ((ContextChain) obj).combine((ContextElement) obj2);
        }
    }
}
