package unnamed;

/**
 * Row measure policies remembered in the caller's group, and the layout node setters, hook and
 * alignments under the names the page and city screens load them by.
 */
public final class Layouts {
    public static final NodeProperty setModifier = LocalKeys.setModifier;
    public static final NodeProperty setLocals = LocalKeys.setLocals;
    public static final NodeProperty setMeasurePolicy = LocalKeys.setMeasurePolicy;
    public static final NodeProperty setKeyHash = LocalKeys.setKeyHash;
    public static final NodeProperty keyHashApplier = LocalKeys.applyKeyHash;

    public static final Alignment topStart = LocalKeys.topStart;
    public static final VerticalBias top = LocalKeys.top;
    public static final HorizontalBias2 start = LocalKeys.start;

    private Layouts() {
    }

    /**
     * The row policy for arrangement and alignment, made anew only when either changed.
     */
    public static final RowMeasurePolicy rowPolicy(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(horizontalArrangement) | composer.changed(verticalAlignment);
        Object value = composer.rememberedValue();
        if (inputsChanged || value == Composer.EMPTY) {
            value = RowPolicy.of(horizontalArrangement, verticalAlignment);
            composer.updateRememberedValue(value);
        }
        return (RowMeasurePolicy) value;
    }

    public static final RowMeasurePolicy rememberLayout(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        return rowPolicy(horizontalArrangement, verticalAlignment, composer, changed);
    }
}
