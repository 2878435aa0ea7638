package unnamed;

/**
 * GameUtil2 under the name most of its callers use (the same tile and shade helpers stand under
 * both names). failure makes the failed result a continuation resumes with: Kotlin's, so either
 * side can rethrow it (ResultUtils).
 */
public abstract class GroupUtils extends GameUtil2 {
    public static Object failure(Throwable exception) {
        return ResultUtils.createFailure(exception);
    }

    public static long textRange(int start, int end) {
        return TextRange.pack(start, end);
    }

    /**
     * How steep a cell is, in percent: its corners' height difference, a level rising half a
     * cell's length (50). A road climbing two levels across one cell is steep (above 60).
     */
    public static int gradient(WorldMap world, int cell) {
        int width = world.config.width;
        int x = cell % width;
        int y = cell / width;
        int a = world.cornerHeight(x, y);
        int b = world.cornerHeight(x + 1, y);
        int c = world.cornerHeight(x, y + 1);
        int d = world.cornerHeight(x + 1, y + 1);
        return (Math.max(Math.max(a, b), Math.max(c, d)) - Math.min(Math.min(a, b), Math.min(c, d))) * 50;
    }

    /** A train row's lead model, by name in the current language, and how many cars it has. */
    public static String buildItemSummary(Callbacks content, Game train, Composer composer) {
        Area model = content.resolveArea(train.areaId);
        String name = model != null ? model.labelFor(IntRangeFactory.rememberNameString(composer)) : "";
        return train.carCount > 1 ? name + " +" + (train.carCount - 1) : name;
    }
}
