/*
 * Holds three constant integer arrays, of four, five and one entries, shared as static tables.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] attributeIdsA={
            2130969980,
            2130969981,
            2130969983,
            2130969986
    };
    public static final int[] attributeIdsB={
        2130969982,
        2130969984,
        2130969987,
        2130969988,
        2130969989
    };
    public static final int[] attributeIdsC={
        2130969985
    };
}
