package unnamed;

/**
 * A value kept as a base with a multiplier and a divisor, as FocusComparator orders it: kinds 23 and
 * 24 (and its default) by the amount baseValue * multiplier, kind 27 by the rate baseValue /
 * divisor in sixteenths.
 */
public final class TrackFormat {
    public final int baseValue;
    public final int multiplier;
    public final int divisor;

    public TrackFormat(int baseValue, int multiplier, int divisor) {
        this.baseValue = baseValue;
        this.multiplier = multiplier;
        this.divisor = divisor;
    }
}
