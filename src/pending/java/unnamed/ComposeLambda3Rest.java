package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The first commit's ComposeLambda3 bodies that nothing in the program creates yet (kinds 6 and 7 are
 * made only in UiScreensKtRest) and whose classes the build doesn't have: restart blocks of composables
 * that exist nowhere (renderColumn, DrawTextField, renderSelectableList), and another version's charts
 * and flag panels. Each moves back once its classes exist; until then ComposeLambda3 takes kinds 2, 3
 * and its default.
 */
public final class ComposeLambda3Rest implements ComposeFunction {
    public final Object _arg1;
    public final Object _arg2;
    public final int _changed;
    public final byte _definedIn;
    public final Object _arg3;
    public final Object _arg4;

    public ComposeLambda3Rest(Object _arg1, Object _arg2, int _changed, byte _definedIn, Object _arg3, Object _arg4) {
        this._arg1 = _arg1;
        this._arg2 = _arg2;
        this._changed = _changed;
        this._definedIn = _definedIn;
        this._arg3 = _arg3;
        this._arg4 = _arg4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this._definedIn) {
            case 0: {
                Command first = (Command) this._arg1;
                Modifier modifier = (Modifier) this._arg4;
                Command second = (Command) this._arg2;
                Command third = (Command) this._arg3;
                Composer composer = (Composer) composerArg;
                // Bit 0 is set on _changed before changedFlags converts it.
                Column.renderColumn(first, modifier, second, third, composer, ComposerUtil.changedFlags(this._changed | 1));
                return UnitValue.INSTANCE;
            }
            case 1: {
                TextFieldState state = (TextFieldState) this._arg1;
                RestartableLambda restartableLambda = (RestartableLambda) this._arg2;
                TimerTask timerTask = (TimerTask) this._arg3;
                RestartableLambda restartableLambda2 = (RestartableLambda) this._arg4;
                Composer composer = (Composer) composerArg;
                TextFieldKt.DrawTextField(state, restartableLambda, timerTask, restartableLambda2, composer, ComposerUtil.changedFlags(this._changed | 1));
                return UnitValue.INSTANCE;
            }
            case 4: {
                // In this tag, _changed holds the header index shown in the collapsed title. For
                // example, headerIndex 2 with 5 items formats the arguments {2, 5}.
                int headerIndex = this._changed;
                Key nodeFactory = FocusModifier.KEY;
                EmptyMarker empty = LayoutArrangement.EMPTY;
                ArrayList items = (ArrayList) this._arg1;
                ColorScheme scheme = (ColorScheme) this._arg2;
                StateHolder expanded = (StateHolder) this._arg3;
                ContentSlot3 onRemove = (ContentSlot3) this._arg4;
                Composer $composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Whether the body runs is decided from the low two bits of changedArg. When it
                // does not run, skipToGroupEnd keeps the composer's position in step with the
                // skipped content.
                if ($composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Modifier panelModifier = Paddings.padded(DpSize.Fill, 6.0F);
                    ColumnMeasurePolicy panelMeasure = ColumnLayouts.createSurface(new PaddingValues(4.0F, true, new AlignOffset((byte) 2)), Colors.start, $composer, 6);
                    int panelHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap panelLocals = $composer.currentCompositionLocalMap();
                    Modifier panelResolved = Launcher.resolveModifier($composer, panelModifier);
                    // On insertion a node is created from nodeFactory; otherwise the node already
                    // at this position is reused. The four updates that follow set its measure
                    // policy, locals, key hash and modifier. The same pattern repeats for every
                    // node below.
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }
                    NodeUpdater.set(Colors.setMeasurePolicy, $composer, panelMeasure);
                    NodeUpdater.set(Colors.setLocalMap, $composer, panelLocals);
                    LanguageQualifier.applyCompositeKeyHash(panelHash, $composer, Colors.setCompositeKeyHash, $composer, Colors.setHashIfChanged);
                    NodeUpdater.set(Colors.setModifier, $composer, panelResolved);
                    Box headerBox = BoxKt.rememberBox(new PaddingValues(4.0F, true, new AlignOffset((byte) 2)), Colors.centerVertically, $composer, 54);
                    int headerHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap headerLocals = $composer.currentCompositionLocalMap();
                    Modifier headerResolved = Launcher.resolveModifier($composer, DpSize.Fill);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }

                    NodeUpdater.set(Colors.setMeasurePolicy, $composer, headerBox);
                    NodeUpdater.set(Colors.setLocalMap, $composer, headerLocals);
                    LanguageQualifier.applyCompositeKeyHash(headerHash, $composer, Colors.setCompositeKeyHash, $composer, Colors.setHashIfChanged);
                    NodeUpdater.set(Colors.setModifier, $composer, headerResolved);
                    String headerText;
                    if ((Boolean) expanded.getValue()) {
                        $composer.startReplaceGroup(-1651314452);
                        headerText = ComposerUtil.resolveString((StringResourceEntry) TitleLabels.expandedTitle.getValue(), $composer);
                    } else {
                        $composer.startReplaceGroup(-1651313017);
                        Object[] formatArgs = new Object[]{headerIndex, items.size()};
                        headerText = ComposerUtil.formatString((StringResourceEntry) TitleLabels.collapsedTitle.getValue(), formatArgs, $composer);
                    }

                    $composer.end(false);
                    long headerColor = scheme.text;
                    TextKt.styledText(headerText, Paddings.padded$default(new Weight(1.0F, true), 4.0F, 0.0F, 0.0F, 0.0F, 14), headerColor, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.headerStyle, $composer, 0, 12607488, 114680);
                    Series expandIcon = (Boolean) expanded.getValue() ? Series.Up : Series.Down;
                    String expandLabel = ComposerUtil.resolveString((Boolean) expanded.getValue() ? (StringResourceEntry) TitleLabels.collapseLabel.getValue() : (StringResourceEntry) TitleLabels.expandLabel.getValue(), $composer);
                    boolean expandedChanged = $composer.changed(expanded);
                    Object toggle = $composer.rememberedValue();
                    // The toggle is rebuilt when the expanded holder changes, or on first use when
                    // nothing is remembered yet.
                    if (expandedChanged || toggle == empty) {
                        toggle = new StateToggleAction(expanded, (byte) 16);
                        $composer.updateRememberedValue(toggle);
                    }

                    Widgets.DrawIconButton(28.0F, 384, 24, (ContentSlot3) toggle, $composer, expandIcon, expandLabel, false, false);
                    String removeLabel = ComposerUtil.resolveString((StringResourceEntry) TitleLabels.removeLabel.getValue(), $composer);
                    Widgets.DrawIconButton(28.0F, 390, 24, onRemove, $composer, Series.Remove, removeLabel, false, false);
                    // Closes the header row node. The panel node stays open until the end of this
                    // branch.
                    $composer.end(true);
                    if ((Boolean) expanded.getValue()) {
                        $composer.startReplaceGroup(-385803079);
                        int index = 0;

                        for(int count = items.size(); index < count; ++index) {
                            // Each item must be a Pair2 of a Boolean checked flag and a
                            // StringResourceEntry label, or these casts fail.
                            Pair2 field = (Pair2) items.get(index);
                            boolean checked = (Boolean) field.first;
                            StringResourceEntry labelResource = (StringResourceEntry) field.second;
                            Modifier rowModifier = Paddings.padded$default(Sizes.fillWidth(DpSize.Fill, 1.0F), 4.0F, 0.0F, 0.0F, 0.0F, 14);
                            Box rowBox = BoxKt.rememberBox(new PaddingValues(6.0F, true, new AlignOffset((byte) 2)), Colors.centerVertically, $composer, 54);
                            int rowHash = Long.hashCode($composer.compoundKeyHash);
                            CompositionLocalMap rowLocals = $composer.currentCompositionLocalMap();
                            Modifier rowResolved = Launcher.resolveModifier($composer, rowModifier);
                            $composer.startReusableNode();
                            if ($composer.inserting) {
                                $composer.createNode(nodeFactory);
                            } else {
                                $composer.useNode();
                            }

                            NodeUpdater.set(Colors.setMeasurePolicy, $composer, rowBox);
                            NodeUpdater.set(Colors.setLocalMap, $composer, rowLocals);
                            LanguageQualifier.applyCompositeKeyHash(rowHash, $composer, Colors.setCompositeKeyHash, $composer, Colors.setHashIfChanged);
                            NodeUpdater.set(Colors.setModifier, $composer, rowResolved);
                            // Checked items draw the tick in accent with a muted label. Unchecked
                            // items draw a faded muted tick with the label in the regular text
                            // colour.
                            long checkColor = checked ? scheme.accent : Color2.copy(scheme.muted, 0.3F, 0.0F, 0.0F, 0.0F, 14);
                            Modifier iconModifier = Sizes.requiredSize(DpSize.Fill, 16.0F);
                            IconPainter.drawIcon(Series.Tick, checkColor, iconModifier, $composer, 390);
                            String labelText = ComposerUtil.resolveString(labelResource, $composer);
                            long labelColor = checked ? scheme.muted : scheme.text;
                            TextKt.styledText(labelText, null, labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, null, Fonts.smallStyle, $composer, 0, 12607488, 114682);
                            // Closes the row node opened earlier in this iteration.
                            $composer.end(true);
                        }

                        $composer.end(false);
                    } else {
                        // The collapsed path still opens and closes an empty group, so both
                        // branches leave the same nesting.
                        $composer.startReplaceGroup(-379501896);
                        $composer.end(false);
                    }

                    $composer.end(true);
                } else {
                    $composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
            case 5: {
                List options = (List) this._arg2;
                ThreeArgFunction itemContent = (ThreeArgFunction) this._arg4;
                Command onSelect = (Command) this._arg1;
                Composer $composer = (Composer) composerArg;
                int flags = ComposerUtil.changedFlags(this._changed | 1);
                UiComponents.renderSelectableList(options, this._arg3, itemContent, onSelect, $composer, flags);
                return UnitValue.INSTANCE;
            }
            case 6: {
                // In this tag, _changed holds flags that are passed on to ChangeHandler and used
                // as a remember key, not change flags for this call.
                int flags = this._changed;
                Key nodeFactory = FocusModifier.KEY;
                EmptyMarker empty = LayoutArrangement.EMPTY;
                Metrics metrics = (Metrics) this._arg1;
                long[] countsByEvent = metrics.countsByEvent;
                long[] countsByPhase = metrics.countsByPhase;
                AnimationState controller = (AnimationState) this._arg2;
                ColorScheme scheme = (ColorScheme) this._arg3;
                ReadableState showAdvanced = (ReadableState) this._arg4;
                Composer $composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if ($composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String headingText = ComposerUtil.resolveString((StringResourceEntry) Headings.statsHeading.getValue(), $composer);
                    UiComponents.renderHeading(headingText, null, $composer, 0, 2);
                    // Display order follows this array, while each second value indexes
                    // countsByPhase and countsByEvent. That is why index 3 is listed first. Both
                    // arrays need at least 10 entries, since index 9 is read.
                    Pair2[] rowDefinitions = new Pair2[]{
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperG.getValue(), 3),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperD.getValue(), 0),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperI.getValue(), 1),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperK.getValue(), 2),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperH.getValue(), 4),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperL.getValue(), 5),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperN.getValue(), 6),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperJ.getValue(), 7),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperE.getValue(), 8),
                            new Pair2((StringResourceEntry) ThemeStyles.tokenUpperF.getValue(), 9)};
                    List rows = Launcher.asList(rowDefinitions);
                    Modifier cardModifier = Sizes.fillWidth(DpSize.Fill, 1.0F);
                    ColumnMeasurePolicy sectionMeasure = ColumnLayouts.createSurface(new PaddingValues(8.0F, true, new AlignOffset((byte) 2)), Colors.start, $composer, 6);
                    int sectionHash = Long.hashCode($composer.compoundKeyHash);
                    CompositionLocalMap sectionLocals = $composer.currentCompositionLocalMap();
                    Modifier cardModifierInstance = Launcher.resolveModifier($composer, cardModifier);
                    $composer.startReusableNode();
                    if ($composer.inserting) {
                        $composer.createNode(nodeFactory);
                    } else {
                        $composer.useNode();
                    }

                    NodeUpdater.set(Colors.setMeasurePolicy, $composer, sectionMeasure);
                    NodeUpdater.set(Colors.setLocalMap, $composer, sectionLocals);
                    NodeUpdater.set(Colors.setCompositeKeyHash, $composer, (Integer) sectionHash);
                    NodeUpdater.reconcile($composer, Colors.setHashIfChanged);
                    NodeUpdater.set(Colors.setModifier, $composer, cardModifierInstance);
                    String firstTitle = ComposerUtil.resolveString((StringResourceEntry) Headings.firstColumnTitle.getValue(), $composer);
                    String secondTitle = ComposerUtil.resolveString((StringResourceEntry) CountLabels.secondColumnTitle.getValue(), $composer);
                    // The header row leaves its first cell empty above the row labels.
                    ComposeUtils.createCountRow(scheme, "", firstTitle, secondTitle, scheme.muted, $composer, 6, 8);
                    ComposeUtils.BackgroundBox(0, $composer);
                    // Rows 8 and 9 are only listed in advanced mode or when they hold data
                    Set hiddenRows = CollectionUtils.setOf(new Integer[]{8, 9});
                    $composer.startReplaceGroup(-764466844);
                    Iterator rowIterator = rows.iterator();

                    while(rowIterator.hasNext()) {
                        $composer.startReplaceGroup(2071355639);
                        Pair2 rowDefinition = (Pair2) rowIterator.next();
                        StringResourceEntry rowLabel = (StringResourceEntry) rowDefinition.first;
                        int rowIndex = ((Number) rowDefinition.second).intValue();
                        // A row is hidden only when advanced mode is off, the row is 8 or 9, and
                        // both counts are zero. A nonzero count in either array keeps it visible.
                        if (!(Boolean) showAdvanced.getValue() && hiddenRows.contains(rowIndex) && countsByPhase[rowIndex] == 0L
                                && countsByEvent[rowIndex] == 0L) {
                            // The skip path must still close the per-row group opened at the top
                            // of the loop, or the group nesting becomes unbalanced.
                            $composer.end(false);
                            continue;
                        }

                        String rowName = ComposerUtil.resolveString(rowLabel, $composer);
                        String phaseText = Widgets.formatNumber(countsByPhase[rowIndex], $composer);
                        String eventText = Widgets.formatNumber(countsByEvent[rowIndex], $composer);
                        ComposeUtils.createCountRow(scheme, rowName, phaseText, eventText, 0L, $composer, 0, 24);
                        $composer.end(false);
                    }

                    $composer.end(false);
                    ComposeUtils.BackgroundBox(0, $composer);
                    long totalPhase = LongArrays.sumLongs(countsByPhase);
                    // The total row uses the error colour only when the phase sum is negative. The
                    // event sum never affects the colour.
                    ComposeUtils.createCountRow(scheme, ComposerUtil.resolveString((StringResourceEntry) ThemeStyles.tokenUpperM.getValue(), $composer), Widgets.formatNumber(totalPhase, $composer), Widgets.formatNumber(LongArrays.sumLongs(countsByEvent), $composer), totalPhase < 0L ? scheme.error : scheme.success, $composer, 3072, 0);
                    $composer.end(true);
                    String filterHeading = ComposerUtil.resolveString((StringResourceEntry) CodeTable.filterHeading.getValue(), $composer);
                    UiComponents.renderHeading(filterHeading, null, $composer, 0, 2);
                    List filterLabels = StringArrays.collectList((ItemFlow) LabelHolder.filterOptions.getValue(), $composer);
                    List filterKeys = Launcher.asList(new Integer[]{0, 1, 2});
                    Integer selected = metrics.selectedIndex;
                    ActionTask renderer = new ActionTask(filterLabels, (byte) 2);
                    // The handler is rebuilt when the controller instance or the flags change.
                    // Otherwise the remembered one is reused.
                    boolean controllerChanged = $composer.changedInstance(controller);
                    boolean needsHandler = controllerChanged | $composer.changed(flags);
                    Object handler = $composer.rememberedValue();
                    if (needsHandler || handler == empty) {
                        handler = new ChangeHandler(controller, flags, (byte) 0);
                        $composer.updateRememberedValue(handler);
                    }

                    UiComponents.renderSelectableList(filterKeys, selected, renderer, (Command) handler, $composer, 6);
                } else {
                    $composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
            case 7: {
                WorldMap withMarkers = (WorldMap) this._arg1;
                ArrayList pieceSlots = withMarkers.pieceSlots;
                ColorScheme colorScheme = (ColorScheme) this._arg2;
                List labels = (List) this._arg3;
                ComposeFunction onPieceClick = (ComposeFunction) this._arg4;
                Composer $composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // In this tag, _changed carries the current player index rather than change flags.
                int currentPlayer = this._changed;
                Key nodeFactory = FocusModifier.KEY;
                EmptyMarker empty = LayoutArrangement.EMPTY;
                if ($composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    ArrayList playerTrainEntries = withMarkers.companies;
                    // Both branches open a group that is closed right after, so the empty and
                    // non-empty cases keep the same depth. With no pieces, the loop below does not
                    // run.
                    if (pieceSlots.isEmpty()) {
                        $composer.startReplaceGroup(-311875502);
                        String emptyText = ComposerUtil.resolveString((StringResourceEntry) DayStrings.emptyText.getValue(), $composer);
                        TextKt.styledText(emptyText, null, colorScheme.muted, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.bodyStyle, $composer, 0, 12582912, 131066);
                    } else {
                        $composer.startReplaceGroup(-1078127166);
                    }

                    $composer.end(false);
                    // Pieces keep their original positions through the sort, so pieceIndex below
                    // is the position in pieceSlots, not the display position. findWagonStop is
                    // called with that original position.
                    IndexedIterable indexedPieces = new IndexedIterable(new ListIteratorFactory(pieceSlots, (byte) 9), (byte) 0);
                    // Both selectors are remembered without keys and read back in call order. They
                    // are created on the first pass only, and the two remember calls must stay in
                    // this order.
                    Object firstSelector = $composer.rememberedValue();
                    if (firstSelector == empty) {
                        firstSelector = new SizeSpec((byte) 5);
                        $composer.updateRememberedValue(firstSelector);
                    }

                    Command primaryOrder = (Command) firstSelector;
                    Object secondSelector = $composer.rememberedValue();
                    if (secondSelector == empty) {
                        secondSelector = new SizeSpec((byte) 6);
                        $composer.updateRememberedValue(secondSelector);
                    }

                    // Pieces are ordered by the first selector, and ties are broken by the second.
                    Iterator pieceIterator = ListUtils.sortedWith(indexedPieces, Comparisons.compareBy(primaryOrder, (Command) secondSelector)).iterator();

                    while(pieceIterator.hasNext()) {
                        IndexedValue indexed = (IndexedValue) pieceIterator.next();
                        int pieceIndex = indexed.index;
                        PieceSlot et = (PieceSlot) indexed.value;
                        Pair2 station = PieceTexts.findWagonStop(withMarkers, pieceIndex);
                        int ownerIndex = et.slotIndex;
                        int kind = et.kind;
                        // getOrNull yields null when slotIndex is out of range. Later uses then
                        // fall back to an empty name or the success colour.
                        StreamState company = (StreamState) ListUtils.getOrNull(ownerIndex, playerTrainEntries);
                        int owningPlayer;
                        // A non-negative currentPlayer fixes the owner for every piece. A negative
                        // one makes each piece pick its own owner from playerTrainEntries.
                        if (currentPlayer >= 0) {
                            owningPlayer = currentPlayer;
                        } else {
                            // Pick the open, owned company with the highest value for this piece
                            int entryCount = playerTrainEntries.size();
                            ArrayList candidates = new ArrayList(entryCount);
                            for (int position = 0; position < entryCount; position++) {
                                candidates.add((StreamState) playerTrainEntries.get(position));
                            }

                            ArrayList owned = new ArrayList();
                            int candidateCount = candidates.size();
                            for (int position = 0; position < candidateCount; position++) {
                                Object element = candidates.get(position);
                                StreamState candidate = (StreamState) element;
                                if (!candidate.closed && GameUtil.isOwned(withMarkers, candidate.id)) {
                                    owned.add(element);
                                }
                            }

                            Iterator ownedIterator = owned.iterator();
                            Object best;
                            if (!ownedIterator.hasNext()) {
                                best = null;
                            } else {
                                best = ownedIterator.next();
                                if (ownedIterator.hasNext()) {
                                    long bestValue = GameUtil.totalValue(withMarkers, et, ((StreamState) best).id);
                                    do {
                                        Object next = ownedIterator.next();
                                        long nextValue = GameUtil.totalValue(withMarkers, et, ((StreamState) next).id);
                                        // The strict comparison keeps the earliest company when
                                        // values tie. With one owned company, totalValue is never
                                        // called. With none, owningPlayer becomes -1, which
                                        // suppresses both the progress text and the progress bar.
                                        if (bestValue < nextValue) {
                                            best = next;
                                            bestValue = nextValue;
                                        }
                                    } while (ownedIterator.hasNext());
                                }
                            }

                            StreamState bestCompany = (StreamState) best;
                            owningPlayer = bestCompany != null ? bestCompany.id : -1;
                        }

                        String detail = "";
                        // Status 1 shows claimedFormat and status 2 shows completedFormat. Any
                        // other status shows progress only when an owner was found. Otherwise
                        // detail stays empty and no detail line is drawn.
                        if (et.status != 1) {
                            if (et.status != 2) {
                                // Two nested groups open on this path, one here and one in the
                                // owner check just below. Both are closed by the pair of
                                // endToggleGroup(false) calls after that check, on either of its
                                // branches.
                                $composer.startReplaceGroup(-311842884);
                                if (owningPlayer >= 0) {
                                    $composer.startReplaceGroup(-311842365);
                                    boolean preview = currentPlayer < 0;
                                    long currentValue = GameUtil.totalValue(withMarkers, et, owningPlayer);
                                    long goal = et.goal;
                                    // A negative value is shown as 0, while the goal is shown as
                                    // stored. For example, currentValue -5 with goal 20 passes "0"
                                    // and "20" to progressFormat.
                                    long shownValue = currentValue < 0L ? 0L : currentValue;
                                    // Kinds 3 and 4 format both numbers through
                                    // Widgets.formatNumber, which takes the composer. Other kinds
                                    // use Numbers.format. Each branch opens and closes its own
                                    // group so the two paths keep distinct keys.
                                    boolean showDiff = kind == 3 || kind == 4;
                                    StringResourceEntry progressTemplate = (StringResourceEntry) TitleLabels.progressFormat.getValue();
                                    String currentText;
                                    if (showDiff) {
                                        $composer.startReplaceGroup(1984795292);
                                        currentText = Widgets.formatNumber(shownValue, $composer);
                                        $composer.end(false);
                                    } else {
                                        $composer.startReplaceGroup(1984796062);
                                        $composer.end(false);
                                        currentText = Numbers.format(shownValue);
                                    }

                                    String goalText;
                                    if (showDiff) {
                                        $composer.startReplaceGroup(1984796833);
                                        goalText = Widgets.formatNumber(goal, $composer);
                                        $composer.end(false);
                                    } else {
                                        $composer.startReplaceGroup(1984797763);
                                        $composer.end(false);
                                        goalText = Numbers.format(goal);
                                    }

                                    String progressText = ComposerUtil.formatString(progressTemplate, new Object[]{currentText, goalText}, $composer);
                                    // The owner name is prefixed only when owners are chosen per
                                    // piece and kind is not 0. An owningPlayer outside
                                    // playerTrainEntries gives an empty name.
                                    if (preview && kind != 0) {
                                        $composer.startReplaceGroup(1984801615);
                                        StringResourceEntry ownerTemplate = (StringResourceEntry) TitleLabels.ownerProgressFormat.getValue();
                                        StreamState owner = (StreamState) ListUtils.getOrNull(owningPlayer, playerTrainEntries);
                                        progressText = ComposerUtil.formatString(ownerTemplate, new Object[]{owner != null ? owner.name : "", progressText}, $composer);
                                    } else {
                                        $composer.startReplaceGroup(1984804695);
                                    }

                                    $composer.end(false);
                                    detail = progressText;
                                } else {
                                    $composer.startReplaceGroup(-1077139074);
                                }

                                $composer.end(false);
                                $composer.end(false);
                            } else {
                                $composer.startReplaceGroup(-311845294);
                                detail = ComposerUtil.formatString((StringResourceEntry) TitleLabels.completedFormat.getValue(), new Object[]{et.result}, $composer);
                                $composer.end(false);
                            }
                        } else {
                            $composer.startReplaceGroup(-311854521);
                            StringResourceEntry statusTemplate = (StringResourceEntry) TitleLabels.claimedFormat.getValue();
                            String actionText;
                            // The current player is named with a fixed label. Anyone else gets the
                            // company name, or "" when slotIndex is outside playerTrainEntries.
                            if (et.slotIndex == currentPlayer) {
                                $composer.startReplaceGroup(-311852313);
                                actionText = ComposerUtil.resolveString((StringResourceEntry) OwnerLabels.currentPlayer.getValue(), $composer);
                                $composer.end(false);
                            } else {
                                $composer.startReplaceGroup(-1077443244);
                                $composer.end(false);
                                actionText = company != null ? company.name : "";
                            }

                            StringResourceEntry countTemplate = (StringResourceEntry) Labels.countFormat.getValue();
                            int labelIndex = et.labelIndex;
                            // A negative or out-of-range labelIndex yields an empty label instead
                            // of an exception. For example, labelIndex 3 with three labels gives
                            // "".
                            detail = ComposerUtil.formatString(statusTemplate, new Object[]{actionText, ComposerUtil.formatString(countTemplate, new Object[]{labelIndex >= 0 && labelIndex < labels.size() ? labels.get(labelIndex) : "", et.amount}, $composer)}, $composer);
                            $composer.end(false);
                        }

                        Series pieceKind = GameScreensKt.seriesFor(kind);
                        Modifier piece = Column.clip(Sizes.fillWidth(DpSize.Fill, 1.0F), ShapeDefaults.roundedCorners(10.0F));
                        long cardColor = colorScheme.cardBackground;
                        long mutedColor = colorScheme.muted;
                        Modifier interactiveDetail = TextFieldKt.withSizeModifier(piece, cardColor, BoardRules.DEFAULT_EDGE);
                        Modifier clickModifier;
                        // Pieces without a station get DpSize.Fill in place of a tappable
                        // modifier, so no tap handler is attached.
                        if (station != null) {
                            $composer.startReplaceGroup(-311833791);
                            ItemSizer itemSizer = new ItemSizer(0);
                            // The click action is rebuilt when either the callback or the station
                            // changes, so the stored action refers to the current pair.
                            boolean clickChanged = $composer.changed(onPieceClick) | $composer.changed(station);
                            Object onClick = $composer.rememberedValue();
                            if (clickChanged || onClick == empty) {
                                onClick = new ClickAction(onPieceClick, station, (byte) 2);
                                $composer.updateRememberedValue(onClick);
                            }

                            clickModifier = BoardRules.tappable(DpSize.Fill, false, null, itemSizer, (ContentSlot3) onClick, 11);
                            $composer.end(false);
                        } else {
                            $composer.startReplaceGroup(-311831576);
                            $composer.end(false);
                            clickModifier = DpSize.Fill;
                        }

                        Modifier eventRow = Paddings.paddedSymmetric(interactiveDetail.then(clickModifier), 10.0F, 8.0F);
                        ColumnMeasurePolicy rowMeasure = ColumnLayouts.createSurface(new PaddingValues(6.0F, true, new AlignOffset((byte) 2)), Colors.start, $composer, 6);
                        int rowHash = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap rowLocals = $composer.currentCompositionLocalMap();
                        Modifier rowModifier = Launcher.resolveModifier($composer, eventRow);
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(nodeFactory);
                        } else {
                            $composer.useNode();
                        }

                        NodeUpdater.set(Colors.setMeasurePolicy, $composer, rowMeasure);
                        NodeUpdater.set(Colors.setLocalMap, $composer, rowLocals);
                        NodeUpdater.set(Colors.setCompositeKeyHash, $composer, (Integer) rowHash);
                        NodeUpdater.reconcile($composer, Colors.setHashIfChanged);
                        NodeUpdater.set(Colors.setModifier, $composer, rowModifier);
                        Box headerRow = BoxKt.rememberBox(new PaddingValues(10.0F, true, new AlignOffset((byte) 2)), Colors.centerVertically, $composer, 54);
                        int hash = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap slotTable = $composer.currentCompositionLocalMap();
                        Modifier modifier = Launcher.resolveModifier($composer, DpSize.Fill);
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(nodeFactory);
                        } else {
                            $composer.useNode();
                        }

                        NodeUpdater.set(Colors.setMeasurePolicy, $composer, headerRow);
                        NodeUpdater.set(Colors.setLocalMap, $composer, slotTable);
                        LanguageQualifier.applyCompositeKeyHash(hash, $composer, Colors.setCompositeKeyHash, $composer, Colors.setHashIfChanged);
                        NodeUpdater.set(Colors.setModifier, $composer, modifier);
                        Color2 iconTint;
                        // Status 1 uses the company's track colour, or success when the company is
                        // missing. Status 2 uses muted. Every other status passes a null tint.
                        if (et.status != 1) {
                            if (et.status != 2) {
                                iconTint = null;
                            } else {
                                iconTint = new Color2(mutedColor);
                            }
                        } else {
                            long tint;
                            if (company != null) {
                                tint = BoardUtils.selectTrack(company.id);
                            } else {
                                tint = colorScheme.success;
                            }

                            iconTint = new Color2(tint);
                        }

                        UiComponents.renderAvatar(pieceKind, iconTint, null, 0.0F, $composer, 0, 12);
                        Weight textWeight = new Weight(1.0F, true);
                        ColumnMeasurePolicy textMeasure = ColumnLayouts.createSurface(GameUtil.fillShape, Colors.start, $composer, 0);
                        int textHash = Long.hashCode($composer.compoundKeyHash);
                        CompositionLocalMap textLocals = $composer.currentCompositionLocalMap();
                        Modifier truncatedContent = Launcher.resolveModifier($composer, textWeight);
                        $composer.startReusableNode();
                        if ($composer.inserting) {
                            $composer.createNode(nodeFactory);
                        } else {
                            $composer.useNode();
                        }

                        NodeUpdater.set(Colors.setMeasurePolicy, $composer, textMeasure);
                        NodeUpdater.set(Colors.setLocalMap, $composer, textLocals);
                        LanguageQualifier.applyCompositeKeyHash(textHash, $composer, Colors.setCompositeKeyHash, $composer, Colors.setHashIfChanged);
                        NodeUpdater.set(Colors.setModifier, $composer, truncatedContent);
                        String labelText = PieceTexts.formatLabel(withMarkers, et, $composer);
                        long labelColor = et.status == 2 ? mutedColor : colorScheme.text;
                        TextKt.styledText(labelText, null, labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.labelStyle, $composer, 0, 12582912, 131066);
                        if (detail.length() > 0) {
                            $composer.startReplaceGroup(-940412555);
                            TextKt.styledText(detail, null, et.status == 2 ? colorScheme.error : mutedColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.smallStyle, $composer, 0, 12582912, 131066);
                        } else {
                            $composer.startReplaceGroup(912075086);
                        }

                        $composer.end(false);
                        // endToggleGroup(true) closes a node opened by startNode, while
                        // endToggleGroup(false) closes a replace group. The three true calls at
                        // the end of each piece close the text column, the header row and the
                        // outer row, innermost first.
                        $composer.end(true);
                        if (et.status == 1) {
                            $composer.startReplaceGroup(-1331104976);
                            long tickColor = colorScheme.success;
                            Modifier tickModifier = Sizes.requiredSize(DpSize.Fill, 22.0F);
                            IconPainter.drawIcon(Series.Tick, tickColor, tickModifier, $composer, 390);
                        } else {
                            $composer.startReplaceGroup(1685467717);
                        }

                        $composer.end(false);
                        $composer.end(true);
                        // The bar is drawn only for status 0 with a resolved owner. A status other
                        // than 0, 1 or 2 gets neither the tick nor the bar.
                        if (et.status == 0 && owningPlayer >= 0) {
                            $composer.startReplaceGroup(1821333515);
                            ComposeUtils.progressBar(withMarkers, et, owningPlayer, $composer, 0);
                        } else {
                            $composer.startReplaceGroup(626788144);
                        }

                        $composer.end(false);
                        $composer.end(true);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }

                return UnitValue.INSTANCE;
            }
            // Any tag other than 0 through 7, including negative bytes, lands here. _changed is
            // passed to UiBlock as data.
            default:
                throw new IllegalStateException("ComposeLambda3Rest holds only the kinds moved from ComposeLambda3");
        }
    }
}
