/*
 * An immutable value with seven real fields and four alias fields copied from them at
 * construction. Changes go through copy, which rebuilds the whole state. Equality, hashing and
 * toString use only the seven real fields, so states with the same values compare equal whichever
 * names a reader uses.
 */
package unnamed;

/**
 * The wallet history filter (WalletActivity, ExpenseListPresenter): direction "all"/"in"/"out",
 * status "all"/"success"/"processing"/"failed", period "all"/"this"/"last"/"custom" with the custom
 * range start (inclusive) and end (exclusive) in epoch ms, and the amount bounds in paise. dateRange
 * is the period under the name the filter sheet reads.
 */
public final class FilterState {
    public final String direction;
    public final String status;
    public final String period;
    public final Long customStart;
    public final Long customEnd;
    public final Long minAmount;
    public final Long maxAmount;
    public final String dateRange;
    /** direction, period and the custom range under the names the saved state uses. */
    public final String type;
    public final String datePreset;
    public final Long startDate;
    public final Long endDate;

    /** The unfiltered state: everything "all", no range and no amount bounds. */
    public FilterState() {
        this("all", "all", "all", null, null, null, null);
    }

    public FilterState(String direction, String status, String period, Long customStart, Long customEnd, Long minAmount, Long maxAmount) {
        this.direction = direction;
        this.status = status;
        this.period = period;
        this.customStart = customStart;
        this.customEnd = customEnd;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        // The aliases are fixed copies, and a state never changes after construction, so they
        // always match direction, period, customStart and customEnd.
        this.dateRange = period;
        this.type = direction;
        this.datePreset = period;
        this.startDate = customStart;
        this.endDate = customEnd;
    }

    /**
     * A copy in the form of Kotlin's copy with defaults: bit i of mask set keeps this state's value
     * for field i (direction, status, period, customStart, customEnd, minAmount, maxAmount) instead
     * of the argument.
     */
    public static FilterState copy(FilterState state, String direction, String status, String period, Long customStart,
                                   Long customEnd, Long minAmount, Long maxAmount, int mask) {
        // Example: mask 3 sets bits 1 and 2, so direction and status come from state and the other
        // five from the arguments. Mask 0 takes every field from the arguments.
        return new FilterState(
                (mask & 1) != 0 ? state.direction : direction,
                (mask & 2) != 0 ? state.status : status,
                (mask & 4) != 0 ? state.period : period,
                (mask & 8) != 0 ? state.customStart : customStart,
                (mask & 16) != 0 ? state.customEnd : customEnd,
                (mask & 32) != 0 ? state.minAmount : minAmount,
                (mask & 64) != 0 ? state.maxAmount : maxAmount);
    }

    /**
     * How many filters narrow the list: a period other than "all", a direction other than "all",
     * a status other than "all", and each amount bound that is set.
     */
    public final int activeCount() {
        int count = 0;
        // The custom range itself is not counted: a "custom" period with both dates set adds 1,
        // the same as "this". Example: period "last", status "failed", minAmount 500, direction
        // "all" and no maxAmount give 3.
        if (!"all".equals(period)) {
            count++;
        }
        if (!"all".equals(direction)) {
            count++;
        }
        if (!"all".equals(status)) {
            count++;
        }
        if (minAmount != null) {
            count++;
        }
        if (maxAmount != null) {
            count++;
        }
        return count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FilterState)) {
            return false;
        }
        FilterState state = (FilterState) other;
        // Alias fields are not compared because each always equals one of the compared fields.
        return java.util.Objects.equals(direction, state.direction) && java.util.Objects.equals(status, state.status)
                && java.util.Objects.equals(period, state.period) && java.util.Objects.equals(customStart, state.customStart)
                && java.util.Objects.equals(customEnd, state.customEnd) && java.util.Objects.equals(minAmount, state.minAmount)
                && java.util.Objects.equals(maxAmount, state.maxAmount);
    }

    @Override
    public final int hashCode() {
        // Hashes the same seven fields that equals compares, so equal states always have equal
        // hashes.
        return java.util.Objects.hash(direction, status, period, customStart, customEnd, minAmount, maxAmount);
    }

    @Override
    public final String toString() {
        return "FilterState(direction=" + direction + ", status=" + status + ", period=" + period + ", customStart="
                + customStart + ", customEnd=" + customEnd + ", minAmount=" + minAmount + ", maxAmount=" + maxAmount + ")";
    }
}
