/*
 * Function type whose apply takes two values and a Continuation, the JVM shape of a two-argument
 * suspending function.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface ThreeArgFunction extends BinaryFunctionBase {
    Object apply(Object obj, Object obj2, Continuation continuation);
}
