/*
 * Lays out a details screen as a tree of composition nodes and picks one of two arrangements by
 * isLandscape. invoke first builds six remembered content slots from the fields it holds and
 * derives a size f from the window. It then emits a full-width column and nests boxes and columns
 * inside it, calling the slots at fixed places. Every node follows the same start,
 * create-or-reuse, set-properties sequence and is closed by a matching composer.end, so starts and
 * ends must stay balanced in both branches.
 */
package unnamed;

import java.util.ArrayList;

public final class DetailsContent implements ContentFn3 {
    /**
     * Selects the arrangement in invoke: true adds the minus, plus, map and info buttons, false
     * gives a stacked layout that uses the ComposeSlot slot instead.
     */
    public final boolean isLandscape;
    public final ParcelableMutableState primaryState;
    public final ParcelableMutableState secondaryState;
    public final ParcelableMutableState tertiaryState;
    public final ParcelableMutableState quaternaryState;
    public final ParcelableMutableState quinaryState;
    public final ParcelableMutableState senaryState;
    public final Value headerColor;
    public final ParcelableMutableState chartState;
    public final ParcelableMutableState chartLabelState;
    public final ParcelableMutableState chartValueState;
    public final ParcelableMutableState chartUnitState;
    public final String title;
    public final ArrayList items;
    public final int itemCount;
    public final Value actionColor;
    public final int columnCount;
    /**
     * Passed to both ListContent and PageContent, so both slots read the same source.
     */
    public final Layout2 dataSource;
    public final PluralFormatter navigator;
    public final Value footerColor;
    /**
     * Shared by the ComposeSlot and PageContent slots. In landscape it is also read directly for
     * the level display and handed to each GaugeCallback.
     */
    public final Clock gaugeModel;
    public final ColorScheme textStyle;
    public final StateHolder onClickAction;
    public final StateHolder onLongClickAction;
    public final CameraController scrollState;
    public final long seedValue;
    public final StateHolder startAction;
    public final StateHolder endAction;
    public final ParcelableMutableState statusState;
    public final ParcelableMutableState detailState;
    public final Value backgroundColor;

    public DetailsContent(boolean isLandscape, ParcelableMutableState primaryState, ParcelableMutableState secondaryState, ParcelableMutableState tertiaryState, ParcelableMutableState quaternaryState, ParcelableMutableState quinaryState, ParcelableMutableState senaryState, Value headerColor, ParcelableMutableState chartState, ParcelableMutableState chartLabelState, ParcelableMutableState chartValueState, ParcelableMutableState chartUnitState, String title, ArrayList items, int itemCount, Value actionColor, int columnCount, Layout2 dataSource, PluralFormatter navigator, Value footerColor, Clock gaugeModel, ColorScheme textStyle, StateHolder onClickAction, StateHolder onLongClickAction, CameraController scrollState, long seedValue, StateHolder startAction, StateHolder endAction, ParcelableMutableState statusState, ParcelableMutableState detailState, Value backgroundColor) {
        this.isLandscape = isLandscape;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.quaternaryState = quaternaryState;
        this.quinaryState = quinaryState;
        this.senaryState = senaryState;
        this.headerColor = headerColor;
        this.chartState = chartState;
        this.chartLabelState = chartLabelState;
        this.chartValueState = chartValueState;
        this.chartUnitState = chartUnitState;
        this.title = title;
        this.items = items;
        this.itemCount = itemCount;
        this.actionColor = actionColor;
        this.columnCount = columnCount;
        this.dataSource = dataSource;
        this.navigator = navigator;
        this.footerColor = footerColor;
        this.gaugeModel = gaugeModel;
        this.textStyle = textStyle;
        this.onClickAction = onClickAction;
        this.onLongClickAction = onLongClickAction;
        this.scrollState = scrollState;
        this.seedValue = seedValue;
        this.startAction = startAction;
        this.endAction = endAction;
        this.statusState = statusState;
        this.detailState = detailState;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        WindowSize windowSize = (WindowSize) obj;
        Composer composer = (Composer) obj2;
        // Unboxing means a null third argument throws here.
        int intValue = (Integer) obj3;
        Spacing spacing = Colors.innerSpacing;
        LayoutArrangement layoutArrangement = GameUtil.center;
        Spacing spacing2 = Colors.outerSpacing;
        HorizontalBias2 horizontalBias2 = Colors.startAlignment;
        // Slots called without a modifier get flags (6) as their int argument, those called with
        // one get modifierFlags (48).
        Integer modifierFlags = 48;
        windowSize.getClass();
        Integer flags = 6;
        // When neither bit of mask 6 is set, they are filled in: 4 if the composer reports
        // windowSize changed, 2 if not; e.g. 0 becomes 4 for a new size.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(windowSize) ? 4 : 2;
        }
        // (intValue & 19) != 18 is false only when bits 16 and 2 are set and bit 1 is clear, e.g.
        // 18 or 22 (22 & 19 = 18). A false result from shouldExecute leads to skipToGroupEnd
        // below.
        if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
            boolean z = this.isLandscape;
            ParcelableMutableState parcelableMutableState = this.primaryState;
            ParcelableMutableState parcelableMutableState2 = this.secondaryState;
            ParcelableMutableState parcelableMutableState3 = this.tertiaryState;
            ParcelableMutableState parcelableMutableState4 = this.quaternaryState;
            ParcelableMutableState parcelableMutableState5 = this.quinaryState;
            ParcelableMutableState parcelableMutableState6 = this.senaryState;
            // All six slots are created on every executed pass, each with its own fixed key. The
            // first four and PageContent are invoked in both branches, the fifth (ComposeSlot)
            // only in portrait.
            RestartableLambda rememberLambda = ComposableLambdas.rememberComposableLambda(-1257923493, new HeaderContent(z, parcelableMutableState, parcelableMutableState2, parcelableMutableState3, parcelableMutableState4, parcelableMutableState5, parcelableMutableState6), composer);
            RestartableLambda rememberLambda2 = ComposableLambdas.rememberComposableLambda(10114581, new ChartContent(z, this.headerColor, this.chartState, this.chartLabelState, this.chartValueState, this.chartUnitState), composer);
            RestartableLambda rememberLambda3 = ComposableLambdas.rememberComposableLambda(1598819771, new ListContent(this.title, this.items, this.itemCount, this.actionColor, this.columnCount, this.dataSource), composer);
            RestartableLambda rememberLambda4 = ComposableLambdas.rememberComposableLambda(636277468, new SwitchingLambda(this.navigator, this.footerColor, (byte) 7), composer);
            RestartableLambda rememberLambda5 = ComposableLambdas.rememberComposableLambda(-1626460215, new ComposeSlot(this.gaugeModel, this.textStyle, this.onClickAction, (byte) 11), composer);
            RestartableLambda rememberLambda6 = ComposableLambdas.rememberComposableLambda(45577386, new PageContent(this.dataSource, this.onLongClickAction, this.scrollState, this.seedValue, this.gaugeModel, this.itemCount, this.startAction, this.endAction, this.statusState, this.detailState, this.textStyle, this.backgroundColor, this.chartState, this.footerColor, this.chartValueState, this.chartUnitState, this.chartLabelState), composer);
            DimensionsHolder first;
            DimensionsHolder second;
            // Each orientation gives two candidates. Landscape subtracts 48 from width and 216
            // from height; portrait keeps height and subtracts 168 from width. E.g. landscape 800
            // by 600 gives 752 and 384, portrait 400 by 900 gives 900 and 232.
            if (z) {
                float width = windowSize.getWidth() - 48.0f;
                first = new DimensionsHolder(width);
                float height = windowSize.getHeight() - 216.0f;
                second = new DimensionsHolder(height);
            } else {
                float height = windowSize.getHeight();
                first = new DimensionsHolder(height);
                float width = windowSize.getWidth() - 168.0f;
                second = new DimensionsHolder(width);
            }
            // f is the value of whichever holder ComposeUtils3.minOf returns. It becomes the
            // PageContent height in both branches and the offset of the landscape top box.
            float f = ((DimensionsHolder) ComposeUtils3.minOf(first, second)).value;
            Fill fill = Fill.INSTANCE;
            Modifier fillWidth = Sizes.fillWidth(fill, 1.0f);
            PaddingValuesImpl newDecayAnimation = GameUtil.newDecayAnimation(6.0f);
            HorizontalBias2 horizontalBias22 = Colors.horizontalAlignment;
            // The outer node is a column filling the width with 6-unit spacing; the final
            // end(true) after either branch closes it.
            ColumnMeasurePolicy columnPolicy = SurfaceKt.columnPolicy(newDecayAnimation, horizontalBias22, composer, 6);
            int hash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap currentMeasurer = composer.currentCompositionLocalMap();
            Modifier composeModifier = LanguageQualifier.composeModifier(composer, fillWidth);
            ThemeHolder.THEME.getClass();
            // The same sequence repeats for every node below: start a reusable node, then create
            // it on first insertion or reuse the existing one. After that, set the measure policy,
            // the composition-local map, the compound hash, the locals and the modifier, in that
            // order.
            composer.startReusableNode();
            boolean z2 = composer.inserting;
            ContentSlot3 key = FocusModifier.CONSTRUCTOR;
            if (z2) {
                composer.createNode(key);
            } else {
                composer.useNode();
            }
            Typography2 typography2 = Colors.setMeasurePolicy;
            NodeUpdater.set(typography2, composer, columnPolicy);
            Typography2 typography22 = Colors.setMeasurer;
            NodeUpdater.set(typography22, composer, currentMeasurer);
            Integer valueOf = Integer.valueOf(hash);
            Typography2 typography23 = Colors.setHash;
            NodeUpdater.set(typography23, composer, valueOf);
            NodeProperty actionLambda = Colors.setCompositionLocals;
            // Nested nodes call NodeUpdater.updateHash, which takes both the hash setter and this
            // property, in place of the separate set and reconcile calls here.
            NodeUpdater.reconcile(composer, actionLambda);
            Typography2 typography24 = Colors.setModifier;
            NodeUpdater.set(typography24, composer, composeModifier);
            BoxScope boxScope = BoxScope.INSTANCE;
            if (z) {
                // Each branch sits in its own replaceable group with a distinct key, so switching
                // isLandscape does not match slots of the other layout. end(false) closes the
                // group before the outer node ends.
                composer.startReplaceableGroup(-1469853952);
                Modifier offset = Sizes.offset(Sizes.fillWidth(fill, 1.0f), f);
                // The landscape top box, offset by f, holds the left column, the PageContent slot
                // and the right column, in that order.
                Box rememberBox = BoxKt.rememberBox(new PaddingValuesImpl(8.0f, true, new ClickHandler(horizontalBias2)), spacing2, composer, 54);
                int hash2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer2 = composer.currentCompositionLocalMap();
                Modifier composeModifier2 = LanguageQualifier.composeModifier(composer, offset);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, rememberBox);
                NodeUpdater.set(typography22, composer, currentMeasurer2);
                NodeUpdater.updateHash(hash2, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier2);
                // The left column is 100 wide with 8-unit spacing and holds the header slot, then
                // a box with the minus button, the level percentage and the plus button.
                Modifier width = Sizes.width(fill, 100.0f);
                ColumnMeasurePolicy columnPolicy2 = SurfaceKt.columnPolicy(GameUtil.newDecayAnimation(8.0f), horizontalBias22, composer, 6);
                int hash3 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer3 = composer.currentCompositionLocalMap();
                Modifier composeModifier3 = LanguageQualifier.composeModifier(composer, width);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, columnPolicy2);
                NodeUpdater.set(typography22, composer, currentMeasurer3);
                NodeUpdater.updateHash(hash3, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier3);
                rememberLambda.invoke(composer, flags);
                Modifier fillWidth2 = Sizes.fillWidth(fill, 1.0f);
                Box rememberBox2 = BoxKt.rememberBox(layoutArrangement, spacing2, composer, 54);
                int hash4 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer4 = composer.currentCompositionLocalMap();
                Modifier composeModifier4 = LanguageQualifier.composeModifier(composer, fillWidth2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, rememberBox2);
                NodeUpdater.set(typography22, composer, currentMeasurer4);
                NodeUpdater.updateHash(hash4, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier4);
                String minusLabel = ComposerUtil.resolveString((StringResourceEntry) Labels.minus.getValue(), composer);
                RangeState rangeState = this.gaugeModel.levelState;
                FloatState floatState = (FloatState) rangeState.value;
                // The minus button is enabled only while the level exceeds the range minimum. The
                // plus button below is enabled only while the level is under 16, so at 16.0 plus
                // is disabled.
                Boolean valueOf2 = Boolean.valueOf(floatState.floatValue() > rangeState.minimum());
                boolean changed = composer.changedInstance(this.gaugeModel);
                Object rememberedValue = composer.rememberedValue();
                LayoutArrangement empty = Remembered.EMPTY;
                // A callback is rebuilt only when a different gaugeModel instance arrives or
                // nothing is remembered yet. The minus, plus and map callbacks carry bytes 0, 1
                // and 2.
                if (changed || rememberedValue == empty) {
                    rememberedValue = new GaugeCallback(this.gaugeModel, (byte) 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                GoRules.drawBanner(34.0f, 3462, 0, (ContentSlot3) rememberedValue, composer, IconType.Minus, minusLabel, false, valueOf2.booleanValue());
                // The label is the level times 100, passed through CostTable.round, with a percent
                // sign appended.
                String str = CostTable.round(floatState.floatValue() * 100.0f) + "%";
                long j = this.textStyle.textDim;
                Style style = Fonts.labelStyle;
                // Weight 1 lets the label take the room left between the two buttons.
                TextKt.styledText(str, boxScope.weight(fill, 1.0f), j, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, style, composer, 0, 12607488, 114680);
                String plusLabel = ComposerUtil.resolveString((StringResourceEntry) Labels.plus.getValue(), composer);
                Boolean valueOf3 = Boolean.valueOf(floatState.floatValue() < 16.0f);
                boolean changed2 = composer.changedInstance(this.gaugeModel);
                Object rememberedValue2 = composer.rememberedValue();
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new GaugeCallback(this.gaugeModel, (byte) 1);
                    composer.updateRememberedValue(rememberedValue2);
                }
                GoRules.drawBanner(34.0f, 3462, 0, (ContentSlot3) rememberedValue2, composer, IconType.Plus, plusLabel, false, valueOf3.booleanValue());
                // These two ends close the button box and then the left column, the reverse of the
                // order they were started.
                composer.end(true);
                composer.end(true);
                // PageContent sits between the two columns with height f.
                rememberLambda6.invoke(Sizes.height(fill, f), composer, modifierFlags);
                Modifier width2 = Sizes.width(fill, 100.0f);
                ColumnMeasurePolicy columnPolicy3 = SurfaceKt.columnPolicy(GameUtil.newDecayAnimation(8.0f), horizontalBias22, composer, 6);
                int hash5 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer5 = composer.currentCompositionLocalMap();
                Modifier composeModifier5 = LanguageQualifier.composeModifier(composer, width2);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, columnPolicy3);
                NodeUpdater.set(typography22, composer, currentMeasurer5);
                NodeUpdater.updateHash(hash5, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier5);
                // The right column holds the chart slot, then a box with the map and info buttons.
                rememberLambda2.invoke(composer, flags);
                Modifier fillWidth3 = Sizes.fillWidth(fill, 1.0f);
                Box rememberBox3 = BoxKt.rememberBox(GameUtil.topStart, spacing, composer, 6);
                int hash6 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer6 = composer.currentCompositionLocalMap();
                Modifier composeModifier6 = LanguageQualifier.composeModifier(composer, fillWidth3);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, rememberBox3);
                NodeUpdater.set(typography22, composer, currentMeasurer6);
                NodeUpdater.updateHash(hash6, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier6);
                String mapLabel = ComposerUtil.resolveString((StringResourceEntry) Labels.map.getValue(), composer);
                boolean changed3 = composer.changedInstance(this.gaugeModel);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    rememberedValue3 = new GaugeCallback(this.gaugeModel, (byte) 2);
                    composer.updateRememberedValue(rememberedValue3);
                }
                GoRules.drawBanner(34.0f, 3462, 16, (ContentSlot3) rememberedValue3, composer, IconType.Map, mapLabel, false, false);
                String infoLabel = ComposerUtil.resolveString((StringResourceEntry) Labels.info.getValue(), composer);
                // The info callback has no changed check, so it is created once and keeps the
                // onClickAction of the first pass even if later passes bring another.
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = new InfoAction(this.onClickAction, (byte) 20);
                    composer.updateRememberedValue(rememberedValue4);
                }
                GoRules.drawBanner(34.0f, 200070, 16, (ContentSlot3) rememberedValue4, composer, IconType.Info, infoLabel, false, false);
                // These three ends close the map and info box, the right column and the top box.
                composer.end(true);
                composer.end(true);
                composer.end(true);
                Modifier fillWidth4 = Sizes.fillWidth(fill, 1.0f);
                Box rememberBox4 = BoxKt.rememberBox(GameUtil.newDecayAnimation(6.0f), spacing, composer, 6);
                int hash7 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer7 = composer.currentCompositionLocalMap();
                Modifier composeModifier7 = LanguageQualifier.composeModifier(composer, fillWidth4);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, rememberBox4);
                NodeUpdater.set(typography22, composer, currentMeasurer7);
                NodeUpdater.updateHash(hash7, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier7);
                // In the second landscape box, the list and switching slots each take weight 1.
                rememberLambda3.invoke(boxScope.weight(fill, 1.0f), composer, modifierFlags);
                rememberLambda4.invoke(boxScope.weight(fill, 1.0f), composer, modifierFlags);
                composer.end(true);
                composer.end(false);
            } else {
                // Portrait stacks the header slot, then PageContent at height f with a
                // ClickModifier, then the chart slot. Below these come a box of list and switching
                // slots and a box holding only the ComposeSlot slot.
                composer.startReplaceableGroup(-1467891931);
                rememberLambda.invoke(composer, flags);
                rememberLambda6.invoke(Sizes.height(fill, f).then(new ClickModifier(horizontalBias2)), composer, modifierFlags);
                rememberLambda2.invoke(composer, flags);
                Modifier fillWidth5 = Sizes.fillWidth(fill, 1.0f);
                Box rememberBox5 = BoxKt.rememberBox(GameUtil.newDecayAnimation(6.0f), spacing, composer, 6);
                int hash8 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer8 = composer.currentCompositionLocalMap();
                Modifier composeModifier8 = LanguageQualifier.composeModifier(composer, fillWidth5);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, rememberBox5);
                NodeUpdater.set(typography22, composer, currentMeasurer8);
                NodeUpdater.updateHash(hash8, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier8);
                rememberLambda3.invoke(boxScope.weight(fill, 1.0f), composer, modifierFlags);
                rememberLambda4.invoke(boxScope.weight(fill, 1.0f), composer, modifierFlags);
                composer.end(true);
                Modifier fillWidth6 = Sizes.fillWidth(fill, 1.0f);
                Box rememberBox6 = BoxKt.rememberBox(layoutArrangement, spacing2, composer, 54);
                int hash9 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap currentMeasurer9 = composer.currentCompositionLocalMap();
                Modifier composeModifier9 = LanguageQualifier.composeModifier(composer, fillWidth6);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(key);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(typography2, composer, rememberBox6);
                NodeUpdater.set(typography22, composer, currentMeasurer9);
                NodeUpdater.updateHash(hash9, composer, typography23, composer, actionLambda);
                NodeUpdater.set(typography24, composer, composeModifier9);
                rememberLambda5.invoke(composer, flags);
                composer.end(true);
                composer.end(false);
            }
            composer.end(true);
        } else {
            // When shouldExecute returns false, skipToGroupEnd runs instead and none of the slots
            // or nodes above are built on this pass.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
