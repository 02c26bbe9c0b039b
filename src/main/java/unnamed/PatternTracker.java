/*
 * Abstract row reader that keeps count and score scratch arrays for a four-element pattern. Its
 * static helpers shift counts by score and test proportions. rawCounts has eight slots, so
 * evenCounts and oddCounts each get four.
 */
package unnamed;

public abstract class PatternTracker extends RowReader {
    public final int[] stateCounts;
    public final int[] rawCounts;
    public final float[] stateScores;
    public final float[] stateDeltas;
    public final int[] evenCounts;
    public final int[] oddCounts;

    public PatternTracker() {
        this.stateCounts = new int[4];
        this.rawCounts = new int[8];
        this.stateScores = new float[4];
        this.stateDeltas = new float[4];
        this.evenCounts = new int[this.rawCounts.length / 2];
        this.oddCounts = new int[this.rawCounts.length / 2];
    }

    /**
     * Finds the lowest score and decrements its count. The comparison is strict, so the first
     * index wins on ties; for example, scores {0.3, 0.1, 0.1, 0.5} decrement counts[1]. The loop
     * runs over counts.length, so scores must be at least that long.
     */
    public static void decrementMin(int[] counts, float[] scores) {
        int i = 0;
        float f = scores[0];
        for (int j = 1; j < counts.length; j++) {
            float score = scores[j];
            if (score < f) {
                i = j;
                f = score;
            }
        }
        counts[i] = counts[i] - 1;
    }

    /**
     * This mirrors decrementMin: the highest score, first on ties, has its count incremented.
     */
    public static void incrementMax(int[] counts, float[] scores) {
        int i = 0;
        float f = scores[0];
        for (int j = 1; j < counts.length; j++) {
            float score = scores[j];
            if (score > f) {
                i = j;
                f = score;
            }
        }
        counts[i] = counts[i] + 1;
    }

    /**
     * Returns true only when (c0+c1)/total lies within the closed float range and the largest
     * count is under ten times the smallest. For {4,4,1,1}, f = 8/10 = 0.8, which is in range, and
     * 4 < 10, so the result is true. Any zero count makes max < 0 false. An all-zero array gives
     * 0/0 = NaN, which fails both range tests and returns false.
     */
    public static boolean isFinderRatio(int[] counts) {
        int i = counts[0] + counts[1];
        float f = (float) i / ((counts[2] + i) + counts[3]);
        if (f >= 0.7916667f && f <= 0.89285713f) {
            int max = Integer.MIN_VALUE;
            int min = Integer.MAX_VALUE;
            for (int count : counts) {
                if (count > max) {
                    max = count;
                }
                if (count < min) {
                    min = count;
                }
            }
            return max < min * 10;
        }
        return false;
    }
}
