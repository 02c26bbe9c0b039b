/*
 * All five fields are public and mutable. A null Long leaves that side of its range unbounded, and
 * directionMode defaults to 0.
 */
package unnamed;

/**
 * The history filter: an optional time range (fromTime inclusive, toTime exclusive, epoch
 * milliseconds), an optional amount range in paise (compared with the absolute amount) and the
 * direction (0 everything, 1 money in, 2 money out). A new criteria filters nothing out.
 */
public final class FilterCriteria {
    public Long fromTime;
    public Long toTime;
    public Long minAmount;
    public Long maxAmount;
    public int directionMode;
}
