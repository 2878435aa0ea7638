package unnamed;

public abstract class FocusSearchUtils {
    /**
     * The screens' snapshot after a simulation step, for the company at index. withRoutes and
     * withTowns ask for the parts the worker refreshes at a slower pace.
     */
    public static final FrameResult buildRenderSnapshot(WorldMap world, int index, boolean showAll, boolean withRoutes, int selectedIndex, boolean withTowns) {
        return new FrameResult(world, index, showAll, withRoutes, selectedIndex, withTowns);
    }
}
