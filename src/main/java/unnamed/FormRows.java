package unnamed;

/**
 * The row and column nodes the new-game screen's own pieces lay out with (LayoutLambda2,
 * CountRowContent, LabeledRowContent); each open is closed by the caller with end(true).
 */
public final class FormRows {
    private FormRows() {
    }

    /** A column whose children stand spacing apart, at its start. */
    public static final void openColumn(Composer composer, UiModifier modifier, float spacing) {
        ColumnMeasurePolicy policy = BoxLayouts.rememberColumnPolicy(new SpacedAlignedArrangement(spacing, true, new PieceFunction((byte) 3)),
                LocalKeys.columnStart, composer, 6);
        open(composer, policy, modifier);
    }

    public static final void openColumn(Composer composer, UiModifier modifier) {
        openColumn(composer, modifier, 6f);
    }

    /** A row whose children stand spacing apart, aligned as given. */
    public static final void openRow(Composer composer, UiModifier modifier, float spacing, VerticalBias alignment) {
        RowMeasurePolicy policy = Layouts.rememberLayout(new SpacedAlignedArrangement(spacing, true, new PieceFunction((byte) 3)),
                alignment, composer, 6);
        open(composer, policy, modifier);
    }

    /** A row of children 8 apart, centred across it. */
    public static final void openRow(Composer composer, UiModifier modifier) {
        openRow(composer, modifier, 8f, LocalKeys.rowCenter);
    }

    private static void open(Composer composer, Object policy, UiModifier modifier) {
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        UiModifier materialized = Geometry.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeConstructors.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.SetMeasurePolicy, composer, policy);
        NodeUpdater.set(LocalKeys.SetLocals, composer, locals);
        LocaleFactory.setCompositeKeyHash(hashCode, composer, LocalKeys.SetKeyHash, composer, LocalKeys.ApplyDefaults);
        NodeUpdater.set(LocalKeys.SetModifier, composer, materialized);
    }
}
