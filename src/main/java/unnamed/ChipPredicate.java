/*
 * Stateless Function1 whose invoke boxes true only for Chip views; the single INSTANCE is shared
 * by every caller.
 */
package unnamed;

import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function1;

/** Sequence filter that keeps only the Chip children of a chip group. */
public final class ChipPredicate implements Function1 {
    public static final ChipPredicate INSTANCE = new ChipPredicate();

    @Override
    public final Object invoke(Object view) {
        return view instanceof Chip;
    }
}
