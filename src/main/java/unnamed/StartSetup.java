package unnamed;

/**
 * How the first company starts on a new map. Saves write the ordinal; only the plain start is known
 * to the world so far.
 */
public enum StartSetup {
    NORMAL;

    public static final sb0 VALUES = new sb0(values());
    // In ordinal order, for the new-game screen's pickers.
    public static final java.util.List entries = java.util.Arrays.asList(values());
}
