package unnamed;

import java.util.Collections;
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
     * The cells (Pair2 of a label and its value) in lines: as many to a line as fit at minWidth
     * each, the line's width shared among them by their weights (WrapPolicy). A cell's value takes
     * its tint when there is one (tints may be shorter than cells).
     */
    public static final void WrapRows(List cells, float minWidth, List tints, List weights, Composer composer, int changed) {
        composer.startReplaceGroup(-1522037114);
        ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
        node(new WrapPolicy(minWidth, weights), Sizes.fillMaxWidth(Fill.INSTANCE, 1.0F), composer, () -> {
            for (int i = 0; i < cells.size(); i++) {
                Pair2 cell = (Pair2) cells.get(i);
                Color2 tint = i < tints.size() ? (Color2) tints.get(i) : null;
                composer.startMovableGroup(-1522030402, Integer.valueOf(i));
                ColumnMeasurePolicy column = Columns.columnMeasurePolicy(GAP2, Colors.start, composer, 0);
                node(column, Fill.INSTANCE, composer, () -> {
                    text((String) cell.first, colors.textDim, Fonts.bodySmall, composer);
                    text((String) cell.second, tint != null ? tint.value : colors.text, Fonts.value, composer);
                });
                composer.end(false);
            }
        });
        composer.end(false);
    }

    /** WrapRows' layout: lines of cells at least minWidth wide, 8 dp apart, each line sharing its width by weight. */
    static final class WrapPolicy implements MeasurePolicy {
        final float minWidth;
        final List weights;

        WrapPolicy(float minWidth, List weights) {
            this.minWidth = minWidth;
            this.weights = weights;
        }

        private float weightOf(int index) {
            return index < this.weights.size() ? ((Number) this.weights.get(index)).floatValue() : 1.0F;
        }

        @Override
        public ResourceSource measure(MeasureScope scope, List measurables, long constraints) {
            int count = measurables.size();
            int gap = scope.roundToPx(8.0F);
            int cellMin = scope.roundToPx(this.minWidth);
            int maxWidth = Constraints.maxWidth(constraints);
            int width = maxWidth == Constraints.INFINITY ? count * (cellMin + gap) - gap : maxWidth;
            int perLine = Math.max(1, (width + gap) / (cellMin + gap));
            SizedLayoutNode[] placed = new SizedLayoutNode[count];
            int[] xs = new int[count];
            int[] ys = new int[count];
            int y = 0;
            for (int first = 0; first < count; first += perLine) {
                int last = Math.min(count, first + perLine);
                float total = 0.0F;
                for (int i = first; i < last; i++) {
                    total += weightOf(i);
                }
                int room = width - gap * (last - first - 1);
                int x = 0;
                int lineHeight = 0;
                for (int i = first; i < last; i++) {
                    // The last cell of a line takes what rounding left over.
                    int cellWidth = i == last - 1 ? room - x + gap * (i - first) : Math.round(room * weightOf(i) / total);
                    cellWidth = Math.max(cellWidth, 0);
                    placed[i] = ((Measurable) measurables.get(i)).measure(Constraints.create(cellWidth, cellWidth, 0, Constraints.INFINITY));
                    xs[i] = x;
                    ys[i] = y;
                    x += cellWidth + gap;
                    lineHeight = Math.max(lineHeight, placed[i].height);
                }
                y += lineHeight + (last < count ? gap : 0);
            }
            return scope.layout(width, y, Collections.emptyMap(), placementScope -> {
                for (int i = 0; i < count; i++) {
                    PlacementScope.place((PlacementScope) placementScope, placed[i], xs[i], ys[i]);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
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
