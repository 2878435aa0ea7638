package unnamed;

import java.util.List;

/**
 * Two rows of the company screens that the page kit (PageUiKt) has no form for: a rating row with a
 * composed badge (the town panel's ratings, ContentLambda7) and a row of figure cells (a company's
 * card, DetailRowContent). Laid out as the kit lays out its own rows.
 */
public final class ScoreRows {
    private static final SpacedArrangement GAP8 = Arrangements.spacedBy(8.0F);
    private static final SpacedArrangement GAP2 = Arrangements.spacedBy(2.0F);

    private ScoreRows() {
    }

    /** The badge, then the kit's labelled bar of fraction with label and its tier text. */
    public static final void StatRow(String label, float fraction, String text, ComposeFunction badge, Composer composer, int changed) {
        composer.startReplaceGroup(-1522061830);
        RowMeasurePolicy policy = Layouts.rowPolicy(GAP8, Colors.centerVertically, composer, 0);
        node(policy, Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), composer, () -> {
            badge.invoke(composer, Integer.valueOf(0));
            PageUiKt.LabeledProgressBar(label, fraction, text, null, null, composer, 0, 24);
        });
        composer.end(false);
    }

    /**
     * The cells (Pair2 of a label and its value) side by side, each taking its weight of the width
     * but never narrower than minWidth; a cell's value takes its tint when there is one (tints may
     * be shorter than cells).
     */
    public static final void WrapRows(List cells, float minWidth, List tints, List weights, Composer composer, int changed) {
        composer.startReplaceGroup(-1522037114);
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        RowMeasurePolicy policy = Layouts.rowPolicy(GAP8, Colors.verticalTop, composer, 0);
        node(policy, Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), composer, () -> {
            for (int i = 0; i < cells.size(); i++) {
                Pair2 cell = (Pair2) cells.get(i);
                Color2 tint = i < tints.size() ? (Color2) tints.get(i) : null;
                float weight = i < weights.size() ? ((Number) weights.get(i)).floatValue() : 1.0F;
                Modifier cellModifier = Sizes.sizeIn(LayoutWeightModifier.INSTANCE.weight(Fill.INSTANCE, weight), minWidth, 0.0F, 0.0F, 0.0F, 14);
                composer.startMovableGroup(-1522030402, Integer.valueOf(i));
                ColumnMeasurePolicy column = Columns.columnMeasurePolicy(GAP2, Colors.start, composer, 0);
                node(column, cellModifier, composer, () -> {
                    text((String) cell.first, colors.textDim, Fonts.bodySmall, composer);
                    text((String) cell.second, tint != null ? tint.value : colors.text, Fonts.value, composer);
                });
                composer.end(false);
            }
        });
        composer.end(false);
    }

    // One ellipsized line, as the kit's texts.
    private static void text(String text, long color, TextStyle style, Composer composer) {
        TextKt.Text(text, Fill.INSTANCE, color, 0L, null, null, null, 0L, null, 0L, 2, true, 1, 1, null, style, composer, 0, 0, 0x1aff8);
    }

    // A layout node of policy and modifier with its children composed inside (PageUiKt's node).
    private static void node(MeasurePolicy policy, Modifier modifier, Composer composer, Runnable children) {
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        Modifier materialized = Geometry.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(LayoutNode.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.setMeasurePolicy, composer, policy);
        NodeUpdater.set(LocalKeys.setLocals, composer, locals);
        NodeUpdater.set(LocalKeys.setKeyHash, composer, Integer.valueOf(keyHash));
        NodeUpdater.reconcile(composer, LocalKeys.applyKeyHash);
        NodeUpdater.set(LocalKeys.setModifier, composer, materialized);
        children.run();
        composer.endNode();
    }
}
