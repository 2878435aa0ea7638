package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The first commit's TrainRouteViewKt members that nothing live calls yet and that wait on classes the
 * build doesn't have: another version's routes, transport types, stop items and lists, route header
 * and statistics, mode controls (called only by StatsComposableRest, which only Rest holders create),
 * filter items, screen panels and flag indices. Each moves back once its classes exist; their restart
 * blocks call them as TrainRouteViewKt's.
 */
public abstract class TrainRouteViewKtRest extends TrainRouteViewKt {

    /**
     * Collapsible section that lists the logical stops of a route. Its header count is
     * logicalStopIndices.length. The body and an extra slot share one ScreenPanel, so selection
     * made in one is seen by the other.
     */
    public static final void RouteSection(String title, Route route, int currentStopFlags, int[] logicalStopIndices, int stops,
            TransportType transportType, IconType iconType, Command onFirstActiveStop, Action onStopClick,
            Action onExpandCollapse, Modifier modifier, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1715514363);
        // Each parameter gets its own bit group in the dirty mask.
        int dirty;
        // Each parameter has a three-bit group in the mask. When the caller already reports the
        // state of that group, it is kept as is. Otherwise the composer is asked, and the group
        // becomes 4 if the value changed or 2 if it is the same.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(route) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(currentStopFlags) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(logicalStopIndices) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(stops) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(transportType.ordinal()) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(iconType.ordinal()) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onFirstActiveStop) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(onStopClick) ? 67108864 : 33554432;
        }
        // The group for onExpandCollapse occupies bits 28..30, the last one that fits in the first
        // int. The modifier therefore starts a second mask in changed1.
        int dirtyAll = (0x30000000 & changed) == 0 ? dirty | (composer.changedInstance(onExpandCollapse) ? 536870912 : 268435456) : dirty;
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (!composer.changed(modifier) ? 2 : 4);
        } else {
            dirty1 = changed1;
        }
        // The body may be skipped only when every group reads "same" and bit 0 is clear.
        // 0x12492493 keeps bit 0 and the low two bits of each group, and 306783378 is that mask
        // with only the 2-bits set. Any group reading 4 makes the comparison differ.
        if (composer.shouldExecute(dirtyAll & 1, (0x12492493 & dirtyAll) != 306783378 || (dirty1 & 3) != 2)) {
            // Moves this call's groups into rememberScreenPanel's layout. currentStopFlags (bits
            // 7..9) and logicalStopIndices (bits 10..12) shift down by 6 into slots 1..3 and 4..6.
            // onFirstActiveStop (bits 22..24) shifts down by 15 into slot 7..9.
            ScreenPanel rememberScreenPanel = rememberScreenPanel(currentStopFlags, logicalStopIndices, onFirstActiveStop, composer,
                    dirtyAll >> 6 & 0x7e | dirtyAll >> 15 & 0x380);
            Widgets.collapsibleSection(title, onExpandCollapse, modifier, logicalStopIndices.length, 0.0F,
                    ComposableLambdas.rememberComposableLambda(-70814460, new RouteSectionContent(route, currentStopFlags,
                            logicalStopIndices, stops, transportType, iconType, rememberScreenPanel, onFirstActiveStop), composer),
                    ComposableLambdas.rememberComposableLambda(728760069,
                            new ComposeLambda(onStopClick, logicalStopIndices, rememberScreenPanel, (byte) 17), composer),
                    composer, dirtyAll & 0xe | 0x1b0000 | dirtyAll >> 24 & 0x70 | dirty1 << 6 & 0x380);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block repeats this call with the caller's original changed values, not
            // the computed masks, so the change checks run again on recomposition.
            endRestartGroup.block = new RouteSectionRecompose(title, route, currentStopFlags, logicalStopIndices, stops,
                    transportType, iconType, onFirstActiveStop, onStopClick, onExpandCollapse, modifier, changed, changed1);
        }
    }

    /**
     * One stop card. The first argument is shown as the badge number. isEnabled drives the
     * highlight, the selected semantics and whether addAction is composed below the header. suffix
     * is the click handler for the header row.
     */
    public static final void StopItem(int stopFlags, String name, String loadInfo, IconType iconType, boolean isCurrent,
            boolean isEnabled, Action suffix, RestartableLambda addAction, Composer composer, int changed) {
        composer.startRestartGroup(1052028556);
        int dirty = changed | (composer.changed(stopFlags) ? 4 : 2) | (composer.changed(name) ? 32 : 16)
                | (composer.changed(loadInfo) ? 256 : 128) | (composer.changed(iconType.ordinal()) ? 2048 : 1024)
                | (composer.changed(isCurrent) ? 16384 : 8192) | (composer.changed(isEnabled) ? 131072 : 65536)
                | (composer.changedInstance(suffix) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            Palette colors = (Palette) composer.consume(ThemeLocals.localColors);
            RoundedShape shape = Shapes.rounded(10.0F);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (rememberedValue == empty) {
                // Created once per card and kept for its lifetime. It is shared by the scroll
                // modifier and the effect below.
                rememberedValue = new MutableFlag();
                composer.updateRememberedValue(rememberedValue);
            }
            MutableFlag mutableFlag = (MutableFlag) rememberedValue;
            Boolean effectKey = isEnabled;
            int enabledBits = dirty & 0x70000;
            // The effect is rebuilt and relaunched when isEnabled changes, because it is keyed by
            // effectKey.
            boolean effectInvalid = enabledBits == 131072 | composer.changedInstance(mutableFlag);
            Object effect = composer.rememberedValue();
            if (effectInvalid || effect == empty) {
                effect = new EffectLambda(isEnabled, mutableFlag, null, (byte) 1);
                composer.updateRememberedValue(effect);
            }
            ComposeUtils2.launchedEffect((PointerFn) effect, composer, effectKey);
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            Modifier clipped = ModifierUtils.clip(ScrollModifiers.requester(Sizes.fillMaxWidth(baseModifier, 1.0F), mutableFlag), shape);
            long backgroundColor;
            if (isEnabled) {
                backgroundColor = ColorValue.withAlpha(0.16F, colors.primary);
            } else {
                backgroundColor = colors.outline;
            }
            RectShape rectangle = ModifierUtils.rectangleShape;
            Modifier cardModifier = CollectionUtils.padding(Widgets.border(Backgrounds.background(clipped, backgroundColor, rectangle),
                    2.0F, isEnabled ? colors.primary : colors.outline, shape), 8.0F, 6.0F);
            SpacedArrangement columnArrangement = new SpacedArrangement(6.0F, true, new AlignmentLambda((byte) 3));
            HorizontalAlignment start = LayoutConstants.start;
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(columnArrangement, start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, cardModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeConstructor = UiNodes.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeInitializer nodeInitializer = LayoutConstants.nodeInitializer;
            NodeUpdater.reconcile(composer, nodeInitializer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            Modifier headerBase = Sizes.fillMaxWidth(baseModifier, 1.0F);
            int semanticsInvalid = enabledBits == 131072 ? 1 : 0;
            Object semantics = composer.rememberedValue();
            if (semanticsInvalid != 0 || semantics == empty) {
                // Semantics mark the header as selected according to isEnabled. They are rebuilt
                // only when that flag changes.
                semantics = new SelectedSemantics((byte) 2, isEnabled);
                composer.updateRememberedValue(semantics);
            }
            Modifier headerModifier = Widgets.clickable(Semantics.semantics(headerBase, true, (Command) semantics), false,
                    null, new Role(0), suffix, 11);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignmentLambda((byte) 3)),
                    centerVertically, composer, 54);
            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            Modifier rowMaterialized = ModifierUtils.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, rowLocalMap);
            NodeHelpers.setKeyHash(rowKeyHash, composer, setKeyHash, composer, nodeInitializer);
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            Modifier badgeModifier = Backgrounds.background(ModifierUtils.clip(Sizes.size(baseModifier, 24.0F), Shapes.circle),
                    isCurrent ? colors.primary : colors.surface, rectangle);
            MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(LayoutConstants.center, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
            Modifier boxMaterialized = ModifierUtils.materialize(composer, badgeModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.set(setLocalMap, composer, boxLocalMap);
            NodeHelpers.setKeyHash(boxKeyHash, composer, setKeyHash, composer, nodeInitializer);
            NodeUpdater.set(setModifier, composer, boxMaterialized);
            // The badge shows the numeric argument as plain text. StopList passes the 1-based
            // position, not the flag word.
            String number = String.valueOf(stopFlags);
            long numberColor = isCurrent ? colors.onPrimary : colors.text;
            TextStyle badgeStyle = TextStyles.badge;
            Texts.text(number, null, numberColor, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                    badgeStyle, composer, 0, 12582912, 130042);
            // Closes the badge box before the icon, so the icon and text column become siblings of
            // the badge in the row.
            composer.end(true);
            Icons.icon(iconType, colors.textMuted, Sizes.size(baseModifier, 16.0F), composer, dirty >> 9 & 0xe | 0x180);
            WeightModifier textWeight = new WeightModifier(1.0F, true);
            ColumnMeasurePolicy textPolicy = Columns.columnMeasurePolicy(new SpacedArrangement(1.0F, true, new AlignmentLambda((byte) 3)),
                    start, composer, 6);
            int textKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap textLocalMap = composer.currentCompositionLocalMap();
            Modifier textMaterialized = ModifierUtils.materialize(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, textPolicy);
            NodeUpdater.set(setLocalMap, composer, textLocalMap);
            NodeHelpers.setKeyHash(textKeyHash, composer, setKeyHash, composer, nodeInitializer);
            NodeUpdater.set(setModifier, composer, textMaterialized);
            Texts.text(name, null, colors.text, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null, TextStyles.body, composer,
                    dirty >> 3 & 0xe, 12607872, 110586);
            // A null loadInfo adds no second line. StopList passes null when a stop has no labels.
            if (loadInfo != null) {
                composer.startReplaceGroup(-1264872858);
                Texts.text(loadInfo, null, colors.textMuted, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, null,
                        TextStyles.caption, composer, dirty >> 6 & 0xe, 12607488, 114682);
            } else {
                composer.startReplaceGroup(-1264811354);
            }
            // Ends close, in reverse order: the loadInfo replace group, the text column, then the
            // header row.
            composer.end(false);
            composer.end(true);
            composer.end(true);
            // Extra content is composed only for the enabled (selected) card. In StopList this
            // puts the stats under the selected stop only.
            if (isEnabled) {
                composer.startReplaceGroup(1304278109);
                addAction.invoke(composer, 6);
            } else {
                composer.startReplaceGroup(1777922444);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new StopItemRecompose(stopFlags, name, loadInfo, iconType, isCurrent, isEnabled, suffix,
                    addAction, changed);
        }
    }

    /**
     * Lists every entry of logicalStopIndices as a StopItem. Each entry keeps the stop id in its
     * low 16 bits and option bits above. The same id may appear more than once, so selection is
     * stored as id plus occurrence rather than as a position.
     */
    public static final void StopList(Route route, int currentStopFlags, int[] logicalStopIndices, int stops,
            TransportType transportType, IconType iconType, ScreenPanel screenPanel, Command onStopClick,
            Composer composer, int changed, int defaults) {
        ArrayList routeStops = route.stops;
        composer.startRestartGroup(-1515975187);
        int dirty = (composer.changedInstance(route) ? 4 : 2) | changed | (composer.changed(currentStopFlags) ? 32 : 16)
                | (composer.changedInstance(logicalStopIndices) ? 256 : 128) | (composer.changed(stops) ? 2048 : 1024);
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(transportType.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(iconType.ordinal()) ? 131072 : 65536;
        }
        // Bit 0x40 of defaults means screenPanel was not supplied. A fresh one is then remembered
        // from the route state, and the supplied value is ignored.
        int panelDefault = defaults & 0x40;
        int dirty1;
        ScreenPanel panel;
        if (panelDefault != 0) {
            dirty1 = dirty | 0x180000;
            panel = screenPanel;
        } else {
            panel = screenPanel;
            dirty1 = dirty | (composer.changedInstance(screenPanel) ? 1048576 : 524288);
        }
        int dirty2 = dirty1 | (composer.changedInstance(onStopClick) ? 8388608 : 4194304);
        RecomposeScope endRestartGroup;
        StopListRecompose recompose;
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x492493) != 4793490)) {
            if (panelDefault != 0) {
                panel = null;
            }
            Palette colors = (Palette) composer.consume(ThemeLocals.localColors);
            ScreenPanel rememberScreenPanel;
            if (panel == null) {
                composer.startReplaceGroup(-858234155);
                rememberScreenPanel = rememberScreenPanel(currentStopFlags, logicalStopIndices, onStopClick, composer,
                        dirty2 >> 15 & 0x380 | dirty2 >> 3 & 0x7e);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-858234434);
                composer.end(false);
                rememberScreenPanel = panel;
            }
            // Selection is dropped whenever currentStopFlags is reported changed (0x70 reads 32),
            // because a new empty holder replaces the old one.
            int flagsChanged = (dirty2 & 0x70) == 32 ? 1 : 0;
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (flagsChanged != 0 || rememberedValue == empty) {
                rememberedValue = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue);
            }
            StateHolder stateHolder = (StateHolder) rememberedValue;
            // An empty list shows a placeholder and returns early. This also keeps the modulo by
            // logicalStopIndices.length below from ever seeing zero.
            if (logicalStopIndices.length == 0) {
                composer.startReplaceGroup(-835182940);
                Texts.text(Strings.stringResource((TextResource) StopTexts.emptyStops.getValue(), composer), null, colors.textMuted,
                        0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.bodySecondary, composer, 0, 12582912,
                        131066);
                composer.end(false);
                endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    recompose = new StopListRecompose(route, currentStopFlags, logicalStopIndices, stops, transportType, iconType,
                            panel, onStopClick, changed, defaults, (byte) 0);
                    endRestartGroup.block = recompose;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-835074347);
            composer.end(false);
            // The id-to-stop map is rebuilt only when the stops list changes. Stops sharing an id
            // leave the last one in the map.
            boolean stopsChanged = composer.changed(routeStops);
            Object rememberedMap = composer.rememberedValue();
            if (stopsChanged || rememberedMap == empty) {
                int capacityFor = CollectionUtils.mapCapacity(SizeUtils.sizeOrDefault(routeStops, 10));
                // The capacity is never below 16, whatever the size hint returns.
                int capacity = capacityFor < 16 ? 16 : capacityFor;
                LinkedHashMap linkedHashMap = new LinkedHashMap<>(capacity);
                rememberedMap = linkedHashMap;
                int size = routeStops.size();
                int index = 0;
                while (index < size) {
                    Object stop = routeStops.get(index);
                    index++;
                    linkedHashMap.put(((StopInfo) stop).id, stop);
                }
                composer.updateRememberedValue(rememberedMap);
            }
            Map map = (Map) rememberedMap;
            FlagIndex flagIndex = (FlagIndex) stateHolder.getValue();
            // Position of the selected entry: the occurrence-th stop carrying the selected id, or -1.
            int selectedIndex;
            search: {
                if (flagIndex != null) {
                    int length = logicalStopIndices.length;
                    selectedIndex = 0;
                    int occurrence = 0;
                    for (; selectedIndex < length; selectedIndex++) {
                        // Inverse of findFlagIndex. With low halves [5, 7, 5, 5] and a stored (5,
                        // 1), the match is index 2; a stored (5, 3) finds nothing and yields -1.
                        if ((logicalStopIndices[selectedIndex] & 0xffff) == flagIndex.flag) {
                            int nextOccurrence = occurrence + 1;
                            if (occurrence == flagIndex.occurrence) {
                                break search;
                            }
                            occurrence = nextOccurrence;
                        }
                    }
                }
                selectedIndex = -1;
            }
            int length = logicalStopIndices.length;
            int position = 0;
            while (position < length) {
                int stopFlags = logicalStopIndices[position];
                int stopId = stopFlags & 0xffff;
                StopInfo stopInfo = (StopInfo) map.get(stopId);
                int number = position + 1;
                String stationName;
                // Missing stops, null names and empty names all fall back to the numbered label
                // below.
                if (stopInfo == null || (stationName = stopInfo.name) == null || stationName.length() <= 0) {
                    stationName = null;
                }
                if (stationName == null) {
                    composer.startReplaceGroup(-858212953);
                    TextResource sequenceFormat = (TextResource) ControlTexts.stopNumber.getValue();
                    Object[] args = new Object[1];
                    // The fallback number is the id plus one, so id 0 is shown as stop 1.
                    stopId++;
                    args[0] = stopId;
                    stationName = Strings.stringResource(sequenceFormat, args, composer);
                } else {
                    composer.startReplaceGroup(-858214162);
                }
                composer.end(false);
                ArrayList arrayList = new ArrayList<>();
                // Every option label is guarded by its own replace group, so adding or removing
                // one label does not shift the slots of the others.
                if ((0x10000000 & stopFlags) != 0) {
                    composer.startReplaceGroup(-145136064);
                    arrayList.add(Strings.stringResource((TextResource) SectionTexts.trainToggleFirst.getValue(), composer));
                } else {
                    composer.startReplaceGroup(-204210324);
                }
                composer.end(false);
                if ((stopFlags & 0x10000) != 0) {
                    composer.startReplaceGroup(-145133437);
                    arrayList.add(Strings.stringResource((TextResource) SectionTexts.craftOptionFirst.getValue(), composer));
                } else {
                    composer.startReplaceGroup(-204126004);
                }
                composer.end(false);
                if ((stopFlags & 0x80000) != 0) {
                    composer.startReplaceGroup(-145130780);
                    arrayList.add(Strings.stringResource((TextResource) StopTexts.craftOptionSecond.getValue(), composer));
                } else {
                    composer.startReplaceGroup(-204042676);
                }
                composer.end(false);
                if ((stopFlags & 0x20000) != 0) {
                    composer.startReplaceGroup(-145128124);
                    arrayList.add(Strings.stringResource((TextResource) LineTexts.trainOptionFirst.getValue(), composer));
                } else {
                    composer.startReplaceGroup(-203960340);
                }
                composer.end(false);
                if ((0x40000 & stopFlags) != 0) {
                    composer.startReplaceGroup(-145125406);
                    arrayList.add(Strings.stringResource((TextResource) LineTexts.trainOptionSecond.getValue(), composer));
                } else {
                    composer.startReplaceGroup(-203878004);
                }
                composer.end(false);
                // Same 8-bit count as in ModeControls. A count of 0 adds no label.
                int count = stopFlags >>> 20 & 0xff;
                if (count > 0) {
                    composer.startReplaceGroup(-145122926);
                    arrayList.add(PluralStrings.pluralStringResource((PluralResource) PluralTexts.countLabel.getValue(), count,
                            new Object[]{Integer.valueOf(count)}, composer, 0));
                } else {
                    composer.startReplaceGroup(-203754996);
                }
                composer.end(false);
                if ((stopFlags & 0x20000000) != 0) {
                    composer.startReplaceGroup(-145118551);
                    arrayList.add(Strings.stringResource((TextResource) ControlTexts.trainToggleSecond.getValue(), composer));
                } else {
                    composer.startReplaceGroup(-203658772);
                }
                composer.end(false);
                // An empty label list becomes null, so StopItem draws no second line.
                if (arrayList.isEmpty()) {
                    arrayList = null;
                }
                String joinToString = arrayList != null ? JoinHelper.joinToString(arrayList, "  \u00b7  ", null, null, null, 62) : null;
                IconType stopIcon = stopInfo != null && stopInfo.isWaypoint ? IconType.Waypoint : iconType;
                // The current stop wraps around the list. With stops 7 and 5 entries, position 2
                // is current.
                boolean isCurrent = position == stops % logicalStopIndices.length;
                boolean isSelected = position == selectedIndex;
                // The click handler captures selectedIndex, position, the array and the holder, so
                // it must be rebuilt when any of them changes.
                boolean selectionInvalid = composer.changed(stateHolder) | composer.changed(selectedIndex) | composer.changed(position)
                        | composer.changedInstance(logicalStopIndices);
                Object onClick = composer.rememberedValue();
                if (selectionInvalid || onClick == empty) {
                    onClick = new ItemSelection(selectedIndex, position, logicalStopIndices, stateHolder);
                    composer.updateRememberedValue(onClick);
                }
                StopItem(number, stationName, joinToString, stopIcon, isCurrent, isSelected, (Action) onClick,
                        ComposableLambdas.rememberComposableLambda(-213101727, new StatsComposableRest(stopFlags, transportType, position,
                                logicalStopIndices, rememberScreenPanel, stateHolder), composer),
                        composer, 12582912);
                // number already holds position + 1, so it doubles as the loop increment.
                position = number;
            }
        } else {
            composer.skipToGroupEnd();
        }
        endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        recompose = new StopListRecompose(route, currentStopFlags, logicalStopIndices, stops, transportType, iconType, panel,
                onStopClick, changed, defaults, (byte) 1);
        endRestartGroup.block = recompose;
    }

    /**
     * Header row with an icon box, two stop names and an optional time line. The last name uses
     * the caller's color. A null departureTime leaves out the third line.
     */
    public static final void RouteHeader(Region3 route, String firstStopName, String lastStopName, long lastStopColor,
            String departureTime, Composer composer, int changed) {
        composer.startRestartGroup(946175023);
        int dirty = changed | (composer.changedInstance(route) ? 4 : 2) | (composer.changed(firstStopName) ? 32 : 16)
                | (composer.changed(lastStopName) ? 256 : 128) | (composer.changed(lastStopColor) ? 2048 : 1024)
                | (composer.changed(departureTime) ? 16384 : 8192);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Palette colors = (Palette) composer.consume(ThemeLocals.localColors);
            Modifier rowModifier = Sizes.fillMaxWidth(BaseModifier.INSTANCE, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignmentLambda((byte) 3)),
                    centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeConstructor = UiNodes.constructor;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = LayoutConstants.setCompositeKeyHash;
            NodeUpdater.set(setKeyHash, composer, keyHashValue);
            NodeInitializer nodeInitializer = LayoutConstants.nodeInitializer;
            NodeUpdater.reconcile(composer, nodeInitializer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(setModifier, composer, materialized);
            InfoWidgets.iconBox(null, ComposableLambdas.rememberComposableLambda(-151455282, new IconContent(route, (byte) 1), composer),
                    composer, 48);
            WeightModifier weight = new WeightModifier(1.0F, true);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.EMPTY) {
                // Remembered once, since the semantics block captures nothing.
                rememberedValue = new EmptySemantics((byte) 14);
                composer.updateRememberedValue(rememberedValue);
            }
            Modifier textModifier = Semantics.semantics(weight, true, (Command) rememberedValue);
            ColumnMeasurePolicy columnPolicy = Columns.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new AlignmentLambda((byte) 3)),
                    LayoutConstants.start, composer, 6);
            int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
            Modifier columnMaterialized = ModifierUtils.materialize(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
            NodeUpdater.set(setLocalMap, composer, columnLocalMap);
            NodeHelpers.setKeyHash(columnKeyHash, composer, setKeyHash, composer, nodeInitializer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            long textColor = colors.text;
            TextStyle bodyStyle = TextStyles.body;
            int shifted = dirty >> 3;
            Texts.text(firstStopName, null, textColor, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null, bodyStyle, composer,
                    shifted & 0xe, 12607872, 110586);
            Texts.text(lastStopName, null, lastStopColor, 0L, null, null, null, 0L, null, 0L, 2, false, 2, 0, null,
                    TextStyles.bodySecondary, composer, dirty >> 6 & 0xe | shifted & 0x380, 12607872, 110586);
            if (departureTime != null) {
                composer.startReplaceGroup(-584918861);
                Texts.text(Strings.stringResource((TextResource) StopTexts.arrivalTime.getValue(), new Object[]{departureTime}, composer),
                        null, colors.textMuted, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, TextStyles.caption, composer,
                        0, 12607488, 114682);
            } else {
                composer.startReplaceGroup(-584820839);
            }
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RouteHeaderRecompose(route, firstStopName, lastStopName, lastStopColor, departureTime, changed);
        }
    }

    /**
     * Progress, maintenance, time and speed-restriction sections for a route. Bit 0x100 of
     * defaults means stats was not supplied and an empty list is used. Rows come only from the
     * list passed in.
     */
    public static final void RouteStatistics(int totalStops, int passedStops, int curveCount, boolean isConnected,
            int maintenancePercent, long scheduledDurationMs, long actualDurationMs, List speedRestrictions, List stats,
            Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1808008203);
        int dirty = (composer.changed(totalStops) ? 4 : 2) | changed | (composer.changed(passedStops) ? 32 : 16)
                | (composer.changed(curveCount) ? 256 : 128);
        int dirty1 = ((changed & 0xc00) == 0 ? dirty | (composer.changed(isConnected) ? 2048 : 1024) : dirty)
                | (composer.changed(maintenancePercent) ? 16384 : 8192) | (composer.changed(scheduledDurationMs) ? 131072 : 65536)
                | (composer.changed(actualDurationMs) ? 1048576 : 524288)
                | (composer.changedInstance(speedRestrictions) ? 8388608 : 4194304);
        int statsDefault = defaults & 0x100;
        int dirty2;
        List rows;
        if (statsDefault != 0) {
            dirty2 = dirty1 | 0x6000000;
            rows = stats;
        } else {
            rows = stats;
            dirty2 = dirty1 | (composer.changedInstance(stats) ? 67108864 : 33554432);
        }
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x2492493) != 38347922)) {
            // Reapplied after the skip check, so the default also holds when the body runs on a
            // restart.
            rows = statsDefault != 0 ? EmptyLists.EMPTY : rows;
            Palette colors = (Palette) composer.consume(ThemeLocals.localColors);
            Widgets.sectionHeader(Strings.stringResource((TextResource) SectionTexts.progressTitle.getValue(), composer), null,
                    composer, 0, 2);
            LabeledValue[] progressRows = new LabeledValue[3];
            String totalLabel = Strings.stringResource((TextResource) ControlTexts.totalLabel.getValue(), composer);
            LazyValue numberFormat = RouteTexts.numberFormat;
            String totalText = Strings.stringResource((TextResource) numberFormat.getValue(), new Object[]{totalStops}, composer);
            progressRows[0] = new LabeledValue(totalLabel, totalText);
            String passedLabel = Strings.stringResource((TextResource) LineTexts.passedLabel.getValue(), composer);
            String passedText = Strings.stringResource((TextResource) numberFormat.getValue(), new Object[]{passedStops}, composer);
            progressRows[1] = new LabeledValue(passedLabel, passedText);
            String curvesLabel = Strings.stringResource((TextResource) FilterTexts.curvesLabel.getValue(), composer);
            String curvesText = PluralStrings.pluralStringResource((PluralResource) PluralTexts.totalPlural.getValue(), curveCount,
                    new Object[]{curveCount}, composer, dirty2 >> 3 & 0x70);
            progressRows[2] = new LabeledValue(curvesLabel, curvesText);
            List progressList = CollectionUtils.listOf(progressRows);
            ColorValue connectedColor;
            if (isConnected) {
                long success = colors.success;
                connectedColor = new ColorValue(success);
            } else {
                connectedColor = null;
            }
            // Only the third row (curves) is colored, and only when connected. The other two
            // entries are null and keep the default color.
            InfoWidgets.infoTable(progressList, 0, null, CollectionUtils.listOf(new ColorValue[]{null, null, connectedColor}), null,
                    composer, 0, 22);
            InfoWidgets.progressRow(Strings.stringResource((TextResource) ControlTexts.maintenanceLabel.getValue(), composer),
                    maintenancePercent / 100.0F, null, null, composer, 0, 28);
            composer.startReplaceGroup(1965896328);
            for (LabeledValue row : (List<LabeledValue>) rows) {
                InfoWidgets.infoRow((String) row.label, (String) row.value, null, null, null, composer, 0, 28);
            }
            composer.end(false);
            Widgets.sectionHeader(Strings.stringResource((TextResource) SectionTexts.timeTitle.getValue(), composer), null, composer,
                    0, 2);
            LabeledValue[] timeRows = new LabeledValue[2];
            String scheduledLabel = Strings.stringResource((TextResource) ControlTexts.scheduledLabel.getValue(), composer);
            String scheduledText = Controls.formatDuration(scheduledDurationMs, composer);
            timeRows[0] = new LabeledValue(scheduledLabel, scheduledText);
            String actualLabel = Strings.stringResource((TextResource) RouteTexts.actualLabel.getValue(), composer);
            String actualText = Controls.formatDuration(actualDurationMs, composer);
            timeRows[1] = new LabeledValue(actualLabel, actualText);
            List timeList = CollectionUtils.listOf(timeRows);
            ColorValue scheduledColor;
            // A negative duration is shown in the error color. Zero and positive values use the
            // default color.
            if (scheduledDurationMs < 0L) {
                long error = colors.error;
                scheduledColor = new ColorValue(error);
            } else {
                scheduledColor = null;
            }
            ColorValue actualColor;
            if (actualDurationMs < 0L) {
                long error = colors.error;
                actualColor = new ColorValue(error);
            } else {
                actualColor = null;
            }
            InfoWidgets.infoTable(timeList, 0, null, CollectionUtils.listOf(new ColorValue[]{scheduledColor, actualColor}), null,
                    composer, 0, 22);
            if (!speedRestrictions.isEmpty()) {
                composer.startReplaceGroup(813653877);
                Widgets.sectionHeader(Strings.stringResource((TextResource) SectionTexts.statsTitle.getValue(), composer), null,
                        composer, 0, 2);
                Iterator iterator = speedRestrictions.iterator();
                while (iterator.hasNext()) {
                    Object[] args = new Object[2];
                    RouteStat routeStat = (RouteStat) iterator.next();
                    int icon = routeStat.icon;
                    int max = routeStat.max;
                    int value = routeStat.value;
                    TextResource statFormat = (TextResource) RouteTexts.statFormat.getValue();
                    args[0] = value;
                    args[1] = max;
                    // Fill fraction value / max, for example 30 / 120 = 0.25. A max of 0 or below
                    // gives 0 instead of dividing by zero.
                    InfoWidgets.statRow(icon, Strings.stringResource(statFormat, args, composer), max > 0 ? (float) value / max : 0.0F,
                            null, null, null, composer, 0, 56);
                }
                composer.end(false);
            } else {
                composer.startReplaceGroup(813892205);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new RouteStatisticsRecompose(totalStops, passedStops, curveCount, isConnected, maintenancePercent,
                    scheduledDurationMs, actualDurationMs, speedRestrictions, rows, changed, defaults);
        }
    }

    /**
     * Builds a filter menu item. Only the label depends on enabled; the icon is always Plus.
     */
    public static final ItemSpec createFilterItem(boolean enabled, Action modifier, Composer composer) {
        String resolveStringResource = Strings.stringResource(enabled ? (TextResource) SectionTexts.activeFilterLabel.getValue()
                : (TextResource) FilterTexts.inactiveFilterLabel.getValue(), composer);
        IconType iconType = IconType.Plus;
        return new ItemSpec(iconType, resolveStringResource, enabled, false, modifier, 24);
    }

    /**
     * Builds the panel that shares selection state between a list and its extras. The ScreenPanel
     * object is new on every call; only the state holder and effect are remembered.
     */
    public static final ScreenPanel rememberScreenPanel(int flags, int[] logicalStopIndices, Command onChange,
            Composer composer, int changed) {
        // The selection state is recreated whenever the flags change.
        int flagsChanged = (changed & 0xe ^ 6) > 4 && composer.changed(flags) || (changed & 6) == 4 ? 1 : 0;
        Object rememberedValue = composer.rememberedValue();
        Object empty = Composer.EMPTY;
        if (flagsChanged != 0 || rememberedValue == empty) {
            rememberedValue = StateFactory.mutableStateOf(null);
            composer.updateRememberedValue(rememberedValue);
        }
        ValueHolder state = (StateHolder) rememberedValue;
        Object value = state.getValue();
        boolean stateChanged = composer.changed(state);
        Object effect = composer.rememberedValue();
        if (stateChanged || effect == empty) {
            effect = new StateEffect(state, null, (byte) 9);
            composer.updateRememberedValue(effect);
        }
        // The effect is keyed on the current value, so it relaunches each time the selection
        // changes.
        ComposeUtils2.launchedEffect((PointerFn) effect, composer, value);
        ScreenPanel screenPanel = new ScreenPanel();
        screenPanel.stopIndices = logicalStopIndices;
        screenPanel.state = state;
        screenPanel.onChange = onChange;
        return screenPanel;
    }

    /**
     * Describes the entry at position as its id (low 16 bits) plus how many earlier entries share
     * that id. For low halves [5, 7, 5, 5] and position 3 this gives (5, 2). position must be a
     * valid index into indices.
     */
    public static final FlagIndex findFlagIndex(int[] indices, int position) {
        int flag = indices[position] & 0xffff;
        int occurrence = 0;
        IndexRange range = RangeUtils.until(0, position);
        // A range with no elements, as at position 0, skips the scan and leaves occurrence at 0.
        if (!(range instanceof Collection) || !((Collection) range).isEmpty()) {
            Iterator iterator = range.iterator();
            while (true) {
                IndexIterator indexIterator = (IndexIterator) iterator;
                if (!indexIterator.hasNext) {
                    break;
                }
                // The occurrence count is guarded against int overflow and throws instead of
                // wrapping.
                if ((indices[indexIterator.nextInt()] & 0xffff) == flag && ++occurrence < 0) {
                    CollectionUtils.throwCountOverflow();
                    throw null;
                }
            }
        }
        return new FlagIndex(flag, occurrence);
    }

    /**
     * Editing controls for one stop. The flag word carries the selector bits, two toggles, a count
     * in bits 20..27 and the stop id in the low 16 bits. startIdx and endIdx gate the move
     * buttons. Every edit goes through a callback that receives the current flags; the word is
     * never changed in place.
     */
    public static final void ModeControls(int flags, TransportType transportType, int startIdx, int endIdx,
            Command onToggleLane, Command onToggleStop, Action modifier, Composer composer, int changed) {
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeInitializer nodeInitializer = LayoutConstants.nodeInitializer;
        NodeSetter setKeyHash = LayoutConstants.setCompositeKeyHash;
        NodeSetter setLocalMap = LayoutConstants.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        composer.startRestartGroup(1078234181);
        int dirty = changed | (composer.changed(flags) ? 4 : 2) | (composer.changed(transportType.ordinal()) ? 32 : 16);
        int dirty1 = dirty | (composer.changed(startIdx) ? 256 : 128) | (composer.changed(endIdx) ? 2048 : 1024)
                | (composer.changedInstance(onToggleLane) ? 16384 : 8192);
        int dirty2;
        // Same skip test as in RouteSection, over seven groups: 0x92493 masks them and 599186 is
        // the all-"same" pattern.
        boolean notSkippable = ((dirty2 = dirty1 | (composer.changedInstance(onToggleStop) ? 131072 : 65536)
                | (composer.changedInstance(modifier) ? 1048576 : 524288)) & 0x92493) != 599186;
        if (composer.shouldExecute(dirty2 & 1, notSkippable)) {
            Palette colors = (Palette) composer.consume(ThemeLocals.localColors);
            TransportType craft = TransportType.CRAFT;
            Object selected = null;
            Object empty = Composer.EMPTY;
            // The first selector is left out only for CRAFT. Both branches still open and close a
            // replace group, so the group structure stays consistent when the type switches.
            if (transportType != craft) {
                composer.startReplaceGroup(-385713252);
                // Picks the first nonzero entry whose bit is set in flags, in list order. If both
                // 0x10000 and 0x80000 are set, 0x10000 wins. If neither is set, the loop ends with
                // null and the selector shows the 0 entry.
                Iterator iterator = TrainRouteViewKt.flagsPrimary.iterator();
                Object candidate;
                int intValue;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                    intValue = ((Number) candidate).intValue();
                } while (intValue == 0 || (flags & intValue) == 0);
                Integer found = (Integer) candidate;
                int selectedFlag = found != null ? found.intValue() : 0;
                String[] labels = new String[3];
                labels[0] = Strings.stringResource((TextResource) RouteTexts.craftOptionNone.getValue(), composer);
                labels[1] = Strings.stringResource((TextResource) SectionTexts.craftOptionFirst.getValue(), composer);
                labels[2] = Strings.stringResource((TextResource) StopTexts.craftOptionSecond.getValue(), composer);
                List labelList = CollectionUtils.listOf(labels);
                Integer selectedValue = selectedFlag;
                boolean labelsChanged = composer.changed(labelList);
                Object labelFunction = composer.rememberedValue();
                // The label lookup is rebuilt only when the resolved strings change, for example
                // after a locale change.
                if (labelsChanged || labelFunction == empty) {
                    labelFunction = new ListCompute(labelList, (byte) 5);
                    composer.updateRememberedValue(labelFunction);
                }
                Command labelOf = (Command) labelFunction;
                // The callback captures flags and onToggleLane, so it must be rebuilt when either
                // is reported changed: 0xe000 reads 16384 for onToggleLane, and 0xe reads 4 for
                // flags. Otherwise a click would act on a stale flag word.
                int invalid = ((dirty2 & 0xe000) == 16384 ? 1 : 0) | ((dirty2 & 0xe) == 4 ? 1 : 0);
                Object callback = composer.rememberedValue();
                if (invalid != 0 || callback == empty) {
                    callback = new StopCallback(onToggleLane, flags, (byte) 0);
                    composer.updateRememberedValue(callback);
                }
                Command onSelect = (Command) callback;
                InfoWidgets.segmentedSelector(TrainRouteViewKt.flagsPrimary, selectedValue, labelOf, 3, onSelect, composer, 3072, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-385343267);
                composer.end(false);
            }
            TransportType train = TransportType.TRAIN;
            BaseModifier baseModifier = BaseModifier.INSTANCE;
            ContentSlot3 nodeConstructor = UiNodes.constructor;
            // The second selector and both toggle chips are shown only for TRAIN. The row opened
            // below is closed by end(true) before the replace group's end(false); the ends must
            // mirror the starts.
            if (transportType == train) {
                composer.startReplaceGroup(-385282073);
                Iterator iterator = flagsSecondary.iterator();
                while (iterator.hasNext()) {
                    Object candidate = iterator.next();
                    int intValue = ((Number) candidate).intValue();
                    if (intValue != 0 && (flags & intValue) != 0) {
                        selected = candidate;
                        break;
                    }
                }
                Integer found = (Integer) selected;
                int selectedFlag = found != null ? found.intValue() : 0;
                List labelList = CollectionUtils.listOf(new String[]{
                        Strings.stringResource((TextResource) LineTexts.trainOptionNone.getValue(), composer),
                        Strings.stringResource((TextResource) LineTexts.trainOptionFirst.getValue(), composer),
                        Strings.stringResource((TextResource) LineTexts.trainOptionSecond.getValue(), composer)});
                Integer selectedValue = selectedFlag;
                boolean labelsChanged = composer.changed(labelList);
                Object labelFunction = composer.rememberedValue();
                if (labelsChanged || labelFunction == empty) {
                    labelFunction = new ListCompute(labelList, (byte) 6);
                    composer.updateRememberedValue(labelFunction);
                }
                Command labelOf = (Command) labelFunction;
                int laneBits = dirty2 & 0xe000;
                int flagBits = dirty2 & 0xe;
                int invalid = (laneBits == 16384 ? 1 : 0) | (flagBits == 4 ? 1 : 0);
                Object callback = composer.rememberedValue();
                if (invalid != 0 || callback == empty) {
                    callback = new StopCallback(onToggleLane, flags, (byte) 1);
                    composer.updateRememberedValue(callback);
                }
                Command onSelect = (Command) callback;
                InfoWidgets.segmentedSelector(flagsSecondary, selectedValue, labelOf, 3, onSelect, composer, 3072, 0);
                Modifier rowModifier = Sizes.fillMaxWidth(baseModifier, 1.0F);
                RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda((byte) 3)),
                        LayoutConstants.top, composer, 6);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, localMap);
                NodeUpdater.set(setKeyHash, composer, keyHash);
                NodeUpdater.reconcile(composer, nodeInitializer);
                NodeUpdater.set(setModifier, composer, materialized);
                String firstToggleLabel = Strings.stringResource((TextResource) SectionTexts.trainToggleFirst.getValue(), composer);
                // Toggle states read bits 28 and 29 directly. StopList shows the same two bits
                // with the same texts.
                boolean firstToggleOn = (flags & 0x10000000) != 0;
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                WeightModifier firstWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                int firstInvalid = (laneBits == 16384 ? 1 : 0) | (flagBits == 4 ? 1 : 0);
                Object firstCallback = composer.rememberedValue();
                if (firstInvalid != 0 || firstCallback == empty) {
                    // The trailing byte picks which edit StopCallback applies. Each chip therefore
                    // needs its own remembered slot, even though the keys are identical.
                    firstCallback = new StopCallback(onToggleLane, flags, (byte) 2);
                    composer.updateRememberedValue(firstCallback);
                }
                Widgets.toggleChip(firstToggleLabel, firstToggleOn, firstWeight, (Command) firstCallback, composer, 0);
                String secondToggleLabel = Strings.stringResource((TextResource) ControlTexts.trainToggleSecond.getValue(), composer);
                boolean secondToggleOn = (0x20000000 & flags) != 0;
                if (!(1.0F > 0.0)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                WeightModifier secondWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                int secondInvalid = (laneBits == 16384 ? 1 : 0) | (flagBits == 4 ? 1 : 0);
                Object secondCallback = composer.rememberedValue();
                if (secondInvalid != 0 || secondCallback == empty) {
                    secondCallback = new StopCallback(onToggleLane, flags, (byte) 3);
                    composer.updateRememberedValue(secondCallback);
                }
                Widgets.toggleChip(secondToggleLabel, secondToggleOn, secondWeight, (Command) secondCallback, composer, 0);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-384492131);
                composer.end(false);
            }
            Modifier rowModifier = Sizes.fillMaxWidth(baseModifier, 1.0F);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            RowMeasurePolicy rowPolicy = Rows.rowMeasurePolicy(new SpacedArrangement(6.0F, true, new AlignmentLambda((byte) 3)),
                    centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            NodeUpdater.set(setKeyHash, composer, keyHash);
            NodeUpdater.reconcile(composer, nodeInitializer);
            NodeUpdater.set(setModifier, composer, materialized);
            // Bits 20..27 of the flags hold a count between 0 and 255.
            int count = flags >>> 20 & 0xff;
            String decreaseLabel = Strings.stringResource((TextResource) LineTexts.decreaseCount.getValue(), composer);
            boolean canDecrease = count > 0;
            int laneBits = dirty2 & 0xe000;
            int flagBits = dirty2 & 0xe;
            // Unlike the selector callbacks, the count buttons also key on count, because
            // CountCallback captures it separately from flags.
            boolean decreaseInvalid = laneBits == 16384 | flagBits == 4 | composer.changed(count);
            Object decreaseCallback = composer.rememberedValue();
            if (decreaseInvalid || decreaseCallback == empty) {
                decreaseCallback = new CountCallback(onToggleLane, flags, count, (byte) 0);
                composer.updateRememberedValue(decreaseCallback);
            }
            // Minus is disabled at 0, so the 8-bit count never goes below zero.
            Controls.iconButton(32.0F, 390, 8, (Action) decreaseCallback, composer, IconType.Minus, decreaseLabel, false, canDecrease);
            String countText = PluralStrings.pluralStringResource((PluralResource) PluralTexts.countLabel.getValue(), count,
                    new Object[]{count}, composer, 0);
            long textColor = colors.text;
            TextStyle labelStyle = TextStyles.label;
            Texts.text(countText, new WeightModifier(1.0F, true), textColor, 0L, null, null, null, 0L, new TextAlignment(3), 0L, 0,
                    false, 1, 0, null, labelStyle, composer, 0, 12607488, 113656);
            String increaseLabel = Strings.stringResource((TextResource) LineTexts.increaseCount.getValue(), composer);
            // 255 is the largest value bits 20..27 can hold. For example, flags 0x0FF00000 gives
            // count 255 and disables plus, which keeps an increment from carrying into bit 28.
            boolean canIncrease = count < 255;
            boolean increaseInvalid = flagBits == 4 | laneBits == 16384 | composer.changed(count);
            Object increaseCallback = composer.rememberedValue();
            if (increaseInvalid || increaseCallback == empty) {
                increaseCallback = new CountCallback(onToggleLane, flags, count, (byte) 1);
                composer.updateRememberedValue(increaseCallback);
            }
            Controls.iconButton(32.0F, 390, 8, (Action) increaseCallback, composer, IconType.Plus, increaseLabel, false, canIncrease);
            Boxes.spacer(Sizes.size(baseModifier, 6.0F), composer, 6);
            String moveUpLabel = Strings.stringResource((TextResource) RouteTexts.moveUp.getValue(), composer);
            boolean canMoveUp = startIdx > 0;
            int moveBits = dirty2 & 0x70000;
            int indexBits = dirty2 & 0x380;
            // Move callbacks capture startIdx and onToggleStop, so they are rebuilt when startIdx
            // (0x380 reads 256) or onToggleStop (0x70000 reads 131072) changes.
            int moveUpInvalid = (indexBits == 256 ? 1 : 0) | (moveBits == 131072 ? 1 : 0);
            Object moveUpCallback = composer.rememberedValue();
            if (moveUpInvalid != 0 || moveUpCallback == empty) {
                moveUpCallback = new MoveCallback(onToggleStop, startIdx, (byte) 0);
                composer.updateRememberedValue(moveUpCallback);
            }
            Controls.iconButton(32.0F, 390, 8, (Action) moveUpCallback, composer, IconType.Up, moveUpLabel, false, canMoveUp);
            String moveDownLabel = Strings.stringResource((TextResource) RouteTexts.moveDown.getValue(), composer);
            // endIdx is used as the stop count. With endIdx 5, moving down is allowed up to index
            // 3, so the last stop cannot move past the end.
            boolean canMoveDown = startIdx < endIdx - 1;
            int moveDownInvalid = (moveBits == 131072 ? 1 : 0) | (indexBits == 256 ? 1 : 0);
            Object moveDownCallback = composer.rememberedValue();
            if (moveDownInvalid != 0 || moveDownCallback == empty) {
                moveDownCallback = new MoveCallback(onToggleStop, startIdx, (byte) 1);
                composer.updateRememberedValue(moveDownCallback);
            }
            Controls.iconButton(32.0F, 390, 8, (Action) moveDownCallback, composer, IconType.Down, moveDownLabel, false, canMoveDown);
            String removeLabel = Strings.stringResource((TextResource) ControlTexts.remove.getValue(), composer);
            // The remove button calls the Action passed as modifier and is never remembered
            // separately, since no arguments are captured.
            Controls.iconButton(32.0F, dirty2 >> 3 & 0x70000 | 0x186, 24, modifier, composer, IconType.Remove, removeLabel, false, false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ModeControlsRecompose(flags, transportType, startIdx, endIdx, onToggleLane, onToggleStop,
                    modifier, changed);
        }
    }
}
