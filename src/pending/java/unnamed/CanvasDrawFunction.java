/*
 * A composable body with two drawing paths, chosen by kind. The constructor taking a FrameResult
 * sets kind 0 and shows a stop list. The constructor taking a WorldMap sets kind 1 and renders a
 * day/night panel. Both share five untyped Object slots (context, host, items, handler, block),
 * whose meaning depends on the kind; invoke casts them back to the types its constructor stored.
 */
package unnamed;

import java.util.List;

public final class CanvasDrawFunction implements ComposeFunction {
    public final int height;
    public final byte kind;
    public final Object context;
    public final Object host;
    public final Object handler;
    public final Object block;
    public final int width;
    public final Object items;
    public final int[] offsets;

    public CanvasDrawFunction(WorldMap worldMap, DayNightState dayNightState, int width, int height, List list, int[] offsets, ContentSlot3 slot, Modifier modifier, int flags) {
        this.kind = 1;
        this.context = worldMap;
        this.host = dayNightState;
        this.width = width;
        this.height = height;
        this.items = list;
        this.offsets = offsets;
        this.handler = slot;
        this.block = modifier;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        Object obj = this.block;
        Object obj2 = this.handler;
        Object obj3 = this.items;
        Object obj4 = this.host;
        Object obj5 = this.context;
        // Every slot is read before the switch. The casts below hold only while kind matches the
        // constructor that filled the slots; otherwise they throw ClassCastException.
        switch (kind) {
            case 0:
                FrameResult frameResult = (FrameResult) obj5;
                RouteStyle routeStyle = (RouteStyle) obj4;
                Series series = (Series) obj3;
                CacheEntry cacheEntry = (CacheEntry) obj2;
                Command command = (Command) obj;
                Composer composer = (Composer) p0;
                int i = ((Integer) p1).intValue();
                if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
                    // The positional order here (width, offsets, height) follows the kind 0
                    // constructor and differs from the kind 1 call below.
                    RouteComposables.ShowStopList(frameResult, this.width, this.offsets, this.height, routeStyle, series, cacheEntry, command, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                WorldMap worldMap = (WorldMap) obj5;
                DayNightState dayNightState = (DayNightState) obj4;
                List list = (List) obj3;
                ContentSlot3 slot = (ContentSlot3) obj2;
                Modifier modifier = (Modifier) obj;
                Composer composer2 = (Composer) p0;
                // Unlike kind 0, this path has no shouldExecute check. It always calls the panel
                // renderer, with a changed-bits key from rememberKey.
                int nextChangedBits = ComposerUtil.rememberKey(1572865);
                BoardUtils2.renderDayNightPanel(worldMap, dayNightState, this.width, this.height, list, this.offsets, slot, modifier, composer2, nextChangedBits);
                return UnitValue.INSTANCE;
        }
    }

    /**
     * Stores the route style in host, the series in items, the cache entry in handler and the
     * command in block; the kind 0 branch reads them back from there.
     */
    public CanvasDrawFunction(FrameResult frameResult, int width, int[] offsets, int height, RouteStyle routeStyle, Series series, CacheEntry cacheEntry, Command command) {
        this.kind = 0;
        this.context = frameResult;
        this.width = width;
        this.offsets = offsets;
        this.height = height;
        this.host = routeStyle;
        this.items = series;
        this.handler = cacheEntry;
        this.block = command;
    }
}
