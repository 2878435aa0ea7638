package unnamed;

/**
 * Which objectives a new map gets: none, three town, three industry or three delivery objectives,
 * or one of each plus a cash objective. The world reads the ordinal, so the order is fixed.
 */
public enum ObjectivePreset {
    NONE,
    TOWNS,
    INDUSTRIES,
    DELIVERIES,
    MIXED;

    public static final sb0 VALUES = new sb0(values());
    // In ordinal order, for the new-game screen's pickers.
    public static final java.util.List entries = java.util.Arrays.asList(values());
}
