/*
 * Throws Kotlin's NoWhenBranchMatchedException from unreachable, which never returns normally.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Failure raised where a when over a closed set of values meets a value none of its branches
 * handles.
 */
public final class Errors {

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }
}
