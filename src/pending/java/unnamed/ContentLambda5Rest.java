package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The first commit's ContentLambda5 bodies that nothing live creates yet (kind 1 is made only by
 * TrainScreenContent, which nothing creates, kind 2 only in StatsUiRest, kind 4 only by ContentLambda2,
 * which nothing live creates, kind 5 only by ComposeLambdaImpl, which only Rest holders create) and
 * whose classes the build doesn't have: another version's tool groups, enemy rows, stat items, route
 * comparisons and measured count panels. Each moves back once its classes exist; until then
 * ContentLambda5 takes only its default.
 */
public final class ContentLambda5Rest implements ComposeFunction {
    public final byte kind;
    public final Object source;
    public final Object options;
    public final Object context;
    public final Object label;
    public final Object handler;
    public final int index;

    public ContentLambda5Rest(byte kind, Object source, Object options, Object context, Object label, Object handler, int index) {
        this.kind = kind;
        this.source = source;
        this.options = options;
        this.context = context;
        this.label = label;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Sentinel returned by rememberedValue for a slot that has never stored a value. It forces
        // the first lambda to be built.
        EmptySlot empty = Composers.Empty;
        switch (this.kind) {
            case 0: {
                FrameResult frameResult = (FrameResult) this.context;
                Command command = (Command) this.label;
                Command command2 = (Command) this.source;
                ToolGroup toolGroup = (ToolGroup) this.options;
                Value value = (Value) this.handler;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When this returns false nothing is emitted, and skipToGroupEnd below keeps the
                // previous output and slot layout.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ArrayList arrayList = frameResult.items;
                    // Only visible items of this tool group are listed, in the order of
                    // frameResult.items. If none match, no rows are emitted.
                    ArrayList collection = new ArrayList<>();
                    for (Object obj3 : arrayList) {
                        ItemData itemData = (ItemData) obj3;
                        if (itemData.groupId == toolGroup.groupId && itemData.visible) {
                            collection.add(obj3);
                        }
                    }
                    int size = collection.size();
                    for (int i = 0; i < size; i++) {
                        ItemData itemData = (ItemData) collection.get(i);
                        String title = GameUtil.getLabel(itemData, composer);
                        boolean selected = itemData.selected;
                        // Non-short-circuit | so that every changed call runs and records its
                        // input on each pass. With || a later input would go unrecorded once an
                        // earlier one reported a change.
                        boolean changed = composer.changed(command) | composer.changedInstance(itemData);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new ItemClickLambda(command, itemData, (byte) 21);
                            composer.updateRememberedValue(onClick);
                        }
                        ContentSlot3 onClickSlot = (ContentSlot3) onClick;
                        int slot = itemData.slot;
                        int index = this.index;
                        ContentSlot3 onSlot;
                        // Only the item sitting in this slot gets the slot action.
                        if (slot == index) {
                            // Both branches open and close a group with distinct keys. The slots
                            // remembered inside stay bound to the slot case and don't shift onto
                            // the lambda that follows.
                            composer.startReplaceGroup(1873413596);
                            boolean slotChanged = composer.changed(command2) | composer.changed(index) | composer.changedInstance(itemData) | composer.changedInstance(toolGroup) | composer.changed(value);
                            Object slotAction = composer.rememberedValue();
                            if (slotChanged || slotAction == empty) {
                                slotAction = new SlotActionLambda(command2, index, itemData, toolGroup, value);
                                composer.updateRememberedValue(slotAction);
                            }
                            onSlot = (ContentSlot3) slotAction;
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(1873517693);
                            composer.end(false);
                            onSlot = null;
                        }
                        // Remembered even when onSlot is null, so that every row uses the same
                        // number of slots.
                        boolean actionChanged = composer.changed(command2) | composer.changed(index) | composer.changedInstance(itemData);
                        Object action = composer.rememberedValue();
                        if (actionChanged || action == empty) {
                            action = new ItemActionLambda(command2, index, itemData, (byte) 0);
                            composer.updateRememberedValue(action);
                        }
                        TextFieldUtils.showTitleDialog(title, selected, onClickSlot, onSlot, (ContentSlot3) action, composer, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Callbacks callbacks = (Callbacks) this.source;
                Enemy enemy = (Enemy) this.options;
                Command command = (Command) this.label;
                FrameResult frameResult = (FrameResult) this.context;
                ComposeFunction content = (ComposeFunction) this.handler;
                Composer composer2 = (Composer) obj;
                int intValue = (Integer) obj2;
                int i2 = this.index;
                if (composer2.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    StatsPresenter.bindCallbacks(callbacks, enemy.label, enemy.description, enemy.active, composer2, 0);
                    String resolveString = ComposerUtil.resolveString((StringResourceEntry) Texts.activeToggle.getValue(), composer2);
                    boolean z = enemy.active;
                    // The toggle and the slot lambda below take the same inputs but build
                    // different lambda types (byte 3 and 0). Each gets its own remembered slot, in
                    // this order.
                    boolean changed = composer2.changed(command) | composer2.changed(i2) | composer2.changedInstance(enemy);
                    Object toggle = composer2.rememberedValue();
                    if (changed || toggle == empty) {
                        toggle = new EnemyActionLambda(command, i2, enemy, (byte) 3);
                        composer2.updateRememberedValue(toggle);
                    }
                    RestartAnimations.showActionIcon(resolveString, z, null, (Command) toggle, composer2, 0, 4);
                    boolean hasDateChanges = StatsPresenter.hasDateChanges(frameResult);
                    boolean z2 = enemy.tracked;
                    float f = enemy.x;
                    float f2 = enemy.y;
                    boolean changed2 = composer2.changed(command) | composer2.changed(i2) | composer2.changedInstance(enemy);
                    Object slot = composer2.rememberedValue();
                    if (changed2 || slot == empty) {
                        slot = new EnemyToggleLambda(command, i2, enemy, (byte) 0);
                        composer2.updateRememberedValue(slot);
                    }
                    MapControls.wrapSlot(hasDateChanges, z2, f, f2, content, (ContentSlot3) slot, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2:
                ((Integer) obj2).getClass();
                // Delegates to statItem with the flags kept in index and bit 0 forced on; the
                // getClass call above only fails fast when obj2 is null.
                StatViews.statItem((FrameResult) this.context, (Callbacks) this.label, (StatsData) this.source, (ComposeFunction) this.options, (ContentSlot3) this.handler, (Composer) obj, ComposerUtil.updateChangedFlags(this.index | 1));
                return UnitValue.INSTANCE;
            case 3: {
                MeasureResult measureResult = (MeasureResult) this.context;
                String title = (String) this.label;
                CountsData countsData = (CountsData) this.source;
                CameraController cameraController = (CameraController) this.options;
                ContentSlot3 onInspect = (ContentSlot3) this.handler;
                Composer composer3 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer3.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    Sheet sheet = measureResult.sheet;
                    String sheetTitle = sheet.resolveTitle(title);
                    // Bit i of mask chooses whether entry i is shown. The loops below test all 32
                    // bits, so the arrays read need an entry at every set bit.
                    int i4 = sheet.mask;
                    RestartAnimations.topBar(sheetTitle, null, ComposableLambdas.composableLambda(1936221540, new TitleLambda(measureResult, (byte) 8), composer3), null, null, null, null, null,
                            false, null, 0, null, null, composer3, 384, 0, 8186);
                    SectionViews.sectionHeader(ComposerUtil.resolveString((StringResourceEntry) Strings.upHeader.getValue(), composer3), Series.Up, composer3, 48, 0);
                    composer3.startReplaceGroup(1147790425);
                    for (int i5 = 0; i5 < 32; i5++) {
                        if (((1 << i5) & i4) != 0) {
                            // Shown and hidden entries use different group keys. This keeps each
                            // entry's slots separate when a bit flips.
                            composer3.startReplaceGroup(1221838806);
                            int i6 = countsData.totals[i5];
                            // The hit ratio is 0 when the total is 0, which avoids a 0/0 NaN.
                            // Example: 3 hits of 4 totals gives 0.75.
                            RestartAnimations.progressItem(i5, StringFormat.formatNumber(i6), i6 > 0 ? (float) countsData.hits[i5] / i6 : 0.0F, null, null, null, composer3, 0, 56);
                            composer3.end(false);
                        } else {
                            composer3.startReplaceGroup(1222011786);
                            composer3.end(false);
                        }
                    }
                    composer3.end(false);
                    // The Down section and package total appear only when some extra flag is set.
                    // The empty group keeps the slot layout the same when no flag is set.
                    if (sheet.extraFlags != 0) {
                        composer3.startReplaceGroup(1222065726);
                        SectionViews.sectionHeader(ComposerUtil.resolveString((StringResourceEntry) Strings.downHeader.getValue(), composer3), Series.Down, composer3, 48, 0);
                        composer3.startReplaceGroup(1147802787);
                        // Here the group is opened in each branch but closed once after the if,
                        // unlike the first loop.
                        for (int i7 = 0; i7 < 32; i7++) {
                            if (sheet.hasExtraFlag(i7)) {
                                composer3.startReplaceGroup(1147804616);
                                RestartAnimations.progressItem(i7, "", null, null, null, null, composer3, 48, 60);
                            } else {
                                composer3.startReplaceGroup(1222220106);
                            }
                            composer3.end(false);
                        }
                        composer3.end(false);
                        RestartAnimations.TitledValue(ComposerUtil.resolveString((StringResourceEntry) Labels.packageTotal.getValue(), composer3), StringFormat.formatNumber(countsData.sum), Series.Package, null, null, composer3, 384, 24);
                        composer3.end(false);
                    } else {
                        composer3.startReplaceGroup(1222354026);
                        composer3.end(false);
                    }
                    String stationTitle = ComposerUtil.resolveString((StringResourceEntry) Labels.stationHeader.getValue(), composer3);
                    Series station = Series.Station;
                    SectionViews.sectionHeader(stationTitle, station, composer3, 48, 0);
                    composer3.startReplaceGroup(1147812515);
                    for (int i8 = 0; i8 < 32; i8++) {
                        if (((1 << i8) & i4) != 0) {
                            composer3.startReplaceGroup(1147814902);
                            // index must be a valid row of matrix and of percents below; otherwise
                            // this throws ArrayIndexOutOfBoundsException.
                            RestartAnimations.progressItem(i8, StringFormat.formatNumber(countsData.matrix[this.index][i8]), null, null, null, null, composer3, 0, 60);
                        } else {
                            composer3.startReplaceGroup(1222583178);
                        }
                        composer3.end(false);
                    }
                    composer3.end(false);
                    RestartAnimations.TitledValue(ComposerUtil.resolveString((StringResourceEntry) Labels.stationPercent.getValue(), composer3), countsData.percents[this.index] + "%", station, null, null, composer3, 384, 24);
                    String inspectText = ComposerUtil.resolveString((StringResourceEntry) Labels.inspectButton.getValue(), composer3);
                    // The lambda is rebuilt when the controller or measureResult instance changes,
                    // or when onInspect changes.
                    boolean changed = composer3.changedInstance(cameraController) | composer3.changedInstance(measureResult) | composer3.changed(onInspect);
                    Object inspect = composer3.rememberedValue();
                    if (changed || inspect == empty) {
                        inspect = new InspectLambda(cameraController, measureResult, onInspect, (byte) 15);
                        composer3.updateRememberedValue(inspect);
                    }
                    ContentSlot3 onClick = (ContentSlot3) inspect;
                    SectionViews.renderLabel(inspectText, true, false, Series.Inspect, null, onClick, composer3, 3120, 20);
                } else {
                    composer3.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 4: {
                List<VehicleGroup> list = (List) this.label;
                Value value = (Value) this.handler;
                AnimationState animationState = (AnimationState) this.source;
                FrameResult frameResult = (FrameResult) this.context;
                Value value2 = (Value) this.options;
                Composer composer4 = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer4.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SectionViews.sectionHeader(ComposerUtil.resolveString((StringResourceEntry) IconResources.selectHeader.getValue(), composer4), null, composer4, 0, 2);
                    // Choices are -1 followed by every group id in list order. Example: groups 7
                    // and 9 give [-1, 7, 9]; -1 is the "none" choice.
                    List first = Launcher.listOf(-1);
                    // The size only sets the starting capacity.
                    ArrayList collection4 = new ArrayList<>(CollectionUtil.collectionSize(list, 10));
                    for (VehicleGroup vehicleGroup : list) {
                        collection4.add(Integer.valueOf(vehicleGroup.id));
                    }
                    List plusAll = ListUtils.plusAll(first, collection4);
                    Integer valueOf = this.index;
                    LabelLambda labelLambda = new LabelLambda(list, (byte) 4);
                    boolean changed = composer4.changed(value);
                    Object rememberedValue = composer4.rememberedValue();
                    if (changed || rememberedValue == empty) {
                        rememberedValue = new ValueSetterLambda(value, (byte) 16);
                        composer4.updateRememberedValue(rememberedValue);
                    }
                    SectionViews.selectItem(plusAll, valueOf, labelLambda, (Command) rememberedValue, composer4, 0);
                    // The Replace section is shown only when a group is selected. The empty group
                    // keeps the slot layout the same when none is.
                    if (this.index != -1) {
                        composer4.startReplaceGroup(115635295);
                        SectionViews.sectionHeader(ComposerUtil.resolveString((StringResourceEntry) IconResources.replaceHeader.getValue(), composer4), Series.Replace, composer4, 48, 0);
                        StatsPresenter.commandFeedback(animationState, frameResult, value2.resolve(), this.index, composer4, 0);
                        composer4.end(false);
                    } else {
                        composer4.startReplaceGroup(115790016);
                        composer4.end(false);
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                RouteLegs routeLegs = (RouteLegs) this.source;
                ColorScheme colorScheme = (ColorScheme) this.options;
                FrameResult frameResult = (FrameResult) this.context;
                Command command = (Command) this.label;
                AnimationState animationState = (AnimationState) this.handler;
                Composer composer5 = (Composer) obj;
                int intValue = (Integer) obj2;
                int i9 = this.index;
                if (composer5.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // First row: the two action buttons.
                    AlignLambda align = new AlignLambda((byte) 2);
                    SpacedArrangement arrangement = new SpacedArrangement(8.0F, true, align);
                    VerticalAlignment rowAlignment = Colors.rowAlignment;
                    // Start of a row layout node built inline. Its steps must run in this order:
                    // open the node, create or reuse it, then set the policy, locals, key hash and
                    // modifier.
                    RowMeasurePolicy measurePolicy = BoxLayouts.RowColumnImplWithMeasuring(arrangement, rowAlignment, composer5, 6);
                    int hashCode = Long.hashCode(composer5.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap = composer5.currentCompositionLocalMap();
                    EmptyModifier modifierRoot = EmptyModifier.INSTANCE;
                    Modifier materializeModifier = Launcher.materializeModifier(composer5, modifierRoot);
                    ComposeUiNode.Companion.getClass();
                    composer5.startReusableNode();
                    boolean inserting = composer5.inserting;
                    ContentSlot3 composeUiLayoutNode = LayoutNodes.Constructor;
                    // A new node is created only on first insertion; on later passes the existing
                    // node is reused.
                    if (inserting) {
                        composer5.createNode(composeUiLayoutNode);
                    } else {
                        composer5.useNode();
                    }
                    NodeSetter setMeasurePolicy = Colors.setMeasurePolicy;
                    Updaters.set(setMeasurePolicy, composer5, measurePolicy);
                    NodeSetter setLocalMap = Colors.setLocalMap;
                    Updaters.set(setLocalMap, composer5, currentCompositionLocalMap);
                    Integer keyHash = hashCode;
                    NodeSetter setKeyHash = Colors.setKeyHash;
                    Updaters.set(setKeyHash, composer5, keyHash);
                    NodeApplier applyKeyHash = Colors.applyKeyHash;
                    Updaters.applyKeyHash(composer5, applyKeyHash);
                    NodeSetter setModifier = Colors.setModifier;
                    Updaters.set(setModifier, composer5, materializeModifier);
                    String resolveString = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.primaryAction.getValue(), composer5);
                    boolean changed = composer5.changedInstance(routeLegs) | composer5.changedInstance(animationState) | composer5.changed(i9);
                    Object primary = composer5.rememberedValue();
                    if (changed || primary == empty) {
                        primary = new RouteActionLambda(routeLegs, animationState, i9, (byte) 0);
                        composer5.updateRememberedValue(primary);
                    }
                    Buttons.actionButton(resolveString, false, false, (ContentSlot3) primary, composer5, 0, 6);
                    String resolveString2 = ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.secondaryAction.getValue(), composer5);
                    boolean changed2 = composer5.changedInstance(routeLegs) | composer5.changedInstance(animationState) | composer5.changed(i9);
                    Object secondary = composer5.rememberedValue();
                    if (changed2 || secondary == empty) {
                        secondary = new RouteActionLambda(routeLegs, animationState, i9, (byte) 1);
                        composer5.updateRememberedValue(secondary);
                    }
                    Buttons.actionButton(resolveString2, false, false, (ContentSlot3) secondary, composer5, 0, 6);
                    // Closes the first row's node; true marks it as a node group.
                    composer5.end(true);
                    // Second row: the two toggles, sharing the width equally.
                    Modifier sizeWeight = Sizes.fillWidth(modifierRoot, 1.0F);
                    AlignLambda align2 = new AlignLambda((byte) 2);
                    // Second row, filling the full width with 10 units between children. It uses
                    // the same node steps as the first row.
                    RowMeasurePolicy measurePolicy2 = BoxLayouts.RowColumnImplWithMeasuring(new SpacedArrangement(10.0F, true, align2), rowAlignment, composer5, 6);
                    int hashCode2 = Long.hashCode(composer5.compoundKeyHash);
                    CompositionLocalMap currentCompositionLocalMap2 = composer5.currentCompositionLocalMap();
                    Modifier materializeModifier2 = Launcher.materializeModifier(composer5, sizeWeight);
                    composer5.startReusableNode();
                    if (composer5.inserting) {
                        composer5.createNode(composeUiLayoutNode);
                    } else {
                        composer5.useNode();
                    }
                    Updaters.set(setMeasurePolicy, composer5, measurePolicy2);
                    Updaters.set(setLocalMap, composer5, currentCompositionLocalMap2);
                    LayoutHelpers.updateKeyHash(hashCode2, composer5, setKeyHash, composer5, applyKeyHash);
                    Updaters.set(setModifier, composer5, materializeModifier2);
                    String resolveString3 = ComposerUtil.resolveString((StringResourceEntry) Texts.showDelaysToggle.getValue(), composer5);
                    boolean z3 = routeLegs.showDelays;
                    int[] iArr = routeLegs.ids;
                    long j = routeLegs.remaining;
                    int i12 = routeLegs.type;
                    // A weight must be positive and is capped at Float.MAX_VALUE. Both toggles use
                    // weight 1, so they split the row width equally.
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    float f4 = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                    WeightSpec weightSpec = new WeightSpec(f4, true);
                    boolean changed3 = composer5.changedInstance(routeLegs) | composer5.changedInstance(animationState) | composer5.changed(i9);
                    Object delaysToggle = composer5.rememberedValue();
                    if (changed3 || delaysToggle == empty) {
                        delaysToggle = new RouteToggleLambda(routeLegs, animationState, i9, (byte) 0);
                        composer5.updateRememberedValue(delaysToggle);
                    }
                    RestartAnimations.showActionIcon(resolveString3, z3, weightSpec, (Command) delaysToggle, composer5, 0, 0);
                    String resolveString4 = ComposerUtil.resolveString((StringResourceEntry) Texts.countdownToggle.getValue(), composer5);
                    boolean z4 = routeLegs.showCountdown;
                    float f2 = 1.0F;
                    if (!(1.0F > 0.0)) {
                        Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    float f5 = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f2;
                    WeightSpec weightSpec2 = new WeightSpec(f5, true);
                    boolean changed4 = composer5.changedInstance(routeLegs) | composer5.changedInstance(animationState) | composer5.changed(i9);
                    Object countdownToggle = composer5.rememberedValue();
                    if (changed4 || countdownToggle == empty) {
                        countdownToggle = new RouteToggleLambda(routeLegs, animationState, i9, (byte) 1);
                        composer5.updateRememberedValue(countdownToggle);
                    }
                    RestartAnimations.showActionIcon(resolveString4, z4, weightSpec2, (Command) countdownToggle, composer5, 0, 0);
                    composer5.end(true);
                    // The countdown line is shown only when the countdown toggle is on. The empty
                    // group keeps the slot layout the same when it is off.
                    if (routeLegs.showCountdown) {
                        composer5.startReplaceGroup(1670771769);
                        String resolveString5;
                        // A positive remaining time is formatted into the countdown text; zero or
                        // negative shows the "none" text.
                        if (j > 0L) {
                            composer5.startReplaceGroup(1716465692);
                            resolveString5 = ComposerUtil.formatString((StringResourceEntry) Texts.countdownText.getValue(), new Object[]{StatViews.formatTime((int) j, 2, composer5, false)}, composer5);
                        } else {
                            composer5.startReplaceGroup(1716468189);
                            resolveString5 = ComposerUtil.resolveString((StringResourceEntry) Texts.countdownNone.getValue(), composer5);
                        }
                        composer5.end(false);
                        TextViews.styledText(resolveString5, null, colorScheme.textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.bodySmall, composer5,
                                0, 12582912, 131066);
                        composer5.end(false);
                    } else {
                        composer5.startReplaceGroup(1671038927);
                        composer5.end(false);
                    }
                    String trainTitle = ComposerUtil.resolveString((StringResourceEntry) IconResources.trainHeader.getValue(), composer5);
                    Series train = Series.Train;
                    SectionViews.sectionHeader(trainTitle, train, composer5, 48, 0);
                    int length = iArr.length;
                    // ids and delays are read by the same index, so delays needs at least as many
                    // entries as ids.
                    for (int i13 = 0; i13 < length; i13++) {
                        // Keyed by the position in ids, so each leg keeps its own slots across
                        // passes.
                        composer5.startMovableGroup(1716477169, i13);
                        int i14 = iArr[i13];
                        int i15 = routeLegs.delays[i13];
                        boolean z5 = routeLegs.showDelays;
                        SeriesItem seriesItem;
                        // Look up the leg's entry in the list that matches the route type.
                        if (i12 != 0) {
                            if (i12 != 1) {
                                if (i12 != 2) {
                                    composer5.startReplaceGroup(1671968958);
                                    ArrayList arrayList = frameResult.items;
                                    int size = arrayList.size();
                                    int i16 = 0;
                                    Object found;
                                    // Linear search for the first entry whose id equals the leg
                                    // id. It ends with found set to null when the list runs out,
                                    // so an empty list gives null.
                                    do {
                                        if (i16 >= size) {
                                            found = null;
                                            break;
                                        }
                                        found = arrayList.get(i16);
                                        i16++;
                                    } while (((ItemData) found).id != i14);
                                    ItemData itemData = (ItemData) found;
                                    // An id with no match yields no card. The found and missing
                                    // cases use different group keys.
                                    if (itemData == null) {
                                        composer5.startReplaceGroup(1671968957);
                                        composer5.end(false);
                                        seriesItem = null;
                                    } else {
                                        composer5.startReplaceGroup(1671968958);
                                        String name = GameUtil.getLabel(itemData, composer5);
                                        ItemBounds bounds = new ItemBounds(itemData.x, itemData.y, i12, i14);
                                        seriesItem = new SeriesItem(name, Series.Air, bounds);
                                        composer5.end(false);
                                    }
                                    composer5.end(false);
                                } else {
                                    composer5.startReplaceGroup(1671822049);
                                    ArrayList arrayList3 = frameResult.enemies;
                                    int size4 = arrayList3.size();
                                    int i18 = 0;
                                    Object found;
                                    do {
                                        if (i18 >= size4) {
                                            found = null;
                                            break;
                                        }
                                        found = arrayList3.get(i18);
                                        i18++;
                                    } while (((Enemy) found).id != i14);
                                    Enemy enemy = (Enemy) found;
                                    if (enemy == null) {
                                        composer5.startReplaceGroup(1671822048);
                                        composer5.end(false);
                                        seriesItem = null;
                                    } else {
                                        composer5.startReplaceGroup(1671822049);
                                        String name = GameUtil.getDockLabel(enemy, composer5);
                                        ItemBounds bounds = new ItemBounds(enemy.x, enemy.y, i12, i14);
                                        seriesItem = new SeriesItem(name, Series.Ship, bounds);
                                        composer5.end(false);
                                    }
                                    composer5.end(false);
                                }
                            } else {
                                composer5.startReplaceGroup(1671660539);
                                ArrayList arrayList2 = frameResult.players;
                                int size3 = arrayList2.size();
                                int i17 = 0;
                                Object found;
                                do {
                                    if (i17 >= size3) {
                                        found = null;
                                        break;
                                    }
                                    found = arrayList2.get(i17);
                                    i17++;
                                } while (((Player) found).id != i14);
                                Player player = (Player) found;
                                if (player == null) {
                                    composer5.startReplaceGroup(1671660538);
                                    composer5.end(false);
                                    seriesItem = null;
                                } else {
                                    composer5.startReplaceGroup(1671660539);
                                    String name = StatsPresenter.getLabel(player, composer5);
                                    ItemBounds bounds = new ItemBounds(player.x, player.y, i12, i14);
                                    seriesItem = new SeriesItem(name, Series.Bus, bounds);
                                    composer5.end(false);
                                }
                                composer5.end(false);
                            }
                        } else {
                            composer5.startReplaceGroup(1671495743);
                            ArrayList games = frameResult.games;
                            int size2 = games.size();
                            int i16 = 0;
                            Object found;
                            do {
                                if (i16 >= size2) {
                                    found = null;
                                    break;
                                }
                                found = games.get(i16);
                                i16++;
                            } while (((Game) found).id != i14);
                            Game game = (Game) found;
                            if (game == null) {
                                composer5.startReplaceGroup(1671495742);
                                composer5.end(false);
                                seriesItem = null;
                            } else {
                                composer5.startReplaceGroup(1671495743);
                                String name = GameUtil.getTitleText(game, composer5);
                                ItemBounds bounds = new ItemBounds(game.x, game.y, i12, i14);
                                seriesItem = new SeriesItem(name, train, bounds);
                                composer5.end(false);
                            }
                            composer5.end(false);
                        }
                        // Legs whose entry was not found emit only an empty group.
                        if (seriesItem != null) {
                            composer5.startReplaceGroup(1716506791);
                            Series series = (Series) seriesItem.series;
                            String str = (String) seriesItem.label;
                            String str2;
                            // With delays shown, the leg gets signed minutes text and a tint
                            // chosen from the delay. Otherwise both are null.
                            if (z5) {
                                composer5.startReplaceGroup(1716508001);
                                str2 = DelayFormat.formatSignedMinutes(i15, composer5);
                                composer5.end(false);
                            } else {
                                composer5.startReplaceGroup(1672160010);
                                composer5.end(false);
                                str2 = null;
                            }
                            // The select lambda is rebuilt when the command or the looked-up item
                            // changes.
                            boolean changed5 = composer5.changed(command) | composer5.changed(seriesItem);
                            Object select = composer5.rememberedValue();
                            if (changed5 || select == empty) {
                                select = new SelectSeriesLambda(command, seriesItem, (byte) 19);
                                composer5.updateRememberedValue(select);
                            }
                            ContentSlot3 contentSlot3 = (ContentSlot3) select;
                            ColorValue tint;
                            if (z5) {
                                long selectTint = DelayFormat.selectTint(i15, colorScheme);
                                tint = new ColorValue(selectTint);
                            } else {
                                tint = null;
                            }
                            SectionViews.renderInfoCard(series, str, str2, contentSlot3, null, null, tint, null, composer5, 0, 176);
                        } else {
                            composer5.startReplaceGroup(1672245199);
                        }
                        // The first endGroup closes the group opened in the if or else above; the
                        // second closes the movable group for this leg.
                        composer5.end(false);
                        composer5.end(false);
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default:
                throw new IllegalStateException("ContentLambda5Rest holds only the kinds moved from ContentLambda5");
        }
    }
}
