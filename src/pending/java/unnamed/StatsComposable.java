package unnamed;

import java.util.ArrayList;

/**
 * Kind picks one of three bodies in h. Fields change type per kind, so each branch casts them to
 * its constructor's types.
 */
public final class StatsComposable implements pa0 {
    public final byte kind;
    public final Object scope;
    public final Object extra;
    public final Object holder;
    public final Object state;
    public final int index;
    public final int depth;

    public StatsComposable(SeasonInfo seasonInfo, String string, GameState gameState, Anchor anchor, int n, int n2) {
        this.kind = (byte)0;
        this.scope = seasonInfo;
        this.extra = string;
        this.holder = gameState;
        this.state = anchor;
        this.index = n;
        this.depth = n2;
    }

    public StatsComposable(int n, RouteModes routeModes, int n2, int[] nArray, ScreenPanel screenPanel, ly0 stateHolder) {
        this.kind = (byte)1;
        this.index = n;
        this.scope = routeModes;
        this.depth = n2;
        this.extra = nArray;
        this.holder = screenPanel;
        this.state = stateHolder;
    }

    public StatsComposable(GameState gameState, Region region, int n, int n2, aa0 valueProvider, iv0 modifier, int n3) {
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
            case 0: {
                SeasonInfo season = (SeasonInfo)this.scope;
                String key = (String)this.extra;
                GameState gameState = (GameState)this.holder;
                Anchor anchor = (Anchor)this.state;
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                if (!composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
                    composer.skipToGroupEnd();
                    return b42.a;
                }
                String localized = season.localize(key);
                as pageSuffix = k4.F(626233401, new SeasonSuffixContent(season, (byte)0), composer);
                ArrayList cities = gameState.cities;
                // nameEntry may be null; the card then gets a null name.
                NameEntry nameEntry = (NameEntry)ao.b1(anchor.listIndex, cities);
                ScoreComponentsKt.TitledCard(localized, null, pageSuffix, null, null, nameEntry != null ? nameEntry.name : null, k70.g0((qt1)ResourceHolder.formatTemplate.getValue(), new Object[]{this.index, this.depth}, composer), null, false, null, 0, null, null, composer, 384, 8090);
                AppUtils.caption(k70.f0((qt1)Presets.pageTitle.getValue(), composer), ToolIcon.Up, composer, 48, 0);
                // Every b0 below is closed by a p(false) on each branch; keep them balanced.
                composer.startReplaceGroup(375093025);
                // Only 20 flag bits are examined. counts and sums are read only for set bits, so
                // they must reach the highest set bit.
                for (int n = 0; n < 20; n++) {
                    composer.startReplaceGroup(-1256987359);
                    // Only slots whose bit is set in the season flags get a card
                    if ((season.flags & 1 << n) == 0) {
                        composer.end(false);
                    } else {
                        int count = anchor.counts[n];
                        // Float average, for example sums 30 over 4 gives 7.5. A count of 0 shows
                        // "-" with 0.0 and avoids dividing by zero.
                        ScoreComponentsKt.ScoreCard(n, Behaviors.formatNumber(count), count == 0 ? 0.0f : (float)anchor.sums[n] / count, count == 0 ? "-" : null, null, null, composer, 0, 48);
                        composer.end(false);
                    }
                }
                composer.end(false);
                // The second section and its total appear only when selection is nonzero.
                if (season.selection != 0) {
                    composer.startReplaceGroup(-1256676832);
                    AppUtils.caption(k70.f0((qt1)Presets.downLabel.getValue(), composer), ToolIcon.Down, composer, 48, 0);
                    composer.startReplaceGroup(375106441);
                    for (int n = 0; n < 20; n++) {
                        if (season.hasFlag(n)) {
                            composer.startReplaceGroup(375108053);
                            ScoreComponentsKt.ScoreCard(n, "", null, null, null, null, composer, 48, 60);
                        } else {
                            composer.startReplaceGroup(-1256536867);
                        }
                        composer.end(false);
                    }
                    composer.end(false);
                    ScoreComponentsKt.LabeledValue(k70.f0((qt1)HeaderResources.packageTitle.getValue(), composer), Behaviors.formatNumber(anchor.total), ToolIcon.Package, null, null, composer, 384, 24);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1256402947);
                    composer.end(false);
                }
                return b42.a;
            }
        }
    }
}
