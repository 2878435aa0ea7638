/*
 * Builds the game's dialog screens, rows and panels as composable functions on a Composer runtime.
 * Each restartable function opens a restart group and folds composer.changed() results into a
 * dirty bitmask that has a three-bit field per parameter, starting at bit 1. It runs its body only
 * when shouldExecute allows it, calls skipToGroupEnd otherwise, and then stores a restart block
 * that holds its arguments and original flags. Remembered values are read back by slot position,
 * so the order of rememberedValue calls in a body must not change between runs. Most screens hand
 * a title, close callback, icon and content lambda to TextLabelKt.screenDialog.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The first commit's UiScreensKt composables (home, train, graph, menu, new game, settings, layers,
 * statistics and money screens, their rows and panes) that nothing in the program calls yet and that
 * wait on classes the build doesn't have: another version's settings fields, candidates, badge
 * sources, string holders, scopes and restart lambdas. Each moves back once its classes exist; their
 * restart blocks call them as UiScreensKt's.
 */
public abstract class UiScreensKtRest extends UiScreensKt {

    /**
     * Shows the home dialog titled with candidate.title, closed through resourceProvider and
     * marked with the Home icon. The world map, the theme's selected index, the candidate, the
     * badge source, both label lists, the channel and resourceProvider all go to the HomeContent
     * lambda that fills it.
     */
    public static final void homeScreen(WorldMap worldMap, Candidate2 candidate, BadgeSource badgeSource, Channel channel, ContentSlot3 resourceProvider, Composer composer, int i) {
        // getClass() on a null channel or resourceProvider throws NullPointerException before any
        // group opens, so both are required. worldMap, candidate and badgeSource are only compared
        // or dereferenced further down.
        channel.getClass();
        resourceProvider.getClass();
        composer.startRestartGroup(-262001821);
        // changed() adds 4, 32 or 256 to the first three fields when the value is new, and 2, 16
        // or 128 when it is equal. The channel and resourceProvider fields keep whatever the
        // caller put in i. Example: all three unchanged with i = 0 gives dirty = 146.
        int dirty = i | (composer.changed(worldMap) ? 4 : 2) | (composer.changed(candidate) ? 32 : 16) | (composer.changed(badgeSource) ? 256 : 128);
        // The second argument is false only when bit 0 is clear and all five fields have their
        // lowest bit set ((dirty & 0x2493) == 0x2492). With i = 0 the channel and resourceProvider
        // fields never have it, so the argument stays true.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Reads the selected index from the ThemeLocals composition local; HomeContent
            // receives it unchanged.
            int selectedIndex = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            List labels = MathUtils.stringArrayResource((ValueFlow) ListSources.homeLabels.getValue(), composer);
            List detailLabels = MathUtils.stringArrayResource((ValueFlow) ListSources.homeDetailLabels.getValue(), composer);
            String title = candidate.title;
            RestartableLambda content = ComposableLambdas.composableLambda(367850814, new HomeContent(worldMap, selectedIndex, candidate, labels, badgeSource, detailLabels, channel, resourceProvider), composer);
            // The flag words 100663728 and 248 are passed as given. The fourth argument is 0.0F
            // here, while trainScreen and graphScreen set it to 880.0F.
            TextLabelKt.screenDialog(title, resourceProvider, IconType.Home, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        // Only a non-null scope gets the block. DelegateLambda keeps all five arguments and the
        // caller's original i, not dirty, so a rerun starts from the same flags.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DelegateLambda(worldMap, candidate, badgeSource, channel, resourceProvider, i, (byte) 8);
        }
    }

    /**
     * Shows the train dialog. It produces the current BadgeSource from state, takes the entry
     * group for the theme's selected index and the column for the active tab, and sorts those
     * ScheduleEntry items. It keeps the selected id only while that id is still among them, then
     * fills an 880 dialog with a tab slot and an entry list. While no BadgeSource is available it
     * ends the group and shows nothing.
     */
    public static final void trainScreen(AnimationState state, Channel channel, ContentSlot3 onPrevious, ContentSlot3 onNext, ContentSlot3 onClose, Composer composer, int i) {
        // Composer.EMPTY marks a slot that was never written. Each rememberedValue read below is
        // compared with it to decide whether to create the value.
        Object empty = Composer.EMPTY;
        channel.getClass();
        onPrevious.getClass();
        onNext.getClass();
        onClose.getClass();
        composer.startRestartGroup(-1687794085);
        boolean stateChanged = composer.changed(state);
        int column = 2;
        // Only state and channel are compared; the fields of the three callbacks come from i
        // alone. column starts at 2, which is also what tab 2 keeps, because that branch never
        // reassigns it.
        int dirty = i | (stateChanged ? 4 : 2) | (composer.changed(channel) ? 32 : 16);
        RecomposeScope scope;
        TrainRestart restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            int selectedIndex = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            BadgeSource current = state.current;
            boolean producerChanged = composer.changed(state);
            Object producer = composer.rememberedValue();
            // The producer lambda is rebuilt only when state changed or the slot is still empty;
            // otherwise produceState gets the same remembered instance.
            if (producerChanged || producer == empty) {
                producer = new LazyLambda(state, null, (byte) 6);
                composer.updateRememberedValue(producer);
            }
            // dirty << 3 & 0x70 moves state's field (bits 1–3) into the second field (bits 4–6),
            // because state is produceState's second argument. Example: state changed gives 4 << 3
            // = 32. The initial value is state.current, so the first value read is null when
            // current is null.
            BadgeSource value = (BadgeSource) MathUtils.produceState(current, state, (ComposeFunction) producer, composer, dirty << 3 & 0x70).getValue();
            // A null source ends the restart group at once and returns after registering
            // TrainRestart tag 0. The tab, selection and effect slots are not touched in that
            // pass.
            if (value == null) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restart = new TrainRestart(state, channel, onPrevious, onNext, onClose, i, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            Object rememberedTab = composer.rememberedValue();
            int none = -1;
            // The tab starts at -1. rememberIntState is called only for an empty slot; later runs
            // reuse the stored IntState.
            IntState tab = (IntState) (rememberedTab == empty ? StateFactory.rememberIntState(-1, composer) : rememberedTab);
            boolean tabChanged = composer.changed(tab.getIntValue());
            Object rememberedSelection = composer.rememberedValue();
            // The selection goes back to -1 whenever the tab's value changed since the last run,
            // so switching tabs drops the selected entry.
            IntState selection = (IntState) (tabChanged || rememberedSelection == empty ? StateFactory.rememberIntState(-1, composer) : rememberedSelection);
            int tabIndex = tab.getIntValue();
            // Tabs 0, 1, 2 and 3 map to columns 0–3. Any other value, including the initial -1,
            // maps to column -1.
            if (tabIndex != 0) {
                if (tabIndex != 1) {
                    if (tabIndex != 2) {
                        column = tabIndex != 3 ? -1 : 3;
                    }
                } else {
                    column = 1;
                }
            } else {
                column = 0;
            }
            // Looks up value.groups at selectedIndex, then that group's list at column, both
            // through getOrNull. A null group or null list falls back to EmptyList, so the sort
            // always gets a list.
            List group = (List) CollectionUtils.getOrNull(selectedIndex, value.groups);
            List entries;
            if (group != null) {
                entries = (List) CollectionUtils.getOrNull(column, group);
            } else {
                entries = null;
            }
            // Comparators tag 9 sets the order. The same sorted list feeds the id search, the
            // effect key and the content lambda, so all three see one order.
            List sorted = CollectionUtils.sortedWith(entries == null ? EmptyList.INSTANCE : entries, new Comparators((byte) 9));
            int selectedId = selection.getIntValue();
            Integer foundId = selectedId;
            // the selection stays only while it is still among the entries
            search: {
                missing: {
                    if (!sorted.isEmpty()) {
                        Iterator iterator = sorted.iterator();
                        do {
                            if (!iterator.hasNext()) {
                                break missing;
                            }
                        } while (((ScheduleEntry) iterator.next()).id != selectedId);
                        break search;
                    }
                }
                foundId = null;
            }
            // Example: selection 17 with an entry whose id is 17 shows 17. If that entry is gone
            // or the list is empty, shownId is -1, while the selection state itself still holds
            // 17.
            int shownId = foundId != null ? foundId.intValue() : none;
            Integer selectionKey = selection.getIntValue();
            // SelectionEffect is rebuilt when the selection state instance or the sorted list
            // changes. It is launched keyed on the sorted list and the raw selection value.
            boolean effectChanged = composer.changedInstance(selection) | composer.changed(sorted);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new SelectionEffect(sorted, selection, null, (byte) 11);
                composer.updateRememberedValue(effect);
            }
            Effects.launchedEffectPair(sorted, selectionKey, (ComposeFunction) effect, composer);
            RestartableLambda content = ComposableLambdas.composableLambda(477817795, new TrainContent(value, colorScheme, channel, tab, selectedIndex, shownId, (byte) 1), composer);
            // The dialog closes through onClose. Its seventh slot gets a lambda holding the tab
            // state with onPrevious and onNext. Its content slot gets ContentLambda2, which wraps
            // TrainContent together with the sorted entries, tab, shownId, selection, state and
            // value.
            TextLabelKt.screenDialog(ComposerUtils.stringResource((StringResource) IconResources.trainTitle.getValue(), composer), onClose, IconType.Train, 880.0F, false, null,
                    ComposableLambdas.composableLambda(1146297528, new ComposeSlot(tab, onPrevious, onNext, (byte) 22), composer), null,
                    ComposableLambdas.composableLambda(1821457654, new ContentLambda2(sorted, content, tab, shownId, selection, state, value), composer), composer, 102264240, 160);
        } else {
            composer.skipToGroupEnd();
        }
        // The normal exit registers TrainRestart tag 1, the early return tag 0; both carry the
        // caller's original i.
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new TrainRestart(state, channel, onPrevious, onNext, onClose, i, (byte) 1);
        scope.block = restart;
    }

    /**
     * Returns list ordered by ItemOrder(primary, secondary), with ties broken by the ordering that
     * thenComparing derives from secondary.
     */
    public static final List sortItems(ArrayList list, Channel primary, Channel secondary) {
        return CollectionUtils.sortedWith(list, Comparisons.thenComparing(new ItemOrder(primary, secondary, (byte) 0), secondary));
    }

    /**
     * Formats one event as a localized line from eventFormat with four arguments: the formatted
     * date, first, second and the kind label.
     */
    public static final String describe(Event event, Composer composer) {
        List kinds = MathUtils.stringArrayResource((ValueFlow) ListSources.kindLabels.getValue(), composer);
        StringResource format = (StringResource) HeaderLabels.eventFormat.getValue();
        String date = Buttons.formatLabel(event.date, composer);
        Integer first = event.first;
        Integer second = event.second;
        int kind = event.kind;
        // The kind label is read only when 0 <= kind < kinds.size(). Example: kind 4 with three
        // labels, or kind -1, puts an empty string in the fourth slot instead of throwing.
        return ComposerUtils.formatResource(format, new Object[]{date, first, second, kind >= 0 && kind < kinds.size() ? kinds.get(kind) : ""}, composer);
    }

    /**
     * Draws a list section: an optional header, then one row per item. Each row's title, subtitle,
     * active and alert state and amount come from the supplied functions, and its click handler is
     * built from clickAction, index and the open, alt and extra actions. An empty list draws
     * nothing at all, not even the header.
     */
    public static final void itemList(int headerMode, int index, String header, List list, ToolIcon iconType, TextProvider titleOf, TextProvider subtitleOf, Channel isActive, Channel isAlert, Channel amountOf,
            Channel openAction, Channel altAction, Channel extraAction, Channel clickAction, Composer composer, int i) {
        composer.startRestartGroup(-1997162937);
        // Only headerMode, header (compared by instance), list, titleOf and subtitleOf are
        // compared. The other fields in dirty come from i.
        int dirty = i | (composer.changed(headerMode) ? 4 : 2) | (composer.changedInstance(header) ? 256 : 128) | (composer.changed(list) ? 2048 : 1024)
                | (composer.changed(titleOf) ? 131072 : 65536) | (composer.changed(subtitleOf) ? 1048576 : 524288);
        // 0x1b6 sets the low two bits of the fields for openAction, altAction and extraAction. So
        // in the skip test only clickAction's field can make (dirty1 & 0x493) differ from 0x492.
        int dirty1 = 0x1b6 | (composer.changed(clickAction) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x493) != 1170)) {
            // An empty list ends the restart group immediately, registers ListRestart tag 0 and
            // returns.
            if (list.isEmpty()) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ListRestart(headerMode, index, header, list, iconType, titleOf, subtitleOf, isActive, isAlert, amountOf, openAction, altAction, extraAction, clickAction, i, (byte) 0);
                    return;
                }
                return;
            }
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            // The header appears only when headerMode is -1, and each branch uses its own
            // replace-group key. dirty >> 6 & 0xe shifts header's field (bits 7–9) down to the
            // first field for sectionHeader.
            if (headerMode == -1) {
                composer.startReplaceGroup(576812369);
                TextLabelKt.sectionHeader(header, null, composer, dirty >> 6 & 0xe, 2);
            } else {
                composer.startReplaceGroup(701323867);
            }
            composer.end(false);
            for (Object item : list) {
                boolean active = (Boolean) isActive.invoke(item);
                boolean alert = (Boolean) isAlert.invoke(item);
                long amount = ((Number) amountOf.invoke(item)).longValue();
                // titleOf and subtitleOf are composable and receive their own fields shifted into
                // the second field. Example: titleOf's bits 16–18 >> 12 land at bits 4–6, and
                // subtitleOf's bits 19–21 >> 15 land there as well.
                String title = (String) titleOf.invoke(item, composer, dirty >> 12 & 0x70);
                String subtitle = (String) subtitleOf.invoke(item, composer, dirty >> 15 & 0x70);
                // Each item's click handler is remembered in its own slot. It is rebuilt when
                // clickAction was reported changed ((dirty1 & 0x1c00) == 2048) or when the item
                // itself changed.
                boolean clickChanged = (dirty1 & 0x1c00) == 2048 | composer.changed(item);
                Object onItemClick = composer.rememberedValue();
                if (clickChanged || onItemClick == Composer.EMPTY) {
                    onItemClick = new ListItemClick(clickAction, index, openAction, item, altAction, extraAction);
                    composer.updateRememberedValue(onItemClick);
                }
                ContentSlot3 onRowClick = (ContentSlot3) onItemClick;
                PackedFloats tint;
                // A row that is neither active nor alert gets a null tint. Otherwise
                // StatusColors.colorFor picks a color from both flags, wrapped in PackedFloats,
                // each case in its own replace group.
                if (!active && !alert) {
                    composer.startReplaceGroup(701617622);
                    composer.end(false);
                    tint = null;
                } else {
                    composer.startReplaceGroup(576821153);
                    long color = StatusColors.colorFor(active, alert, composer);
                    composer.end(false);
                    tint = new PackedFloats(color);
                }
                // The amount appears through an AmountLabel lambda in the row's last lambda slot
                // and uses the consumed color scheme.
                TextLabelKt.listItemRow(iconType, title, subtitle, onRowClick, null, null, tint, ComposableLambdas.composableLambda(1080837083, new AmountLabel(amount, colorScheme, (byte) 1), composer), composer,
                        12582918, 48);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListRestart(headerMode, index, header, list, iconType, titleOf, subtitleOf, isActive, isAlert, amountOf, openAction, altAction, extraAction, clickAction, i, (byte) 1);
        }
    }

    /**
     * Shows the briefcase dialog, closed through resourceProvider2. The content lambda gets the
     * world map, selected index, channel, function2, color scheme and both providers. Only
     * worldMap is compared, so the skip bits of the other four come from i.
     */
    public static final void briefcaseScreen(WorldMap worldMap, ComposeFunction function2, Channel channel, ContentSlot3 resourceProvider, ContentSlot3 resourceProvider2, Composer composer, int i) {
        function2.getClass();
        channel.getClass();
        resourceProvider.getClass();
        resourceProvider2.getClass();
        composer.startRestartGroup(1227235729);
        int dirty = i | (composer.changed(worldMap) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            int intValue = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            String title = ComposerUtils.stringResource((StringResource) Texts.briefcaseTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.composableLambda(2049873324, new ContentLambda2(worldMap, intValue, channel, function2, colorScheme, resourceProvider, resourceProvider2), composer);
            TextLabelKt.screenDialog(title, resourceProvider2, IconType.Briefcase, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DelegateLambda(worldMap, function2, channel, resourceProvider, resourceProvider2, i, (byte) 10);
        }
    }

    /**
     * Draws a full-width strip one unit high, filled with the scheme's surface color in a
     * rectangle shape.
     */
    public static final void backgroundBox(int i, Composer composer) {
        composer.startRestartGroup(-1012726485);
        // With no parameters of its own, the second shouldExecute argument is simply i != 0.
        if (composer.shouldExecute(i & 1, i != 0)) {
            ComposeUtils.spacer(composer, ComposeUtils3.background(SizeKt.height(SizeKt.fillMaxWidth(Fill.empty, 1.0F), 1.0F), ((ColorScheme) composer.consume(ThemeLocals.colors)).surface, BoardRules.rectangleShape));
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BackgroundRestart(i);
        }
    }

    /**
     * Shows the graph dialog. Three produced values follow state's graph data, stats data and
     * enabled flag. Once graph data exists, an 880 dialog shows a header lambda and a body that
     * combines a chart, a legend and stats. Until then the function registers a restart and draws
     * nothing.
     */
    public static final void graphScreen(AnimationState state, ContentSlot3 resourceProvider, Composer composer, int i) {
        Object empty = Composer.EMPTY;
        resourceProvider.getClass();
        composer.startRestartGroup(-1623592489);
        int dirty = (composer.changed(state) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int intValue = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            BadgeSource current = state.current;
            States graphData = current != null ? current.graphData : null;
            boolean graphChanged = composer.changed(state);
            Object graphProducer = composer.rememberedValue();
            if (graphChanged || graphProducer == empty) {
                graphProducer = new LazyLambda(state, null, (byte) 3);
                composer.updateRememberedValue(graphProducer);
            }
            ComposeFunction producer = (ComposeFunction) graphProducer;
            // One flag word serves all three producers and moves state's field into produceState's
            // second-argument field. Example: state unchanged gives 2 << 3 = 16.
            int flags = dirty << 3 & 0x70;
            ReadState graphState = MathUtils.produceState(graphData, state, producer, composer, flags);
            BadgeSource current1 = state.current;
            TrackLookup statsData = current1 != null ? current1.statsData : null;
            boolean statsChanged = composer.changed(state);
            Object statsProducer = composer.rememberedValue();
            if (statsChanged || statsProducer == empty) {
                statsProducer = new LazyLambda(state, null, (byte) 5);
                composer.updateRememberedValue(statsProducer);
            }
            Flow statsState = MathUtils.produceState(statsData, state, (ComposeFunction) statsProducer, composer, flags);
            BadgeSource current2 = state.current;
            // Without a current source the enabled flag starts as true, while graph and stats data
            // start as null.
            Boolean enabled = current2 != null ? current2.enabled : true;
            boolean enabledChanged = composer.changed(state);
            Object enabledProducer = composer.rememberedValue();
            if (enabledChanged || enabledProducer == empty) {
                enabledProducer = new LazyLambda(state, null, (byte) 4);
                composer.updateRememberedValue(enabledProducer);
            }
            Flow enabledState = MathUtils.produceState(enabled, state, (ComposeFunction) enabledProducer, composer, flags);
            States value = (States) graphState.getValue();
            // Only graph data decides whether anything is drawn. A null value ends the group with
            // ScreenLambda tag 2 and returns, even if stats or enabled already hold values. All
            // three produceState calls come before this check, so their slots exist on both paths.
            if (value == null) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new ScreenLambda(state, resourceProvider, i, (byte) 2);
                    return;
                }
                return;
            }
            // The legend gets the colors and graph values. The chart also gets the selected index,
            // state and the enabled state object, and the stats lambda gets the graph values with
            // the stats state. GraphBody combines the three as dialog content.
            RestartableLambda legend = ComposableLambdas.composableLambda(1514766331, new SlotLambda(colorScheme, value), composer);
            RestartableLambda chart = ComposableLambdas.composableLambda(-1838630345, new ComposeLambda3((byte) 6, intValue, value, state, colorScheme, enabledState), composer);
            RestartableLambda stats = ComposableLambdas.composableLambda(-1824023989, new SlotLambda(value, statsState, (byte) 8), composer);
            TextLabelKt.screenDialog(ComposerUtils.stringResource((StringResource) TitleLabels.graphTitle.getValue(), composer), resourceProvider, IconType.Graph, 880.0F, false, null, null,
                    ComposableLambdas.composableLambda(-930155813, new ComposeLambda6(value, state, intValue, (byte) 0), composer),
                    ComposableLambdas.composableLambda(-414635364, new GraphBody(chart, legend, stats, (byte) 1), composer), composer, 113274288, 96);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenLambda(state, resourceProvider, i, (byte) 3);
        }
    }

    /**
     * Emits one row node with three text cells: str in a weighted cell, str2 in valueColor, and
     * str3 in the secondary text color, the last two 88 wide. It opens no restart group, so it has
     * no skip logic of its own and is rebuilt with its caller.
     */
    public static final void statRow(ColorScheme colorScheme, String str, String str2, String str3, long j, Composer composer, int i, int i2) {
        // Bits of i2 select defaults. Bit 3 (8) switches to the regular style instead of the
        // emphasized one, and bit 4 (16) replaces j with colorScheme.text. Example: i2 = 24 gives
        // a regular row in plain text color, and i2 = 0 an emphasized row colored j.
        int emphasized = (i2 & 8) != 0 ? 0 : 1;
        long valueColor = (i2 & 0x10) != 0 ? colorScheme.text : j;
        Fill fill = Fill.empty;
        HostContext modifier = SizeKt.fillMaxWidth(fill, 1.0F);
        // Cells are spaced 6 apart and centered vertically. The policy is built before the node
        // opens so it can be set on the node.
        FunctionRef rowPolicy = SurfaceLayouts.rowPolicy(new SurfaceShape(6.0F, true, new Check((byte) 2)), ImageDecoder.centerVertically, composer, 54);
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        HostContext materialized = ArrayUtils.materializeModifier(composer, modifier);
        UiNode.Companion.getClass();
        // Node protocol used throughout this class: start a reusable node, then create it with the
        // constructor while inserting or reuse the existing one. Then set the measure policy,
        // composition locals, compound key hash and materialized modifier. The matching end(true)
        // closes the node, and every child emitted before it belongs to the node.
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(ScopeFunction.constructor);
        } else {
            composer.useNode();
        }
        ComposableUtilsKt.update(ImageDecoder.setMeasurePolicy, composer, rowPolicy);
        ComposableUtilsKt.update(ImageDecoder.setLocals, composer, locals);
        Integer keyHashValue = keyHash;
        ComposableUtilsKt.update(ImageDecoder.setKeyHash, composer, keyHashValue);
        ComposableUtilsKt.applyUpdate(composer, ImageDecoder.keyHashUpdater);
        ComposableUtilsKt.update(ImageDecoder.setModifier, composer, materialized);
        // One style, body with either DurationStrings.emphasized or regular swapped in, is shared
        // by all three cells.
        Style style = Style.copy(TextStyleKt.body, 0L, 0L, emphasized != 0 ? DurationStrings.emphasized : DurationStrings.regular, null, 0L, 0L, null, 16777211);
        TextLabelKt.textCell(str, style, colorScheme.text, new FixedSizeModifier(1.0F, true), null, 0, composer, i & 0xe, 48);
        // Both fixed cells are 88 wide and share the same extra arguments, so the value columns
        // line up across rows.
        TextLabelKt.textCell(str2, style, valueColor, SizeKt.width(fill, 88.0F), new ArrowSpec(6), 1, composer, 199680, 0);
        TextLabelKt.textCell(str3, style, colorScheme.textSecondary, SizeKt.width(fill, 88.0F), new ArrowSpec(6), 1, composer, 199680, 0);
        // Closes the row node; without it the caller's next siblings would be added inside the
        // row.
        composer.end(true);
    }

    /**
     * Draws a progress bar in player i's color for countdown on worldMap. Progress comes from
     * CollectionToArray.progressOf, is clamped at 0, is divided by the countdown's duration and is
     * then clamped to [0, 1].
     */
    public static final void progressRow(WorldMap worldMap, Countdown countdown, int i, Composer composer, int i2) {
        composer.startRestartGroup(-1601477147);
        int dirty = (composer.changed(worldMap) ? 4 : 2) | i2 | (composer.changed(countdown) ? 32 : 16) | (composer.changed(i) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            long progress = CollectionToArray.progressOf(worldMap, countdown, i);
            long clamped = progress < 0L ? 0L : progress;
            long duration = countdown.duration;
            // Example: progress 30 of duration 120 gives 0.25, progress -5 gives 0 and progress
            // 200 gives 1. A duration of 0 or less shows a full bar (1.0) instead of dividing by
            // zero.
            float f = duration > 0L ? MathUtils.coerceIn((float) clamped / duration, 0.0F, 1.0F) : 1.0F;
            HostContext s = Directions.paddingEach(SizeKt.fillMaxWidth(Fill.empty, 1.0F), 46.0F, 0.0F, 0.0F, 2.0F, 6);
            // i serves both as the progressOf argument and as the color index for
            // PatternUtils.playerColor.
            long color = PatternUtils.playerColor(i);
            Renderer.progressBar(f, s, new PackedFloats(color), composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SectionLambda(worldMap, countdown, i, i2);
        }
    }

    /**
     * Shows the flag dialog; the content lambda gets the selected index, world map, color scheme,
     * flag labels and function2. The skip test covers three fields, but only worldMap is compared.
     */
    public static final void flagScreen(WorldMap worldMap, ComposeFunction function2, ContentSlot3 resourceProvider, Composer composer, int i) {
        function2.getClass();
        resourceProvider.getClass();
        composer.startRestartGroup(1723541061);
        int dirty = i | (composer.changed(worldMap) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            int intValue = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            List labels = MathUtils.stringArrayResource((ValueFlow) ListSources.flagLabels.getValue(), composer);
            String title = ComposerUtils.stringResource((StringResource) TitleLabels.flagTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.composableLambda(169507680, new ComposeLambda3((byte) 7, intValue, worldMap, colorScheme, labels, function2), composer);
            TextLabelKt.screenDialog(title, resourceProvider, IconType.Flag, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentWrapper(worldMap, function2, resourceProvider, i, (byte) 1);
        }
    }

    /**
     * Shows the factory dialog with a remembered boolean state. The content gets that state with
     * worldMap, the current locale, channel, selected index, resourceProvider and function2.
     */
    public static final void factoryScreen(WorldMap worldMap, ComposeFunction function2, Channel channel, ContentSlot3 resourceProvider, Composer composer, int i) {
        function2.getClass();
        channel.getClass();
        resourceProvider.getClass();
        composer.startRestartGroup(1966796672);
        int dirty = i | (composer.changed(worldMap) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            int intValue = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            String locale = ComposerUtils.currentLocale(composer);
            Object remembered = composer.rememberedValue();
            // The state is created false only while the slot is empty, so it keeps its value
            // across runs even when worldMap changes.
            if (remembered == Composer.EMPTY) {
                remembered = StateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            Flow flow = (Flow) remembered;
            String title = ComposerUtils.stringResource((StringResource) HeaderLabels.factoryTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.composableLambda(17391877, new ContentLambda2(worldMap, locale, channel, intValue, resourceProvider, flow, function2, (byte) 3), composer);
            TextLabelKt.screenDialog(title, resourceProvider, IconType.Factory, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentHolder2((byte) 7, i, worldMap, function2, channel, resourceProvider);
        }
    }

    /**
     * Shows the folder dialog for list. A remembered state, null at first, goes to the Entries
     * lambda together with str, the colors, the list and both channels.
     */
    public static final void folderScreen(List list, String str, Channel channel, Channel channel2, ContentSlot3 resourceProvider, Composer composer, int i) {
        list.getClass();
        channel.getClass();
        channel2.getClass();
        resourceProvider.getClass();
        composer.startRestartGroup(1382831786);
        // str is compared by instance and list and channel by changed(); the fields of channel2
        // and resourceProvider come from i.
        int dirty = i | (composer.changed(list) ? 4 : 2) | (composer.changedInstance(str) ? 32 : 16) | (composer.changed(channel) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.EMPTY) {
                remembered = StateKt.mutableStateOf(null);
                composer.updateRememberedValue(remembered);
            }
            Flow flow = (Flow) remembered;
            String title = ComposerUtils.stringResource((StringResource) HeaderLabels.folderTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.composableLambda(-566573009, new Entries(str, colorScheme, list, channel, channel2, flow), composer);
            TextLabelKt.screenDialog(title, resourceProvider, IconType.Folder, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DelegateLambda(list, str, channel, channel2, resourceProvider, i, (byte) 9);
        }
    }

    /**
     * Builds the main menu dialog from two MenuItem lists, a top list of game actions and a list
     * of screens; each item pairs a label, an icon, a boolean flag and its callback. Optional
     * entries are built as null and removed by listOfNotNull. The exit entry shows a confirm label
     * while a remembered boolean state is true.
     */
    public static final void menuScreen(boolean saved, boolean canSave, ContentSlot3 onLand, ContentSlot3 onSave, ContentSlot3 onOpen, ContentSlot3 onNew, ContentSlot3 onPeople, ContentSlot3 onSettings, ContentSlot3 onMap,
            ContentSlot3 onGraph, ContentSlot3 onTrain, ContentSlot3 onFactory, ContentSlot3 onBriefcase, ContentSlot3 onMoney, ContentSlot3 onFlag, ContentSlot3 onPackage, ContentSlot3 onNewspaper, ContentSlot3 onExit, ContentSlot3 onClose, Composer composer,
            int i) {
        // Every callback except onLand, onPeople and onPackage must be non-null. Those three are
        // optional, and a null one hides its entry.
        onSave.getClass();
        onOpen.getClass();
        onNew.getClass();
        onSettings.getClass();
        onMap.getClass();
        onGraph.getClass();
        onTrain.getClass();
        onFactory.getClass();
        onBriefcase.getClass();
        onMoney.getClass();
        onFlag.getClass();
        onNewspaper.getClass();
        onExit.getClass();
        onClose.getClass();
        composer.startRestartGroup(176312454);
        // The first word compares only saved, canSave, onLand, onSave and onPeople. The second
        // compares onPackage and onExit, and 0x6186db6 fixes its other fields.
        int dirty = i | (composer.changed(saved) ? 4 : 2) | (composer.changed(canSave) ? 32 : 16) | (composer.changed(onLand) ? 256 : 128) | (composer.changed(onSave) ? 2048 : 1024)
                | (composer.changed(onPeople) ? 1048576 : 524288);
        int dirty1 = (composer.changed(onPackage) ? 131072 : 65536) | 0x6186db6 | (composer.changed(onExit) ? 8388608 : 4194304);
        // The second argument is false only when bit 0 is clear and both words match their
        // patterns of low bits set for every field.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (0x2492493 & dirty1) != 38347922)) {
            boolean hasLand;
            // hasLand records whether a land callback was supplied. It hides open, new and people,
            // and it is a key of the exit action.
            if (onLand != null) {
                hasLand = true;
            } else {
                hasLand = false;
            }
            // The exit-confirm state is created only while its slot is empty, so it keeps its
            // value when any parameter changes.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (remembered == empty) {
                remembered = StateKt.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            Flow confirmExit = (Flow) remembered;
            MenuItem landItem;
            if (onLand == null) {
                // Each optional item uses one replace-group key when present and another when
                // absent (-220107866 vs -220107867), so the two cases never share group slots.
                composer.startReplaceGroup(-220107867);
                composer.end(false);
                landItem = null;
            } else {
                composer.startReplaceGroup(-220107866);
                landItem = new MenuItem(ComposerUtils.stringResource((StringResource) GeneralLabels.landTitle.getValue(), composer), IconType.Land, false, onLand);
                composer.end(false);
            }
            MenuItem saveItem;
            if (canSave) {
                composer.startReplaceGroup(1932565901);
                // The save entry exists only when canSave is true. Its label is the saved text
                // when saved is true and the save text otherwise, and its flag is !saved. Example:
                // canSave true and saved false gives the save label with the flag set.
                saveItem = new MenuItem(ComposerUtils.stringResource(saved ? (StringResource) CountResources.savedLabel.getValue() : (StringResource) CountResources.saveLabel.getValue(), composer), IconType.Save, !saved, onSave);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-219894153);
                composer.end(false);
                saveItem = null;
            }
            MenuItem openItem;
            // Open and new appear only without a land callback, and people also needs onPeople;
            // when onLand is set, all three are null.
            if (!hasLand) {
                composer.startReplaceGroup(1932570224);
                openItem = new MenuItem(ComposerUtils.stringResource((StringResource) HeaderLabels.folderTitle.getValue(), composer), IconType.Folder, false, onOpen);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-219788009);
                composer.end(false);
                openItem = null;
            }
            MenuItem newItem;
            if (!hasLand) {
                composer.startReplaceGroup(1932573649);
                newItem = new MenuItem(ComposerUtils.stringResource((StringResource) MenuLabels.newGameLabel.getValue(), composer), IconType.Plus, false, onNew);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-219680873);
                composer.end(false);
                newItem = null;
            }
            MenuItem peopleItem;
            if (!hasLand && onPeople != null) {
                composer.startReplaceGroup(1932577786);
                peopleItem = new MenuItem(ComposerUtils.stringResource((StringResource) MenuLabels.peopleLabel.getValue(), composer), IconType.People, false, onPeople);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-219543977);
                composer.end(false);
                peopleItem = null;
            }
            MenuItem settingsItem = new MenuItem(ComposerUtils.stringResource((StringResource) SettingLabels.settingsTitle.getValue(), composer), IconType.Gear, false, onSettings);
            // Both the exit label and the exit item's flag read the confirm state, so they change
            // together.
            String exitLabel = ComposerUtils.stringResource(((Boolean) confirmExit.getValue()).booleanValue() ? (StringResource) HeaderLabels.confirmExitLabel.getValue()
                    : (StringResource) SettingLabels.exitLabel.getValue(), composer);
            boolean confirming = (Boolean) confirmExit.getValue();
            // The exit action holds hasLand, onExit and the confirm state. It is rebuilt when
            // hasLand changed or when onExit was reported changed ((dirty1 & 0x1c00000) ==
            // 8388608).
            boolean exitChanged = composer.changed(hasLand) | (dirty1 & 0x1c00000) == 8388608;
            Object exitAction = composer.rememberedValue();
            if (exitChanged || exitAction == empty) {
                exitAction = new ExitAction(hasLand, onExit, confirmExit, (byte) 1);
                composer.updateRememberedValue(exitAction);
            }
            // Array positions fix the display order: land, save, open, new, people, settings,
            // exit. exitItem is built before slots 5 and 6 are filled but lands after settings.
            MenuItem[] topItems = new MenuItem[7];
            topItems[0] = landItem;
            topItems[1] = saveItem;
            topItems[2] = openItem;
            topItems[3] = newItem;
            topItems[4] = peopleItem;
            ContentSlot3 onExitClick = (ContentSlot3) exitAction;
            MenuItem exitItem = new MenuItem(exitLabel, IconType.Exit, confirming, onExitClick);
            topItems[5] = settingsItem;
            topItems[6] = exitItem;
            // Example: no land callback, canSave true and onPeople null give save, open, new,
            // settings, exit: five items.
            ArrayList topList = ArrayUtils.listOfNotNull(topItems);
            MenuItem mapItem = new MenuItem(ComposerUtils.stringResource((StringResource) MapLabels.mapTitle.getValue(), composer), IconType.Map, false, onMap);
            MenuItem graphItem = new MenuItem(ComposerUtils.stringResource((StringResource) TitleLabels.graphTitle.getValue(), composer), IconType.Graph, false, onGraph);
            MenuItem trainItem = new MenuItem(ComposerUtils.stringResource((StringResource) IconResources.trainTitle.getValue(), composer), IconType.Train, false, onTrain);
            MenuItem factoryItem = new MenuItem(ComposerUtils.stringResource((StringResource) HeaderLabels.factoryTitle.getValue(), composer), IconType.Factory, false, onFactory);
            MenuItem briefcaseItem = new MenuItem(ComposerUtils.stringResource((StringResource) Texts.briefcaseTitle.getValue(), composer), IconType.Briefcase, false, onBriefcase);
            MenuItem moneyItem = new MenuItem(ComposerUtils.stringResource((StringResource) SettingLabels.moneyTitle.getValue(), composer), IconType.Money, false, onMoney);
            MenuItem flagItem = new MenuItem(ComposerUtils.stringResource((StringResource) TitleLabels.flagTitle.getValue(), composer), IconType.Flag, false, onFlag);
            MenuItem packageItem;
            if (onPackage == null) {
                composer.startReplaceGroup(-218552473);
                composer.end(false);
                packageItem = null;
            } else {
                composer.startReplaceGroup(-218552472);
                packageItem = new MenuItem(ComposerUtils.stringResource((StringResource) Texts.packageTitle.getValue(), composer), IconType.Package, false, onPackage);
                composer.end(false);
            }
            // The screen entries run map, graph, train, factory, briefcase, money, flag, package,
            // newspaper. Only package can be null, so the list holds eight or nine items.
            MenuItem[] screenItems = new MenuItem[9];
            MenuItem newspaperItem = new MenuItem(ComposerUtils.stringResource((StringResource) GeneralLabels.newspaperTitle.getValue(), composer), IconType.Newspaper, false, onNewspaper);
            screenItems[0] = mapItem;
            screenItems[1] = graphItem;
            screenItems[2] = trainItem;
            screenItems[3] = factoryItem;
            screenItems[4] = briefcaseItem;
            screenItems[5] = moneyItem;
            screenItems[6] = flagItem;
            screenItems[7] = packageItem;
            screenItems[8] = newspaperItem;
            ArrayList screenList = ArrayUtils.listOfNotNull(screenItems);
            String title = ComposerUtils.stringResource((StringResource) MenuLabels.menuTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.composableLambda(475121675, new SlotLambda(topList, screenList, (byte) 9), composer);
            // The menu closes through onClose, and a single SlotLambda receives both lists.
            TextLabelKt.screenDialog(title, onClose, IconType.Menu, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MenuRestart(saved, canSave, onLand, onSave, onOpen, onNew, onPeople, onSettings, onMap, onGraph, onTrain, onFactory, onBriefcase, onMoney, onFlag, onPackage, onNewspaper, onExit,
                    onClose, i);
        }
    }

    /**
     * Draws arrayList on a clipped canvas in the theme colors. The draw callback is rebuilt when
     * the list changes or when the color-scheme instance changes.
     */
    public static final void listPanel(ArrayList arrayList, HostContext modifier, Composer composer, int i) {
        composer.startRestartGroup(-1617456878);
        int dirty = (composer.changed(arrayList) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            HostContext clipped = Defaults.clipped(modifier);
            boolean drawChanged = composer.changed(arrayList) | composer.changedInstance(colorScheme);
            Object draw = composer.rememberedValue();
            if (drawChanged || draw == Composer.EMPTY) {
                draw = new HostLambda(arrayList, colorScheme, (byte) 3);
                composer.updateRememberedValue(draw);
            }
            Directions.canvas(clipped, (Channel) draw, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SlotLambda(arrayList, modifier, i, (byte) 3);
        }
    }

    /**
     * Lays out a full screen: a background in the scheme's background color, inset by the safe
     * drawing area plus 16 of padding. A ShimmerPlaceholder lambda inside a container places the
     * top bar, title, subtitle, the three columns and the bottom bar.
     */
    public static final void screenScaffold(ComposeFunction topBar, ComposeFunction title, ComposeFunction subtitle, ComposeFunction leftColumn, ComposeFunction middleColumn, ComposeFunction rightColumn, ComposeFunction bottomBar, Composer composer, int i) {
        composer.startRestartGroup(1243627418);
        // No parameter is compared here, so skipping depends only on i: (i & 0x92493) must equal
        // 0x92492, meaning every one of the seven fields has its low bit set and bit 0 is clear.
        // newGameScreen's flags 1797558 (0x1B6DB6) match that pattern.
        if (composer.shouldExecute(i & 1, (i & 0x92493) != 599186)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            HostContext background = ComposeUtils3.background(SizeKt.fillMaxSizeModifier, colorScheme.background, BoardRules.rectangleShape);
            WeakHashMap instances = CacheHolder.instances;
            BoardRules.container(Directions.padding(ComposeUtils3.windowInsetsPadding(background, ComposeUtils.windowInsets(composer).safeDrawing), 16.0F), null,
                    ComposableLambdas.composableLambda(1385241732, new ShimmerPlaceholder(title, bottomBar, topBar, subtitle, rightColumn, leftColumn, middleColumn), composer), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentLambdaRest(topBar, title, subtitle, leftColumn, middleColumn, rightColumn, bottomBar, i);
        }
    }

    /**
     * Fills the width inside a weighted container and passes the four slot lambdas, compact, and a
     * defaulted flag to PaneContent. defaulted is true when bit 1 of i is clear. No restart group
     * is opened.
     */
    public static final void pane(ComposeFunction first, ComposeFunction second, ComposeFunction third, ComposeFunction fourth, boolean compact, Composer composer, int i) {
        boolean defaulted = (i & 2) == 0;
        BoardRules.container(SizeKt.fillMaxWidth(new FixedSizeModifier(1.0F, true), 1.0F), null, ComposableLambdas.composableLambda(1954013666, new PaneContent(defaulted, compact, first, second, third, fourth), composer), composer,
                3072, 6);
    }

    /**
     * Collects new-game options in remembered states and rebuilds a GameOptions from them on each
     * run. It filters and validates the addons and keeps a preview updated from the options, then
     * lays everything out with screenScaffold. OptionsActions is given onBack, busy, the
     * validation error, onStart, the full options and the enabled addons.
     */
    public static final void newGameScreen(List addons, ComposeFunction onStart, ContentSlot3 onBack, boolean busy, Composer composer, int i) {
        onStart.getClass();
        onBack.getClass();
        composer.startRestartGroup(-1388277441);
        // Only addons, onStart and busy are compared. busy uses the fourth field (2048/1024)
        // because onBack sits third.
        int dirty = i | (composer.changed(addons) ? 4 : 2) | (composer.changed(onStart) ? 32 : 16) | (composer.changed(busy) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            // Each remembered value below is created only while its slot is empty. Reordering,
            // adding or removing one shifts every later slot and hands stored states to the wrong
            // variables.
            Object rememberedWidth = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // First-run values: width and height 256, mixed mode, start year 1850 and density 28.
            // The first four levels start at 1, 2, 2, 2 and the limit at 10, with fifth and
            // seventh levels 1 and sixth level 2. Pace is normal, no extra option is set, every
            // toggle is true and no addon id is disabled.
            IntState mapWidth = (IntState) (rememberedWidth == empty ? StateFactory.rememberIntState(256, composer) : rememberedWidth);
            Object rememberedHeight = composer.rememberedValue();
            IntState mapHeight = (IntState) (rememberedHeight == empty ? StateFactory.rememberIntState(256, composer) : rememberedHeight);
            Object rememberedMix = composer.rememberedValue();
            if (rememberedMix == empty) {
                rememberedMix = StateKt.mutableStateOf(MixOption.MIXED);
                composer.updateRememberedValue(rememberedMix);
            }
            Flow mixMode = (Flow) rememberedMix;
            Object rememberedYear = composer.rememberedValue();
            IntState startYear = (IntState) (rememberedYear == empty ? StateFactory.rememberIntState(1850, composer) : rememberedYear);
            Object rememberedSeed = composer.rememberedValue();
            if (rememberedSeed == empty) {
                // The seed is drawn from RandomSource.standard once, when the slot is empty, and
                // the stored LongState is reused afterwards.
                long initialSeed = RandomSource.standard.nextLong();
                rememberedSeed = new LongState(initialSeed);
                composer.updateRememberedValue(rememberedSeed);
            }
            LongState seed = (LongState) rememberedSeed;
            Object rememberedDensity = composer.rememberedValue();
            IntState density = (IntState) (rememberedDensity == empty ? StateFactory.rememberIntState(28, composer) : rememberedDensity);
            Object rememberedFirstLevel = composer.rememberedValue();
            IntState firstLevel = (IntState) (rememberedFirstLevel == empty ? StateFactory.rememberIntState(1, composer) : rememberedFirstLevel);
            Object rememberedSecondLevel = composer.rememberedValue();
            IntState secondLevel = (IntState) (rememberedSecondLevel == empty ? StateFactory.rememberIntState(2, composer) : rememberedSecondLevel);
            Object rememberedThirdLevel = composer.rememberedValue();
            IntState thirdLevel = (IntState) (rememberedThirdLevel == empty ? StateFactory.rememberIntState(2, composer) : rememberedThirdLevel);
            Object rememberedFourthLevel = composer.rememberedValue();
            IntState fourthLevel = (IntState) (rememberedFourthLevel == empty ? StateFactory.rememberIntState(2, composer) : rememberedFourthLevel);
            Object rememberedFirstEnabled = composer.rememberedValue();
            if (rememberedFirstEnabled == empty) {
                rememberedFirstEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedFirstEnabled);
            }
            Flow firstEnabled = (Flow) rememberedFirstEnabled;
            Object rememberedSecondEnabled = composer.rememberedValue();
            if (rememberedSecondEnabled == empty) {
                rememberedSecondEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedSecondEnabled);
            }
            Flow secondEnabled = (Flow) rememberedSecondEnabled;
            Object rememberedThirdEnabled = composer.rememberedValue();
            if (rememberedThirdEnabled == empty) {
                rememberedThirdEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedThirdEnabled);
            }
            Flow thirdEnabled = (Flow) rememberedThirdEnabled;
            Object rememberedFifthLevel = composer.rememberedValue();
            IntState fifthLevel = (IntState) (rememberedFifthLevel == empty ? StateFactory.rememberIntState(1, composer) : rememberedFifthLevel);
            Object rememberedFourthEnabled = composer.rememberedValue();
            if (rememberedFourthEnabled == empty) {
                rememberedFourthEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedFourthEnabled);
            }
            Flow fourthEnabled = (Flow) rememberedFourthEnabled;
            Object rememberedLimit = composer.rememberedValue();
            IntState limit = (IntState) (rememberedLimit == empty ? StateFactory.rememberIntState(10, composer) : rememberedLimit);
            Object rememberedSixthLevel = composer.rememberedValue();
            IntState sixthLevel = (IntState) (rememberedSixthLevel == empty ? StateFactory.rememberIntState(2, composer) : rememberedSixthLevel);
            Object rememberedPace = composer.rememberedValue();
            if (rememberedPace == empty) {
                rememberedPace = StateKt.mutableStateOf(PaceOption.NORMAL);
                composer.updateRememberedValue(rememberedPace);
            }
            Flow pace = (Flow) rememberedPace;
            Object rememberedExtra = composer.rememberedValue();
            if (rememberedExtra == empty) {
                rememberedExtra = StateKt.mutableStateOf(ExtraOption.NONE);
                composer.updateRememberedValue(rememberedExtra);
            }
            Flow extra = (Flow) rememberedExtra;
            Object rememberedSeventhLevel = composer.rememberedValue();
            IntState seventhLevel = (IntState) (rememberedSeventhLevel == empty ? StateFactory.rememberIntState(1, composer) : rememberedSeventhLevel);
            Object rememberedFifthEnabled = composer.rememberedValue();
            if (rememberedFifthEnabled == empty) {
                rememberedFifthEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedFifthEnabled);
            }
            Flow fifthEnabled = (Flow) rememberedFifthEnabled;
            Object rememberedSixthEnabled = composer.rememberedValue();
            if (rememberedSixthEnabled == empty) {
                rememberedSixthEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedSixthEnabled);
            }
            Flow sixthEnabled = (Flow) rememberedSixthEnabled;
            Object rememberedSeventhEnabled = composer.rememberedValue();
            if (rememberedSeventhEnabled == empty) {
                rememberedSeventhEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedSeventhEnabled);
            }
            Flow seventhEnabled = (Flow) rememberedSeventhEnabled;
            Object rememberedEighthEnabled = composer.rememberedValue();
            if (rememberedEighthEnabled == empty) {
                rememberedEighthEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedEighthEnabled);
            }
            Flow eighthEnabled = (Flow) rememberedEighthEnabled;
            Object rememberedNinthEnabled = composer.rememberedValue();
            if (rememberedNinthEnabled == empty) {
                rememberedNinthEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedNinthEnabled);
            }
            Flow ninthEnabled = (Flow) rememberedNinthEnabled;
            Object rememberedTenthEnabled = composer.rememberedValue();
            if (rememberedTenthEnabled == empty) {
                rememberedTenthEnabled = StateKt.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(rememberedTenthEnabled);
            }
            Flow tenthEnabled = (Flow) rememberedTenthEnabled;
            Object rememberedDisabled = composer.rememberedValue();
            if (rememberedDisabled == empty) {
                rememberedDisabled = StateKt.mutableStateOf(EmptySet.INSTANCE);
                composer.updateRememberedValue(rememberedDisabled);
            }
            Flow disabledIds = (Flow) rememberedDisabled;
            // The sixth toggle's position gets true only when the fifth toggle is also on.
            // Example: fifth false with sixth true passes false.
            GameOptions options = new GameOptions(mapWidth.getIntValue(), mapHeight.getIntValue(), seed.longValue(), startYear.getIntValue(), (MixOption) mixMode.getValue(), density.getIntValue(), firstLevel.getIntValue(), secondLevel.getIntValue(), thirdLevel.getIntValue(),
                    fourthLevel.getIntValue(), ((Boolean) firstEnabled.getValue()).booleanValue(), ((Boolean) fourthEnabled.getValue()).booleanValue(),
                    limit.getIntValue(), sixthLevel.getIntValue(), ((Boolean) secondEnabled.getValue()).booleanValue(), fifthLevel.getIntValue(), (PaceOption) pace.getValue(),
                    (ExtraOption) extra.getValue(), ((Boolean) thirdEnabled.getValue()).booleanValue(), seventhLevel.getIntValue(),
                    ((Boolean) fifthEnabled.getValue()).booleanValue(),
                    ((Boolean) sixthEnabled.getValue()).booleanValue() && ((Boolean) fifthEnabled.getValue()).booleanValue(),
                    ((Boolean) eighthEnabled.getValue()).booleanValue(), ((Boolean) seventhEnabled.getValue()).booleanValue(),
                    ((Boolean) ninthEnabled.getValue()).booleanValue(), ((Boolean) tenthEnabled.getValue()).booleanValue());
            // The preview works from GameOptions.copy(options, 0, 66387967) rather than from
            // options, and that copy keys the preview effect below.
            GameOptions previewOptions = GameOptions.copy(options, 0, 66387967);
            // Keeps addons in their given order, minus those whose id is in the disabled set. With
            // the initial empty set every addon is kept.
            ArrayList enabledAddons = new ArrayList<>();
            Iterator iterator = addons.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                Addon addon = (Addon) element;
                if (!((Set) disabledIds.getValue()).contains(addon.id)) {
                    enabledAddons.add(element);
                }
            }
            boolean addonsChanged = composer.changedInstance(enabledAddons);
            Object validation = composer.rememberedValue();
            // Runs when enabledAddons is reported changed or the slot is empty. It validates the
            // base content followed by the enabled addons and stores null on success. On
            // ValidationException it stores the first message, or null if there is none.
            if (addonsChanged || validation == empty) {
                try {
                    if (false) {
                        throw (ValidationException) null;
                    }
                    ContentType defaultType = ContentTypes.defaultType;
                    Set defaultIds = BaseContent.defaultIds;
                    NumberFormatKt.validate(CollectionUtils.plus(ArrayUtils.listOf(BaseContent.base()), enabledAddons));
                    validation = null;
                } catch (ValidationException exception) {
                    validation = (String) CollectionUtils.firstOrNull(exception.messages);
                }
                composer.updateRememberedValue(validation);
            }
            String error = (String) validation;
            // The scope from Scopes.rememberScope goes only to the first options column.
            UiScope coroutineScope = Scopes.rememberScope(composer);
            Object rememberedPreview = composer.rememberedValue();
            if (rememberedPreview == empty) {
                rememberedPreview = StateKt.mutableStateOf(null);
                composer.updateRememberedValue(rememberedPreview);
            }
            // The preview starts null. OptionsEffect gets the width and height states, the preview
            // options and this state, and is rebuilt and relaunched when previewOptions changes.
            Flow preview = (Flow) rememberedPreview;
            boolean optionsChanged = composer.changed(previewOptions);
            Object effect = composer.rememberedValue();
            if (optionsChanged || effect == empty) {
                effect = new OptionsEffect(mapWidth, mapHeight, previewOptions, preview, null);
                composer.updateRememberedValue(effect);
            }
            ComposeUtils2.launchedEffect((ComposeFunction) effect, composer, previewOptions);
            // One seed label string feeds both the top bar and the seed row.
            String seedLabel = ComposerUtils.stringResource((StringResource) MenuLabels.seedLabel.getValue(), composer);
            RestartableLambda header = ComposableLambdas.composableLambda(237549471, new HeaderSlot(busy, colorScheme, (byte) 6), composer);
            RestartableLambda topBar = ComposableLambdas.composableLambda(-1674711412, new OptionsHeader(colorScheme, seedLabel, seed, preview, mapWidth, mapHeight), composer);
            RestartableLambda seedRow = ComposableLambdas.composableLambda(-893220745, new OptionsSeed(colorScheme, seed, seedLabel), composer);
            List kindLabels = MathUtils.stringArrayResource((ValueFlow) ListSources.kindLabels.getValue(), composer);
            List presetLabels = MathUtils.stringArrayResource((ValueFlow) ListSources.presetLabels.getValue(), composer);
            List modeLabels = MathUtils.stringArrayResource((ValueFlow) ListSources.modeLabels.getValue(), composer);
            List paceLabels = MathUtils.stringArrayResource((ValueFlow) ListSources.paceLabels.getValue(), composer);
            String locale = ComposerUtils.currentLocale(composer);
            // OptionsHeader fills the top bar, HeaderSlot with busy the title, and the seed row
            // the subtitle. The three columns take the mix, size and first two levels; then year,
            // density, pace, limit and the remaining levels; then addons, the error, the extra
            // option and every toggle. OptionsActions takes the bottom slot.
            screenScaffold(topBar, header, seedRow,
                    ComposableLambdas.composableLambda(-259864970, new OptionsColumn(colorScheme, mixMode, kindLabels, coroutineScope, mapHeight, mapWidth, firstLevel, presetLabels, secondLevel, modeLabels), composer),
                    ComposableLambdas.composableLambda(-1244040097, new OptionsColumn(startYear, density, thirdLevel, paceLabels, fourthLevel, sixthLevel, fifthLevel, limit, colorScheme, pace), composer),
                    ComposableLambdas.composableLambda(1553928304,
                            new OptionsToggles(addons, colorScheme, error, extra, seventhLevel, firstEnabled, fourthEnabled, secondEnabled, thirdEnabled, fifthEnabled, sixthEnabled, seventhEnabled, eighthEnabled, ninthEnabled, tenthEnabled, locale, disabledIds), composer),
                    ComposableLambdas.composableLambda(1038976832, new OptionsActions(onBack, busy, error, onStart, options, enabledAddons), composer), composer, 1797558);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new NewGameRestart(addons, onStart, onBack, busy, i);
        }
    }

    /**
     * Emits four rows of layer toggles for z: first with second, third with fourth, fifth with
     * sixth, then seventh beside an empty spacer. Each toggle shows a current value and gets a
     * remembered ToggleLambda with a distinct byte tag, 4 through 10.
     */
    public static final void notificationToggles(GameSettings z, Composer composer, int i) {
        composer.startRestartGroup(-844666787);
        int dirty;
        // When the caller left z's field empty ((i & 6) == 0), z is compared here; otherwise the
        // caller's bits are used.
        if ((i & 6) == 0) {
            dirty = i | (composer.changed(z) ? 4 : 2);
        } else {
            dirty = i;
        }
        // Skipping needs bit 0 clear and z's lowest field bit set ((dirty & 3) == 2).
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Fill fill = Fill.empty;
            // Each row is full width with an intrinsic-height modifier, 8 spacing and top
            // alignment. Every toggle gets weight 1 and fill-max-height, so the two toggles in a
            // row split the width.
            HostContext rowModifier = Directions.intrinsicHeight(SizeKt.fillMaxWidth(fill, 1.0F));
            SurfaceShape spacing = new SurfaceShape(8.0F, true, new Check((byte) 2));
            VerticalBias top = ImageDecoder.top;
            FunctionRef rowPolicy = SurfaceLayouts.rowPolicy(spacing, top, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            HostContext materialized = ArrayUtils.materializeModifier(composer, rowModifier);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 constructor = ScopeFunction.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ImageDecoder.setMeasurePolicy;
            ComposableUtilsKt.update(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ImageDecoder.setLocals;
            ComposableUtilsKt.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ImageDecoder.setKeyHash;
            ComposableUtilsKt.update(setKeyHash, composer, keyHashValue);
            KeyHashSetter keyHashUpdater = ImageDecoder.keyHashUpdater;
            ComposableUtilsKt.applyUpdate(composer, keyHashUpdater);
            NodeSetter setModifier = ImageDecoder.setModifier;
            ComposableUtilsKt.update(setModifier, composer, materialized);
            String E = ComposerUtils.stringResource((StringResource) TitleLabels.firstLayerLabel.getValue(), composer);
            boolean booleanValue = (Boolean) z.firstLayer.getValue();
            Tween mVar = Tween.instance;
            HostContext weighted = mVar.weight(fill, 1.0F);
            Locals fillHeight = SizeKt.fillMaxHeightModifier;
            HostContext s3 = weighted.then(fillHeight);
            // Every toggle handler is rebuilt when z changes. All rows are always emitted, so the
            // remembered reads come in the same order on every run.
            boolean changed1 = composer.changed(z);
            Object Q = composer.rememberedValue();
            Object emptyMarker = Composer.EMPTY;
            if (changed1 || Q == emptyMarker) {
                Q = new ToggleLambda(z, (byte) 4);
                composer.updateRememberedValue(Q);
            }
            TextLabelKt.toggleRow(E, booleanValue, s3, (Channel) Q, composer, 0);
            String E2 = ComposerUtils.stringResource((StringResource) HeaderLabels.secondLayerLabel.getValue(), composer);
            boolean booleanValue2 = (Boolean) z.secondLayer.getValue();
            HostContext s4 = mVar.weight(fill, 1.0F).then(fillHeight);
            boolean changed2 = composer.changed(z);
            Object Q2 = composer.rememberedValue();
            if (changed2 || Q2 == emptyMarker) {
                Q2 = new ToggleLambda(z, (byte) 5);
                composer.updateRememberedValue(Q2);
            }
            TextLabelKt.toggleRow(E2, booleanValue2, s4, (Channel) Q2, composer, 0);
            // Closes the first row before the second opens. The later rows use
            // HashUtils.setKeyHash in place of the separate key-hash update and applyUpdate calls.
            composer.end(true);
            HostContext s5 = Directions.intrinsicHeight(SizeKt.fillMaxWidth(fill, 1.0F));
            FunctionRef rowPolicy2 = SurfaceLayouts.rowPolicy(new SurfaceShape(8.0F, true, new Check((byte) 2)), top, composer, 6);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
            HostContext s6 = ArrayUtils.materializeModifier(composer, s5);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposableUtilsKt.update(setMeasurePolicy, composer, rowPolicy2);
            ComposableUtilsKt.update(setLocals, composer, locals2);
            HashUtils.setKeyHash(keyHash2, composer, setKeyHash, composer, keyHashUpdater);
            ComposableUtilsKt.update(setModifier, composer, s6);
            String E3 = ComposerUtils.stringResource((StringResource) SettingLabels.thirdLayerLabel.getValue(), composer);
            boolean booleanValue3 = (Boolean) z.thirdLayer.getValue();
            HostContext s7 = mVar.weight(fill, 1.0F).then(fillHeight);
            boolean changed3 = composer.changed(z);
            Object Q3 = composer.rememberedValue();
            if (changed3 || Q3 == emptyMarker) {
                Q3 = new ToggleLambda(z, (byte) 6);
                composer.updateRememberedValue(Q3);
            }
            TextLabelKt.toggleRow(E3, booleanValue3, s7, (Channel) Q3, composer, 0);
            String E4 = ComposerUtils.stringResource((StringResource) IconResources.fourthLayerLabel.getValue(), composer);
            boolean booleanValue4 = (Boolean) z.fourthLayer.getValue();
            HostContext s8 = mVar.weight(fill, 1.0F).then(fillHeight);
            boolean changed4 = composer.changed(z);
            Object Q4 = composer.rememberedValue();
            if (changed4 || Q4 == emptyMarker) {
                Q4 = new ToggleLambda(z, (byte) 7);
                composer.updateRememberedValue(Q4);
            }
            TextLabelKt.toggleRow(E4, booleanValue4, s8, (Channel) Q4, composer, 0);
            composer.end(true);
            HostContext s9 = Directions.intrinsicHeight(SizeKt.fillMaxWidth(fill, 1.0F));
            FunctionRef rowPolicy3 = SurfaceLayouts.rowPolicy(new SurfaceShape(8.0F, true, new Check((byte) 2)), top, composer, 6);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals3 = composer.currentCompositionLocalMap();
            HostContext s10 = ArrayUtils.materializeModifier(composer, s9);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposableUtilsKt.update(setMeasurePolicy, composer, rowPolicy3);
            ComposableUtilsKt.update(setLocals, composer, locals3);
            HashUtils.setKeyHash(keyHash3, composer, setKeyHash, composer, keyHashUpdater);
            ComposableUtilsKt.update(setModifier, composer, s10);
            String E5 = ComposerUtils.stringResource((StringResource) CountResources.fifthLayerLabel.getValue(), composer);
            // The fifth and seventh toggles read computed values from isFifthLayerShown and
            // isSeventhLayerShown; the others read state fields directly.
            boolean c = z.isFifthLayerShown();
            HostContext s11 = mVar.weight(fill, 1.0F).then(fillHeight);
            boolean changed5 = composer.changed(z);
            Object Q5 = composer.rememberedValue();
            if (changed5 || Q5 == emptyMarker) {
                Q5 = new ToggleLambda(z, (byte) 8);
                composer.updateRememberedValue(Q5);
            }
            TextLabelKt.toggleRow(E5, c, s11, (Channel) Q5, composer, 0);
            String E6 = ComposerUtils.stringResource((StringResource) CountResources.sixthLayerLabel.getValue(), composer);
            boolean booleanValue5 = (Boolean) z.sixthLayer.getValue();
            HostContext s12 = mVar.weight(fill, 1.0F).then(fillHeight);
            boolean changed6 = composer.changed(z);
            Object Q6 = composer.rememberedValue();
            if (changed6 || Q6 == emptyMarker) {
                Q6 = new ToggleLambda(z, (byte) 9);
                composer.updateRememberedValue(Q6);
            }
            TextLabelKt.toggleRow(E6, booleanValue5, s12, (Channel) Q6, composer, 0);
            composer.end(true);
            HostContext s13 = Directions.intrinsicHeight(SizeKt.fillMaxWidth(fill, 1.0F));
            FunctionRef rowPolicy4 = SurfaceLayouts.rowPolicy(new SurfaceShape(8.0F, true, new Check((byte) 2)), top, composer, 6);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals4 = composer.currentCompositionLocalMap();
            HostContext s14 = ArrayUtils.materializeModifier(composer, s13);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposableUtilsKt.update(setMeasurePolicy, composer, rowPolicy4);
            ComposableUtilsKt.update(setLocals, composer, locals4);
            HashUtils.setKeyHash(keyHash4, composer, setKeyHash, composer, keyHashUpdater);
            ComposableUtilsKt.update(setModifier, composer, s14);
            String E7 = ComposerUtils.stringResource((StringResource) SettingLabels.seventhLayerLabel.getValue(), composer);
            boolean d = z.isSeventhLayerShown();
            HostContext s15 = mVar.weight(fill, 1.0F).then(fillHeight);
            boolean changed7 = composer.changed(z);
            Object Q7 = composer.rememberedValue();
            if (changed7 || Q7 == emptyMarker) {
                Q7 = new ToggleLambda(z, (byte) 10);
                composer.updateRememberedValue(Q7);
            }
            TextLabelKt.toggleRow(E7, d, s15, (Channel) Q7, composer, 0);
            // The seventh toggle has no partner, so a weight-1 spacer fills the other half of the
            // last row.
            ComposeUtils.spacer(composer, mVar.weight(fill, 1.0F));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ControllerContent(z, i, (byte) 1);
        }
    }

    /**
     * Shows the layers dialog with the Layers icon, filled by LayersContent tag 3 for z.
     */
    public static final void layersScreen(GameSettings z, ContentSlot3 resourceProvider, Composer composer, int i) {
        resourceProvider.getClass();
        composer.startRestartGroup(-553736811);
        int dirty = (composer.changed(z) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            String title = ComposerUtils.stringResource((StringResource) MapLabels.layersTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.composableLambda(1702019120, new LayersContent(z, (byte) 3), composer);
            TextLabelKt.screenDialog(title, resourceProvider, IconType.Layers, 0.0F, false, null, null, null, content, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenWrapper(z, resourceProvider, i, (byte) 0);
        }
    }

    /**
     * Builds a full-size box in the background color with an optional cropped texture behind
     * everything. Inside it sits a vertically scrolling column, centered horizontally, padded 20
     * and kept within the safe drawing insets. Its inner column, at most 420 wide with 10 spacing,
     * hosts content.
     */
    public static final void contentCard(Texture texture, ComposeFunction content, Composer composer, int i) {
        composer.startRestartGroup(-1812189011);
        int dirty = i | (composer.changed(texture) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            Locals hVar = SizeKt.fillMaxSizeModifier;
            HostContext background = ComposeUtils3.background(hVar, colorScheme.background, BoardRules.rectangleShape);
            BoxPolicy boxPolicy = Divider.boxPolicy(ImageDecoder.topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            HostContext materialized = ArrayUtils.materializeModifier(composer, background);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 constructor = ScopeFunction.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ImageDecoder.setMeasurePolicy;
            ComposableUtilsKt.update(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocals = ImageDecoder.setLocals;
            ComposableUtilsKt.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ImageDecoder.setKeyHash;
            ComposableUtilsKt.update(setKeyHash, composer, keyHashValue);
            KeyHashSetter keyHashUpdater = ImageDecoder.keyHashUpdater;
            ComposableUtilsKt.applyUpdate(composer, keyHashUpdater);
            NodeSetter setModifier = ImageDecoder.setModifier;
            ComposableUtilsKt.update(setModifier, composer, materialized);
            // The image is emitted only for a non-null texture, in its own replace group. It uses
            // the same fill-max-size modifier as the box.
            if (texture != null) {
                composer.startReplaceGroup(-1441276284);
                if (DimensionsHolder.compare(6.0F, 0.0F) > 0) {
                    DimensionsHolder.compare(6.0F, 0.0F);
                }
                MultiFunctionHolder.image(texture, Effects.applyEffect(hVar, new EffectSpec(0, true)), LayoutDefaults.crop, 1, composer, dirty & 0xe | 0x361b0, 72);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1441132785);
                composer.end(false);
            }
            WeakHashMap w = CacheHolder.instances;
            // The scroll modifier wraps the insets padding, and the 20 padding is applied outside
            // both.
            HostContext s = Directions.padding(LimitTable.verticalScroll(ComposeUtils3.windowInsetsPadding(hVar, ComposeUtils.windowInsets(composer).safeDrawing), LimitTable.rememberScroll(composer), 14), 20.0F);
            HorizontalBias2 t = ImageDecoder.centerHorizontally;
            ColumnPolicy outerPolicy = ColumnLayouts.columnPolicy(CollectionToArray.centerArrangement, t, composer, 54);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
            HostContext s2 = ArrayUtils.materializeModifier(composer, s);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposableUtilsKt.update(setMeasurePolicy, composer, outerPolicy);
            ComposableUtilsKt.update(setLocals, composer, locals2);
            HashUtils.setKeyHash(keyHash2, composer, setKeyHash, composer, keyHashUpdater);
            ComposableUtilsKt.update(setModifier, composer, s2);
            HostContext s3 = SizeKt.maxWidth(Fill.empty, 420.0F);
            ColumnPolicy innerPolicy = ColumnLayouts.columnPolicy(new SurfaceShape(10.0F, true, new Check((byte) 2)), ImageDecoder.start, composer, 6);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals3 = composer.currentCompositionLocalMap();
            HostContext s4 = ArrayUtils.materializeModifier(composer, s3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposableUtilsKt.update(setMeasurePolicy, composer, innerPolicy);
            ComposableUtilsKt.update(setLocals, composer, locals3);
            HashUtils.setKeyHash(keyHash3, composer, setKeyHash, composer, keyHashUpdater);
            ComposableUtilsKt.update(setModifier, composer, s4);
            // content runs inside the inner column, so whatever it emits stacks with 10 spacing.
            content.invoke(composer, 6);
            // The three end(true) calls close the inner column, the outer column and the box, in
            // that order; each pairs with one startReusableNode above.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SlotLambda(texture, content, i, (byte) 4);
        }
    }

    /**
     * Draws a canvas bar from the int array (statsScreen passes the timeline) and the per-category
     * count arrays in theme colors. The draw callback is rebuilt when either input or the
     * color-scheme instance changes.
     */
    public static final void colorBar(int[] iArr, ArrayList arrayList, HostContext s, Composer composer, int i) {
        composer.startRestartGroup(-445784845);
        int dirty = (composer.changed(iArr) ? 4 : 2) | i | (composer.changed(arrayList) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            boolean drawChanged = composer.changed(arrayList) | composer.changed(iArr) | composer.changedInstance(colorScheme);
            Object draw = composer.rememberedValue();
            if (drawChanged || draw == Composer.EMPTY) {
                draw = new Entries2(arrayList, iArr, colorScheme, (byte) 25);
                composer.updateRememberedValue(draw);
            }
            Directions.canvas(s, (Channel) draw, composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeSlot(iArr, arrayList, s, i);
        }
    }

    /**
     * Shows a stats section: a header, then one row per category holding a palette swatch, the
     * label and a percentage. After the rows comes a 100-high colorBar over the timeline when the
     * timeline has at least two points.
     */
    public static final void statsScreen(TrackLookup rm, Composer composer, int i) {
        composer.startRestartGroup(162816929);
        int dirty = i | (composer.changed(rm) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            TextLabelKt.sectionHeader(ComposerUtils.stringResource((StringResource) CountResources.statsTitle.getValue(), composer), null, composer, 0, 2);
            List companyTypes = ArrayUtils.listOf(new StringResource[]{(StringResource) CountResources.firstCategoryLabel.getValue(), (StringResource) CountResources.secondCategoryLabel.getValue(), (StringResource) CountResources.thirdCategoryLabel.getValue(),
                    (StringResource) CountResources.fourthCategoryLabel.getValue(), (StringResource) CountResources.fifthCategoryLabel.getValue(), (StringResource) CountResources.sixthCategoryLabel.getValue(), (StringResource) CountResources.seventhCategoryLabel.getValue(),
                    (StringResource) CountResources.eighthCategoryLabel.getValue(), (StringResource) CountResources.ninthCategoryLabel.getValue()});
            int[] extraHistory = rm.extraHistory;
            int[] timeline = rm.timeline;
            List none = EmptyList.INSTANCE;
            // Nine fixed labels, plus a tenth when extraHistory is non-null. iconCounts and scores
            // are extended in the same case, and every label index must have a count array and a
            // score, or get(index) throws.
            ArrayList companyLabels = CollectionUtils.plus(companyTypes, extraHistory != null ? ArrayUtils.listOf((StringResource) CountResources.tenthCategoryLabel.getValue()) : none);
            // iconCounts joins the entries of firstHistory and secondHistory and then extraHistory
            // as one more array. scores joins firstValues, secondValues and extraValue in the same
            // order.
            ArrayList iconCounts = CollectionUtils.plus(CollectionUtils.plus(ArrayUtil.toObjectList(rm.firstHistory), ArrayUtil.toObjectList(rm.secondHistory)), extraHistory != null ? ArrayUtils.listOf(extraHistory) : none);
            ArrayList scores = CollectionUtils.plus(CollectionUtils.plus(ArrayUtil.toIntegerList(rm.firstValues), ArrayUtil.toIntegerList(rm.secondValues)), extraHistory != null ? ArrayUtils.listOf(Integer.valueOf(rm.extraValue)) : none);
            composer.startReplaceGroup(1848271800);
            Iterator it = companyLabels.iterator();
            int index = 0;
            Fill fill;
            while (true) {
                boolean hasNext = it.hasNext();
                fill = Fill.empty;
                if (!hasNext) {
                    break;
                }
                int nextIndex = index + 1;
                StringResource label = (StringResource) it.next();
                // The scale is the largest value in the category's count array. It is 1 when the
                // array is empty or its maximum is 0 or below, so the percentage never divides by
                // zero.
                Integer max = ArrayUtil.maxOrNull((int[]) iconCounts.get(index));
                int scale;
                if (max != null) {
                    if (max.intValue() <= 0) {
                        max = null;
                    }
                    if (max != null) {
                        scale = max;
                    } else {
                        scale = 1;
                    }
                } else {
                    scale = 1;
                }
                VerticalBias center = ImageDecoder.centerVertically;
                FunctionRef rowPolicy = SurfaceLayouts.rowPolicy(new SurfaceShape(8.0F, true, new Check((byte) 2)), center, composer, 54);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap locals = composer.currentCompositionLocalMap();
                HostContext materialized = ArrayUtils.materializeModifier(composer, fill);
                UiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(ScopeFunction.constructor);
                } else {
                    composer.useNode();
                }
                ComposableUtilsKt.update(ImageDecoder.setMeasurePolicy, composer, rowPolicy);
                ComposableUtilsKt.update(ImageDecoder.setLocals, composer, locals);
                Integer keyHashValue = keyHash;
                ComposableUtilsKt.update(ImageDecoder.setKeyHash, composer, keyHashValue);
                ComposableUtilsKt.applyUpdate(composer, ImageDecoder.keyHashUpdater);
                ComposableUtilsKt.update(ImageDecoder.setModifier, composer, materialized);
                HostContext swatch = SizeKt.size(fill, 10.0F);
                ColorScheme defaultColors = ColorsLocal.defaultColors;
                // The swatch is the index-th color of the dark or the light palette, depending on
                // ThemeMode.isDark(), so each palette needs an entry for every label.
                Divider.box(ComposeUtils3.background(swatch, ((PackedFloats) (ThemeMode.isDark() ? ColorsLocal.darkPalette : ColorsLocal.lightPalette).get(index)).value, BoardRules.rectangleShape), composer, 0);
                String text = ComposerUtils.stringResource(label, composer);
                long textColor = colorScheme.text;
                Style body = TextStyleKt.body;
                TextKt.text(text, new FixedSizeModifier(1.0F, true), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, body, composer, 0,
                        12582912, 131064);
                // Integer percentage: score × 100 / scale, truncated. Example: score 3 with a
                // maximum count of 12 gives 300 / 12 = 25%, and score 5 with scale 1 gives 500%.
                TextKt.text(((Number) scores.get(index)).intValue() * 100 / scale + "%", null, colorScheme.text, 0L, null, null, null, 0L,
                        null, 0L, 0, false, 0, 0, null, body, composer, 0, 12582912, 131066);
                composer.end(true);
                index = nextIndex;
            }
            composer.end(false);
            // A timeline with fewer than two points draws no bar, and that case uses its own empty
            // replace group.
            if (timeline.length >= 2) {
                composer.startReplaceGroup(1848288355);
                colorBar(timeline, iconCounts, SizeKt.height(SizeKt.fillMaxWidth(fill, 1.0F), 100.0F), composer, 384);
            } else {
                composer.startReplaceGroup(1462427585);
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeaderLambda(rm, i, (byte) 26);
        }
    }

    /**
     * Shows a text field prefilled with the item's name next to a rename button. The button is
     * enabled only for a sanitized name that is non-empty, different and available, and its
     * remembered RenameAction gets the channel, the item and that name.
     */
    public static final void renameRow(WorldMap worldMap, NamedItem item, Channel channel, Composer composer, int i) {
        int id = item.id;
        composer.startRestartGroup(-208446862);
        int dirty = i | (composer.changed(worldMap) ? 4 : 2) | (composer.changed(item) ? 32 : 16) | (composer.changed(channel) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean idChanged = composer.changed(id);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            // The text state is keyed on the item's id. A new id replaces it with the item's
            // current name and drops unsaved input; the same id keeps typed text even if item.name
            // changes.
            if (idChanged || remembered == empty) {
                remembered = StateKt.mutableStateOf(item.name);
                composer.updateRememberedValue(remembered);
            }
            Flow text = (Flow) remembered;
            String cleaned = Names.sanitize((String) text.getValue());
            // Example: for an item named Depot, text that sanitizes to Depot disables the button,
            // and so does text that sanitizes to nothing. Any other name is enabled only if
            // Names.isAvailable accepts it for this map and id.
            boolean canRename = cleaned.length() > 0 && !cleaned.equals(item.name) && Names.isAvailable(worldMap, cleaned, id);
            VerticalBias center = ImageDecoder.centerVertically;
            FunctionRef rowPolicy = SurfaceLayouts.rowPolicy(new SurfaceShape(8.0F, true, new Check((byte) 2)), center, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            HostContext materialized = ArrayUtils.materializeModifier(composer, Fill.empty);
            UiNode.Companion.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 constructor = ScopeFunction.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ImageDecoder.setMeasurePolicy;
            ComposableUtilsKt.update(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocals = ImageDecoder.setLocals;
            ComposableUtilsKt.update(setLocals, composer, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ImageDecoder.setKeyHash;
            ComposableUtilsKt.update(setKeyHash, composer, keyHashValue);
            KeyHashSetter keyHashUpdater = ImageDecoder.keyHashUpdater;
            ComposableUtilsKt.applyUpdate(composer, keyHashUpdater);
            NodeSetter setModifier = ImageDecoder.setModifier;
            ComposableUtilsKt.update(setModifier, composer, materialized);
            // The field sits in a weighted box so it takes the space the button leaves. The
            // end(true) after the field closes that box before the button is added.
            FixedSizeModifier weight = new FixedSizeModifier(1.0F, true);
            BoxPolicy boxPolicy = Divider.boxPolicy(ImageDecoder.topStart, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals2 = composer.currentCompositionLocalMap();
            HostContext materialized2 = ArrayUtils.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposableUtilsKt.update(setMeasurePolicy, composer, boxPolicy);
            ComposableUtilsKt.update(setLocals, composer, locals2);
            HashUtils.setKeyHash(keyHash2, composer, setKeyHash, composer, keyHashUpdater);
            ComposableUtilsKt.update(setModifier, composer, materialized2);
            String value = (String) text.getValue();
            String placeholder = ComposerUtils.stringResource((StringResource) Texts.namePlaceholder.getValue(), composer);
            boolean textChanged = composer.changedInstance(text);
            Object onValueChange = composer.rememberedValue();
            if (textChanged || onValueChange == empty) {
                // TextChange tag 23 holds the text state and is rebuilt only when the state
                // instance changes, which happens with a new id.
                onValueChange = new TextChange(text, (byte) 23);
                composer.updateRememberedValue(onValueChange);
            }
            TextFields.textField(value, placeholder, (Channel) onValueChange, false, 0, composer, 0, 24);
            composer.end(true);
            String buttonLabel = ComposerUtils.stringResource((StringResource) CountResources.renameLabel.getValue(), composer);
            boolean channelChanged = (dirty & 0x380) == 256;
            // Rebuilt when the item, the channel (reported changed in dirty) or the sanitized name
            // changes, so the action holds the latest sanitized name.
            boolean actionChanged = composer.changed(item) | channelChanged | composer.changedInstance(cleaned);
            Object onClick = composer.rememberedValue();
            if (actionChanged || onClick == empty) {
                onClick = new RenameAction(channel, item, cleaned, (byte) 19);
                composer.updateRememberedValue(onClick);
            }
            Buttons.button(buttonLabel, canRename, true, (ContentSlot3) onClick, composer, 384, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeSlot(worldMap, item, channel, i, (byte) 20);
        }
    }

    /**
     * Renders one settings section chosen by the enum's ordinal. 0 gives the language, on/off
     * choice and size dropdowns; 1 a layers header, the layer toggles and an extra-layer toggle. 2
     * gives the game settings section and four numeric limits, and 3 the about content. Every
     * handler is rebuilt when z changes.
     */
    public static final void settingsPage(SettingsSection settingsSection, GameSettings z, Composer composer, int i) {
        composer.startRestartGroup(-208761738);
        // The section is compared by ordinal in the first field and z in the second.
        int dirty = (composer.changed(settingsSection.ordinal()) ? 4 : 2) | i | (composer.changed(z) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            int ordinal = settingsSection.ordinal();
            Object emptyMarker = Composer.EMPTY;
            if (ordinal != 0) {
                Fill fill = Fill.empty;
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // An ordinal above 3 opens and closes an empty group, calls
                        // ScopeLayout.noWhenBranchMatched and returns before endRestartGroup.
                        if (ordinal != 3) {
                            composer.startReplaceGroup(1243437605);
                            composer.end(false);
                            ScopeLayout.noWhenBranchMatched();
                            return;
                        }
                        composer.startReplaceGroup(-106159472);
                        BoardRules.container(SizeKt.fillMaxWidth(fill, 1.0F), null, MultiFunctionHolder.aboutContent, composer, 3078, 6);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-106822283);
                        // gameSettingsSection gets z's field shifted into the first field (dirty
                        // >> 3 & 0xe); the layers branch passes the same shift to
                        // notificationToggles.
                        CollectionToArray.gameSettingsSection(z, composer, dirty >> 3 & 0xe);
                        String E = ComposerUtils.stringResource((StringResource) SettingLabels.firstLimitLabel.getValue(), composer);
                        int g = z.firstLimit.intValue();
                        boolean changed1 = composer.changed(z);
                        Object Q = composer.rememberedValue();
                        if (changed1 || Q == emptyMarker) {
                            Q = new ToggleLambda(z, (byte) 17);
                            composer.updateRememberedValue(Q);
                        }
                        Channel onFirstChange = (Channel) Q;
                        boolean changed2 = composer.changed(z);
                        Object Q2 = composer.rememberedValue();
                        if (changed2 || Q2 == emptyMarker) {
                            Q2 = new ValueLambda(z, (byte) 6);
                            composer.updateRememberedValue(Q2);
                        }
                        // Each limit gets its current value, a ToggleLambda and a ValueLambda for
                        // z, with tag pairs 17/6, 18/3, 11/4 and 12/5 for the four limits.
                        TextLabelKt.numberSetting(E, g, onFirstChange, (ContentSlot3) Q2, composer, 0);
                        String E2 = ComposerUtils.stringResource((StringResource) SettingLabels.secondLimitLabel.getValue(), composer);
                        int g2 = z.secondLimit.intValue();
                        boolean changed3 = composer.changed(z);
                        Object Q3 = composer.rememberedValue();
                        if (changed3 || Q3 == emptyMarker) {
                            Q3 = new ToggleLambda(z, (byte) 18);
                            composer.updateRememberedValue(Q3);
                        }
                        Channel onSecondChange = (Channel) Q3;
                        boolean changed4 = composer.changed(z);
                        Object Q4 = composer.rememberedValue();
                        if (changed4 || Q4 == emptyMarker) {
                            Q4 = new ValueLambda(z, (byte) 3);
                            composer.updateRememberedValue(Q4);
                        }
                        TextLabelKt.numberSetting(E2, g2, onSecondChange, (ContentSlot3) Q4, composer, 0);
                        String E3 = ComposerUtils.stringResource((StringResource) SettingLabels.thirdLimitLabel.getValue(), composer);
                        int g3 = z.thirdLimit.intValue();
                        boolean changed5 = composer.changed(z);
                        Object Q5 = composer.rememberedValue();
                        if (changed5 || Q5 == emptyMarker) {
                            Q5 = new ToggleLambda(z, (byte) 11);
                            composer.updateRememberedValue(Q5);
                        }
                        Channel onThirdChange = (Channel) Q5;
                        boolean changed6 = composer.changed(z);
                        Object Q6 = composer.rememberedValue();
                        if (changed6 || Q6 == emptyMarker) {
                            Q6 = new ValueLambda(z, (byte) 4);
                            composer.updateRememberedValue(Q6);
                        }
                        TextLabelKt.numberSetting(E3, g3, onThirdChange, (ContentSlot3) Q6, composer, 0);
                        String E4 = ComposerUtils.stringResource((StringResource) SettingLabels.fourthLimitLabel.getValue(), composer);
                        int g4 = z.fourthLimit.intValue();
                        boolean changed7 = composer.changed(z);
                        Object Q7 = composer.rememberedValue();
                        if (changed7 || Q7 == emptyMarker) {
                            Q7 = new ToggleLambda(z, (byte) 12);
                            composer.updateRememberedValue(Q7);
                        }
                        Channel onFourthChange = (Channel) Q7;
                        boolean changed8 = composer.changed(z);
                        Object Q8 = composer.rememberedValue();
                        if (changed8 || Q8 == emptyMarker) {
                            Q8 = new ValueLambda(z, (byte) 5);
                            composer.updateRememberedValue(Q8);
                        }
                        TextLabelKt.numberSetting(E4, g4, onFourthChange, (ContentSlot3) Q8, composer, 0);
                        composer.end(false);
                    }
                } else {
                    composer.startReplaceGroup(-107128315);
                    TextLabelKt.sectionHeader(ComposerUtils.stringResource((StringResource) MapLabels.layersTitle.getValue(), composer), null, composer, 0, 2);
                    notificationToggles(z, composer, dirty >> 3 & 0xe);
                    String E2 = ComposerUtils.stringResource((StringResource) TitleLabels.extraLayerLabel.getValue(), composer);
                    boolean shown = z.isExtraLayerShown();
                    HostContext s = SizeKt.fillMaxWidth(fill, 1.0F);
                    boolean changed1 = composer.changed(z);
                    Object Q3 = composer.rememberedValue();
                    if (changed1 || Q3 == emptyMarker) {
                        Q3 = new ToggleLambda(z, (byte) 16);
                        composer.updateRememberedValue(Q3);
                    }
                    // The extra-layer toggle spans the full row width, unlike the paired weighted
                    // toggles, and passes 384 as flags.
                    TextLabelKt.toggleRow(E2, shown, s, (Channel) Q3, composer, 384);
                    composer.end(false);
                }
            } else {
                composer.startReplaceGroup(-108140744);
                TextLabelKt.sectionHeader(ComposerUtils.stringResource((StringResource) HeaderLabels.languageTitle.getValue(), composer), null, composer, 0, 2);
                // Three code/label pairs. Only the first label is localized; the English and
                // French names are fixed strings.
                Pair2[] languages = new Pair2[3];
                String systemLabel = ComposerUtils.stringResource((StringResource) HeaderLabels.systemLanguageLabel.getValue(), composer);
                languages[0] = new Pair2("", systemLabel);
                languages[1] = new Pair2("en", "English");
                languages[2] = new Pair2("fr", "Fran\u00e7ais");
                List wgs = ArrayUtils.listOfArray(languages);
                // The dropdown's values are the codes, and StringListSelector over the pairs turns
                // a code back into its label. z.language is matched against these codes.
                ArrayList codes = new ArrayList<>(CollectionUtil.sizeOrDefault(wgs, 10));
                Iterator it = wgs.iterator();
                while (it.hasNext()) {
                    codes.add((String) ((Pair2) it.next()).first);
                }
                String language = (String) z.language.getValue();
                StringListSelector languageLabel = new StringListSelector(wgs, (byte) 7);
                boolean changed1 = composer.changed(z);
                Object Q4 = composer.rememberedValue();
                if (changed1 || Q4 == emptyMarker) {
                    Q4 = new ToggleLambda(z, (byte) 13);
                    composer.updateRememberedValue(Q4);
                }
                TextLabelKt.dropdown(codes, language, languageLabel, (Channel) Q4, composer, 0);
                TextLabelKt.sectionHeader(ComposerUtils.stringResource((StringResource) Texts.choiceTitle.getValue(), composer), null, composer, 0, 2);
                // The choice dropdown offers exactly false and true, with z.toggleChoice() as the
                // current value and BooleanLabel tag 26 for the labels.
                List choices = ArrayUtils.listOfArray(new Boolean[]{Boolean.FALSE, Boolean.TRUE});
                Boolean choice = z.toggleChoice();
                BooleanLabel choiceLabel = new BooleanLabel((byte) 26);
                boolean changed2 = composer.changed(z);
                Object Q5 = composer.rememberedValue();
                if (changed2 || Q5 == emptyMarker) {
                    Q5 = new ToggleLambda(z, (byte) 14);
                    composer.updateRememberedValue(Q5);
                }
                TextLabelKt.dropdown(choices, choice, choiceLabel, (Channel) Q5, composer, 6);
                TextLabelKt.sectionHeader(ComposerUtils.stringResource((StringResource) GeneralLabels.sizeTitle.getValue(), composer), null, composer, 0, 2);
                List items = MathUtils.stringArrayResource((ValueFlow) ListSources.sizeLabels.getValue(), composer);
                // The size values are GameSettings.sizeOptions in their array order, labelled
                // through StringListSelector over the localized size labels.
                List sizeValues = CollectionUtils.toList(ArrayUtil.asIterable(GameSettings.sizeOptions));
                Integer sizeOption = z.sizeOption.intValue();
                StringListSelector sizeLabel = new StringListSelector(items, (byte) 13);
                boolean changed3 = composer.changed(z);
                Object Q7 = composer.rememberedValue();
                if (changed3 || Q7 == emptyMarker) {
                    Q7 = new ToggleLambda(z, (byte) 15);
                    composer.updateRememberedValue(Q7);
                }
                TextLabelKt.dropdown(sizeValues, sizeOption, sizeLabel, (Channel) Q7, composer, 0);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SlotLambda(settingsSection, z, i, (byte) 6);
        }
    }

    /**
     * Shows the settings dialog with the Gear icon and 820.0F in the fourth slot. A remembered
     * section state starts at General and keeps its value across runs, and SettingsLambda gets it
     * together with z.
     */
    public static final void layersScreen2(GameSettings z, ContentSlot3 resourceProvider, Composer composer, int i) {
        resourceProvider.getClass();
        composer.startRestartGroup(1399266197);
        int dirty = (composer.changed(z) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Object Q = composer.rememberedValue();
            if (Q == Composer.EMPTY) {
                Q = StateKt.mutableStateOf(SettingsSection.General);
                composer.updateRememberedValue(Q);
            }
            Flow flow = (Flow) Q;
            String E = ComposerUtils.stringResource((StringResource) SettingLabels.settingsTitle.getValue(), composer);
            RestartableLambda k0 = ComposableLambdas.composableLambda(-639945168, new SettingsLambda(flow, z), composer);
            TextLabelKt.screenDialog(E, resourceProvider, IconType.Gear, 820.0F, false, null, null, null, k0, composer, 100691376, 224);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenWrapper(z, resourceProvider, i, (byte) 1);
        }
    }

    /**
     * Shows the money dialog, filled by SlotLambda tag 10 over worldMap and function2; only
     * worldMap is compared.
     */
    public static final void moneyScreen(WorldMap worldMap, ComposeFunction function2, ContentSlot3 resourceProvider, Composer composer, int i) {
        function2.getClass();
        resourceProvider.getClass();
        composer.startRestartGroup(193647196);
        int dirty = i | (composer.changed(worldMap) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            String E = ComposerUtils.stringResource((StringResource) SettingLabels.moneyTitle.getValue(), composer);
            RestartableLambda k0 = ComposableLambdas.composableLambda(-1766579721, new SlotLambda(worldMap, function2, (byte) 10), composer);
            TextLabelKt.screenDialog(E, resourceProvider, IconType.Money, 0.0F, false, null, null, null, k0, composer, 100663728, 248);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentWrapper(worldMap, function2, resourceProvider, i, (byte) 2);
        }
    }

    /**
     * Shows a titled card over a produced background texture. TitledContent lays out str, the
     * colors and the seven callbacks inside contentCard. Only str (by instance) and the first
     * callback are compared; the other fields come from i.
     */
    public static final void titledCard(String str, ContentSlot3 resourceProvider, ContentSlot3 resourceProvider2, ContentSlot3 resourceProvider3, ContentSlot3 resourceProvider4, ContentSlot3 resourceProvider5, ContentSlot3 resourceProvider6, ContentSlot3 resourceProvider7, Composer composer, int i) {
        resourceProvider.getClass();
        resourceProvider2.getClass();
        resourceProvider3.getClass();
        resourceProvider4.getClass();
        resourceProvider5.getClass();
        resourceProvider6.getClass();
        resourceProvider7.getClass();
        composer.startRestartGroup(-336146380);
        int dirty = i | (composer.changedInstance(str) ? 4 : 2) | (composer.changed(resourceProvider) ? 32 : 16);
        // (dirty & 0x492493) != 0x492492 covers bit 0 and all eight parameter fields.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            Object Q = composer.rememberedValue();
            if (Q == Composer.EMPTY) {
                // The PlayerLists producer is created once while the slot is empty, so
                // produceStateOf gets the same producer on every run.
                Q = new PlayerLists(2, null);
                composer.updateRememberedValue(Q);
            }
            // The initial value is null, so contentCard can first run without an image. Flags 48
            // set both low bits of contentCard's second field, and contentCard compares the
            // texture itself.
            contentCard((Texture) MathUtils.produceStateOf((ComposeFunction) Q, composer, null).getValue(),
                    ComposableLambdas.composableLambda(382065553, new TitledContent(str, resourceProvider, colorScheme, resourceProvider2, resourceProvider3, resourceProvider4, resourceProvider5, resourceProvider6, resourceProvider7), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ContentWrapper2(str, resourceProvider, resourceProvider2, resourceProvider3, resourceProvider4, resourceProvider5, resourceProvider6, resourceProvider7, i);
        }
    }

    /**
     * Shows a score section: a status row saying whether the candidate qualifies, then one row per
     * entry of CollectionToArray.requirementsOf. Each row has a current/required label, a progress
     * fraction and an optional flagged label.
     */
    public static final void scoreBreakdown(WorldMap worldMap, Candidate2 candidate, Composer composer, int i) {
        composer.startRestartGroup(-1551001484);
        int dirty = (composer.changed(worldMap) ? 4 : 2) | i | (composer.changed(candidate) ? 32 : 16);
        int qualified = 1;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorScheme colorScheme = (ColorScheme) composer.consume(ThemeLocals.colors);
            TextLabelKt.sectionHeader(ComposerUtils.stringResource((StringResource) IconResources.scoreTitle.getValue(), composer), null, composer, 0, 2);
            // The candidate qualifies when its level is above 0 or when
            // CollectionToArray.isQualified accepts it. The call is made only for level 0 or
            // below.
            if (candidate.level <= 0 && !CollectionToArray.isQualified(worldMap, candidate)) {
                qualified = 0;
            }
            String E = ComposerUtils.stringResource((StringResource) IconResources.statusLabel.getValue(), composer);
            String E2 = ComposerUtils.stringResource(qualified != 0 ? (StringResource) IconResources.positiveStatus.getValue() : (StringResource) IconResources.negativeStatus.getValue(), composer);
            // Qualified shows the positive status text and color; otherwise the negative ones.
            long color = qualified != 0 ? colorScheme.positive : colorScheme.negative;
            PackedFloats ds1 = new PackedFloats(color);
            Renderer.statusRow(E, E2, IconType.Home, ds1, null, composer, 384, 16);
            ArrayList requirements = CollectionToArray.requirementsOf(worldMap, candidate);
            int size = requirements.size();
            int index = 0;
            while (index < size) {
                Object element = requirements.get(index);
                index++;
                SegmentInfo yh = (SegmentInfo) element;
                boolean flagged = yh.flagged;
                int required = yh.required;
                int current = yh.current;
                String E3;
                // A flagged requirement gets the flagged label and others get null, each case in
                // its own replace group.
                if (flagged) {
                    composer.startReplaceGroup(-158759333);
                    E3 = ComposerUtils.stringResource((StringResource) IconResources.flaggedLabel.getValue(), composer);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-626528471);
                    composer.end(false);
                    E3 = null;
                }
                float fraction;
                // A required count of 0 or less counts as complete (1.0), which avoids dividing by
                // zero.
                if (required > 0) {
                    fraction = (float) current / required;
                } else {
                    fraction = 1.0F;
                }
                byte kind = yh.kind;
                String E4 = ComposerUtils.formatResource((StringResource) IconResources.progressFormat.getValue(), new Object[]{NumberFormatKt.format(current), NumberFormatKt.format(required)}, composer);
                float shown;
                // Anything short of the requirement is capped at 0.99, so only met requirements
                // show a full bar. Example: 995 of 1000 is 0.995, shown as 0.99, while 500 of 1000
                // shows 0.5 and 1000 of 1000 shows 1.
                if (current >= required) {
                    shown = 1.0F;
                } else {
                    shown = 0.99F;
                    if (!(fraction > 0.99F)) {
                        shown = fraction;
                    }
                }
                // The kind byte is passed through unchanged, and the label formats both counts
                // with NumberFormatKt.format.
                Renderer.requirementRow(kind, E4, shown, null, E3, null, composer, 0, 40);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SlotLambda(worldMap, candidate, i, (byte) 5);
        }
    }
}
