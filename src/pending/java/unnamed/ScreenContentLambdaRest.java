package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The first commit's ScreenContentLambda bodies that nothing creates yet (no caller uses the int[] or the
 * PanelState constructor) and whose classes the build doesn't have: another version's panel states, cost
 * labels, settlement and sector cells (CaseTask kinds 6 and 7). Each moves back once its classes exist;
 * until then ScreenContentLambda takes kind 1 (the selection screen's list) and its default.
 */
public final class ScreenContentLambdaRest implements ComposeFunction {
    public final byte id;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    public ScreenContentLambdaRest(byte id, Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * This constructor sets id 3, which runs the default branch. That branch forwards the seven
     * lambdas in field order.
     */
    public ScreenContentLambdaRest(RestartableLambda first, RestartableLambda second, RestartableLambda third, RestartableLambda fourth, RestartableLambda fifth, RestartableLambda sixth, RestartableLambda seventh, int flags) {
        this.id = 3;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * This constructor sets id 2, the selection panel. The slot order matches the casts in case 2.
     */
    public ScreenContentLambdaRest(PanelState first, List second, WorldMap third, Command fourth, String fifth, CostLabel sixth, StateHolder seventh) {
        this.id = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        byte b = this.id;
        // This sentinel is compared with composer.rememberedValue() below. A match means the slot
        // holds nothing yet, so the callback is built and stored.
        Object layoutArrangement = Composer.EMPTY;
        UnitValue unitValue = UnitValue.INSTANCE;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object extra = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (b) {
            case 0:
                {
                    // These casts mirror the id-0 constructor. The field named fourth holds the
                    // second action, so the argument order here differs from the field order.
                    int[] ids = (int[]) first;
                    List items = (List) second;
                    ContentSlot3 firstAction = (ContentSlot3) third;
                    ComposeFunction content = (ComposeFunction) sixth;
                    ContentSlot3 secondAction = (ContentSlot3) extra;
                    ContentSlot3 thirdAction = (ContentSlot3) fifth;
                    Modifier modifier = (Modifier) seventh;
                    Composer composer = (Composer) composerValue;
                    // changedValue is ignored here. A fixed key from composeKey is passed instead,
                    // so this body never skips on its own.
                    ItemListPanels.renderItems(ids, items, firstAction, content, secondAction, thirdAction, modifier, composer, ComposerUtil.composeKey(1769473));
                    return unitValue;
                }
            case 2:
                {
                    // These casts mirror the id-2 constructor. Sectors are taken from
                    // mapState.sectors and cells from mapState.cells.
                    PanelState panelState = (PanelState) first;
                    List items = (List) second;
                    WorldMap mapState = (WorldMap) third;
                    Callbacks gm = mapState.callbacks;
                    ArrayList scopes = mapState.cells;
                    ArrayList gridScopes = mapState.sectors;
                    Command command = (Command) extra;
                    String qualifier = (String) fifth;
                    CostLabel costLabel = (CostLabel) sixth;
                    StateHolder stateHolder = (StateHolder) seventh;
                    Composer composer = (Composer) composerValue;
                    int intValue = (Integer) changedValue;
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        UiComponents.renderHeading(ComposerUtil.resolveText((StringResourceEntry) TitleLabels.selectionHeading.getValue(), composer), null, composer, 0, 2);
                        List options = CollectionUtils.toList(RangeUtils.until(0, 5));
                        IntState mode = panelState.primary;
                        IntState secondary = panelState.secondary;
                        IntState quaternary = panelState.quaternary;
                        Integer selectedMode = mode.getIntValue();
                        Object rememberedLabels = composer.rememberedValue();
                        // This slot has no key, so the value stored on first composition is kept
                        // for as long as the slot lives.
                        if (rememberedLabels == layoutArrangement) {
                            rememberedLabels = NoOpLambdas.none;
                            composer.updateRememberedValue(rememberedLabels);
                        }
                        Command labelCommand = (Command) rememberedLabels;
                        boolean itemsChanged = composer.changed(items);
                        Object rememberedList = composer.rememberedValue();
                        if (itemsChanged || rememberedList == layoutArrangement) {
                            rememberedList = new ListLambda(items, (byte) 1);
                            composer.updateRememberedValue(rememberedList);
                        }
                        Command listCommand = (Command) rememberedList;
                        // The non-short-circuit | runs both changed checks every time. This keeps
                        // the sequence of composer calls identical across recompositions.
                        boolean selectChanged = composer.changedInstance(panelState) | composer.changed(mapState);
                        Object rememberedSelect = composer.rememberedValue();
                        if (selectChanged || rememberedSelect == layoutArrangement) {
                            rememberedSelect = new PanelSelectCallback(panelState, mapState, stateHolder, (byte) 24);
                            composer.updateRememberedValue(rememberedSelect);
                        }
                        PageUiKt.renderSelector(options, selectedMode, labelCommand, listCommand, false, 3, (Command) rememberedSelect, composer, 196992);
                        int modeValue = mode.getIntValue();
                        SettlementType town = SettlementType.Town;
                        SettlementType place = SettlementType.Place;
                        List types;
                        // Mode 0 gives [Town], 1 gives [Place], 2 gives [Town, Town2], and any
                        // other value gives an empty list, which shows no sections.
                        if (modeValue != 0) {
                            types = modeValue != 1 ? modeValue != 2 ? EmptyLists.empty : Launcher.listOf(new SettlementType[]{town, SettlementType.Town2}) : Launcher.singletonList(place);
                        } else {
                            types = Launcher.singletonList(town);
                        }
                        composer.startReplaceGroup(1510103575);
                        for (SettlementType settlementType : (List<SettlementType>) types) {
                            // Ordinal 0 reads the cell at the secondary index and ordinal 1 the
                            // cell at the tertiary index. Ordinal 2 prefers the sector at the
                            // quaternary index and falls back to the secondary cell. A lookup that
                            // yields null leaves the label null.
                            int iOrdinal = settlementType.ordinal();
                            String uniqueLabel;
                            if (iOrdinal == 0) {
                                Cell cell = (Cell) ListUtils.getOrNull(secondary.getIntValue(), scopes);
                                uniqueLabel = cell != null ? cell.label : null;
                            } else if (iOrdinal == 1) {
                                Cell cell2 = (Cell) ListUtils.getOrNull(panelState.tertiary.getIntValue(), scopes);
                                uniqueLabel = cell2 != null ? cell2.label : null;
                            } else if (iOrdinal != 2) {
                                // Any other ordinal throws through the helper. The return is only
                                // reached if it does not throw.
                                SelectionAdjuster.throwUnsupported();
                                return null;
                            } else {
                                Keyed gridScope = (Keyed) ListUtils.getOrNull(quaternary.getIntValue(), gridScopes);
                                if (gridScope != null) {
                                    uniqueLabel = BoardHelpers.uniqueLabel(mapState, gridScope, qualifier);
                                } else {
                                    Cell cell3 = (Cell) ListUtils.getOrNull(secondary.getIntValue(), scopes);
                                    uniqueLabel = cell3 != null ? cell3.label : null;
                                }
                            }
                            // The factory icon needs all three conditions: the type is Place, the
                            // quaternary index is not negative, and a label was found.
                            boolean isFactory = settlementType == place && quaternary.getIntValue() >= 0 && uniqueLabel != null;
                            int iOrdinal2 = settlementType.ordinal();
                            StringResourceEntry title;
                            // The heading follows the same ordinal mapping as the label lookup
                            // above, so the two switches must stay in step.
                            if (iOrdinal2 != 0) {
                                if (iOrdinal2 != 1) {
                                    if (iOrdinal2 != 2) {
                                        SelectionAdjuster.throwUnsupported();
                                        return null;
                                    }
                                    title = (StringResourceEntry) TitleLabels.sectorHeading.getValue();
                                } else {
                                    title = (StringResourceEntry) TitleLabels.tertiaryCellHeading.getValue();
                                }
                            } else {
                                title = (StringResourceEntry) TitleLabels.secondaryCellHeading.getValue();
                            }
                            UiComponents.renderHeading(ComposerUtil.resolveText(title, composer), null, composer, 0, 2);
                            Series series2 = isFactory ? Series.Factory : Series.Home;
                            String shownLabel;
                            // A missing label shows the resolved "none" text, and the row receives
                            // true in the matching flag argument.
                            if (uniqueLabel == null) {
                                composer.startReplaceGroup(1510125532);
                                shownLabel = ComposerUtil.resolveText((StringResourceEntry) DayStrings.noneLabel.getValue(), composer);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1510125284);
                                composer.end(false);
                                shownLabel = uniqueLabel;
                            }
                            PageUiKt.renderValueRow(series2, shownLabel, null, null, uniqueLabel == null, null, null, composer, 0, 108);
                            String inspectText = ComposerUtil.resolveText((StringResourceEntry) DayStrings.inspectLabel.getValue(), composer);
                            // The inspect callback is rebuilt when the command instance or this
                            // type's ordinal changes.
                            boolean inspectChanged = composer.changedInstance(command) | composer.changed(settlementType.ordinal());
                            Object rememberedInspect = composer.rememberedValue();
                            if (inspectChanged || rememberedInspect == layoutArrangement) {
                                rememberedInspect = new PairAction(command, settlementType, (byte) 10);
                                composer.updateRememberedValue(rememberedInspect);
                            }
                            Setting setting = new Setting(Series.Inspect, inspectText, false, true, (ContentSlot3) rememberedInspect, 20);
                            String menuText = ComposerUtil.resolveText((StringResourceEntry) TitleLabels.menuLabel.getValue(), composer);
                            // The menu entry is marked selected when the state holder currently
                            // holds this type.
                            boolean selected = ((SettlementType) stateHolder.getValue()) == settlementType;
                            boolean ordinalChanged = composer.changed(settlementType.ordinal());
                            Object rememberedMenu = composer.rememberedValue();
                            if (ordinalChanged || rememberedMenu == layoutArrangement) {
                                rememberedMenu = new PairAction(settlementType, stateHolder, (byte) 11);
                                composer.updateRememberedValue(rememberedMenu);
                            }
                            Setting[] settingArr = new Setting[2];
                            settingArr[0] = setting;
                            settingArr[1] = new Setting(Series.Menu, menuText, selected, false, (ContentSlot3) rememberedMenu, 24);
                            PageUiKt.renderActions(Launcher.listOf(settingArr), 0, composer, 0);
                            // The expanded list of cells, plus sectors for Place, is drawn only
                            // under the selected type. Other types get an empty group.
                            if (((SettlementType) stateHolder.getValue()) == settlementType) {
                                composer.startReplaceGroup(-430315940);
                                composer.startReplaceGroup(1510139530);
                                // Cells are drawn in the order given by the comparator, not in map
                                // order. Each row's callback is keyed on type, panel and cell.
                                for (Object cellValue : ListUtils.sortedWith(GameScreensKt.cellsOf(mapState), new SortComparator((byte) 6))) {
                                    Cell gridCell = (Cell) cellValue;
                                    String cellLabel = gridCell.label;
                                    RestartableLambda trailing = Launcher.trailingContent;
                                    boolean cellChanged = composer.changed(settlementType.ordinal()) | composer.changedInstance(panelState) | composer.changed(gridCell);
                                    Object rememberedCell = composer.rememberedValue();
                                    if (cellChanged || rememberedCell == layoutArrangement) {
                                        rememberedCell = new CaseTask(settlementType, panelState, gridCell, stateHolder, (byte) 6);
                                        composer.updateRememberedValue(rememberedCell);
                                    }
                                    PageUiKt.renderListItem(cellLabel, null, null, trailing, null, null, null, null, false, (ContentSlot3) rememberedCell, 0, null, null, composer, 3072, 0, 7670);
                                }
                                composer.end(false);
                                // Only Place adds a sector list after the cells.
                                if (settlementType == place) {
                                    composer.startReplaceGroup(-450584979);
                                    int size = gridScopes.size();
                                    // Sectors are copied, then filtered: a sector is kept when it
                                    // is not hidden and the count of its sheet in the callbacks
                                    // map is non-zero.
                                    ArrayList arrayList = new ArrayList<>(size);
                                    for (int index = 0; index < size; index++) {
                                        arrayList.add((Keyed) gridScopes.get(index));
                                    }
                                    ArrayList arrayList2 = new ArrayList<>();
                                    int filteredSize = arrayList.size();
                                    int position = 0;
                                    while (position < filteredSize) {
                                        Object candidate = arrayList.get(position);
                                        position++;
                                        Keyed sector = (Keyed) candidate;
                                        if (!sector.hidden && ((Sheet) gm.sheets.get(sector.key)).count != 0) {
                                            arrayList2.add(candidate);
                                        }
                                    }
                                    // The kept sectors are sorted by a comparator bound to the map
                                    // and qualifier. Each is labelled with the same uniqueLabel
                                    // helper used for the selection row.
                                    for (Object sectorValue : ListUtils.sortedWith(arrayList2, new ComparatorLambda(mapState, qualifier, (byte) 0))) {
                                        Keyed sector2 = (Keyed) sectorValue;
                                        String sectorLabel = BoardHelpers.uniqueLabel(mapState, sector2, qualifier);
                                        // The leading content is remembered under a fixed key so
                                        // it persists across recompositions of this row.
                                        RestartableLambda leading = CostTable.rememberContent(209449256, new SwitchingLambda(mapState, sector2, (byte) 11), composer);
                                        boolean sectorChanged = composer.changed(mapState) | composer.changedInstance(panelState) | composer.changed(sector2);
                                        Object rememberedSector = composer.rememberedValue();
                                        if (sectorChanged || rememberedSector == layoutArrangement) {
                                            rememberedSector = new CaseTask(mapState, panelState, sector2, stateHolder, (byte) 7);
                                            composer.updateRememberedValue(rememberedSector);
                                        }
                                        PageUiKt.renderListItem(sectorLabel, null, leading, null, null, null, null, null, false, (ContentSlot3) rememberedSector, 0, null, null, composer, 384, 0, 7674);
                                    }
                                    composer.end(false);
                                } else {
                                    composer.startReplaceGroup(-429545652);
                                    composer.end(false);
                                }
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(-429531764);
                                composer.end(false);
                            }
                        }
                        // This closes the group opened before the settlement-type loop.
                        composer.end(false);
                        // Options are drawn only in mode 1.
                        if (mode.getIntValue() == 1) {
                            composer.startReplaceGroup(-429468214);
                            UiComponents.renderHeading(ComposerUtil.resolveText((StringResourceEntry) ThemeStyles.optionsHeading.getValue(), composer), null, composer, 0, 2);
                            Keyed keyed = (Keyed) ListUtils.getOrNull(quaternary.getIntValue(), gridScopes);
                            Sheet sheet = keyed != null ? (Sheet) gm.sheets.get(keyed.key) : null;
                            // Candidate indices are taken from the size of the locally provided
                            // parameter table. With no sector selected, sheet is null and every
                            // index is kept. Otherwise only indices the sheet contains are kept.
                            IndexRange intRange = RangeUtils.until(0, ((ParamTable) composer.consume(DistanceFormatKt.localParamTable)).entries.size());
                            ArrayList arrayList3 = new ArrayList<>();
                            Iterator iterator = intRange.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int index = ((Number) next).intValue();
                                if (sheet == null || sheet.contains(index)) {
                                    arrayList3.add(next);
                                }
                            }
                            // An empty candidate list draws no selector. Both paths open one group
                            // that the shared end on the next line closes, and the following end
                            // closes the outer group.
                            if (!arrayList3.isEmpty()) {
                                composer.startReplaceGroup(1510176254);
                                Integer count = panelState.count.getIntValue();
                                boolean costChanged = composer.changed(costLabel);
                                Object rememberedCost = composer.rememberedValue();
                                if (costChanged || rememberedCost == layoutArrangement) {
                                    rememberedCost = new CostLabelCallback(costLabel, (byte) 6);
                                    composer.updateRememberedValue(rememberedCost);
                                }
                                Command costCommand = (Command) rememberedCost;
                                boolean panelChanged = composer.changedInstance(panelState);
                                Object rememberedCount = composer.rememberedValue();
                                if (panelChanged || rememberedCount == layoutArrangement) {
                                    rememberedCount = new FormFieldCallback(panelState, (byte) 1);
                                    composer.updateRememberedValue(rememberedCount);
                                }
                                PageUiKt.renderIndexSelector(arrayList3, count, costCommand, 3, (Command) rememberedCount, composer, 3072, 0);
                            } else {
                                composer.startReplaceGroup(-429076436);
                            }
                            composer.end(false);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-429066516);
                            composer.end(false);
                        }
                        int titleMode = mode.getIntValue();
                        // Mode 0 selects the town title, 1 the place title, 2 the town-pair title,
                        // and any other value the default.
                        StringResourceEntry title2 = titleMode != 0
                                ? titleMode != 1 ? titleMode != 2 ? (StringResourceEntry) ThemeStyles.defaultTitleLabel.getValue() : (StringResourceEntry) ThemeStyles.townPairTitleLabel.getValue()
                                : (StringResourceEntry) ThemeStyles.placeTitleLabel.getValue() : (StringResourceEntry) ThemeStyles.townTitleLabel.getValue();
                        // A row node is emitted by hand. On first insertion a new node is created,
                        // otherwise the existing one is reused. Then the measure policy, local
                        // map, key hash and modifier are applied in this fixed order.
                        Box rowPolicy = Surfaces.rowPolicy(new PaddingValues(8.0F, true, new SpacingAlignment((byte) 2)), LayoutDefaults.centerVertically, composer, 6);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                        Modifier rowModifier = Launcher.materializeModifier(composer, EmptyModifier.INSTANCE);
                        composer.startReusableNode();
                        boolean inserting = composer.inserting;
                        NodeConstructor constructor = NodeTypes.create;
                        if (inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
                        NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                        NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
                        NodeUpdater.set(setLocalMap, composer, localMap);
                        Integer boxedKeyHash = keyHash;
                        NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
                        NodeUpdater.set(setKeyHash, composer, boxedKeyHash);
                        HashUpdater keyHashUpdater = LayoutDefaults.keyHashUpdater;
                        NodeUpdater.reconcile(composer, keyHashUpdater);
                        NodeSetter setModifier = LayoutDefaults.setModifier;
                        NodeUpdater.set(setModifier, composer, rowModifier);
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // Each of the two boxes gets weight 1, so the title and subtitle fields
                        // share the row equally.
                        WeightModifier weightModifier = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
                        Alignment topStart = LayoutDefaults.topStart;
                        Alignment2 boxPolicy = Divider.boxPolicy(topStart, false);
                        int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                        Modifier modifierWeight = Launcher.materializeModifier(composer, weightModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy);
                        NodeUpdater.set(setLocalMap, composer, localMap2);
                        NodeUpdates.updateKeyHash(keyHash2, composer, setKeyHash, composer, keyHashUpdater);
                        NodeUpdater.set(setModifier, composer, modifierWeight);
                        String titleValue = (String) panelState.title.getValue();
                        String titleLabel = ComposerUtil.resolveText(title2, composer);
                        boolean titleChanged = composer.changedInstance(panelState);
                        Object rememberedTitle = composer.rememberedValue();
                        if (titleChanged || rememberedTitle == layoutArrangement) {
                            // Variant 2 of the callback updates the title and variant 0 updates
                            // the subtitle. Both are rebuilt only when the panel instance changes.
                            rememberedTitle = new FormFieldCallback(panelState, (byte) 2);
                            composer.updateRememberedValue(rememberedTitle);
                        }
                        ChatPanelsKt.showAlertDialog(titleValue, titleLabel, (Command) rememberedTitle, false, 3, composer, 24576, 8);
                        // This closes the first box node. The end after the subtitle box closes
                        // the second, and the last end closes the row.
                        composer.end(true);
                        float weight = 1.0F;
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        WeightModifier weightModifier2 = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
                        Alignment2 boxPolicy2 = Divider.boxPolicy(topStart, false);
                        int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
                        Modifier modifierWeight2 = Launcher.materializeModifier(composer, weightModifier2);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(setMeasurePolicy, composer, boxPolicy2);
                        NodeUpdater.set(setLocalMap, composer, localMap3);
                        NodeUpdates.updateKeyHash(keyHash3, composer, setKeyHash, composer, keyHashUpdater);
                        NodeUpdater.set(setModifier, composer, modifierWeight2);
                        String subtitleValue = (String) panelState.subtitle.getValue();
                        String subtitleLabel = ComposerUtil.resolveText((StringResourceEntry) Texts.subtitleLabel.getValue(), composer);
                        boolean subtitleChanged = composer.changedInstance(panelState);
                        Object rememberedSubtitle = composer.rememberedValue();
                        if (subtitleChanged || rememberedSubtitle == layoutArrangement) {
                            rememberedSubtitle = new FormFieldCallback(panelState, (byte) 0);
                            composer.updateRememberedValue(rememberedSubtitle);
                        }
                        ChatPanelsKt.showAlertDialog(subtitleValue, subtitleLabel, (Command) rememberedSubtitle, false, 3, composer, 24576, 8);
                        composer.end(true);
                        composer.end(true);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unitValue;
                }
            case 3:
                {
                    // Case id 3 forwards the seven stored lambdas unchanged, with a fixed compose
                    // key.
                    RestartableLambda restartableLambda = (RestartableLambda) first;
                    RestartableLambda animationsEnabled = (RestartableLambda) second;
                    RestartableLambda uiStyle = (RestartableLambda) third;
                    RestartableLambda settlementColor = (RestartableLambda) extra;
                    RestartableLambda numericFontEnabled = (RestartableLambda) fifth;
                    RestartableLambda chartLabelRenderer = (RestartableLambda) sixth;
                    RestartableLambda onSettingsSaved = (RestartableLambda) seventh;
                    Composer composer = (Composer) composerValue;
                    UiScreensKt.renderSlots(restartableLambda, animationsEnabled, uiStyle, settlementColor, numericFontEnabled, chartLabelRenderer, onSettingsSaved, composer, ComposerUtil.composeKey(1797559));
                    return unitValue;
                }
            default:
                throw new IllegalStateException("ScreenContentLambdaRest holds only the kinds moved from ScreenContentLambda");
        }
    }
}
