/*
 * Composable body that finds the area matching the selected id, or falls back to the first area.
 * It passes that area, with the callbacks, filter, colours, frame, time and index range, into
 * three lambdas handed to RouteItemsKt.content. When the composer reports nothing to run, it skips
 * the group instead.
 */
package unnamed;

import java.util.ArrayList;

public final class RouteSearchStep implements ComposeFunction {
    public final ArrayList areas;
    public final Value selectedId;
    public final Callbacks callbacks;
    public final int depth;
    public final Command onSelect;
    public final Value expanded;
    public final Value filter;
    public final boolean enabled;
    public final Command onToggle;
    public final ColorScheme colors;
    public final FrameResult frame;
    public final long time;
    public final Command onConfirm;
    public final int startIndex;
    public final int endIndex;
    public final StateHolder state;
    public final Command onDismiss;

    public RouteSearchStep(ArrayList areas, Value selectedId, Callbacks callbacks, int depth, Command onSelect, Value expanded, Value filter, boolean enabled, Command onToggle, ColorScheme colors, FrameResult frame, long time, Command onConfirm, int startIndex, int endIndex, StateHolder state, Command onDismiss) {
        this.areas = areas;
        this.selectedId = selectedId;
        this.callbacks = callbacks;
        this.depth = depth;
        this.onSelect = onSelect;
        this.expanded = expanded;
        this.filter = filter;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.colors = colors;
        this.frame = frame;
        this.time = time;
        this.onConfirm = onConfirm;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.state = state;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        int index = 0;
        // shouldExecute receives bit 0 of the change flags and whether the low two bits differ
        // from 2; when it returns false, the whole body is skipped through skipToGroupEnd.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            ArrayList items = areas;
            int size = items.size();
            Value selected;
            Object found;
            // Look for the area whose id matches the current selection
            do {
                selected = selectedId;
                if (index >= size) {
                    found = null;
                    break;
                }
                found = items.get(index);
                index++;
            } while (((Area) found).x != selected.get());
            Area area = (Area) found;
            // With no match, the first area is used instead. For example, areas with x 3 and 7 and
            // selection 9 resolve to the area with x 3.
            Area current = area == null ? (Area) ListUtils.first(items) : area;
            // The first and third lambdas go through ComposableLambdas.rememberComposableLambda
            // and the second through CostTable.wrap; each captures the resolved area and the state
            // it needs.
            RouteItemsKt.content(GameUtil.defaultStyle,
                    ComposableLambdas.rememberComposableLambda(831424122, new ContentLambda2(current, callbacks, depth, items, onSelect, expanded, selected), composer),
                    CostTable.wrap(346478873,
                            new ContentLambda6(current, filter, enabled, onToggle, colors, frame, onSelect, time, onConfirm, startIndex, endIndex, state, expanded),
                            composer),
                    ComposableLambdas.rememberComposableLambda(-138466376, new ActionLambda(frame, onDismiss, startIndex, onConfirm, endIndex, filter, (byte) 2), composer),
                    composer, 3510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
