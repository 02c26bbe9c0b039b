package unnamed;

import kotlin.sequences.Sequence;

/** A kotlin Sequence, as the library copies in this package name it. */
public interface ValueSequence extends Sequence {
}
