/*
 * Item sequence that can also produce a sequence limited by a count.
 */
package unnamed;

public interface TakeableSequence extends ItemSequence {
    ItemSequence take(int p0);
}
