package unnamed;

/**
 * How the first company starts on a new map. Saves write the ordinal; only the plain start is known
 * to the world so far.
 */
public enum StartSetup {
    NORMAL;

    public static final java.util.List VALUES = java.util.Arrays.asList(values());
}
