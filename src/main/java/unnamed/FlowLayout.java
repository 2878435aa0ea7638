/*
 * Lays out the children of a flow row. flowRow emits a layout node that carries a FlowLayout built
 * from its arguments or their defaults, then runs the content inside that node. measure walks the
 * measured children once to split them into lines, then sums line heights and gaps into the
 * layout's size. It places each line through the two arrangements, and the placement callback puts
 * every child at its stored x and y.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A flow row: children side by side in reading order, wrapping to a new line when the next child
 * would not fit the width or the line holds maxItemsInEachRow children. Each line is placed by the
 * horizontal arrangement over the layout's width, the lines by the vertical arrangement; a child
 * sits in its line by itemAlignment (top when null). Lines past maxLines are left out.
 */
public final class FlowLayout implements MeasurePolicy {
    public final LayoutMeasurer horizontalArrangement;
    public final LayoutMeasurer verticalArrangement;
    public final VerticalAlignment itemAlignment;
    public final int maxItemsInEachRow;
    public final int maxLines;

    public FlowLayout(LayoutMeasurer horizontalArrangement, LayoutMeasurer verticalArrangement, VerticalAlignment itemAlignment,
            int maxItemsInEachRow, int maxLines) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.itemAlignment = itemAlignment;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.maxLines = maxLines;
    }

    /**
     * The FlowRow composable. Bits of defaults set mean the argument was left out: 1 modifier, 2
     * horizontalArrangement (start), 4 verticalArrangement (top), 8 itemAlignment (top), 16
     * maxItemsInEachRow and 32 maxLines (both unlimited). content gets the scope (none is needed),
     * the composer and its changed bits.
     */
    public static final void flowRow(final UiModifier modifier, final LayoutMeasurer horizontalArrangement,
            final LayoutMeasurer verticalArrangement, final VerticalAlignment itemAlignment, final int maxItemsInEachRow,
            final int maxLines, final ThreeArgFunction content, Composer composer, final int changed, final int defaults) {
        // The group key is a fixed number; endRestartGroup below closes this same group whether
        // the body ran or was skipped.
        composer = composer.startRestartGroup(-1408478046);
        // The content lambda may read state of its own, so the body runs on every pass.
        if (composer.shouldExecute(changed & 1, true)) {
            // Integer.MAX_VALUE as an unlimited count works because the per-line item count and
            // the line count in measure can never reach it.
            FlowLayout policy = new FlowLayout((defaults & 2) != 0 ? Arrangements.start : horizontalArrangement,
                    (defaults & 4) != 0 ? js2.b : verticalArrangement, (defaults & 8) != 0 ? null : itemAlignment,
                    (defaults & 16) != 0 ? Integer.MAX_VALUE : maxItemsInEachRow, (defaults & 32) != 0 ? Integer.MAX_VALUE : maxLines);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = Geometry.materialize(composer, (defaults & 1) != 0 ? Identity.companion : modifier);
            composer.startReusableNode();
            // A node is created only while inserting new content; otherwise the existing node at
            // this position is reused, and only its settings are updated below.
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
            // Content runs between the node's start and endNode, so whatever it emits nests under
            // this node.
            content.invoke(null, composer, Integer.valueOf(6));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The scope re-runs flowRow with the same arguments and the low changed bit set, so a
            // later recomposition can redo just this call.
            scope.updateScope((nextComposer, unused) -> {
                flowRow(modifier, horizontalArrangement, verticalArrangement, itemAlignment, maxItemsInEachRow, maxLines, content,
                        (Composer) nextComposer, changed | 1, defaults);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    @Override
    public final ResourceSource measure(final MeasureScope scope, List measurables, long constraints) {
        int maxWidth = Constraints.maxWidth(constraints);
        int hGap = scope.roundToPx(this.horizontalArrangement.getSpacing());
        int vGap = scope.roundToPx(this.verticalArrangement.getSpacing());
        // Each child may take any width up to the row's maximum and any height up to the layout's,
        // so a child is never measured wider than the row.
        long childConstraints = Constraints.create(0, maxWidth, 0, Constraints.maxHeight(constraints));
        final List<SizedLayoutNode> placed = new ArrayList<>();
        // Line i holds placed children lineStarts[i] up to the next line's start.
        List<Integer> lineStarts = new ArrayList<>();
        List<Integer> lineHeights = new ArrayList<>();
        int lineWidth = 0;
        int widest = 0;
        for (int i = 0; i < measurables.size(); i++) {
            SizedLayoutNode child = ((Measurable) measurables.get(i)).measure(childConstraints);
            // The number of children already on the current line: the placed count minus the
            // current line's start index.
            int lineCount = placed.size() - (lineStarts.isEmpty() ? 0 : lineStarts.get(lineStarts.size() - 1));
            // A child opens a new line when it is first, when the line already holds
            // maxItemsInEachRow children (every child does if that is 0), or when it would pass a
            // finite width. With maxWidth 100 and a gap of 8, widths 40, 40 and 30 give 40, then
            // 88, then 126, so the third child starts line two at width 30.
            boolean newLine = lineStarts.isEmpty() || lineCount >= this.maxItemsInEachRow
                    || (maxWidth != Constraints.INFINITY && lineWidth + hGap + child.width > maxWidth);
            if (newLine) {
                // Reaching maxLines stops the loop, so this child and all later ones are left
                // unplaced; with maxLines 0 nothing is placed.
                if (lineStarts.size() == this.maxLines) {
                    break;
                }
                lineStarts.add(placed.size());
                lineHeights.add(0);
                lineWidth = child.width;
            } else {
                lineWidth += hGap + child.width;
            }
            int last = lineHeights.size() - 1;
            lineHeights.set(last, Math.max(lineHeights.get(last), child.height));
            widest = Math.max(widest, lineWidth);
            placed.add(child);
        }
        // The width is the widest line, kept within the incoming bounds; in the example above it
        // is 88.
        final int width = RangeUtils.coerceIn(widest, Constraints.minWidth(constraints), maxWidth);
        int[] heights = new int[lineHeights.size()];
        int contentHeight = Math.max(0, heights.length - 1) * vGap;
        for (int i = 0; i < heights.length; i++) {
            heights[i] = lineHeights.get(i);
            contentHeight += heights[i];
        }
        int height = RangeUtils.coerceIn(contentHeight, Constraints.minHeight(constraints), Constraints.maxHeight(constraints));
        final int[] lineYs = new int[heights.length];
        this.verticalArrangement.arrange(scope, height, heights, LayoutDirection.Ltr, lineYs);
        // Each line's children, arranged across the layout's width.
        final int[] xs = new int[placed.size()];
        final int[] ys = new int[placed.size()];
        for (int line = 0; line < heights.length; line++) {
            int start = lineStarts.get(line);
            int end = line + 1 < heights.length ? lineStarts.get(line + 1) : placed.size();
            int[] widths = new int[end - start];
            for (int i = start; i < end; i++) {
                widths[i - start] = placed.get(i).width;
            }
            int[] lineXs = new int[widths.length];
            // Each line is arranged over the whole layout width, not over its own content width,
            // so the arrangement spreads each line across the full row.
            this.horizontalArrangement.arrange(scope, width, widths, scope.getLayoutDirection(), lineXs);
            for (int i = start; i < end; i++) {
                xs[i] = lineXs[i - start];
                // Without itemAlignment a child sits at its line's top; otherwise align gets the
                // child's and the line's heights, and its offset is added to the line's y.
                int offset = this.itemAlignment == null ? 0 : this.itemAlignment.align(placed.get(i).height, heights[line]);
                ys[i] = lineYs[line] + offset;
            }
        }
        // No alignment lines are reported; children are placed later, when the callback runs with
        // the placement scope.
        return scope.layout(width, height, Collections.emptyMap(), new Command() {
            @Override
            public Object invoke(Object placementScope) {
                for (int i = 0; i < placed.size(); i++) {
                    // The arrangement already mirrored the x for right to left.
                    PlacementScope.place((PlacementScope) placementScope, placed.get(i), xs[i], ys[i]);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof FlowLayout)) {
            return false;
        }
        FlowLayout flow = (FlowLayout) other;
        // itemAlignment may be null, so it is compared through Objects.equals, while the
        // arrangements are compared with their own equals.
        return flow.horizontalArrangement.equals(this.horizontalArrangement) && flow.verticalArrangement.equals(this.verticalArrangement)
                && java.util.Objects.equals(flow.itemAlignment, this.itemAlignment) && flow.maxItemsInEachRow == this.maxItemsInEachRow
                && flow.maxLines == this.maxLines;
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.horizontalArrangement, this.verticalArrangement, this.itemAlignment, this.maxItemsInEachRow,
                this.maxLines);
    }
}
