package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tile clearing and demolition with their costs, and the scenario-conditions editor, as they were
 * in ComposeUtils2. They work on a world of players, settlements, structures and units that this
 * program's world (GameState) does not have, and nothing calls them: they come from another
 * version of the program and stay out of the build.
 */
public abstract class ClearingAndConditions {
    /**
     * Returns -1 in any of these cases: the tile has no structure, its settlement is missing,
     * relations with the player are -200 or lower, or the definition is missing or indestructible.
     */
    public static final long structureRemovalCost(int playerId, int tile, GameState state) {
        short[] structureTypes = state.structureTypes;
        Settlement settlement;
        if (structureTypes[tile] == 0) {
            settlement = null;
        } else {
            ArrayList settlements = state.settlements;
            settlement = (Settlement) ListUtils.getOrNull(state.settlementIds[tile], settlements);
        }
        if (settlement != null && settlement.relations[playerId] > -200) {
            ArrayList defs = state.config.structureDefs;
            StructureDef def = (StructureDef) ListUtils.getOrNull(StructureOps.defIndex(structureTypes[tile]), defs);
            if (def != null && !def.indestructible) {
                // Example: if scaledCost returns 120 and capacity plus bonus is 3, the cost is
                // 360. A sum below 1 still counts as 1.
                return StructureOps.scaledCost(state, 30L, TileOps.DEMOLITION, tile, 8)
                        * Math.max(1, def.capacity + def.bonus);
            }
        }
        return -1L;
    }
    public static final boolean hasPresence(int playerId, int tile, GameState state) {
        ArrayList units = state.units;
        // Owning the territory is enough. Otherwise a unit or building on the tile owned by the
        // player counts, and index entries that point past their list count as absent.
        if (state.territoryOwners[tile] != playerId) {
            MapUnit unit = SharedOps.unitAt(state, tile);
            if (unit == null || unit.owner != playerId) {
                Number unitIndex = (Integer) state.unitIndexByTile.get(tile);
                if (unitIndex != null) {
                    MapUnit indexedUnit = (MapUnit) ListUtils.getOrNull(unitIndex.intValue(), units);
                    if (indexedUnit != null && indexedUnit.owner == playerId) {
                        return true;
                    }
                }
                Number buildingIndex = (Integer) state.buildingIndexByTile.get(tile);
                if (buildingIndex != null) {
                    Building building = (Building) ListUtils.getOrNull(buildingIndex.intValue(), state.buildings);
                    if (building != null && building.owner == playerId) {
                        return true;
                    }
                }
                Number secondaryIndex = (Integer) state.secondaryUnitIndexByTile.get(tile);
                if (secondaryIndex != null) {
                    MapUnit indexedUnit = (MapUnit) ListUtils.getOrNull(secondaryIndex.intValue(), units);
                    if (indexedUnit != null && indexedUnit.owner == playerId) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }
    // The condition is packed as: bits 23-26 type, bits 20-22 operator, bits 8-19 value, bits 0-7 team index.
    public static final void ConditionEditor(Scenario scenario, int condition, int teamCount, Command onChange,
            Composer composer, int changed) {
        TaggedLambda setModifier = FlowOverflow.SET_MODIFIER;
        KeyHashUpdater updateKeyHash = FlowOverflow.UPDATE_KEY_HASH;
        TaggedLambda setKeyHash = FlowOverflow.SET_KEY_HASH;
        TaggedLambda setLocalMap = FlowOverflow.SET_LOCAL_MAP;
        TaggedLambda setMeasurePolicy = FlowOverflow.SET_MEASURE_POLICY;
        VerticalAlignment centerVertically = FlowOverflow.CENTER_VERTICALLY;
        composer.startRestartGroup(-1251529949);
        // scenario and condition are always compared through the composer. Only teamCount and
        // onChange honour the caller's stability bits.
        int scenarioDirty = (composer.changedInstance(scenario) ? 4 : 2) | changed;
        int dirty = scenarioDirty | (composer.changed(condition) ? 32 : 16);
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(teamCount) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onChange) ? 2048 : 1024;
        }
        // Each parameter has a 3-bit slot above bit 0. The body is skipped only when all four
        // slots read unchanged (0x492) and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorScheme colors = (ColorScheme) composer.consume(Locals.LOCAL_COLORS);
            // The type field is 4 bits wide. Types 8..15 all show as the single entry 8, and the
            // team they name, type - 8, goes to a second dropdown.
            int type = condition >>> 23 & 0xf;
            int shownType;
            if (type >= 8) {
                shownType = 8;
            } else {
                shownType = type;
            }
            // types and typeLabels must keep the same length and order, because the label lookup
            // pairs them by position.
            List types = ComposeUtils.listOf(new Integer[]{0, 1, 2, 3, 4, 8});
            List typeLabels = ComposeUtils.listOf(new String[]{
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_0.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_1.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_2.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_3.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_4.getValue(), composer),
                    StringResources.stringResource((StringRes) ConditionStrings.TYPE_8.getValue(), composer)});
            Integer selectedType = shownType;
            boolean labelsChanged = composer.changed(typeLabels);
            // Remembered values are stored by position in the composition. The sequence of changed
            // and rememberedValue calls must therefore stay the same between passes, except inside
            // the replace groups.
            Object typeLabelValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (labelsChanged || typeLabelValue == empty) {
                typeLabelValue = new LabelLookupLambda(typeLabels, types, (byte) 0);
                composer.updateRememberedValue(typeLabelValue);
            }
            Command typeLabel = (Command) typeLabelValue;
            int onChangeBits = dirty & 0x1c00;
            int conditionBits = dirty & 0x70;
            // The selection callbacks capture condition and onChange. They are rebuilt whenever
            // the caller reports either as changed, so a callback built from an older condition is
            // not reused.
            int typeInvalid = (onChangeBits == 2048 ? 1 : 0) | (conditionBits == 32 ? 1 : 0);
            Object typeSelected = composer.rememberedValue();
            if (typeInvalid != 0 || typeSelected == empty) {
                typeSelected = new ConditionUpdateLambda(onChange, condition, (byte) 0);
                composer.updateRememberedValue(typeSelected);
            }
            Pickers.dropdown(types, selectedType, typeLabel, 3, (Command) typeSelected, composer, 3078, 0);
            // Each branch opens its own replace group with a distinct key. This keeps remembered
            // slots apart when switching between team and non-team types.
            if (shownType == 8) {
                composer.startReplaceGroup(283400301);
                // Teams 0..7 cover types 8..15.
                List teams = ListUtils.toList(CoreUtils.until(0, 8));
                composer.startReplaceGroup(-129403010);
                ArrayList teamNames = new ArrayList<>(IterableUtils.collectionSizeOrDefault(teams, 10));
                Iterator iterator = teams.iterator();
                while (iterator.hasNext()) {
                    teamNames.add(teamName(scenario, ((Number) iterator.next()).intValue(), composer));
                }
                composer.end(false);
                Integer selectedTeam = type - 8;
                boolean namesChanged = composer.changedInstance(teamNames);
                Object teamLabelValue = composer.rememberedValue();
                if (namesChanged || teamLabelValue == empty) {
                    teamLabelValue = new ListLabelLambda(teamNames, (byte) 1);
                    composer.updateRememberedValue(teamLabelValue);
                }
                Command teamLabel = (Command) teamLabelValue;
                int teamInvalid = (conditionBits == 32 ? 1 : 0) | (onChangeBits == 2048 ? 1 : 0);
                Object teamSelected = composer.rememberedValue();
                if (teamInvalid != 0 || teamSelected == empty) {
                    teamSelected = new ConditionUpdateLambda(onChange, condition, (byte) 1);
                    composer.updateRememberedValue(teamSelected);
                }
                Pickers.dropdown(teams, selectedTeam, teamLabel, 4, (Command) teamSelected, composer, 3072, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(283632863);
                composer.end(false);
            }
            IconKind plus = IconKind.Plus;
            IconKind minus = IconKind.Minus;
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            ContentSlot3 factory = UiNode.FACTORY;
            // Type 4 has no operator or value row.
            if (type != 4) {
                composer.startReplaceGroup(283699141);
                List operatorLabels = CoreUtils.stringArrayResource(
                        (StringArrayRes) ArrayResources.OPERATORS.getValue(), composer);
                // Offers operators 0..5, although the 3-bit field has room for 0..7.
                List operators = ListUtils.toList(new IntProgression(0, 5, 1));
                Integer selectedOperator = condition >>> 20 & 7;
                boolean operatorLabelsChanged = composer.changedInstance(operatorLabels);
                Object operatorLabelValue = composer.rememberedValue();
                if (operatorLabelsChanged || operatorLabelValue == empty) {
                    operatorLabelValue = new ArrayLabelLambda(operatorLabels, (byte) 0);
                    composer.updateRememberedValue(operatorLabelValue);
                }
                Command operatorLabel = (Command) operatorLabelValue;
                int operatorInvalid = (onChangeBits == 2048 ? 1 : 0) | (conditionBits == 32 ? 1 : 0);
                Object operatorSelected = composer.rememberedValue();
                if (operatorInvalid != 0 || operatorSelected == empty) {
                    operatorSelected = new ConditionUpdateLambda(onChange, condition, (byte) 2);
                    composer.updateRememberedValue(operatorSelected);
                }
                Pickers.dropdown(operators, selectedOperator, operatorLabel, 3, (Command) operatorSelected, composer,
                        3072, 0);
                // The value field is 12 bits, 0..4095.
                int value = condition >>> 8 & 0xfff;
                int maxValue = type == 0 || type == 2 ? 100 : 4095;
                Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
                RowPolicy rowPolicy = RowKt.rowMeasurePolicy(
                        new SpacedArrangement(6.0F, true, new SharedLambda((byte) 2)), centerVertically, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposeUtils.materializeModifier(composer, rowModifier);
                // Node setup order: start the reusable node, create it on first composition or
                // reuse it otherwise, then apply the measure policy, locals, key hash and
                // modifier. The matching endGroup(true) is the first of the two below.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                SharedOps.updateNode(setMeasurePolicy, composer, rowPolicy);
                SharedOps.updateNode(setLocalMap, composer, localMap);
                SharedOps.updateNode(setKeyHash, composer, keyHash);
                SharedOps.updateKeyHash(composer, updateKeyHash);
                SharedOps.updateNode(setModifier, composer, materialized);
                boolean canStepDown;
                // The -10 and decrement buttons are disabled at 0, and the +10 and increment
                // buttons at maxValue.
                if (value > 0) {
                    canStepDown = true;
                } else {
                    canStepDown = false;
                }
                // Also keyed on value, so each button's remembered callback carries the current
                // value.
                boolean minusTenInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(value);
                Object minusTen = composer.rememberedValue();
                if (minusTenInvalid || minusTen == empty) {
                    minusTen = new StepLambda(onChange, value, condition, (byte) 0);
                    composer.updateRememberedValue(minusTen);
                }
                Buttons.textButton("-10", canStepDown, false, (Callback0) minusTen, composer, 6, 4);
                String decreaseLabel = StringResources.stringResource((StringRes) ValueStrings.DECREASE.getValue(),
                        composer);
                boolean canDecrease = value > 0;
                boolean decreaseInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(value);
                Object decrease = composer.rememberedValue();
                if (decreaseInvalid || decrease == empty) {
                    decrease = new StepLambda(onChange, value, condition, (byte) 1);
                    composer.updateRememberedValue(decrease);
                }
                Buttons.iconButton(32.0F, 390, 8, (Callback0) decrease, composer, minus, decreaseLabel, false,
                        canDecrease);
                String valueText = String.valueOf(value);
                long textColor = colors.textColor;
                TextStyle bodyStyle = TextStyles.BODY;
                TextKt.text(valueText, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L,
                        new TextAlignValue(3), 0L, 0, false, 1, 0, null, bodyStyle, composer, 0, 12607488, 113656);
                String increaseLabel = StringResources.stringResource((StringRes) ValueStrings.INCREASE.getValue(),
                        composer);
                boolean canIncrease = value < maxValue;
                boolean increaseInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(value);
                Object increase = composer.rememberedValue();
                if (increaseInvalid || increase == empty) {
                    increase = new StepLambda(onChange, value, condition, (byte) 2);
                    composer.updateRememberedValue(increase);
                }
                Buttons.iconButton(32.0F, 390, 8, (Callback0) increase, composer, plus, increaseLabel, false,
                        canIncrease);
                boolean canStepUp = value < maxValue;
                boolean plusTenInvalid = conditionBits == 32 | onChangeBits == 2048 | composer.changed(value);
                Object plusTen = composer.rememberedValue();
                if (plusTenInvalid || plusTen == empty) {
                    plusTen = new StepLambda(onChange, value, condition, (byte) 3);
                    composer.updateRememberedValue(plusTen);
                }
                Buttons.textButton("+10", canStepUp, false, (Callback0) plusTen, composer, 6, 4);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(284708191);
                composer.end(false);
            }
            // The team index is the low 8 bits and is shown 1-based.
            int team = condition & 0xff;
            Modifier rowModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            RowPolicy rowPolicy = RowKt.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new SharedLambda((byte) 2)),
                    centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposeUtils.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            SharedOps.updateNode(setMeasurePolicy, composer, rowPolicy);
            SharedOps.updateNode(setLocalMap, composer, localMap);
            SharedOps.updateNode(setKeyHash, composer, keyHash);
            SharedOps.updateKeyHash(composer, updateKeyHash);
            SharedOps.updateNode(setModifier, composer, materialized);
            String previousLabel = StringResources.stringResource((StringRes) TeamStrings.PREVIOUS.getValue(),
                    composer);
            boolean hasPrevious = team > 0;
            boolean previousInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(team);
            Object previous = composer.rememberedValue();
            if (previousInvalid || previous == empty) {
                previous = new StepLambda(onChange, team, condition, (byte) 4);
                composer.updateRememberedValue(previous);
            }
            Callback0 onPrevious = (Callback0) previous;
            Object[] formatArgs = new Object[1];
            Buttons.iconButton(32.0F, 390, 8, onPrevious, composer, minus, previousLabel, false, hasPrevious);
            StringRes teamFormat = (StringRes) ConditionStrings.TEAM_NUMBER.getValue();
            formatArgs[0] = team + 1;
            String teamText = StringResources.formatResource(teamFormat, formatArgs, composer);
            long textColor = colors.textColor;
            TextStyle bodyStyle = TextStyles.BODY;
            TextKt.text(teamText, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L,
                    new TextAlignValue(3), 0L, 0, false, 1, 0, null, bodyStyle, composer, 0, 12607488, 113656);
            String nextLabel = StringResources.stringResource((StringRes) TeamStrings.NEXT.getValue(), composer);
            // With teamCount 0 or 1, the next button stays disabled.
            boolean hasNext = team < teamCount - 1;
            boolean nextInvalid = onChangeBits == 2048 | conditionBits == 32 | composer.changed(team);
            Object next = composer.rememberedValue();
            if (nextInvalid || next == empty) {
                next = new StepLambda(onChange, team, condition, (byte) 5);
                composer.updateRememberedValue(next);
            }
            Buttons.iconButton(32.0F, 390, 8, (Callback0) next, composer, plus, nextLabel, false, hasNext);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConditionEditorRestart(scenario, condition, teamCount, onChange, changed);
        }
    }
    public static final void clearArea(GameState state, Player player, ClearCommand command) {
        int x2 = command.x2;
        int x1 = command.x1;
        int y1 = command.y1;
        int y2 = command.y2;
        // The rectangle is inclusive and its corners may come in any order. Rows are visited in
        // increasing y, each in increasing x.
        int minY = Math.min(y1, y2);
        int maxY = Math.max(y1, y2);
        if (minY <= maxY) {
            while (true) {
                int minX = Math.min(x1, x2);
                int maxX = Math.max(x1, x2);
                if (minX <= maxX) {
                    while (true) {
                        clearTile(state, player, minX, minY);
                        // Testing for the last column before incrementing avoids overflow when
                        // maxX is Integer.MAX_VALUE.
                        if (minX == maxX) {
                            break;
                        }
                        minX++;
                    }
                }
                if (minY == maxY) {
                    return;
                }
                minY++;
            }
        }
    }
    public static final Pair2 clearCost(GameState state, int playerId, ClearCommand command) {
        return areaCost(state, playerId, command.x1, command.y1, command.x2, command.y2, false, false);
    }
    public static final void clearTile(GameState state, Player player, int x, int y) {
        byte[] roadOwners = state.roadOwners;
        int playerId = player.id;
        if (state.isInBounds(x, y)) {
            if (hasPresence(playerId, state.indexOf(x, y), state)) {
                SharedOps.execute(state, player, new TileCommand(playerId, x, y));
            }
            int tile = state.indexOf(x, y);
            boolean ownedBefore = roadOwners[tile] == playerId;
            byte[] roads = state.roadMasks;
            // A road is removed only when the player owns it, nothing is under construction, no
            // unit or building is indexed on the tile, and the tile is not protected.
            if (roads[tile] != 0 && roadOwners[tile] == playerId && state.constructionStages[tile] == 0
                    && !state.unitIndexByTile.containsKey(tile) && !state.buildingIndexByTile.containsKey(tile)
                    && !ProtectionOps.isProtected(state, tile)) {
                // The refund is computed from the road kind while the tile still holds its road.
                // The mask is cleared below.
                CostOps.refund(state, player, Tables.ROAD_REFUNDS[RoadOps.roadKind(state, tile)]);
                byte connections = roads[tile];
                roads[tile] = 0;
                state.roadLevels[tile] = 0;
                roadOwners[tile] = -1;
                state.roadTiles.remove(Integer.valueOf(tile));
                for (int direction = 0; direction < 4; direction++) {
                    if ((1 << direction & connections) != 0) {
                        // Direction 0 is x - 1, 1 is x + 1, 2 is y - 1 and 3 is y + 1. direction ^
                        // 1 is the opposite side.
                        int neighborX = (direction != 0 ? direction != 1 ? 0 : 1 : -1) + x;
                        int neighborY = (direction != 2 ? direction != 3 ? 0 : 1 : -1) + y;
                        if (state.isInBounds(neighborX, neighborY)) {
                            int neighbor = state.indexOf(neighborX, neighborY);
                            // Drops the neighbour's link back to this tile. If that was its only
                            // link, so the low 4 bits would become 0, the neighbour's mask is left
                            // unchanged.
                            int remaining = ~(1 << (direction ^ 1)) & roads[neighbor];
                            if ((remaining & 0xf) != 0) {
                                roads[neighbor] = (byte) remaining;
                            }
                            state.invalidate(neighborX, neighborY);
                        }
                    }
                }
                state.invalidate(x, y);
                // Road data is rebuilt once, after all mask changes for this tile.
                RoadOps.rebuildRoads(state);
            }
            int markerTile = state.indexOf(x, y);
            HashSet markers = state.markers;
            // This runs after the road step, which has already set roadOwners to -1 if it removed
            // a road. The owner test here therefore uses the owner read before the road step.
            if (markers.contains(markerTile) && ownedBefore) {
                int year = yearOf(state.settings.startYear, state.currentDay());
                // The refund is the lower of this year's and last year's marker price.
                CostOps.refund(state, player, Math.min(RoadOps.markerPrice(year), RoadOps.markerPrice(year - 1)));
                markers.remove(markerTile);
                roadOwners[markerTile] = -1;
                state.invalidate(x, y);
            }
        }
    }
    public static final Pair2 tileDurations(GameState state, int tile) {
        // Returns the base duration, then the full duration, both scaled.
        int level = LevelOps.levelOf(state, tile);
        Long baseDuration = CostOps.scaleCost(state, LevelOps.baseDuration(level));
        Long fullDuration = CostOps.scaleCost(state, LevelOps.fullDuration(level));
        return new Pair2(baseDuration, fullDuration);
    }
    public static final String teamName(Scenario scenario, int index, Composer composer) {
        String name = (String) ListUtils.getOrNull(index, scenario.teamNames);
        // An empty name counts as missing and falls back to the numbered resource, shown 1-based.
        if (name == null || name.length() <= 0) {
            name = null;
        }
        if (name == null) {
            // Distinct group keys keep the two branches' slots apart.
            composer.startReplaceGroup(223679936);
            name = StringResources.formatResource((StringRes) ValueStrings.TEAM_NAME_FALLBACK.getValue(),
                    new Object[]{index + 1}, composer);
        } else {
            composer.startReplaceGroup(223678076);
        }
        composer.end(false);
        return name;
    }
    public static final void ConditionsDialog(EditorModel model, Callback0 onDismiss, Composer composer,
            int changed) {
        composer.startRestartGroup(-517488908);
        int dirty = (composer.changedInstance(model) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Scenario initial = model.scenario;
            boolean modelChanged = composer.changedInstance(model);
            Object producer = composer.rememberedValue();
            if (modelChanged || producer == Composer.EMPTY) {
                producer = new LoadScenarioLambda(model, null, (byte) 1);
                composer.updateRememberedValue(producer);
            }
            // The scenario starts as model.scenario and is replaced by what the producer loads. It
            // is keyed on model.
            Scenario scenario = (Scenario) CoreUtils.produceState(initial, model, (ComposeFunction) producer, composer,
                    dirty << 3 & 0x70).getValue();
            // Until a scenario is available nothing is drawn. The restart group must still be
            // ended and its restart lambda registered.
            if (scenario == null) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ConditionsDialogRestart(model, onDismiss, changed, (byte) 0);
                    return;
                }
                return;
            }
            int localValue = ((Number) composer.consume(Locals.LOCAL_INT)).intValue();
            ColorScheme colors = (ColorScheme) composer.consume(Locals.LOCAL_COLORS);
            Dialogs.dialog(StringResources.stringResource((StringRes) ConditionStrings.DIALOG_TITLE.getValue(),
                    composer), onDismiss, IconKind.Calendar, 0.0F, false, null, null, null,
                    StructureOps.rememberLambda(1649138297,
                            new ConditionsContentLambda(scenario, model, localValue, colors, (byte) 5), composer),
                    composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ConditionsDialogRestart(model, onDismiss, changed, (byte) 1);
        }
    }
    public static final void sendCondition(EditorModel model, int index, int condition, int value) {
        // The value is clamped to the 12-bit field, 0..4095. The send result is not checked.
        UpdateCommand command = new UpdateCommand(index, condition, CoreUtils.coerceIn(value, 0, 4095), null);
        model.commands.trySend(command);
    }
    public static final Pair2 areaCost(GameState state, int playerId, int x1, int y1, int x2, int y2,
            boolean includeHazards, boolean includeStructures) {
        ArrayList players = state.players;
        byte[] roadOwners = state.roadOwners;
        byte[] construction = state.constructionStages;
        HashMap unitIndex = state.unitIndexByTile;
        HashMap buildingIndex = state.buildingIndexByTile;
        HashMap zoneIndex = state.zoneIndexByTile;
        Object player = ListUtils.getOrNull(playerId, players);
        long total = 0L;
        // An unknown player yields (0, 0).
        if (player == null) {
            Long zeroCost = 0L;
            Integer zeroCount = 0;
            return new Pair2(zeroCost, zeroCount);
        }
        HashSet countedZones = new HashSet<>();
        HashSet countedGroups = new HashSet<>();
        int minY = Math.min(y1, y2);
        int maxY = Math.max(y1, y2);
        int count;
        if (minY <= maxY) {
            total = 0L;
            count = 0;
            while (true) {
                int minX = Math.min(x1, x2);
                int maxX = Math.max(x1, x2);
                if (minX <= maxX) {
                    while (true) {
                        if (state.isInBounds(minX, minY)) {
                            int tile = state.indexOf(minX, minY);
                            Number zone = (Integer) zoneIndex.get(tile);
                            TileCost cost;
                            // A zone or group is charged only once per call. Later tiles of one
                            // already counted get a zero-cost entry, and because tiles are visited
                            // row by row, the first tile reached pays.
                            if (zone != null && countedZones.contains(zone.intValue())) {
                                cost = new TileCost(57, 0L, false);
                            } else {
                                Number group = (Integer) state.groupIndexByTile.get(tile);
                                if (group != null && countedGroups.contains(group.intValue())) {
                                    cost = new TileCost(61, 0L, false);
                                } else if (hasPresence(playerId, tile, state) && !TileOps.isBlocked(state, tile)) {
                                    Building building = SharedOps.buildingAt(state, tile);
                                    resolved: {
                                        if (building != null) {
                                            ArrayList tasks = state.tasks;
                                            if (tasks == null || !tasks.isEmpty()) {
                                                int size = tasks.size();
                                                int position = 0;
                                                while (position < size) {
                                                    Object item = tasks.get(position);
                                                    position++;
                                                    Task task = (Task) item;
                                                    if (task != null && (task.targetId() == building.id
                                                            && task.active)) {
                                                        cost = new TileCost(63, 0L, false);
                                                        break resolved;
                                                    }
                                                }
                                            }
                                        }
                                        if (state.lockedTiles.containsKey(tile)) {
                                            cost = new TileCost(61, 0L, false);
                                        } else if (unitIndex.containsKey(tile)) {
                                            if (ProtectionOps.isProtected(state, tile)) {
                                                cost = new TileCost(63, 0L, false);
                                            } else {
                                                // A tile holding an unprotected unit costs a scaled
                                                // 400.
                                                long scaled = CostOps.scaleCost(state, 400L);
                                                cost = new TileCost(52, scaled, false);
                                            }
                                        } else {
                                            PathResult path = PathOps.findPath(playerId, tile, state);
                                            pathResolved: {
                                                if (path != null) {
                                                    long pathCost = path.cost;
                                                    if (!path.reachable) {
                                                        cost = new TileCost(63, 0L, false);
                                                    } else {
                                                        int pathGroup = path.group;
                                                        if (pathGroup >= 0) {
                                                            countedGroups.add(pathGroup);
                                                            long scaled = CostOps.scaleCost(state, pathCost);
                                                            cost = new TileCost(60, scaled, false);
                                                        } else {
                                                            Building target = SharedOps.buildingAt(state, tile);
                                                            boolean counted = target != null && target.kind == 2;
                                                            long scaled = CostOps.scaleCost(state, pathCost);
                                                            cost = new TileCost(44, scaled, counted);
                                                        }
                                                    }
                                                } else {
                                                    Building target = SharedOps.buildingAt(state, tile);
                                                    if (target != null) {
                                                        if (!target.isActive()) {
                                                            target = null;
                                                        }
                                                        if (target != null) {
                                                            ArrayList orders = state.orders;
                                                            ordersChecked: {
                                                                if (orders == null || !orders.isEmpty()) {
                                                                    int size = orders.size();
                                                                    int position = 0;
                                                                    Order order;
                                                                    do {
                                                                        if (position >= size) {
                                                                            break ordersChecked;
                                                                        }
                                                                        Object item = orders.get(position);
                                                                        position++;
                                                                        order = (Order) item;
                                                                    } while (order == null || !order.active
                                                                            || order.targetId != target.id);
                                                                    cost = new TileCost(63, 0L, false);
                                                                    break resolved;
                                                                }
                                                            }
                                                            // An active building with no matching active order
                                                            // costs a scaled 1500.
                                                            long scaled = CostOps.scaleCost(state, 1500L);
                                                            cost = new TileCost(12, scaled, true);
                                                            break pathResolved;
                                                        }
                                                    }
                                                    long duration = 1500L;
                                                    Number zoneValue = (Integer) zoneIndex.get(tile);
                                                    if (zoneValue != null) {
                                                        int zoneId = zoneValue.intValue();
                                                        Zone zoneItem = (Zone) state.zones.get(zoneId);
                                                        if (zoneItem == null) {
                                                            cost = new TileCost(63, 0L, false);
                                                        } else if (ContentOps.isZoneLocked(state, zoneItem)) {
                                                            cost = new TileCost(63, 0L, false);
                                                        } else {
                                                            countedZones.add(zoneId);
                                                            long scaled = CostOps.scaleCost(state, ContentOps.zoneCost(
                                                                    zoneItem, LevelOps.zoneLevel(state, zoneItem)));
                                                            cost = new TileCost(56, scaled, false);
                                                        }
                                                    } else {
                                                        // The base duration is 1500. Buildings use 6000 at
                                                        // level 1 and 24000 at level 2. Without a building,
                                                        // an upgrading tile uses the full duration, a tile
                                                        // under construction the base duration, and any
                                                        // other tile 0.
                                                        int level = LevelOps.levelOf(state, tile);
                                                        if (buildingIndex.containsKey(tile)) {
                                                            if (level != 1) {
                                                                if (level == 2) {
                                                                    duration = 24000L;
                                                                }
                                                            } else {
                                                                duration = 6000L;
                                                            }
                                                        } else if (SharedOps.isUpgrading(state, tile)) {
                                                            duration = LevelOps.fullDuration(level);
                                                        } else if (construction[tile] != 0) {
                                                            duration = LevelOps.baseDuration(level);
                                                        } else {
                                                            duration = 0L;
                                                        }
                                                        long scaled = duration != 0L
                                                                ? CostOps.scaleCost(state, duration) : 0L;
                                                        int[] directions = Tables.EDGE_DIRECTIONS;
                                                        // Adds a scaled 200 for each of the six edge
                                                        // directions with edge work, then 300 for a tile
                                                        // mark and 3000 for a special tile. Example: two
                                                        // edges with work plus a mark add scaleCost(200)
                                                        // twice and scaleCost(300) once.
                                                        for (int index = 0; index < 6; index++) {
                                                            int direction = directions[index];
                                                            if (state.edgeWorks.containsKey(
                                                                    SharedOps.edgeKey(tile, direction, 0))) {
                                                                scaled = CostOps.scaleCost(state, 200L) + scaled;
                                                            }
                                                        }
                                                        if (state.tileMarks[tile] != 0) {
                                                            scaled += CostOps.scaleCost(state, 300L);
                                                        }
                                                        if (state.specialTiles.contains(tile)) {
                                                            scaled += CostOps.scaleCost(state, 3000L);
                                                        }
                                                        boolean hasBuilding = buildingIndex.containsKey(tile);
                                                        cost = new TileCost(40, scaled, hasBuilding);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    cost = new TileCost(63, 0L, false);
                                }
                            }
                            long tileTotal = cost.cost;
                            boolean counted;
                            // The road refund is added only when the tile's cost entry is not
                            // blocked and the road would be removed by clearTile's rules. A
                            // construction stage, unit or building on the tile must be covered by
                            // the matching flag of the cost entry.
                            if (!cost.blocked && state.roadMasks[tile] != 0 && roadOwners[tile] == playerId
                                    && !ProtectionOps.isProtected(state, tile)
                                    && (construction[tile] == 0 || cost.clearsConstruction)
                                    && (!unitIndex.containsKey(tile) || cost.clearsUnit)
                                    && (!buildingIndex.containsKey(tile) || cost.clearsBuilding)) {
                                tileTotal -= CostOps.scaleCost(state, Tables.ROAD_REFUNDS[RoadOps.roadKind(state, tile)]);
                                counted = true;
                            } else {
                                counted = cost.counted;
                            }
                            if (state.markers.contains(tile) && roadOwners[tile] == playerId) {
                                int year = yearOf(state.settings.startYear, state.currentDay());
                                tileTotal -= CostOps.scaleCost(state,
                                        Math.min(RoadOps.markerPrice(year), RoadOps.markerPrice(year - 1)));
                                counted = true;
                            }
                            if (includeHazards) {
                                int hazardBits = TileFlagBits.HAZARD;
                                // Hazards use the low 2 flag bits, the same test demolishTile
                                // uses.
                                if ((state.tileFlags[tile] & 3) > 0) {
                                    tileTotal += TileOps.hazardCost(state, tile);
                                    counted = true;
                                }
                            }
                            if (includeStructures) {
                                long removalCost = structureRemovalCost(playerId, tile, state);
                                if (removalCost >= 0L) {
                                    tileTotal += removalCost;
                                    counted = true;
                                }
                            }
                            // Only tiles where something applies add to total and count.
                            if (counted) {
                                total += tileTotal;
                                count++;
                            }
                        }
                        if (minX == maxX) {
                            break;
                        }
                        minX++;
                    }
                }
                if (minY == maxY) {
                    break;
                }
                minY++;
            }
        } else {
            count = 0;
        }
        Long totalValue = total;
        Integer countValue = count;
        return new Pair2(totalValue, countValue);
    }
    public static final void demolishTile(GameState state, Player player, int x, int y) {
        short[] structureTypes = state.structureTypes;
        int playerId = player.id;
        if (state.isInBounds(x, y)) {
            // Clearing runs first, then hazard removal, then structure removal. If the hazard
            // cannot be paid, the method returns and the structure stays.
            clearTile(state, player, x, y);
            int tile = state.indexOf(x, y);
            int hazardBits = TileFlagBits.HAZARD;
            if ((state.tileFlags[tile] & 3) > 0) {
                long hazardCost = TileOps.hazardCost(state, tile);
                if (player.funds < hazardCost) {
                    return;
                }
                CostOps.charge(state, player, 0, hazardCost);
                StructureOps.clearHazard(state, player, tile);
            }
            int structureTile = state.indexOf(x, y);
            // A cost of -1 means the structure may not be removed.
            long removalCost = structureRemovalCost(playerId, structureTile, state);
            // A non-negative cost already implies a settlement with relation above -200 and a
            // removable definition, so the get below finds that definition.
            if (removalCost >= 0L && player.funds >= removalCost) {
                Settlement settlement;
                if (structureTypes[structureTile] == 0) {
                    settlement = null;
                } else {
                    ArrayList settlements = state.settlements;
                    settlement = (Settlement) ListUtils.getOrNull(state.settlementIds[structureTile], settlements);
                }
                if (settlement != null) {
                    StructureDef def = (StructureDef) state.config.structureDefs
                            .get(StructureOps.defIndex(structureTypes[structureTile]));
                    CostOps.charge(state, player, 0, removalCost);
                    structureTypes[structureTile] = 0;
                    state.structureLevels[structureTile] = 0;
                    // The structure count and capacity never go below 0.
                    settlement.structureCount = Math.max(0, settlement.structureCount - 1);
                    settlement.setCapacity(Math.max(0, settlement.capacity - def.capacity));
                    int[] relations = settlement.relations;
                    // Each demolition lowers relations by 60, floored at -1000. Starting from 0,
                    // four demolitions are allowed: after them the relation is -240 and
                    // structureRemovalCost returns -1.
                    relations[playerId] = Math.max(-1000, relations[playerId] - 60);
                    state.settlementsDirty = true;
                    state.statsDirty = true;
                    state.invalidate(x, y);
                }
            }
        }
    }
    public static final void demolishArea(GameState state, Player player, DemolishCommand command) {
        int x2 = command.x2;
        int x1 = command.x1;
        int y1 = command.y1;
        int y2 = command.y2;
        int minY = Math.min(y1, y2);
        int maxY = Math.max(y1, y2);
        if (minY <= maxY) {
            while (true) {
                int minX = Math.min(x1, x2);
                int maxX = Math.max(x1, x2);
                if (minX <= maxX) {
                    while (true) {
                        demolishTile(state, player, minX, minY);
                        if (minX == maxX) {
                            break;
                        }
                        minX++;
                    }
                }
                if (minY == maxY) {
                    return;
                }
                minY++;
            }
        }
    }
    public static final Pair2 demolishCost(GameState state, int playerId, DemolishCommand command) {
        return areaCost(state, playerId, command.x1, command.y1, command.x2, command.y2, true, true);
    }
}
