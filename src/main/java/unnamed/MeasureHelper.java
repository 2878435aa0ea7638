package unnamed;

/**
 * Measure policies under the names the screens make them by here: a Box's measure policy for its
 * alignment (see BoxPolicy.of).
 */
public final class MeasureHelper {
    private MeasureHelper() {
    }

    public static final BoxMeasurePolicy measure(Alignment alignment, boolean propagateMinConstraints) {
        return BoxPolicy.of(alignment, propagateMinConstraints);
    }
}
