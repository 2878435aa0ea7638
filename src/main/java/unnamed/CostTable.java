package unnamed;

/**
 * The pricing and permission checks the rival planners call, under the names they use. Prices
 * are WorldRules.scaledCost: a base price spread over material weights (labour, steel, concrete,
 * land) at this year's indices; mask 12 prices without the land's slope.
 */
public final class CostTable {
    private CostTable() {
    }

    public static long scaledCost(WorldMap world, long base, int[] weights, int cell, int mask) {
        return WorldRules.scaledCost(world, base, weights, cell, mask);
    }

    public static long scaled(WorldMap world, long base, int[] weights, int cell, int mask) {
        return WorldRules.scaledCost(world, base, weights, cell, mask);
    }

    public static long sumWeighted(WorldMap world, long base, int[] weights, int cell, int mask) {
        return WorldRules.scaledCost(world, base, weights, cell, mask);
    }

    public static long estimateTime(WorldMap world, long base, int[] weights, int cell, int mask) {
        return WorldRules.scaledCost(world, base, weights, cell, mask);
    }

    /** The company may not build at (x, y); see BoardUtils.isBlocked. */
    public static boolean isBlocked(WorldMap world, StreamState company, int x, int y) {
        return BoardUtils.isBlocked(world, company, x, y);
    }

    public static boolean isBlockedAt(WorldMap world, StreamState company, int x, int y) {
        return BoardUtils.isBlocked(world, company, x, y);
    }

    public static boolean isBlockedForPlayer(WorldMap world, StreamState company, int x, int y) {
        return BoardUtils.isBlocked(world, company, x, y);
    }

    /** The network changed: routes and caches are rebuilt. */
    public static void refresh(WorldMap world) {
        WorldRules.onNetworkChanged(world);
    }

    /** Yearly running cost of a vehicle model (BoardUtils.upkeepCost). */
    public static long upkeepOf(WorldMap world, Area model) {
        return BoardUtils.upkeepCost(world, model);
    }

    /** Posts a world event of kind about subject (the renewal rules pack a vehicle's kind and id). */
    public static void scheduleEvent(int kind, int subject, WorldMap world) {
        WorldRules.postNotice(kind, subject, world);
    }

    /** The cells an industry of type covers across and down, turned rotation (WorldRules). */
    public static int footprintWidth(SeasonInfo type, int rotation) {
        return WorldRules.footprintWidth(type, rotation);
    }

    public static int footprintHeight(SeasonInfo type, int rotation) {
        return WorldRules.footprintHeight(type, rotation);
    }

    /** The share, in percent, of its type's monthly output an industry works at (its efficiency). */
    public static int percentFor(WorldMap world, Industry industry) {
        return industry.efficiency;
    }

    /** rememberComposableLambda under the name RouteSearchStep calls it by. */
    public static RestartableLambda wrap(int key, ComposableBlock block, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }

    /** The same, under the name the campaign dialog (ComposeUtils3Flags) wraps its body with. */
    public static RestartableLambda keyedLambda(int key, ComposableBlock block, Composer composer) {
        return ComposableLambdas.rememberComposableLambda(key, block, composer);
    }
}
