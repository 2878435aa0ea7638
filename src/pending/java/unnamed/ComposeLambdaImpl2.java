package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * One ComposeFunction whose body is chosen by caseIndex. The four Object fields are cast to
 * different types in each case, so the constructor arguments must match the case that will run.
 * Cases 0 to 6 are explicit, and any other value falls to default.
 */
public final class ComposeLambdaImpl2 implements ComposeFunction {
    public final byte caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeLambdaImpl2(Object first, Object second, Object third, Object fourth, byte b) {
        this.caseIndex = b;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The int argument is not stored.
     */
    public ComposeLambdaImpl2(byte b, int i, Object first, Object second, Object third, Object fourth) {
        this.caseIndex = b;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Always builds case 6. worldMap goes to first and vectorScaler to second, the reverse of the
     * parameter order, which is how case 6 reads them back.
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
            case 0: {
                WorldMap worldMap = (WorldMap) first;
                StateHolder firstState = (StateHolder) second;
                StateHolder secondState = (StateHolder) third;
                StateHolder thirdState = (StateHolder) fourth;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // The low two bits of changed decide whether the body runs or the group is skipped
                // with skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Each nextSlot/recordSlot pair creates its object on first composition only
                    // and reuses it afterwards. The pairs must keep this order so each read gets
                    // the object recorded at that position.
                    Object rangeSetter = composer.nextSlot();
                    if (rangeSetter == emptyMarker) {
                        rangeSetter = new FloatRangeSetter(firstState, secondState, (byte) 5);
                        composer.updateRememberedValue(rangeSetter);
                    }
                    ComposeFunction onRange = (ComposeFunction) rangeSetter;
                    Object keyed = composer.nextSlot();
                    if (keyed == emptyMarker) {
                        keyed = new KeyedLambda(thirdState, (byte) 10);
                        composer.updateRememberedValue(keyed);
                    }
                    Command command = (Command) keyed;
                    Object setter = composer.nextSlot();
                    if (setter == emptyMarker) {
                        setter = new StateSetterAction(secondState, (byte) 24);
                        composer.updateRememberedValue(setter);
                    }
                    UiScreensKt.factoryScreen(worldMap, onRange, command, (ContentSlot3) setter, composer, 3504);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                StateHolder state = (StateHolder) second;
                RestartableLambda content = (RestartableLambda) third;
                SlotTable slotTable = (SlotTable) fourth;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Object keyed = composer.nextSlot();
                    if (keyed == emptyMarker) {
                        keyed = new KeyedLambda(state, (byte) 21);
                        composer.updateRememberedValue(keyed);
                    }
                    Modifier pointerModifier = ComposeUtils2.withPointerInputSuspend(modifier, (Command) keyed);
                    Alignment2 alignmentState = Divider.createState(Colors.EMPTY_ROOT, true);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap currentSlots = composer.currentCompositionLocalMap();
                    Modifier composedModifier = Launcher.composeModifier(composer, pointerModifier);
                    ThemeHolder.THEME.getClass();
                    // The node is inserted on first composition and reused otherwise. The property
                    // updates below apply to it, and endGroup(true) at the end closes it.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(ModifierFocus.ROOT);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Colors.SET_STATE, composer, alignmentState);
                    NodeUpdater.set(Colors.SET_KEY, composer, currentSlots);
                    Integer keyHashValue = keyHash;
                    NodeUpdater.set(Colors.SET_INDEX, composer, keyHashValue);
                    NodeUpdater.reconcile(composer, Colors.SET_STYLE);
                    NodeUpdater.set(Colors.SET_MODIFIER, composer, composedModifier);
                    content.invoke(composer, 0);
                    Object action = composer.nextSlot();
                    if (action == emptyMarker) {
                        action = new ActionLambda(state, (byte) 7);
                        composer.updateRememberedValue(action);
                    }
                    slotTable.bind((ContentSlot3) action, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unitValue;
            }
            case 2: {
                Set set = (Set) first;
                String title = (String) second;
                ThreeArgFunction contentFn = (ThreeArgFunction) third;
                ContentSlot3 contentSlot = (ContentSlot3) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                ComposeUtils3.SelectableFlags(set, title, contentFn, contentSlot, composer, ComposerUtil.updateBits(3073));
                return unitValue;
            }
            case 3: {
                WorldMap worldMap = (WorldMap) first;
                int[] cellSizes = (int[]) second;
                ArrayList grids = (ArrayList) third;
                int[] output = (int[]) fourth;
                // arg1 is the first row and arg2 the end row, which is excluded, so callers can
                // split the rows into ranges.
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
                            // Each grid row holds width / cellSize + 2 entries, because the
                            // samples at cellX + 1 and at row cellY + 1 are read for the last cell
                            // too.
                            int stride = worldMap.config.width / cellSize + 2;
                            int[] grid = (int[]) grids.get(layer);
                            int cellX = x / cellSize;
                            int cellY = row / cellSize;
                            // Fractions are in 1/256 steps. Example: cellSize 4 and x 6 give cellX
                            // 1 and fracX 2 * 256 / 4 = 128, an even blend of the two columns.
                            int fracX = x % cellSize * 256 / cellSize;
                            int fracY = row % cellSize * 256 / cellSize;
                            int topIndex = cellY * stride + cellX;
                            int topLeft = grid[topIndex];
                            int invFracX = 256 - fracX;
                            int weightedTopRight = grid[topIndex + 1] * fracX;
                            int bottomIndex = (cellY + 1) * stride + cellX;
                            int weightedBottomLeft = grid[bottomIndex] * invFracX;
                            int bottomMix = grid[bottomIndex + 1] * fracX + weightedBottomLeft;
                            int topMix = (256 - fracY) * ((weightedTopRight + topLeft * invFracX) / 256);
                            // Each division by 256 truncates. Layers are weighted by cellSize, so
                            // a grid with cell size 8 counts twice as much as one with cell size
                            // 4.
                            weightedSum += (bottomMix / 256 * fracY + topMix) / 256 * cellSize;
                            totalWeight += cellSize;
                        }
                        // An empty cellSizes leaves totalWeight at zero, and this division throws
                        // ArithmeticException.
                        output[worldMap.config.width * row + x] = weightedSum / totalWeight;
                    }
                }
                return unitValue;
            }
            case 4: {
                String name = (String) first;
                ArrayList details = (ArrayList) second;
                String subtitle = (String) third;
                String footer = (String) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                PageUiKt.DetailsSection(name, details, subtitle, footer, composer, ComposerUtil.updateBits(1));
                return unitValue;
            }
            case 5: {
                WorldMap worldMap = (WorldMap) first;
                ColorScheme colors = (ColorScheme) second;
                Brush brush = (Brush) third;
                List labels = (List) fourth;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    int phase = worldMap.getPhase();
                    ArrayList roadEdges = worldMap.roadEdges;
                    TextKt.styledText(DurationFormatKt.formatDuration(phase, worldMap.config.durationUnit, composer), null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.BODY, composer, 0, 12582912, 131066);
                    StationLookup.showLegend(brush.legend, composer, 0);
                    if (roadEdges.isEmpty()) {
                        // The empty and non-empty branches use distinct group keys, and every
                        // startGroup has a matching endGroup. This keeps the group structure
                        // balanced whichever branch runs.
                        composer.startGroup(-1808914948);
                        composer.end(false);
                    } else {
                        composer.startGroup(-1809190755);
                        UiComponents.renderHeading(ComposerUtil.resolve((StringResourceEntry) TitleLabels.TITLE.getValue(), composer), IconType.Flag, composer, 48, 0);
                        composer.startGroup(1188567255);
                        Iterator it = roadEdges.iterator();
                        it.getClass();
                        while (it.hasNext()) {
                            Object next = it.next();
                            next.getClass();
                            PieceSlot pieceSlot = (PieceSlot) next;
                            UiComponents.renderInfoCard(StationLookup.labelFor(pieceSlot.id), BoardHelpers.formatLabel(worldMap, pieceSlot, composer), null, null, null, null, null, null, composer, 3456, 240);
                        }
                        composer.end(false);
                        if (roadEdges.size() > 1) {
                            composer.startGroup(1188571094);
                            int index = brush.index;
                            // Falls back to an empty string when brush.index is outside the range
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
            case 6: {
                VectorScaler vectorScaler = (VectorScaler) second;
                WorldMap worldMap = (WorldMap) first;
                String name = (String) third;
                Command command = (Command) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                StationLookup.showStation(vectorScaler, worldMap, name, command, composer, ComposerUtil.updateBits(3073));
                return unitValue;
            }
            default: {
                WorldMap worldMap = (WorldMap) first;
                ComposeFunction onRange = (ComposeFunction) second;
                Command command = (Command) third;
                ContentSlot3 contentSlot = (ContentSlot3) fourth;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).getClass();
                UiScreensKt.factoryScreen(worldMap, onRange, command, contentSlot, composer, ComposerUtil.updateBits(3505));
                return unitValue;
            }
        }
    }
}
