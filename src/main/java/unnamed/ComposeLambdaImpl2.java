/*
 * Carries four untyped captured values and a case number, and on invoke runs the branch for that
 * number. Case 2 forwards its values to a selectable-flags composable. Case 3 fills a band of map
 * rows by blending several coarse grids. Case 5 composes a scenario summary of elapsed time,
 * description, objectives and mode label. The composer cases take the composer and a changed-bits
 * Integer as their two arguments, while case 3 takes a start and end row; each handled case
 * returns the UnitValue singleton.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One ComposeFunction whose body is chosen by caseIndex. The four Object fields are cast to
 * different types in each case, so the constructor arguments must match the case that will run.
 * Cases 2, 3 and 5 are here; the others wait in ComposeLambdaImpl2Rest.
 */
public final class ComposeLambdaImpl2 implements ComposeFunction {
    /**
     * Set once at construction and read only by the switch in invoke; the values handled here are
     * 2, 3 and 5.
     */
    public final byte caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores the four values in order with the case number last; nothing checks their types until
     * invoke casts them.
     */
    public ComposeLambdaImpl2(Object first, Object second, Object third, Object fourth, byte b) {
        this.caseIndex = b;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Same as the first constructor but with the case number first; the int argument is not
     * stored.
     */
    public ComposeLambdaImpl2(byte b, int i, Object first, Object second, Object third, Object fourth) {
        this.caseIndex = b;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes the case number at 6 and stores the map in first and the scaler in second, the reverse
     * of the parameter order; the int is not stored.
     */
    public ComposeLambdaImpl2(VectorScaler vectorScaler, WorldMap worldMap, String str, Command command, int i) {
        this.caseIndex = (byte) 6;
        this.second = vectorScaler;
        this.first = worldMap;
        this.third = str;
        this.fourth = command;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        byte b = this.caseIndex;
        Object emptyMarker = Composer.EMPTY;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (b) {
            case 2: {
                Set set = (Set) first;
                String title = (String) second;
                ThreeArgFunction contentFn = (ThreeArgFunction) third;
                ContentSlot3 contentSlot = (ContentSlot3) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ComposeUtils3Flags.SelectableFlags(set, title, contentFn, contentSlot, composer, ComposerUtil.updateBits(3073));
                return unitValue;
            }
            case 3: {
                WorldMap worldMap = (WorldMap) first;
                int[] cellSizes = (int[]) second;
                ArrayList grids = (ArrayList) third;
                int[] output = (int[]) fourth;
                // The two Integer arguments give a half-open row range, so callers can split the
                // map into bands such as rows 0 to 64 and 64 to 128, each writing its own part of
                // output.
                int row = ((Integer) arg1).intValue();
                int endRow = ((Integer) arg2).intValue();
                // Bilinear interpolation of every grid, averaged with the cell size as weight.
                for (; row < endRow; row++) {
                    int width = worldMap.config.width;
                    for (int x = 0; x < width; x++) {
                        int gridCount = cellSizes.length;
                        int weightedSum = 0;
                        int totalWeight = 0;
                        for (int layer = 0; layer < gridCount; layer++) {
                            int cellSize = cellSizes[layer];
                            // Each grid row holds width / cellSize + 2 samples, so reading cellX +
                            // 1 stays in the row; the grid must also hold the row after cellY.
                            int stride = worldMap.config.width / cellSize + 2;
                            int[] grid = (int[]) grids.get(layer);
                            int cellX = x / cellSize;
                            int cellY = row / cellSize;
                            // Fractions are in 256ths: with cellSize 4, x 5 and row 6, cellX and
                            // cellY are 1, fracX is 64 and fracY is 128, a quarter toward the
                            // right sample and halfway toward the lower row.
                            int fracX = x % cellSize * 256 / cellSize;
                            int fracY = row % cellSize * 256 / cellSize;
                            int topIndex = cellY * stride + cellX;
                            int topLeft = grid[topIndex];
                            int invFracX = 256 - fracX;
                            int weightedTopRight = grid[topIndex + 1] * fracX;
                            int bottomIndex = (cellY + 1) * stride + cellX;
                            int weightedBottomLeft = grid[bottomIndex] * invFracX;
                            int bottomMix = grid[bottomIndex + 1] * fracX + weightedBottomLeft;
                            // Each horizontal mix is divided by 256 before the vertical blend, and
                            // every division truncates, so a result can sit slightly below the
                            // exact interpolation.
                            int topMix = (256 - fracY) * ((weightedTopRight + topLeft * invFracX) / 256);
                            // Larger cells weigh more: grids of cell size 4 and 8 reading 100 and
                            // 40 give (400 + 320) / 12 = 60.
                            weightedSum += (bottomMix / 256 * fracY + topMix) / 256 * cellSize;
                            totalWeight += cellSize;
                        }
                        // An empty cellSizes leaves totalWeight at 0, and this division then
                        // throws ArithmeticException.
                        output[worldMap.config.width * row + x] = weightedSum / totalWeight;
                    }
                }
                return unitValue;
            }
            case 5: {
                WorldMap worldMap = (WorldMap) first;
                ColorScheme colors = (ColorScheme) second;
                // The scenario's introduction and win rule (mode), and the win rules' texts.
                ScenarioInfo info = (ScenarioInfo) third;
                List labels = (List) fourth;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // The body runs unless the composer allows skipping; the skip branch calls
                // skipToGroupEnd so the composer stays in step with the groups written before.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int phase = worldMap.getPhase();
                    ArrayList roadEdges = worldMap.objectives;
                    TextKt.styledText(DurationFormatKt.formatDuration(phase, worldMap.config.startYear, composer), null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.BODY, composer, 0, 12582912, 131066);
                    TextKt.styledText(info.description, null, colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.BODY, composer, 0, 12582912, 131066);
                    // Both branches open and close a group under different keys, so the composer
                    // can tell the empty layout from the list layout when objectives appear or
                    // vanish.
                    if (roadEdges.isEmpty()) {
                        composer.startGroup(-1808914948);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1809190755);
                        UiComponents.renderHeading(ComposerUtil.resolve((StringResourceEntry) TitleLabels.flagTitle.getValue(), composer), IconType.Flag, composer, 48, 0);
                        // Each goal: its kind's icon and name, and the local company's progress of the amount.
                        List kindNames = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.FlagNames.getValue(), composer);
                        int slot = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
                        composer.startGroup(1188567255);
                        Iterator it = roadEdges.iterator();
                        it.getClass();
                        while (it.hasNext()) {
                            Object next = it.next();
                            next.getClass();
                            Objective pieceSlot = (Objective) next;
                            // A kind with no entry in the name list is shown as its number, so
                            // kind 9 with five names prints 9.
                            String kind = pieceSlot.kind >= 0 && pieceSlot.kind < kindNames.size() ? (String) kindNames.get(pieceSlot.kind) : String.valueOf(pieceSlot.kind);
                            long done = Objectives.progress(worldMap, pieceSlot, slot);
                            // Progress and amount are longs clamped to Integer.MAX_VALUE before
                            // formatting, so 3000000000 appears as 2147483647.
                            UiComponents.renderInfoCard(GameScreensKt.iconForIndex(pieceSlot.kind), kind + " \u00b7 " + NumberFormats.format((int) Math.min(done, Integer.MAX_VALUE)) + " / "
                                    + NumberFormats.format((int) Math.min(pieceSlot.amount, Integer.MAX_VALUE)), null, null, null, null, null, null, composer, 3456, 240);
                        }
                        composer.end(false);
                        // The mode label is shown only for two or more objectives; the other
                        // branch opens an empty group so both paths close one group here and the
                        // outer one after.
                        if (roadEdges.size() > 1) {
                            composer.startGroup(1188571094);
                            int index = info.mode;
                            // Falls back to an empty string when the mode is outside the range
                            // of labels.
                            TextKt.styledText((String) (index >= 0 && index < labels.size() ? labels.get(index) : ""), null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.BODY, composer, 0, 12582912, 131066);
                        } else {
                            composer.startGroup(-1808924868);
                        }
                        composer.end(false);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            default:
                // Kinds 0, 1, 4 and 6 and the default's factory screen (another version's) wait in
                // ComposeLambdaImpl2Rest: nothing live makes them.
                throw new IllegalStateException("ComposeLambdaImpl2 kind " + b + " is in ComposeLambdaImpl2Rest");
        }
    }
}
