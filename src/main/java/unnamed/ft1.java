package unnamed;

/**
 * The row layout under the short name some panels call: a is the row policy for an arrangement and
 * a vertical alignment, remembered while both stay (as Layouts.rowPolicy).
 */
public final class ft1 {
    private ft1() {
    }

    public static gt1 a(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment, Composer composer, int changed) {
        boolean inputsChanged = composer.changed(horizontalArrangement) | composer.changed(verticalAlignment);
        Object value = composer.rememberedValue();
        if (inputsChanged || value == Composer.EMPTY) {
            value = new Row(horizontalArrangement, verticalAlignment);
            composer.updateRememberedValue(value);
        }
        return (gt1) value;
    }

    /** RowPolicy under the policy name the panels' nodes take. */
    static final class Row extends RowPolicy implements gt1 {
        Row(LayoutMeasurer horizontalArrangement, VerticalAlignment verticalAlignment) {
            super(horizontalArrangement, verticalAlignment);
        }
    }
}
