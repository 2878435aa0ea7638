package unnamed;

/**
 * StatsComposable's kinds that nothing live makes, moved unchanged: kind 1 (a stop row's mode
 * controls, made only by TrainRouteViewKtRest's StopList; it needs RouteModes, StopFilter and
 * TrainRouteViewKt.ModeControls, still in TrainRouteViewKtRest) and kind 2 (made by nothing; it
 * needs Region and MapCapacity.render, which exist nowhere). Each moves back once its classes exist.
 */
public final class StatsComposableRest implements pa0 {
    public final byte kind;
    public final Object scope;
    public final Object extra;
    public final Object holder;
    public final Object state;
    public final int index;
    public final int depth;


    public StatsComposableRest(int n, RouteModes routeModes, int n2, int[] nArray, ScreenPanel screenPanel, ly0 stateHolder) {
        this.kind = (byte)1;
        this.index = n;
        this.scope = routeModes;
        this.depth = n2;
        this.extra = nArray;
        this.holder = screenPanel;
        this.state = stateHolder;
    }

    public StatsComposableRest(GameState gameState, Region region, int n, int n2, aa0 valueProvider, iv0 modifier, int n3) {
        this.kind = (byte)2;
        this.holder = gameState;
        this.scope = region;
        this.index = n;
        this.depth = n2;
        this.extra = valueProvider;
        this.state = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            default: {
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                int mask = k90.T(24577);
                MapCapacity.render((GameState)this.holder, (Region)this.scope, this.index, this.depth, (aa0)this.extra, (iv0)this.state, composer, mask);
                return b42.a;
            }
            case 1: {
                RouteModes modes = (RouteModes)this.scope;
                int[] stops = (int[])this.extra;
                ScreenPanel panel = (ScreenPanel)this.holder;
                ly0 selection = (ly0)this.state;
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                // When composer.S returns false, the body is skipped through V and nothing below
                // runs.
                if (!composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
                    composer.skipToGroupEnd();
                    return b42.a;
                }
                int fileCount = stops.length;
                // Non-short-circuit | makes every composer check run each time, so the sequence of
                // calls stays the same whatever changes.
                boolean filterInvalid = composer.changed(panel) | composer.changedInstance(selection) | composer.changed(stops) | composer.changed(this.depth);
                Object rememberedFilter = composer.rememberedValue();
                Object empty = Composer.EMPTY;
                // The callback is rebuilt only when an input changed or the slot still holds the
                // empty marker; j0 then stores it.
                if (filterInvalid || rememberedFilter == empty) {
                    rememberedFilter = new StopFilter(stops, this.depth, selection, panel);
                    composer.updateRememberedValue(rememberedFilter);
                }
                la0 onPressFilter = (la0)rememberedFilter;
                // Unlike the other two callbacks, this one also depends on index, so index is
                // checked here.
                boolean demoteInvalid = composer.changed(stops) | composer.changed(this.depth);
                demoteInvalid = composer.changed(this.index) | demoteInvalid | composer.changed(panel) | composer.changedInstance(selection);
                Object rememberedDemote = composer.rememberedValue();
                if (demoteInvalid || rememberedDemote == empty) {
                    SwapOrLayoutAction action = new SwapOrLayoutAction(stops, this.depth, this.index, panel, selection);
                    composer.updateRememberedValue(action);
                    rememberedDemote = action;
                }
                la0 onDemote = (la0)rememberedDemote;
                // Uses the same inputs as the filter callback.
                boolean positionsInvalid = composer.changed(panel) | composer.changedInstance(selection) | composer.changed(stops) | composer.changed(this.depth);
                Object rememberedPositions = composer.rememberedValue();
                if (positionsInvalid || rememberedPositions == empty) {
                    WorkerTask task = new WorkerTask((byte)1, this.depth, stops, panel, selection);
                    composer.updateRememberedValue(task);
                    rememberedPositions = task;
                }
                // fileCount is simply the number of stops.
                TrainRouteViewKt.ModeControls(this.index, modes, this.depth, fileCount, onPressFilter, onDemote, (aa0)rememberedPositions, composer, 0);
                return b42.a;
            }
        }
    }
}
