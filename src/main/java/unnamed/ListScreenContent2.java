/*
 * Builds a settings panel as a composable body. invoke receives a boolean flag, the Composer and
 * change bits. It emits three titled columns for filter regions, sort order and display mode, with
 * counter and labeled rows between the first and second. Then come two rows of paired switches and
 * an optional grid of per-item switches with a header line. All state lives in the StateHolder and
 * IntState fields given to the constructor: each pass reads their current values and hands each
 * control a setter remembered in the composition, so later passes reuse it. Each startReusableNode
 * or startReplaceGroup is closed by a matching end call in reverse order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * One instance can be invoked on every recomposition; nothing is cached between calls except what
 * the Composer remembers, so each pass reads the current state values.
 */
public final class ListScreenContent2 implements ThreeArgFunction {
    /**
     * Elements are cast to PackData when drawn. An empty collection hides the groups title, the
     * item switches and the header line together.
     */
    public final List groups;
    public final Colors themeColors;
    /**
     * Null hides the header line. A non-null value is inserted into the headerMessage string and
     * drawn in the theme's bad color, but only when groups is non-empty.
     */
    public final String header;
    public final StateHolder filterState;
    /**
     * Labels for the filter regions; each region group wraps them in its own TextSelector.
     */
    public final List options;
    public final IntState minCount;
    public final IntState maxCount;
    public final IntState pageCount;
    public final IntState chapterCount;
    public final IntState rowStart;
    /**
     * rowLabels and columnLabels each feed one row of the first labeled pair, while sectionLabels
     * is shared by both section rows.
     */
    public final List rowLabels;
    public final IntState columnStart;
    public final List columnLabels;
    public final IntState sectionStart;
    public final List sectionLabels;
    public final IntState sectionEnd;
    public final IntState totalCount;
    public final IntState unreadCount;
    public final IntState bookmarkCount;
    public final StateHolder sortOrder;
    public final StateHolder displayMode;
    public final StateHolder showIcons;
    public final StateHolder showBadges;
    public final StateHolder showDividers;
    public final StateHolder compactLayout;
    public final String labelFormat;
    /**
     * Holds a Set of item keys. An item's switch shows as on when its key is absent from that set,
     * and each PackToggle gets this holder.
     */
    public final StateHolder selectedKeys;

    public ListScreenContent2(
            List groups,
            Colors themeColors,
            String header,
            StateHolder filterState,
            List options,
            IntState minCount,
            IntState maxCount,
            IntState pageCount,
            IntState chapterCount,
            IntState rowStart,
            List rowLabels,
            IntState columnStart,
            List columnLabels,
            IntState sectionStart,
            List sectionLabels,
            IntState sectionEnd,
            IntState totalCount,
            IntState unreadCount,
            IntState bookmarkCount,
            StateHolder sortOrder,
            StateHolder displayMode,
            StateHolder showIcons,
            StateHolder showBadges,
            StateHolder showDividers,
            StateHolder compactLayout,
            String labelFormat,
            StateHolder selectedKeys
    ) {
        this.groups = groups;
        this.themeColors = themeColors;
        this.header = header;
        this.filterState = filterState;
        this.options = options;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.pageCount = pageCount;
        this.chapterCount = chapterCount;
        this.rowStart = rowStart;
        this.rowLabels = rowLabels;
        this.columnStart = columnStart;
        this.columnLabels = columnLabels;
        this.sectionStart = sectionStart;
        this.sectionLabels = sectionLabels;
        this.sectionEnd = sectionEnd;
        this.totalCount = totalCount;
        this.unreadCount = unreadCount;
        this.bookmarkCount = bookmarkCount;
        this.sortOrder = sortOrder;
        this.displayMode = displayMode;
        this.showIcons = showIcons;
        this.showBadges = showBadges;
        this.showDividers = showDividers;
        this.compactLayout = compactLayout;
        this.labelFormat = labelFormat;
        this.selectedKeys = selectedKeys;
    }

    @Override
    public final Object invoke(Object enabled, Object obj2, Object changed) {
        // Property appliers for the emitted layout nodes, kept in locals because every column and
        // row below applies them in the same order: measure policy, local map, key hash, modifier.
        ByteSemanticsFactory setModifier = LocalKeys.setModifier;
        KeyHashSetter keyHashApplier = LocalKeys.keyHashApplier;
        ByteSemanticsFactory setKeyHash = LocalKeys.setKeyHash;
        ByteSemanticsFactory setLocalMap = LocalKeys.setLocalMap;
        ByteSemanticsFactory setMeasurePolicy = LocalKeys.setMeasurePolicy;
        // The arguments arrive boxed. The first becomes the flag that picks group sizes, and the
        // third carries the caller's change bits.
        boolean z2 = (Boolean) enabled;
        Composer composer2 = (Composer) obj2;
        int iIntValue = (Integer) changed;
        VerticalBias rowAlignment = LocalKeys.rowCenter;
        HorizontalBias2 columnAlignment = LocalKeys.columnStart;
        // If the bits under mask 6 are clear, the caller did not say whether the flag changed, so
        // the composer is asked and 4 (changed) or 2 (same) is merged in. For example, changed 0
        // with an unchanged flag gives 2.
        int iG = (iIntValue & 6) == 0 ? iIntValue | (composer2.changed(z2) ? 4 : 2) : iIntValue;
        // The body runs unless the bits report an unchanged flag with no forced pass; a skipped
        // pass falls through to skipToGroupEnd.
        if (composer2.shouldExecute(iG & 1, (iG & 0x13) != 18)) {
            // First column: filter options
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(new SpacedAlignedArrangement(6.0F, true, new PieceFunction((byte) 3)), columnAlignment, composer2, 6);
            int iHashCode = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap c2 = composer2.currentCompositionLocalMap();
            Identity modifierCompanion = Identity.INSTANCE;
            Modifier modifierG = Geometry.materializeModifier(composer2, modifierCompanion);
            ComposeNodes.companion.getClass();
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            ContentSlot3 nodeConstructor = NodeConstructors.LAYOUT_NODE;
            // On the first composition the node does not exist yet and is created; on later passes
            // the existing node is reused and only the four properties set below are updated.
            if (inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            Require.set(setMeasurePolicy, composer2, columnPolicy);
            Require.set(setLocalMap, composer2, c2);
            StringBuilderCompat.setCompositeKeyHash(iHashCode, composer2, setKeyHash, composer2, keyHashApplier);
            Require.set(setModifier, composer2, modifierG);
            String strFilterTitle = ComposeUiUtils.resolveStringResource((ResourceEntry) CommonStrings.filterTitle.getValue(), composer2);
            Colors themeColors = this.themeColors;
            Texts.text(strFilterTitle, null, themeColors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle, composer2, 0, 12582912, 131066);
            composer2.startReplaceGroup(1861991601);
            // The flag sets the group size: six regions per group when true, three when false. Ten
            // regions would make groups of 6 and 4, or of 3, 3, 3 and 1.
            int i = z2 ? 6 : 3;
            ArrayList arrayListU0 = Lists.chunked(Region2.entries, i);
            int size = arrayListU0.size();
            Object empty = Composer.EMPTY;
            // Each group receives the same current filter value and the same options list, not a
            // per-group value.
            for (int i6 = 0; i6 < size; i6++) {
                List chunk = (List) arrayListU0.get(i6);
                StateHolder filterState = this.filterState;
                Region2 vfVar = (Region2) filterState.getValue();
                TextSelector rkVar = new TextSelector(this.options, (byte) 9);
                // rememberedValue reads the next slot on each iteration, so each group keeps its
                // own StateSetter. It is built only while the slot still holds EMPTY and is reused
                // afterwards.
                Object objP = composer2.rememberedValue();
                if (objP == empty) {
                    objP = new StateSetter(filterState, (byte) 8);
                    composer2.updateRememberedValue(objP);
                }
                AppUtils.itemGroup(chunk, vfVar, rkVar, (Command) objP, composer2, 3072);
            }
            // Closes the loop's replace group and then the first column node. The counter rows
            // that follow are emitted outside that column.
            composer2.end(false);
            composer2.end(true);

            // composableLambda keys are fixed integers that identify each lambda across passes, so
            // each must stay unique and unchanged.
            RestartableLambda lambdaMin = ComposableLambdas.composableLambda(1048677888, new CountRowContent(this.minCount, (byte) 0), composer2);
            RestartableLambda lambdaMax = ComposableLambdas.composableLambda(-608328353, new CountRowContent(this.maxCount, (byte) 1), composer2);
            // Keeps only the flag's change bits (mask 0xe) and adds the fixed bits 0x1b0 for the
            // two lambda arguments. The same value goes to all four conditionalPair calls.
            int i7 = iG & 0xe | 0x1b0;
            AppUtils.conditionalPair(z2, lambdaMin, lambdaMax, composer2, i7);
            AppUtils.conditionalPair(z2, ComposableLambdas.composableLambda(843951849, new CountRowContent(this.pageCount, (byte) 2), composer2), ComposableLambdas.composableLambda(1893821064, new CountRowContent(this.chapterCount, (byte) 3), composer2), composer2, i7);
            AppUtils.conditionalPair(z2, ComposableLambdas.composableLambda(-1098226616, new LabeledRowContent((byte) 0, this.rowStart, this.rowLabels), composer2), ComposableLambdas.composableLambda(-48357401, new LabeledRowContent((byte) 1, this.columnStart, this.columnLabels), composer2), composer2, i7);
            // Both section rows read this one list; only their IntState and byte tag differ.
            List sectionLabels = this.sectionLabels;
            AppUtils.conditionalPair(z2, ComposableLambdas.composableLambda(1254562215, new LabeledRowContent((byte) 2, this.sectionStart, sectionLabels), composer2), ComposableLambdas.composableLambda(-1990535866, new LabeledRowContent((byte) 3, this.sectionEnd, sectionLabels), composer2), composer2, i7);

            String strResolveStringResource = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.totalLabel.getValue(), composer2);
            // The total row offers the integers of the progression from 0 to 7 in steps of 1, with
            // the current totalCount value as the selection.
            List listV1 = CollectionUtils.toList(new IntProgression(0, 7, 1));
            IntState totalCount = this.totalCount;
            Integer numValueOf = totalCount.getIntValue();
            OptionLabeler totalLabeler = new OptionLabeler((byte) 18);
            // Same create-once pattern: the IntSetter for totalCount is made only when the slot is
            // EMPTY, so its identity stays stable across passes.
            Object objTotal = composer2.rememberedValue();
            if (objTotal == empty) {
                objTotal = new IntSetter(totalCount, (byte) 20);
                composer2.updateRememberedValue(objTotal);
            }
            AppUtils.labeledRow(strResolveStringResource, listV1, numValueOf, totalLabeler, (Command) objTotal, composer2, 24576);
            // The unread labels are resolved before the condition, so this call runs on every pass
            // whatever the total is.
            List listX = MapCapacity.resolveStringArray((StringArrayEntry) ProtocolConstants.unreadOptions.getValue(), composer2);
            // The unread row is only shown once a total is chosen
            if (totalCount.getIntValue() > 0) {
                // The two branches open replace groups with different keys. When the total moves
                // between 0 and a positive value, the group's contents are replaced instead of
                // being matched against old slots.
                composer2.startReplaceGroup(2123730391);
                String strResolveStringResource2 = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.unreadLabel.getValue(), composer2);
                // Unread choices come from a progression from 0 to 2, labeled from the
                // unreadOptions string array through a TextSelector.
                List listV12 = CollectionUtils.toList(new IntProgression(0, 2, 1));
                IntState unreadCount = this.unreadCount;
                Integer numValueOf2 = unreadCount.getIntValue();
                TextSelector rkVar2 = new TextSelector(listX, (byte) 10);
                Object objUnread = composer2.rememberedValue();
                if (objUnread == empty) {
                    objUnread = new IntSetter(unreadCount, (byte) 21);
                    composer2.updateRememberedValue(objUnread);
                }
                AppUtils.labeledRow(strResolveStringResource2, listV12, numValueOf2, rkVar2, (Command) objUnread, composer2, 24576);
            } else {
                composer2.startReplaceGroup(1411259535);
            }
            // Closes whichever of the two replace groups was opened.
            composer2.end(false);

            String strBookmark = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.bookmarkLabel.getValue(), composer2);
            // Bookmark choices are Dimensions.options turned into a list, labeled by an
            // OptionLabeler rather than a string array.
            List listE0 = Bits.toList(Dimensions.options);
            IntState bookmarkCount = this.bookmarkCount;
            Integer numValueOf3 = bookmarkCount.getIntValue();
            OptionLabeler bookmarkLabeler = new OptionLabeler((byte) 19);
            Object objBookmark = composer2.rememberedValue();
            if (objBookmark == empty) {
                objBookmark = new IntSetter(bookmarkCount, (byte) 22);
                composer2.updateRememberedValue(objBookmark);
            }
            AppUtils.labeledRow(strBookmark, listE0, numValueOf3, bookmarkLabeler, (Command) objBookmark, composer2, 24576);
            // The sort and icon label arrays are resolved before the second column opens; the
            // third column uses the icon labels.
            List listX2 = MapCapacity.resolveStringArray((StringArrayEntry) ProtocolConstants.sortOptions.getValue(), composer2);
            List listX3 = MapCapacity.resolveStringArray((StringArrayEntry) ProtocolConstants.iconOptions.getValue(), composer2);

            // Second column: sort order
            ColumnPolicy columnPolicy2 = ColumnLayout.measurePolicy(new SpacedAlignedArrangement(6.0F, true, new PieceFunction((byte) 3)), columnAlignment, composer2, 6);
            int iHashCode2 = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap c3 = composer2.currentCompositionLocalMap();
            Modifier modifierG2 = Geometry.materializeModifier(composer2, modifierCompanion);
            ComposeNodes.companion.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            Require.set(setMeasurePolicy, composer2, columnPolicy2);
            Require.set(setLocalMap, composer2, c3);
            StringBuilderCompat.setCompositeKeyHash(iHashCode2, composer2, setKeyHash, composer2, keyHashApplier);
            Require.set(setModifier, composer2, modifierG2);
            String strSortTitle = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.sortTitle.getValue(), composer2);
            // Title color and style are kept in locals and reused by the third column's title.
            long textColor = themeColors.text;
            TextStyle titleStyle = TextStyles.titleStyle;
            Texts.text(strSortTitle, null, textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 0, 12582912, 131066);
            StateHolder sortOrder = this.sortOrder;
            StartSetup sortMode = (StartSetup) sortOrder.getValue();
            TextSelector rkVar3 = new TextSelector(listX2, (byte) 11);
            Object objSort = composer2.rememberedValue();
            if (objSort == empty) {
                objSort = new StateSetter(sortOrder, (byte) 6);
                composer2.updateRememberedValue(objSort);
            }
            Command sortCallback = (Command) objSort;
            // All StartSetup entries form a single group, with the current sortOrder value
            // selected and taps going through the remembered StateSetter.
            AppUtils.itemGroup(StartSetup.entries, sortMode, rkVar3, sortCallback, composer2, 3072);
            composer2.end(true);

            // Third column: display mode
            ColumnPolicy columnPolicy3 = ColumnLayout.measurePolicy(new SpacedAlignedArrangement(6.0F, true, new PieceFunction((byte) 3)), columnAlignment, composer2, 6);
            int iHashCode3 = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap c4 = composer2.currentCompositionLocalMap();
            Modifier modifierG3 = Geometry.materializeModifier(composer2, modifierCompanion);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            Require.set(setMeasurePolicy, composer2, columnPolicy3);
            Require.set(setLocalMap, composer2, c4);
            StringBuilderCompat.setCompositeKeyHash(iHashCode3, composer2, setKeyHash, composer2, keyHashApplier);
            Require.set(setModifier, composer2, modifierG3);
            Texts.text(ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.displayTitle.getValue(), composer2), null, themeColors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer2, 0, 12582912, 131066);
            List modes = ObjectivePreset.entries;
            // When collapsed, the first and last modes share one group and the rest form another
            List modeGroups = z2 ? CollectionUtils.singletonList(modes)
                    : CollectionUtils.listOf(new List[]{CollectionUtils.listOf(new ObjectivePreset[]{(ObjectivePreset) CollectionUtils.first(modes), (ObjectivePreset) CollectionUtils.last(modes)}), modes.subList(1, modes.size() - 1)});
            // The number of groups, and so of remembered setter slots, changes with the flag;
            // keeping them inside this replace group confines that change to it.
            composer2.startReplaceGroup(-45877969);
            for (List modeGroup : (List<List>) modeGroups) {
                StateHolder displayMode = this.displayMode;
                ObjectivePreset currentMode = (ObjectivePreset) displayMode.getValue();
                TextSelector rkVar4 = new TextSelector(listX3, (byte) 12);
                Object objMode = composer2.rememberedValue();
                if (objMode == empty) {
                    objMode = new StateSetter(displayMode, (byte) 7);
                    composer2.updateRememberedValue(objMode);
                }
                AppUtils.itemGroup(modeGroup, currentMode, rkVar4, (Command) objMode, composer2, 3072);
            }
            composer2.end(false);
            composer2.end(true);

            // Switch row: icons and badges
            Modifier modifierChainNoopNode = ComposeUtils.chainNoopNode(SizeModifiers.fillWidth(modifierCompanion, 1.0F));
            RowPolicy rowPolicy = RowLayout.measurePolicy(new SpacedAlignedArrangement(8.0F, true, new PieceFunction((byte) 3)), rowAlignment, composer2, 6);
            int iHashCode4 = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap c5 = composer2.currentCompositionLocalMap();
            Modifier modifierG4 = Geometry.materializeModifier(composer2, modifierChainNoopNode);
            ComposeNodes.companion.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            Require.set(setMeasurePolicy, composer2, rowPolicy);
            Require.set(setLocalMap, composer2, c5);
            StringBuilderCompat.setCompositeKeyHash(iHashCode4, composer2, setKeyHash, composer2, keyHashApplier);
            Require.set(setModifier, composer2, modifierG4);
            String strIcons = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.iconsLabel.getValue(), composer2);
            StateHolder showIcons = this.showIcons;
            boolean iconsChecked = (Boolean) showIcons.getValue();
            LayoutWeightModifier weightModifier = LayoutWeightModifier.INSTANCE;
            // Weight 1 on both switches splits the row evenly, and defaultSize is chained after
            // the weight.
            Modifier modifierWeight = weightModifier.weight(modifierCompanion, 1.0F);
            ModifierElement sizeElement = SizeModifiers.defaultSize;
            Modifier modifierIcons = modifierWeight.then(sizeElement);
            Object objIcons = composer2.rememberedValue();
            if (objIcons == empty) {
                objIcons = new StateSetter(showIcons, (byte) 9);
                composer2.updateRememberedValue(objIcons);
            }
            // row takes the label, the current checked value, the modifier and the remembered
            // setter; each switch uses its own StateSetter byte tag and slot.
            AppUtils.row(strIcons, iconsChecked, modifierIcons, (Command) objIcons, composer2, 3072);
            String strBadges = ComposeUiUtils.resolveStringResource((ResourceEntry) ShapeTokens.badgesLabel.getValue(), composer2);
            StateHolder showBadges = this.showBadges;
            boolean badgesChecked = (Boolean) showBadges.getValue();
            Modifier modifierBadges = weightModifier.weight(modifierCompanion, 1.0F).then(sizeElement);
            Object objBadges = composer2.rememberedValue();
            if (objBadges == empty) {
                objBadges = new StateSetter(showBadges, (byte) 10);
                composer2.updateRememberedValue(objBadges);
            }
            AppUtils.row(strBadges, badgesChecked, modifierBadges, (Command) objBadges, composer2, 3072);
            composer2.end(true);

            // Switch row: dividers and compact layout
            Modifier modifierChainNoopNode2 = ComposeUtils.chainNoopNode(SizeModifiers.fillWidth(modifierCompanion, 1.0F));
            RowPolicy rowPolicy2 = RowLayout.measurePolicy(new SpacedAlignedArrangement(8.0F, true, new PieceFunction((byte) 3)), rowAlignment, composer2, 6);
            int iHashCode5 = Long.hashCode(composer2.compoundKeyHash);
            CompositionLocalMap c6 = composer2.currentCompositionLocalMap();
            Modifier modifierG5 = Geometry.materializeModifier(composer2, modifierChainNoopNode2);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(nodeConstructor);
            } else {
                composer2.useNode();
            }
            Require.set(setMeasurePolicy, composer2, rowPolicy2);
            Require.set(setLocalMap, composer2, c6);
            StringBuilderCompat.setCompositeKeyHash(iHashCode5, composer2, setKeyHash, composer2, keyHashApplier);
            Require.set(setModifier, composer2, modifierG5);
            String strDividers = ComposeUiUtils.resolveStringResource((ResourceEntry) SettingsStrings.dividersLabel.getValue(), composer2);
            StateHolder showDividers = this.showDividers;
            boolean dividersChecked = (Boolean) showDividers.getValue();
            Modifier modifierDividers = weightModifier.weight(modifierCompanion, 1.0F).then(sizeElement);
            Object objDividers = composer2.rememberedValue();
            if (objDividers == empty) {
                objDividers = new StateSetter(showDividers, (byte) 11);
                composer2.updateRememberedValue(objDividers);
            }
            AppUtils.row(strDividers, dividersChecked, modifierDividers, (Command) objDividers, composer2, 3072);
            String strCompact = ComposeUiUtils.resolveStringResource((ResourceEntry) OptionStrings.compactLabel.getValue(), composer2);
            StateHolder compactLayout = this.compactLayout;
            boolean compactChecked = (Boolean) compactLayout.getValue();
            Modifier modifierCompact = weightModifier.weight(modifierCompanion, 1.0F).then(sizeElement);
            Object objCompact = composer2.rememberedValue();
            if (objCompact == empty) {
                objCompact = new StateSetter(compactLayout, (byte) 12);
                composer2.updateRememberedValue(objCompact);
            }
            AppUtils.row(strCompact, compactChecked, modifierCompact, (Command) objCompact, composer2, 3072);
            composer2.end(true);

            Collection collection = this.groups;
            // An empty collection opens and at once closes a separate replace group, so neither
            // the groups title nor the header line is shown.
            if (!collection.isEmpty()) {
                composer2.startReplaceGroup(1413234979);
                Texts.text(ComposeUiUtils.resolveStringResource((ResourceEntry) CommonStrings.groupsTitle.getValue(), composer2), null, themeColors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.titleStyle, composer2, 0, 12582912, 131066);
                composer2.startReplaceGroup(2123801297);
                // Groups are laid out two per row
                ArrayList arrayListU02 = Lists.chunked(collection, 2);
                int size2 = arrayListU02.size();
                for (int i8 = 0; i8 < size2; i8++) {
                    List pair = (List) arrayListU02.get(i8);
                    Modifier modifierChainNoopNode3 = ComposeUtils.chainNoopNode(SizeModifiers.fillWidth(modifierCompanion, 1.0F));
                    RowPolicy rowPolicy3 = RowLayout.measurePolicy(new SpacedAlignedArrangement(8.0F, true, new PieceFunction((byte) 3)), rowAlignment, composer2, 6);
                    int iHashCode6 = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocalMap c7 = composer2.currentCompositionLocalMap();
                    Modifier modifierG6 = Geometry.materializeModifier(composer2, modifierChainNoopNode3);
                    ComposeNodes.companion.getClass();
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    Require.set(setMeasurePolicy, composer2, rowPolicy3);
                    Require.set(setLocalMap, composer2, c7);
                    StringBuilderCompat.setCompositeKeyHash(iHashCode6, composer2, setKeyHash, composer2, keyHashApplier);
                    Require.set(setModifier, composer2, modifierG6);
                    composer2.startReplaceGroup(-1056513304);
                    // Items are cast to PackData, and each label comes from formatLabel with the
                    // shared labelFormat.
                    for (PackData scVar : (List<PackData>) pair) {
                        String strB = scVar.formatLabel(this.labelFormat);
                        ReadableState selectedKeys = this.selectedKeys;
                        // The switch is on when the item's key is absent from the current
                        // selectedKeys set.
                        boolean zContains = !((Set) selectedKeys.getValue()).contains(scVar.key);
                        Modifier modifierItem = weightModifier.weight(modifierCompanion, 1.0F).then(SizeModifiers.defaultSize);
                        // Unlike the other setters, PackToggle captures the item. It is rebuilt
                        // when changedInstance reports a different item at this slot, not only
                        // when the slot is EMPTY.
                        boolean zH = composer2.changedInstance(scVar);
                        Object objP2 = composer2.rememberedValue();
                        if (zH || objP2 == empty) {
                            objP2 = new PackToggle(scVar, (StateHolder) selectedKeys);
                            composer2.updateRememberedValue(objP2);
                        }
                        AppUtils.row(strB, zContains, modifierItem, (Command) objP2, composer2, 0);
                    }
                    composer2.end(false);
                    // A lone group gets a spacer so it keeps half the width
                    if (pair.size() == 1) {
                        composer2.startReplaceGroup(-1056507629);
                        SpacerLayout.spacer(weightModifier.weight(modifierCompanion, 1.0F), composer2, 0);
                    } else {
                        composer2.startReplaceGroup(1608024935);
                    }
                    // Closes the spacer or empty replace group, then the row node.
                    composer2.end(false);
                    composer2.end(true);
                }
                composer2.end(false);
                String str = this.header;
                // The header line is reached only inside the non-empty groups branch.
                if (str != null) {
                    composer2.startReplaceGroup(2123815247);
                    // header is formatted into the headerMessage resource and drawn in the theme's
                    // bad color with the body style.
                    Texts.text(ComposeUiUtils.resolveFormattedString((ResourceEntry) CommonStrings.headerMessage.getValue(), new Object[]{str}, composer2), null, themeColors.bad, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.bodyStyle, composer2, 0, 12582912, 131066);
                } else {
                    composer2.startReplaceGroup(1413851631);
                }
                composer2.end(false);
                // Closes the header group, then the groups replace group opened before the title.
                composer2.end(false);
            } else {
                composer2.startReplaceGroup(1413861551);
                composer2.end(false);
            }
        } else {
            // Skipped pass: the composer moves past this group and keeps what the previous pass
            // emitted.
            composer2.skipToGroupEnd();
        }
        return xk2.a;
    }
}
