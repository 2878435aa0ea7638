package unnamed;

/**
 * Outcome of one build attempt by a computer rival. Callers switch on the ordinal: CANT (nothing
 * could be built, try again later), POOR (the time or money plan came out poor; remember and skip
 * for a while) and BUILT, so the order is fixed.
 */
public enum BuildResult {
    CANT,
    POOR,
    BUILT
}
