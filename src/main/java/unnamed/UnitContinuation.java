/*
 * A single shared d70 whose d ignores its value and continuation and always returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class UnitContinuation implements d70 {
    public static final UnitContinuation INSTANCE = new UnitContinuation();

    @Override
    public final Object d(Object obj, bt continuation) {
        return Unit.INSTANCE;
    }
}
