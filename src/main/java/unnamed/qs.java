package unnamed;

/**
 * The column's measure policy under the short name some screens get it by.
 */
public final class qs {
    private qs() {
    }

    /**
     * The measure policy of a column placing its children by arrangement and aligning them by
     * alignment (a bias alignment), remembered in the current group while both stay.
     */
    public static final ss a(Arrangement arrangement, HorizontalAlign alignment, Composer composer, int changed) {
        boolean invalid = composer.changed(arrangement) | composer.changed(alignment);
        Object value = composer.rememberedValue();
        if (invalid || value == Composer.EMPTY) {
            value = new ColumnMeasurePolicy(arrangement, (HorizontalBias2) alignment);
            composer.updateRememberedValue(value);
        }
        return (ss) value;
    }
}
