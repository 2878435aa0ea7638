/*
 * Draws an industry's card in Compose from a season definition, a name key, the game state and an
 * anchor holding per-cargo counts. The header names the nearest town to the anchor's cell. Then
 * come one score card per produced cargo kind, and, when the season takes cargo in, a section of
 * accepted kinds with a stock total. Every conditional part opens its own replace group, so the
 * group structure stays consistent between recompositions.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Kind picks one of three bodies in h. Fields change type per kind, so each branch casts them to
 * its constructor's types. Kind 0 is an industry's card (the board's selection panel opens it,
 * BoardContent.industryCard); kinds 1 and 2 wait in StatsComposableRest.
 */
public final class StatsComposable implements pa0 {
    public final byte kind;
    public final Object scope;
    public final Object extra;
    public final Object holder;
    public final Object state;
    public final int index;
    public final int depth;

    /**
     * Only kind 0 can be built, and the fields are stored untyped so the invoke branch can cast
     * them back.
     */
    public StatsComposable(SeasonInfo seasonInfo, String string, GameState gameState, Anchor anchor, int n, int n2) {
        this.kind = (byte)0;
        this.scope = seasonInfo;
        this.extra = string;
        this.holder = gameState;
        this.state = anchor;
        this.index = n;
        this.depth = n2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            // Any kind value, including unknown ones, draws this card.
            default:
            case 0: {
                SeasonInfo season = (SeasonInfo)this.scope;
                String key = (String)this.extra;
                GameState gameState = (GameState)this.holder;
                Anchor anchor = (Anchor)this.state;
                Composer composer = (Composer)p1;
                int changed = (Integer)p2;
                // If nothing has changed and skipping is allowed, the whole body is skipped and
                // the previous output is kept.
                if (!composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
                    composer.skipToGroupEnd();
                    return b42.a;
                }
                String localized = season.nameFor(key);
                as pageSuffix = k4.F(626233401, new ComposeContentWrapper((Sheet) season, (byte)0), composer);
                ArrayList cities = gameState.cities;
                // The town is found by indexing nearestTown with the anchor's cell and looking
                // that up in cities. A null result leaves the card without a town name.
                NameEntry nameEntry = (NameEntry)ao.b1(((WorldMap) gameState).nearestTown[gameState.cellIndex(anchor.x, anchor.y)], cities);
                ScoreComponentsKt.TitledCard(localized, null, pageSuffix, null, null, nameEntry != null ? nameEntry.name : null, k70.g0((qt1)Texts.subtitleArgs.getValue(), new Object[]{this.index, this.depth}, composer), null, false, null, 0, null, null, composer, 384, 8090);
                AppUtils.caption(k70.f0((qt1)Presets.pageTitle.getValue(), composer), ToolIcon.Up, composer, 48, 0);
                composer.startReplaceGroup(375093025);
                for (int n = 0; n < 20; n++) {
                    // Each of the 20 kinds opens and closes one group even when it draws nothing,
                    // so composition positions stay stable.
                    composer.startReplaceGroup(-1256987359);
                    // Only the cargo kinds the type makes (in its mask and not taken in, flags) get a card
                    if ((season.mask & ~season.flags & 1 << n) == 0) {
                        composer.end(false);
                    } else {
                        int count = anchor.counts[n];
                        // The average is sums[n] / count. When count is 0, the value 0 is shown
                        // with "-" instead of dividing by zero.
                        ScoreComponentsKt.ScoreCard(n, Behaviors.formatNumber(count), count == 0 ? 0.0f : (float)anchor.sums[n] / count, count == 0 ? "-" : null, null, null, composer, 0, 48);
                        composer.end(false);
                    }
                }
                composer.end(false);
                // The second section and its total appear only when the type takes cargo in (flags).
                if (season.flags != 0) {
                    composer.startReplaceGroup(-1256676832);
                    AppUtils.caption(k70.f0((qt1)Presets.downLabel.getValue(), composer), ToolIcon.Down, composer, 48, 0);
                    composer.startReplaceGroup(375106441);
                    for (int n = 0; n < 20; n++) {
                        if (season.hasFlag(n)) {
                            // The two branches use different group keys, so flipping a flag
                            // replaces that slot's content instead of reusing it.
                            composer.startReplaceGroup(375108053);
                            ScoreComponentsKt.ScoreCard(n, "", null, null, null, null, composer, 48, 60);
                        } else {
                            composer.startReplaceGroup(-1256536867);
                        }
                        composer.end(false);
                    }
                    composer.end(false);
                    // The total shown is the anchor's stock plus the sum of everything in waiting.
                    ScoreComponentsKt.LabeledValue(k70.f0((qt1)HeaderResources.packageTitle.getValue(), composer), Behaviors.formatNumber(anchor.stock + ArrayUtils.sum(anchor.waiting)), ToolIcon.Package, null, null, composer, 384, 24);
                    composer.end(false);
                } else {
                    // An empty group keeps the slot in place when there is no intake section.
                    composer.startReplaceGroup(-1256402947);
                    composer.end(false);
                }
                return b42.a;
            }
        }
    }
}
