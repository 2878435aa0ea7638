/*
 * Runs one of many composable bodies, chosen by kind, from three captured objects named value,
 * holder and context. For most kinds, invoke receives the Composer as first and an Integer of
 * changed flags as second. The gated bodies run only when shouldExecute allows and otherwise call
 * skipToGroupEnd. Some bodies ignore second and hand the captured objects to a screen function
 * with a fixed ComposerUtil.sourceKey value. Kind 24 instead takes a Float scroll target as first.
 * Kinds 25 and 27 go to private helpers, and any kind without a case throws IllegalStateException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The first commit's ComposeSlot bodies that nothing in the program creates yet, or that only members
 * moved to a Rest holder (or files nothing creates) create, and whose classes the build doesn't have.
 * Each moves back once its classes exist; until then ComposeSlot keeps kinds 5, 14, 15, 23 and its
 * default. (Kind 1 is made only by ComposeLambda's kind 0, which nothing creates; ChatPanelsKt's
 * ComposeSlot(content, 2) matches no constructor of this class.)
 */
public final class ComposeSlotRest implements ComposeFunction {
    /**
     * kind picks the body in invoke. Each body casts value, holder and context to its own types,
     * so the constructor's argument order has to fit the kind it is given.
     */
    public final byte kind;
    public final Object value;
    public final Object holder;
    public final Object context;

    /**
     * No argument is checked when the object is built. A mismatch only surfaces later, when invoke
     * casts for that kind.
     */
    public ComposeSlotRest(byte kind, Object value, Object holder, Object context) {
        this.kind = kind;
        this.value = value;
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // There is no case for 5, 14, 15, 23 or any value above 27; those reach the default and
        // throw.
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.holder;
                StateHolder state = (StateHolder) this.value;
                ComposeFunction content = (ComposeFunction) this.context;
                Composer composer = (Composer) first;
                // second must be a non-null Integer, or unboxing throws before any composer call.
                int changed = (Integer) second;
                // The low two bits of changed decide whether this body runs. When it does not,
                // skipToGroupEnd skips the whole group so the slot positions stay aligned.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The handler is created once and stored in the slot. Later passes reuse that
                    // same instance because nothing it captures is checked for change.
                    Object handler = composer.nextSlot();
                    if (handler == Composer.EMPTY) {
                        handler = new ClickHandler(state, (byte) 0);
                        composer.updateValue(handler);
                    }
                    // The modifier handed to the node is the caller's modifier wrapped with the
                    // remembered handler.
                    Modifier clickableModifier = DirectionTables.clickable(modifier, (Command) handler);
                    BoxMeasurePolicy measurePolicy = BoxLayout.measurePolicy(Colors.ALIGN_START, true);
                    // The composer's long key is folded into an int for the KEY value.
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap slotTable = composer.currentCompositionLocalMap();
                    Modifier nodeModifier = Launcher.ensureModifier(composer, clickableModifier);
                    ConfigDefaults.THEME.getClass();
                    // Node setup order: open the group, then create the node on first insertion or
                    // reuse the existing one. Then write the layout policy, slot table, key, init
                    // request and modifier before emitting the children.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(PreloadKey.constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Colors.LAYOUT_POLICY, composer, measurePolicy);
                    NodeUpdater.set(Colors.SLOT_TABLE, composer, slotTable);
                    Integer keyValue = keyHash;
                    NodeUpdater.set(Colors.KEY, composer, keyValue);
                    NodeUpdater.reconcile(composer, Colors.INIT);
                    NodeUpdater.set(Colors.MODIFIER, composer, nodeModifier);
                    // content is called with changed 0 while the node is open, so what it emits
                    // becomes children of this box.
                    content.invoke(composer, 0);
                    // endGroup(true) closes the node group that was opened above.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                VectorScaler scaler = (VectorScaler) this.holder;
                MapState mapState = (MapState) this.context;
                StateHolder query = (StateHolder) this.value;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The query text is read fresh on every pass that executes; the holder must
                    // contain a String or the cast fails.
                    String text = (String) query.getValue();
                    // The change handler over query is built once and never rebuilt, even if a
                    // different query holder is captured later.
                    Object onChange = composer.nextSlot();
                    if (onChange == Composer.EMPTY) {
                        onChange = new ClickHandler(query, (byte) 18);
                        composer.updateValue(onChange);
                    }
                    StationLookup.renderMapSearch(scaler, mapState, text, (Command) onChange, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 2: {
                ComposeFunction icon = (ComposeFunction) this.holder;
                ColorScheme colors = (ColorScheme) this.value;
                String label = (String) this.context;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Without an icon, the label is padded and drawn alone. With an icon, the icon
                    // and the label are laid out together in a row node.
                    if (icon == null) {
                        // The two branches use different group keys. When icon switches between
                        // null and non-null, the old group is replaced instead of having its slots
                        // reused by the other layout.
                        composer.startGroup(931496308);
                        StyledTexts.styledText(label, Paddings.padding(Fill.MODIFIER, 14.0F, 9.0F), colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                Fonts.regular, composer, 48, 12582912, 131064);
                        composer.end(false);
                    } else {
                        composer.startGroup(931628027);
                        // This branch pads with 8, 5, 14 and 5 in paddingEach's argument order.
                        // The label-only branch uses 14 and 9 instead.
                        Modifier paddedModifier = Paddings.paddingEach(Fill.MODIFIER, 8.0F, 5.0F, 14.0F, 5.0F);
                        Spacing spacing = Colors.SPACING;
                        RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(new PaddingValues(8.0F, true, new AlignmentLambda((byte) 2)), spacing, composer, 54);
                        int keyHash = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocalMap slotTable = composer.currentCompositionLocalMap();
                        Modifier nodeModifier = Launcher.ensureModifier(composer, paddedModifier);
                        ConfigDefaults.THEME.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(PreloadKey.constructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(Colors.LAYOUT_POLICY, composer, measurePolicy);
                        NodeUpdater.set(Colors.SLOT_TABLE, composer, slotTable);
                        Integer keyValue = keyHash;
                        NodeUpdater.set(Colors.KEY, composer, keyValue);
                        NodeUpdater.reconcile(composer, Colors.INIT);
                        NodeUpdater.set(Colors.MODIFIER, composer, nodeModifier);
                        // The icon is emitted before the label, so it is the row's first child,
                        // and the label comes second.
                        icon.invoke(composer, 0);
                        StyledTexts.styledText(label, null, colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.regular, composer,
                                0, 12582912, 131066);
                        // The first endGroup closes the row node. The second closes the branch
                        // group opened with key 931628027.
                        composer.end(true);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 3: {
                ViewState view = (ViewState) this.holder;
                TagHolder tags = (TagHolder) this.value;
                ComposeFunction content = (ComposeFunction) this.context;
                Composer composer = (Composer) first;
                // second is not read here. A fixed ComposerUtil.sourceKey value is passed on, so
                // this kind has no skip gate of its own. Kinds 4, 6 to 10, 16, 20 and 21 follow
                // the same pattern.
                TaggedView.render(view, tags, content, composer, ComposerUtil.sourceKey(1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                Modifier modifier = (Modifier) this.holder;
                ContentInsets insets = (ContentInsets) this.value;
                ComposeFunction content = (ComposeFunction) this.context;
                Composer composer = (Composer) first;
                // The 385 here is the same sourceKey argument that kinds 7, 8, 16 and 21 pass.
                InsetsBox.render(modifier, insets, content, composer, ComposerUtil.sourceKey(385));
                return UnitValue.INSTANCE;
            }
            case 6: {
                StreamState stream = (StreamState) this.holder;
                Command command = (Command) this.value;
                ContentSlot3 action = (ContentSlot3) this.context;
                Composer composer = (Composer) first;
                PlayerScreens.renderPlayer(stream, command, action, composer, ComposerUtil.sourceKey(433));
                return UnitValue.INSTANCE;
            }
            case 7: {
                ContentSlot3 action = (ContentSlot3) this.holder;
                Command command = (Command) this.value;
                ContentSlot3 secondAction = (ContentSlot3) this.context;
                Composer composer = (Composer) first;
                ChatPanelsKt.renderPanel(action, command, secondAction, composer, ComposerUtil.sourceKey(385));
                return UnitValue.INSTANCE;
            }
            case 8: {
                GameSettings settings = (GameSettings) this.holder;
                ComposeFunction function = (ComposeFunction) this.value;
                ContentSlot3 action = (ContentSlot3) this.context;
                Composer composer = (Composer) first;
                ChatPanelsKt.renderSettings(settings, function, action, composer, ComposerUtil.sourceKey(385));
                return UnitValue.INSTANCE;
            }
            case 9: {
                OptionSet options = (OptionSet) this.holder;
                ContentSlot3 action = (ContentSlot3) this.value;
                ContentSlot3 secondAction = (ContentSlot3) this.context;
                Composer composer = (Composer) first;
                ChatPanelsKt.renderOptions(options, action, secondAction, composer, ComposerUtil.sourceKey(1));
                return UnitValue.INSTANCE;
            }
            case 10: {
                FrameResult result = (FrameResult) this.holder;
                MatchPair pair = (MatchPair) this.value;
                ContentSlot3 action = (ContentSlot3) this.context;
                Composer composer = (Composer) first;
                HistoryScreens.renderHistory(result, pair, action, composer, ComposerUtil.sourceKey(1));
                return UnitValue.INSTANCE;
            }
            case 11: {
                Clock clock = (Clock) this.holder;
                ColorScheme colors = (ColorScheme) this.context;
                StateHolder infoState = (StateHolder) this.value;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String zoomOutLabel = ComposerUtil.stringResource((StringResourceEntry) Labels.zoomOutText.getValue(), composer);
                    PendingLoad pending = clock.pending;
                    // The cast requires pending.state to be a FloatState; the same zoom holder
                    // feeds both button checks and the percentage label.
                    FloatState zoom = (FloatState) pending.state;
                    // Zoom out is enabled only while the zoom stays above the pending lower bound.
                    boolean canZoomOut = zoom.floatValue() > pending.lowerBound();
                    // changed(clock) is called separately before each of the three clock-based
                    // slots, so every action gets its own comparison and slot read in a fixed
                    // order.
                    boolean zoomOutChanged = composer.changed(clock);
                    Object zoomOutAction = composer.nextSlot();
                    // Each toolbar action captures clock and is rebuilt whenever clock changes.
                    // Otherwise the slot's stored instance is reused.
                    if (zoomOutChanged || zoomOutAction == Composer.EMPTY) {
                        zoomOutAction = new ValueAction(clock, (byte) 3);
                        composer.updateValue(zoomOutAction);
                    }
                    // The computed canZoomOut goes in the final argument. The map and info buttons
                    // pass false in that position.
                    ToolbarButtons.iconButton(34.0F, 3462, 0, (ContentSlot3) zoomOutAction, composer, Series.Minus, zoomOutLabel, false, canZoomOut);
                    // The label shows zoom as a percentage. A zoom of 1.5 passes 150.0 to
                    // formatPercent before the "%" is appended.
                    StyledTexts.styledText(CostTable.formatPercent(zoom.floatValue() * 100.0F) + "%", null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false,
                            0, 0, null, Fonts.bold, composer, 0, 12582912, 131066);
                    String zoomInLabel = ComposerUtil.stringResource((StringResourceEntry) Labels.zoomInText.getValue(), composer);
                    // Zoom in is enabled only below 16.0, which is the fixed upper limit.
                    boolean canZoomIn = zoom.floatValue() < 16.0F;
                    boolean zoomInChanged = composer.changed(clock);
                    Object zoomInAction = composer.nextSlot();
                    if (zoomInChanged || zoomInAction == Composer.EMPTY) {
                        zoomInAction = new ValueAction(clock, (byte) 4);
                        composer.updateValue(zoomInAction);
                    }
                    ToolbarButtons.iconButton(34.0F, 3462, 0, (ContentSlot3) zoomInAction, composer, Series.Plus, zoomInLabel, false, canZoomIn);
                    String mapLabel = ComposerUtil.stringResource((StringResourceEntry) Labels.mapText.getValue(), composer);
                    boolean mapChanged = composer.changed(clock);
                    Object mapAction = composer.nextSlot();
                    if (mapChanged || mapAction == Composer.EMPTY) {
                        mapAction = new ValueAction(clock, (byte) 5);
                        composer.updateValue(mapAction);
                    }
                    ToolbarButtons.iconButton(34.0F, 3462, 16, (ContentSlot3) mapAction, composer, Series.Map, mapLabel, false, false);
                    String infoLabel = ComposerUtil.stringResource((StringResourceEntry) Labels.infoText.getValue(), composer);
                    // The info action captures only infoState and is built once. It is not
                    // invalidated when clock changes.
                    Object infoAction = composer.nextSlot();
                    if (infoAction == Composer.EMPTY) {
                        // Tag 21 with infoState only; clock plays no part in this action.
                        infoAction = new Scope3(infoState, (byte) 21);
                        composer.updateValue(infoAction);
                    }
                    // The info button passes 200070 where the three clock buttons pass 3462; the
                    // remaining numeric arguments match the map button.
                    ToolbarButtons.iconButton(34.0F, 200070, 16, (ContentSlot3) infoAction, composer, Series.Info, infoLabel, false, false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                ComposeFunction firstSlot = (ComposeFunction) this.context;
                ComposeFunction secondSlot = (ComposeFunction) this.holder;
                MenuEvent menuEvent = (MenuEvent) this.value;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // context goes into the inner lambda first and holder second, reversing the
                    // field order. The lambda is remembered under key 1433534385 inside a surface
                    // filled to fraction 1.0.
                    Registry.surface(Sizes.fill(Fill.MODIFIER, 1.0F), null, ComposableLambdas.rememberComposableLambda(1433534385, new ComposeLambda(firstSlot, secondSlot, menuEvent, (byte) 3), composer), composer, 3078, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 13: {
                MenuEvent menuEvent = (MenuEvent) this.holder;
                Command command = (Command) this.context;
                StateHolder selected = (StateHolder) this.value;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The selected entry shows a text button. Every other entry shows a remove
                    // icon. Each branch uses its own group key so their slots do not mix.
                    if (ComposeUtils3.objectsEqual((String) selected.getValue(), menuEvent.id)) {
                        composer.startGroup(352772854);
                        String label = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.removeText.getValue(), composer);
                        // Non-short-circuit | makes sure both changed checks run on every pass.
                        // That keeps the composer's slot reads in step.
                        boolean invalid = composer.changed(command) | composer.changed(menuEvent);
                        Object action = composer.nextSlot();
                        if (invalid || action == Composer.EMPTY) {
                            // The action captures command, menuEvent and selected. Only the first
                            // two are compared for change.
                            action = new ComposeSlotAction(command, menuEvent, selected, (byte) 16);
                            composer.updateValue(action);
                        }
                        ActionButtons.textButton(label, false, true, (ContentSlot3) action, composer, 384, 2);
                        composer.end(false);
                    } else {
                        composer.startGroup(352778796);
                        String label = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.removeText.getValue(), composer);
                        // This action does not capture command, so only a change of menuEvent
                        // rebuilds it.
                        boolean invalid = composer.changed(menuEvent);
                        Object action = composer.nextSlot();
                        if (invalid || action == Composer.EMPTY) {
                            // Tag 1 with menuEvent and selected; selected is not part of the
                            // change check.
                            action = new ToggleAction(menuEvent, selected, (byte) 1);
                            composer.updateValue(action);
                        }
                        ActionButtons.iconButton(34.0F, 390, 24, (ContentSlot3) action, composer, Series.Remove, label, false, false);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                String title = (String) this.holder;
                String subtitle = (String) this.value;
                Command command = (Command) this.context;
                Composer composer = (Composer) first;
                // Title, subtitle and command go straight through; second is not read.
                StationLookup.renderTextRow(title, subtitle, command, composer, ComposerUtil.sourceKey(385));
                return UnitValue.INSTANCE;
            }
            case 17: {
                Value visibility = (Value) this.holder;
                Value level = (Value) this.value;
                List labels = (List) this.context;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The slider is rendered only while visibility is above zero. Otherwise an
                    // empty group keeps the structure balanced.
                    if (visibility.getIntValue() > 0) {
                        composer.startGroup(-718065809);
                        String title = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.selectorTitle.getValue(), composer);
                        // The slider's options come from an IntProgression from 0 to 2 with step
                        // 1, turned into a list.
                        List options = CollectionUtils.toList(new IntProgression(0, 2, 1));
                        Integer current = level.getIntValue();
                        // The label selector is built anew on every pass and is not stored in a
                        // slot; only onChange is remembered.
                        StringListSelector selector = new StringListSelector(labels, (byte) 11);
                        Object onChange = composer.nextSlot();
                        if (onChange == Composer.EMPTY) {
                            // The change handler over level, tagged 26, is created once and
                            // reused, because nothing is compared for change.
                            onChange = new Provider(level, (byte) 26);
                            composer.updateValue(onChange);
                        }
                        UiComponents.renderSlider(title, options, current, selector, (Command) onChange, composer, 24576);
                    } else {
                        composer.startGroup(-785076745);
                    }
                    // A single end(false) closes whichever group the branch above opened.
                    composer.end(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 18: {
                ColorScheme colors = (ColorScheme) this.holder;
                StateHolder selection = (StateHolder) this.value;
                List labels = (List) this.context;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A column with spacing 6 and Colors.PADDING alignment; its children are the
                    // title text and the selectable list.
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new PaddingValues(6.0F, true, new AlignmentLambda((byte) 2)), Colors.PADDING, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap slotTable = composer.currentCompositionLocalMap();
                    Modifier nodeModifier = Launcher.ensureModifier(composer, Fill.MODIFIER);
                    ConfigDefaults.THEME.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(PreloadKey.constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Colors.LAYOUT_POLICY, composer, measurePolicy);
                    NodeUpdater.set(Colors.SLOT_TABLE, composer, slotTable);
                    Integer keyValue = keyHash;
                    NodeUpdater.set(Colors.KEY, composer, keyValue);
                    NodeUpdater.reconcile(composer, Colors.INIT);
                    NodeUpdater.set(Colors.MODIFIER, composer, nodeModifier);
                    StyledTexts.styledText(ComposerUtil.stringResource((StringResourceEntry) ComposeUtils2.selectionTitle.getValue(), composer), null, colors.text, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, Fonts.mono, composer, 0, 12582912, 131066);
                    // The holder must currently contain a Selection. The list's options are the
                    // fixed Selection.ITEMS rather than a computed list.
                    Selection current = (Selection) selection.getValue();
                    StringListSelector selector = new StringListSelector(labels, (byte) 5);
                    Object onChange = composer.nextSlot();
                    if (onChange == Composer.EMPTY) {
                        // StateSetter tag 22 writes into selection; created once and never
                        // invalidated.
                        onChange = new StateSetter(selection, (byte) 22);
                        composer.updateValue(onChange);
                    }
                    Command onChangeCommand = (Command) onChange;
                    UiComponents.renderSelectableList(Selection.ITEMS, current, selector, onChangeCommand, composer, 3072);
                    // Closes the column node opened above, after both children were emitted.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 19: {
                ColorScheme colors = (ColorScheme) this.holder;
                Value level = (Value) this.value;
                List labels = (List) this.context;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same column layout as kind 18, but the options are integers 0 to 2 and the
                    // current value comes from level.
                    ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(new PaddingValues(6.0F, true, new AlignmentLambda((byte) 2)), Colors.PADDING, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap slotTable = composer.currentCompositionLocalMap();
                    Modifier nodeModifier = Launcher.ensureModifier(composer, Fill.MODIFIER);
                    ConfigDefaults.THEME.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(PreloadKey.constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Colors.LAYOUT_POLICY, composer, measurePolicy);
                    NodeUpdater.set(Colors.SLOT_TABLE, composer, slotTable);
                    Integer keyValue = keyHash;
                    NodeUpdater.set(Colors.KEY, composer, keyValue);
                    NodeUpdater.reconcile(composer, Colors.INIT);
                    NodeUpdater.set(Colors.MODIFIER, composer, nodeModifier);
                    StyledTexts.styledText(ComposerUtil.stringResource((StringResourceEntry) SettingsLabels.optionTitle.getValue(), composer), null, colors.text, 0L, null, null, null, 0L, null, 0L, 0,
                            false, 0, 0, null, Fonts.mono, composer, 0, 12582912, 131066);
                    List options = CollectionUtils.toList(new IntProgression(0, 2, 1));
                    Integer current = level.getIntValue();
                    StringListSelector selector = new StringListSelector(labels, (byte) 8);
                    Object onChange = composer.nextSlot();
                    if (onChange == Composer.EMPTY) {
                        // Provider tag 29, unlike kind 17's tag 26 on a level value, so the two
                        // selectors differ in the handler they build.
                        onChange = new Provider(level, (byte) 29);
                        composer.updateValue(onChange);
                    }
                    UiComponents.renderSelectableList(options, current, selector, (Command) onChange, composer, 3072);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                MapState mapState = (MapState) this.holder;
                StreamState stream = (StreamState) this.value;
                Command command = (Command) this.context;
                Composer composer = (Composer) first;
                UiScreensKt.renderMapStream(mapState, stream, command, composer, ComposerUtil.sourceKey(1));
                return UnitValue.INSTANCE;
            }
            case 21: {
                int[] cells = (int[]) this.value;
                ArrayList list = (ArrayList) this.context;
                Modifier modifier = (Modifier) this.holder;
                Composer composer = (Composer) first;
                // The int array, list and modifier go through unchanged; second is not read.
                UiScreensKt.renderGrid(cells, list, modifier, composer, ComposerUtil.sourceKey(385));
                return UnitValue.INSTANCE;
            }
            case 22: {
                Value state = (Value) this.holder;
                ContentSlot3 primaryAction = (ContentSlot3) this.value;
                ContentSlot3 secondaryAction = (ContentSlot3) this.context;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Header and actions lambdas are remembered under their own keys. They then go
                    // into ComposeSlotTwo with actions first and header second, and that becomes
                    // the surface content.
                    ComposeFunction header = ComposableLambdas.rememberComposableLambda(850190677, new FrameLambda(state, (byte) 1), composer);
                    ComposeFunction actions = ComposableLambdas.rememberComposableLambda(1551029139, new ThemeContent(primaryAction, secondaryAction, (byte) 2), composer);
                    Registry.surface(Sizes.fill(Fill.MODIFIER, 1.0F), null, ComposableLambdas.rememberComposableLambda(-292735582, new ComposeSlotTwo(actions, header, (byte) 1), composer), composer, 3078, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 24: {
                PositionHolder position = (PositionHolder) this.holder;
                Density2 scroller = (Density2) this.value;
                AnimationScope scope = (AnimationScope) this.context;
                // In this kind first holds a Float target rather than a Composer, and second is
                // never read.
                float target = (Float) first;
                // Only the distance still left, target minus the current offset, is dispatched.
                // Repeated calls with the same target therefore converge instead of adding up.
                long delta = scroller.roundToLong(scroller.toDpValue(target - position.offset));
                Density2 density = scope.density;
                // The dispatched delta comes back from dispatchScroll, is passed to toPixels and
                // then to toDpValue. The result is what the offset advances by.
                float consumed = scroller.toDpValue(scroller.toPixels(density.dispatchScroll(density.scrollScope, delta, 1)));
                // The offset moves by what was actually consumed, not by what was asked. Any part
                // not consumed stays pending for the next call.
                position.offset += consumed;
                return UnitValue.INSTANCE;
            }
            case 25:
                // Delegates with the same arguments; renderEntries reads the composer and flags
                // from them.
                return renderEntries(first, second);
            case 26: {
                FrameSyncer syncer = (FrameSyncer) this.holder;
                FrameResult result = (FrameResult) this.value;
                Value index = (Value) this.context;
                Composer composer = (Composer) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    UiComponents.renderHeading(ComposerUtil.stringResource((StringResourceEntry) ComposeUtils2.replaceTitle.getValue(), composer), Series.Replace, composer, 48, 0);
                    // The index holder's current value is passed raw, with null and 3072 as the
                    // remaining arguments.
                    FramePanels.render(syncer, result, index.getValue(), null, composer, 3072);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 27:
                // Delegates with the same arguments; renderActions reads the composer and flags
                // from them.
                return renderActions(first, second);
            default:
                throw new IllegalStateException("ComposeSlotRest holds only the kinds moved from ComposeSlot");
        }
    }

    /**
     * Draws a full-width row node with spacing 6 holding two labels, confirm and back. Each label
     * has a weight of 1.0. The confirm label uses the captured onConfirm directly. The back
     * label's action is remembered and rebuilt when cache or selection changes.
     */
    private final Object renderActions(Object first, Object second) {
        ContentSlot3 onConfirm = (ContentSlot3) this.holder;
        int[] selection = (int[]) this.value;
        CacheEntry cache = (CacheEntry) this.context;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            float weight = 1.0F;
            Modifier rowModifier = Sizes.fill(Fill.MODIFIER, 1.0F);
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(new PaddingValues(6.0F, true, new AlignmentLambda((byte) 2)), Colors.ALIGNMENT, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap slotTable = composer.currentCompositionLocalMap();
            Modifier nodeModifier = Launcher.ensureModifier(composer, rowModifier);
            ConfigDefaults.THEME.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(PreloadKey.constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Colors.LAYOUT_POLICY, composer, measurePolicy);
            NodeUpdater.set(Colors.SLOT_TABLE, composer, slotTable);
            Integer keyValue = keyHash;
            NodeUpdater.set(Colors.KEY, composer, keyValue);
            NodeUpdater.reconcile(composer, Colors.INIT);
            NodeUpdater.set(Colors.MODIFIER, composer, nodeModifier);
            String confirmLabel = ComposerUtil.stringResource((StringResourceEntry) Texts.headerText.getValue(), composer);
            if (!(1.0F > 0.0)) {
                Logger.error("invalid weight; must be greater than zero");
            }
            WeightModifier confirmWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            // onConfirm is used as given, with no slot. Only the back action below is remembered.
            UiComponents.renderLabel(confirmLabel, true, false, Series.Tick, confirmWeight, onConfirm, composer, 3120, 4);
            String backLabel = ComposerUtil.stringResource((StringResourceEntry) StringResourceTable.backLabel.getValue(), composer);
            // The back action is enabled only when the selection is non-empty and the cache has
            // content.
            boolean enabled = selection.length != 0 && !cache.isEmptyCache();
            if (!(1.0F > 0.0)) {
                Logger.error("invalid weight; must be greater than zero");
            }
            WeightModifier backWeight = new WeightModifier(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
            // The back action captures both cache and selection, so a change in either must
            // rebuild it.
            boolean invalid = composer.changed(cache) | composer.changed(selection);
            Object action = composer.nextSlot();
            if (invalid || action == Composer.EMPTY) {
                action = new PairAction(cache, selection, (byte) 26);
                composer.updateValue(action);
            }
            ContentSlot3 backAction = (ContentSlot3) action;
            UiComponents.renderLabel(backLabel, false, enabled, Series.Back, backWeight, backAction, composer, 3072, 2);
            // Closes the row node after both labels were emitted inside it.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows an empty-list message when result.entries is empty, and then one info card per entry.
     * Each card's icon comes from entry.kind and its title from TransitRenderer. Its subtitle is
     * pluralised by the count of entry.counts. The card content is a remembered lambda over the
     * entry, its peak value and the colors.
     */
    private final Object renderEntries(Object first, Object second) {
        FrameResult result = (FrameResult) this.holder;
        List entries = result.entries;
        ColorScheme colors = (ColorScheme) this.value;
        Command onSelect = (Command) this.context;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Both branches open a group so begin and end calls stay paired. The non-empty case is
            // an empty group.
            if (entries.isEmpty()) {
                composer.startGroup(-713863419);
                StyledTexts.styledText(ComposerUtil.stringResource((StringResourceEntry) DayStrings.emptyListText.getValue(), composer), null, colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                        null, Fonts.regular, composer, 0, 12582912, 131066);
            } else {
                composer.startGroup(-654847822);
            }
            // This closes the branch group before the loop, so the per-entry groups are siblings
            // of it and not nested inside.
            composer.end(false);
            // Each entry gets its own group keyed by entry.name, so its remembered click handler
            // is tied to that name rather than to its position in the list.
            for (LineEntry entry : (List<LineEntry>) entries) {
                // The key is entry.name, so if entries are reordered, each card's remembered slots
                // follow its name.
                composer.startMovableGroup(-713859129, entry.name);
                int[] values = entry.values;
                Integer maxValue;
                // An entry with no values has no maximum, and its peak is shown as 0.
                if (values.length == 0) {
                    maxValue = null;
                } else {
                    // This is a linear scan for the largest value. For values {3, 9, 4} the peak
                    // is 9. A single-element array skips the loop.
                    int max = values[0];
                    int last = values.length - 1;
                    if (1 <= last) {
                        int index = 1;
                        while (true) {
                            int candidate = values[index];
                            if (max < candidate) {
                                max = candidate;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    maxValue = max;
                }
                // Example: values {} gives a maxValue of null and a peak of 0, and values {3, 9,
                // 4} gives a peak of 9.
                int peak = maxValue != null ? maxValue.intValue() : 0;
                int type = entry.kind;
                // Kind 0 maps to Train, 1 to Bus, 2 to Ship, and every other value to Air.
                Series icon = type != 0 ? type != 1 ? type != 2 ? Series.Air : Series.Ship : Series.Bus : Series.Train;
                String title = TransitRenderer.describeLineNames(result, entry, composer);
                StringFormatter plural = (StringFormatter) LabelResources.plural.getValue();
                Object[] formatArgs = new Object[1];
                int[] counts = entry.counts;
                int length = counts.length;
                // The subtitle is pluralised by the number of counts. For example, counts of
                // length 3 give the plural form with the argument 3.
                formatArgs[0] = counts.length;
                // length is passed both as the quantity that picks the plural form and inside
                // formatArgs as the value shown.
                String subtitle = BoardUtils.formatString(plural, length, formatArgs, composer, 0);
                // The click handler is rebuilt when either onSelect or the entry changes.
                // Otherwise the stored instance from the previous pass is reused.
                boolean invalid = composer.changed(onSelect) | composer.changed(entry);
                Object onClick = composer.nextSlot();
                if (invalid || onClick == Composer.EMPTY) {
                    onClick = new PairAction(onSelect, entry, (byte) 18);
                    composer.updateValue(onClick);
                }
                // The card content lambda captures entry, peak and colors and is remembered under
                // key 1005659259. The four nulls leave the card's optional parameters unset.
                UiComponents.renderInfoCard(icon, title, subtitle, (ContentSlot3) onClick, null, null, null, ComposableLambdas.rememberComposableLambda(1005659259, new ThunkFunction(entry, peak, colors, (byte) 10), composer), composer,
                        12582912, 112);
                // Each entry's movable group closes before the next one opens, so the groups stay
                // siblings in list order.
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    // ComposeSlot's default body, moved unchanged: no kind outside 0 to 27 is created,
    // and SuspendLambdaCall, ViewState, Scope4 and the ContentRenderer it reads exist nowhere.
    private final Object renderViewState(Object first, Object second) {
        SuspendLambdaCall call = (SuspendLambdaCall) this.holder;
        ContentRenderer renderer = (ContentRenderer) this.value;
        ComposeFunction content = (ComposeFunction) this.context;
        Composer composer = (Composer) first;
        int changed = (Integer) second;
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            ViewState viewState = call.viewState;
            // Each effect captures call and is rebuilt when call changes. Both are
            // launched against the same viewState.
            boolean firstChanged = composer.changed(call);
            Object firstEffect = composer.nextSlot();
            if (firstChanged || firstEffect == Composer.EMPTY) {
                firstEffect = new Scope4(call, null, (byte) 0);
                composer.updateValue(firstEffect);
            }
            ComposeUtils2.launchedEffect((ComposeFunction) firstEffect, composer, viewState);
            boolean secondChanged = composer.changed(call);
            Object secondEffect = composer.nextSlot();
            if (secondChanged || secondEffect == Composer.EMPTY) {
                secondEffect = new Scope4(call, null, (byte) 1);
                composer.updateValue(secondEffect);
            }
            ComposeUtils2.launchedEffect((ComposeFunction) secondEffect, composer, viewState);
            // The renderer runs after both effects are registered.
            renderer.render(viewState, content, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
