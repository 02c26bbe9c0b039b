package unnamed;

import kotlin.sequences.Sequence;

/** A kotlin Sequence; OnceSequence wraps one so that it is read only once. */
public interface ValueSequence extends Sequence {
}
