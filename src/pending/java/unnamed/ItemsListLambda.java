/*
 * Stores the arguments of one RouteItemsKt.showItemsList call, including its defaults mask, and
 * calls showItemsList again with them when invoked with a composer. The second invoke argument is
 * ignored, and Unit.INSTANCE is returned.
 */
package unnamed;

import java.util.List;

import java.util.ArrayList;

/**
 * Replays a showItemsList call with its arguments.
 */
public final class ItemsListLambda implements ComposeFunction {
    /**
     * Held as an ArrayList. Because the field is final, the same list object is passed on each
     * replay.
     */
    public final ArrayList itemsList;
    public final int selectedIndex;
    public final int focusedIndex;
    public final Command durationMapper;
    public final Command callback;
    public final Command costMapper;
    public final Command trackMapper;
    public final Command areaMapper;
    public final Command lookup;
    public final int changed;
    public final int defaults;

    public ItemsListLambda(ArrayList itemsList, int selectedIndex, int focusedIndex, Command durationMapper, Command callback,
            Command costMapper, Command trackMapper, Command areaMapper, Command lookup, int changed, int defaults) {
        this.itemsList = itemsList;
        this.selectedIndex = selectedIndex;
        this.focusedIndex = focusedIndex;
        this.durationMapper = durationMapper;
        this.callback = callback;
        this.costMapper = costMapper;
        this.trackMapper = trackMapper;
        this.areaMapper = areaMapper;
        this.lookup = lookup;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The six Command fields are passed in declared order. defaults goes through unchanged,
        // while changed gets bit 0 set, so 10 is sent as 11 to ComposerUtil.updateChangedFlags.
        RouteItemsKt.showItemsList(this.itemsList, this.selectedIndex, this.focusedIndex, this.durationMapper, this.callback,
                this.costMapper, this.trackMapper, this.areaMapper, this.lookup, (Composer) composer,
                ComposerUtil.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
