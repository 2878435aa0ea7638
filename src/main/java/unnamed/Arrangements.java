package unnamed;

/**
 * Arrangements of rows and columns under the names the screens take them by, and a Box's measure
 * policy (see BoxPolicy.of).
 */
public final class Arrangements {
    /** Children back to back from the start, mirrored right to left. */
    public static final ArrangementStrategy start = new ArrangementStrategy((byte) 2);

    private Arrangements() {
    }

    /**
     * Children space apart, gathered at the start (see Logger's alignment kind 2).
     */
    public static final SpacedArrangement spacedBy(float space) {
        return new SpacedArrangement(space, true, new Logger((byte) 2));
    }

    public static final BoxMeasurePolicy boxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }
}
