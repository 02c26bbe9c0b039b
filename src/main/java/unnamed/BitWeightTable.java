/*
 * Precomputes, when the class loads, a 2787 by 8 float table from the integers in
 * ActivityUtils.codeTable, one row per integer.
 */
package unnamed;

import java.lang.reflect.Array;

public abstract class BitWeightTable {
    public static final float[][] bitWeights;

    static {
        int[] dimensions = new int[2];
        dimensions[1] = 8;
        dimensions[0] = 2787;
        bitWeights = (float[][]) Array.newInstance(float.class, dimensions);
        int i = 0;
        while (true) {
            final int[] codes = ActivityUtils.codeTable;
            if (i >= 2787) {
                break;
            }
            int bits = codes[i];
            // Seeding with the low bit makes the first run start at bit 0: for an integer ending
            // in binary 00111, the first run is 3 long and lands in slot 7 as 3/17, and the zeros
            // after it fill slot 6.
            int previousBit = bits & 1;
            int bar = 0;
            // Measure eight runs of equal bits from the low end, storing them right to left scaled by 1/17.
            while (bar < 8) {
                float width = 0.0f;
                int currentBit;
                while (true) {
                    currentBit = bits & 1;
                    if (currentBit != previousBit) {
                        break;
                    }
                    width += 1.0f;
                    bits >>= 1;
                }
                bitWeights[i][7 - bar] = width / 17.0f;
                bar++;
                previousBit = currentBit;
            }
            i++;
        }
    }
}
