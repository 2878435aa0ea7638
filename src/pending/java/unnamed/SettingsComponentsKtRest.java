/*
 * Members of SettingsComponentsKt that nothing live calls, moved here unchanged so the rest of the
 * kit can build: the tab item and the filtered tool list over Region, which exists nowhere; the
 * day-and-date text over holder names no table declares; RangeSlider and ItemCard, called only by
 * their own restart blocks (RangeSliderState, RangeSliderTrack, Span, PlaceKind exist nowhere);
 * ItemList, called only from RangeSlider's content and PaintLambda, which nothing creates (ScoreOrder,
 * StateReader, FloatSpan exist nowhere). Each moves back once its classes exist and something
 * calls it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SettingsComponentsKtRest extends SettingsComponentsKt {

    // SettingsSection and LabeledField (session 8): called only from Rest holders (BoardOverlayRest,
    // SharedUtilsRest) and from TrackRowContent, which nothing creates; SettingsSectionContent has no
    // body anywhere and LabeledField's content is another lambda under ComposeLambda's kind 2 (the
    // map draw pass).

    /**
     * Bit 8 of i3 means z was omitted and is treated as true.
     */
    public static final void SettingsSection(String str, ContentSlot3 valueProvider,
            Modifier modifier,
            boolean z,
            RestartableLambda effect,
            Composer composer,
            int i2,
            int i3) {

        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(206640857);

        int changedN;

        if ((i2 & 6) == 0) {
            changedN = (composer.changed(str) ? 4 : 2) | i2;
        } else {
            changedN = i2;
        }

        if ((i2 & 0x30) == 0) {
            changedN |= composer.changedInstance(valueProvider) ? 32 : 16;
        }

        if ((i2 & 0x180) == 0) {
            changedN |= composer.changed(modifier) ? 256 : 128;
        }

        int enabledDefault = i3 & 8;

        if (enabledDefault != 0) {
            changedN |= 0xc00;
        } else if ((i2 & 0xc00) == 0) {
            changedN |= composer.changed(z) ? 2048 : 1024;
        }

        if ((i2 & 0x6000) == 0) {
            changedN |= composer.changedInstance(effect) ? 16384 : 8192;
        }

        if (composer.shouldExecute(changedN & 1, (changedN & 0x2493) != 9362)) {
            if (enabledDefault != 0) {
                z = true;
            }

            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            SettingsSectionContent content = new SettingsSectionContent(z,
                    colors, str, valueProvider, effect);

            // Moves modifier's group from bits 7-9 to 1-3 for ContentContainer. 0x30 marks the
            // content lambda static.
            ContentContainer(modifier, ComposableLambdas.composableLambda(1052560468, content, composer), composer,
                    changedN >> 6 & 0xe | 0x30);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new ComposableCall(str, valueProvider, modifier, z, effect, i2, i3);
        }
    }

    public static final void LabeledField(String str, ComposeFunction binaryOperation,
            ContentSlot3 valueProvider, Composer composer, int v) {

        str.getClass();
        valueProvider.getClass();

        composer.startRestartGroup(-2012567519);

        int changedInt = (composer.changed(str) ? 4 : 2) | v;

        // binaryOperation is compared only when the caller left its group unknown. str and
        // valueProvider are always compared.
        int changedN = ((v & 0x30) == 0
                ? changedInt | (composer.changedInstance(binaryOperation) ? 32 : 16)
                : changedInt)
                | (composer.changedInstance(valueProvider) ? 256 : 128);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x93) != 146)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            RoleSpec role = new RoleSpec(0);

            Modifier clickable = AppUtils.focusableModifier(Identity.companion, false, null, role, valueProvider, 11);

            ComposeLambda contentLambda = new ComposeLambda(binaryOperation, colors, str, (byte) 2);

            // 48 marks the content lambda static and leaves modifier unknown, so ContentContainer
            // compares it.
            ContentContainer(clickable, ComposableLambdas.composableLambda(-1065817252, contentLambda, composer),
                    composer, 48);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new LabeledFieldRecompose(str, binaryOperation, valueProvider, v);
        }
    }

    public static final void TabItem(Region region, boolean z, boolean z2, Modifier modifier,
            ContentSlot3 valueProvider, Composer composer, int v) {

        composer.startRestartGroup(-1316110921);

        // All five parameters are compared on every call, and region is compared by ordinal.
        int changedN = v | (composer.changed(region.ordinal()) ? 4 : 2)
                | (composer.changed(z) ? 32 : 16)
                | (composer.changed(z2) ? 256 : 128)
                | (composer.changed(modifier) ? 2048 : 1024)
                | (composer.changedInstance(valueProvider) ? 16384 : 8192);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x2493) != 9362)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            Modifier background = CollectionUtils.background(Geometry.padding(modifier, smallSpacing),
                    z ? colors.accent : colors.button, Geometry.shape);

            boolean selectedChanged = (changedN & 0x70) == 32;

            Object rememberedValue = composer.rememberedValue();

            // The toggle callback is rebuilt only when z changes or on first composition.
            if (selectedChanged || rememberedValue == Composer.EMPTY) {
                rememberedValue = new ToggleCallback((byte) 1, z);

                composer.updateRememberedValue(rememberedValue);
            }

            Modifier clickable = AppUtils.focusableModifier(
                    FlowUtils.withCallbackEnabled(background, true, (Command) rememberedValue),
                    false, null, new RoleSpec(4), valueProvider, 11);

            // z2 gives the tighter variant: second padding 4 instead of 6, icon 24 instead of 28,
            // label 10 sp instead of 11.
            float padding = z2 ? 4.0f : 6.0f;

            Modifier paddingMod = ArrayUtilsKt.paddingSymmetric(clickable, 2.0f, padding);

            LayoutKey boxKey = LocalKeys.boxKey;

            BoxPolicy boxPolicy = BoxLayouts.rememberBoxPolicy(ArrayUtilsKt.defaultAlignment, boxKey, composer, 48);

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, paddingMod);

            ComposeNodes.Companion.getClass();

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.setMeasurePolicy, composer, boxPolicy);

            Require.set(LocalKeys.setDensity, composer, densityMap);

            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));

            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);

            Require.set(LocalKeys.setModifier, composer, materialized);

            ToolIcon icon = region.icon;

            long iconColor = z ? colors.onAccent : colors.text;

            float size = z2 ? 24.0f : 28.0f;

            Behaviors.Icon(icon, iconColor,
                    SizeModifiers.size(Identity.companion, size), composer, 0);

            String str3 = ComposeUiUtils.resolveStringResource(region.labelRes, composer);

            TextStyle textStyle = new TextStyle(
                    z ? colors.onAccent : colors.textDim,
                    0L, null, null, 0L, 3, 0L, 16744446);

            long sp = TextUnits.sp(8);

            long sp2 = TextUnits.sp(z2 ? 10 : 11);

            long em = TextUnits.em(0.25);

            CollectionUtils.Text(str3, null, textStyle, null, 0,
                    false, 1, 0, new RandomSource2(sp, sp2, em), composer, 1572864, 442);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new TabItemRecompose(region, z, z2, modifier, valueProvider, v);
        }
    }

    public static final void FilteredList(Region region,
            Command composableLambda0,
            boolean z,
            boolean z2,
            Modifier modifier,
            boolean z3,
            Composer composer,
            int i2) {

        region.getClass();
        composableLambda0.getClass();

        composer.startRestartGroup(-378665456);

        // z is never compared and its group comes only from i2. modifier is compared only when i2
        // leaves its group unknown.
        int groupHash = (composer.changed(region.ordinal()) ? 4 : 2) | i2
                | (composer.changedInstance(composableLambda0) ? 32 : 16)
                | (composer.changed(z2) ? 2048 : 1024);

        int changedN = ((i2 & 0x6000) == 0 ? groupHash | (composer.changed(modifier) ? 16384 : 8192) : groupHash)
                | (composer.changed(z3) ? 131072 : 65536);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x12493) != 74898)) {
            EnumEntryList entries = Region.entries;

            ArrayList arrayList = new ArrayList<>();

            entries.getClass();

            RegionIterator iterator = new RegionIterator(entries);

            while (iterator.hasNext()) {
                Object next = iterator.next();
                Region candidate = (Region) next;

                // hidden regions are only listed when requested
                if (!z3 && candidate.hidden) {
                    continue;
                }

                arrayList.add(next);
            }

            // Separate replaceable group keys keep the two layouts' slots apart when z flips.
            if (z) {
                composer.startReplaceableGroup(2056745314);
                ContentContainer(modifier,
                        ComposableLambdas.composableLambda(-462972144,
                                new RegionGridContent(arrayList, region, z2, composableLambda0, (byte) 0), composer),
                        composer, changedN >> 12 & 0xe | 0x30);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(2057144346);
                // The modifier here is a new fillWidth chain, so 48 leaves its group unknown
                // instead of forwarding changedN.
                ContentContainer(SizeModifiers.fillWidth(modifier, 1.0f),
                        ComposableLambdas.composableLambda(-1642358361,
                                new RegionGridContent(arrayList, region, z2, composableLambda0, (byte) 1), composer),
                        composer, 48);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new FilteredListRecompose(region, composableLambda0, z, z2, modifier, z3, i2);
        }
    }

    public static final String formatDateTime(int month, int i2, Composer composer) {
        List list = MapCapacity.resolveList(
                (NamedSetHolder) ProtocolConstants.dayNames.getValue(), composer);

        FormatResource resolved = (FormatResource) ShapeTokens.dayDatePattern.getValue();

        int day = ArrayUtilsKt.pickSlot(i2, month);
        // A slot outside the day-name list gives an empty name instead of throwing.
        Object dayName = (day < 0 || day >= list.size()) ? "" : list.get(day);

        // formatDate resolves its own resources through the same composer.
        String formattedDate = formatDate(month, i2, composer);

        Object[] args = new Object[] { dayName, formattedDate };

        return ComposeUiUtils.resolveFormattedString(resolved, args, composer);
    }

    public static final void RangeSlider(
            ContentSlot3 valueProvider,
            boolean z,
            ContentSlot3 valueProvider2,
            int i2,
            ContentSlot3 valueProvider3,
            boolean z2,
            ContentSlot3 valueProvider4,
            String str,
            String str2,
            boolean z3,
            ContentSlot3 valueProvider5,
            ContentSlot3 valueProvider6,
            ContentSlot3 valueProvider7,
            ContentSlot3 valueProvider8,
            String str3,
            ContentSlot3 valueProvider9,
            boolean z4,
            boolean z5,
            Modifier modifier,
            List list,
            boolean z6,
            boolean z7,
            ContentSlot3 valueProvider10,
            boolean z8,
            Composer composer,
            int i3) {

        valueProvider.getClass();
        valueProvider2.getClass();
        valueProvider3.getClass();
        valueProvider4.getClass();
        str.getClass();
        str2.getClass();
        valueProvider5.getClass();
        valueProvider6.getClass();
        valueProvider7.getClass();
        valueProvider8.getClass();
        str3.getClass();
        valueProvider9.getClass();

        composer.startRestartGroup(-1378747561);

        // First flag word. Each parameter takes 3 bits starting at bit 1: 2 means unchanged, 4
        // means changed. Bit 0 forces execution. Ten parameters fill a 32-bit word, so 26
        // parameters need three words.
        int changedN = i3 | (composer.changedInstance(valueProvider) ? 4 : 2);

        changedN |= composer.changed(z) ? 32 : 16;
        changedN |= composer.changedInstance(valueProvider2) ? 256 : 128;
        changedN |= composer.changed(i2) ? 2048 : 1024;
        changedN |= composer.changedInstance(valueProvider3) ? 16384 : 8192;
        changedN |= composer.changed(z2) ? 131072 : 65536;
        changedN |= composer.changedInstance(valueProvider4) ? 1048576 : 524288;
        changedN |= composer.changed(str) ? 8388608 : 4194304;
        changedN |= composer.changed(str2) ? 67108864 : 33554432;
        changedN |= composer.changed(z3) ? 536870912 : 268435456;

        // Second word, valueProvider5 through list. The slot for valueProvider9 (bits 16-18) is
        // fixed at 0x30000, which marks it static, so valueProvider9 is never compared.
        int iChangedInstance = 0x30000
                | (composer.changedInstance(valueProvider5) ? 4 : 2)
                | (composer.changedInstance(valueProvider6) ? 32 : 16)
                | (composer.changedInstance(valueProvider7) ? 256 : 128)
                | (composer.changedInstance(valueProvider8) ? 2048 : 1024)
                | (composer.changed(str3) ? 16384 : 8192)
                | (composer.changed(z4) ? 1048576 : 524288)
                | (composer.changed(z5) ? 8388608 : 4194304)
                | (composer.changed(modifier) ? 67108864 : 33554432)
                | (composer.changedInstance(list) ? 536870912 : 268435456);

        // Third word: z6, z7, valueProvider10, z8.
        int changedN2 = (composer.changed(z6) ? 4 : 2)
                | (composer.changed(z7) ? 32 : 16)
                | (composer.changedInstance(valueProvider10) ? 256 : 128)
                | (composer.changed(z8) ? 2048 : 1024);

        // Runs unless every compared group shows "unchanged" and the force bit is clear.
        // 0x12492493 tests the low bit of all ten groups in a full word, and 0x493 tests the four
        // groups in the third word.
        boolean execResult = composer.shouldExecute(changedN & 1,
                (changedN & 0x12492493) != 306783378 ||
                (iChangedInstance & 0x12492493) != 306783378 ||
                (changedN2 & 0x493) != 1170);

        if (execResult) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            float slotWidth;

            if (z4) {
                slotWidth = 36.0f;
            } else {
                slotWidth = 40.0f;
            }

            // Gap between slots is 4 when both z4 and z5 are set, 6 for z4 alone, and 8 otherwise.
            float betweenSpace = z4 ? z5 ? 4.0f : 6.0f : 8.0f;

            // The density and window reads sit in their own replaceable group, so their slot use
            // stays apart from the rest of this call.
            composer.startReplaceableGroup(-2126445087);

            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);

            ScreenMetrics screenMetrics = (ScreenMetrics) (WindowInfo) composer.consume(CompositionLocals.LocalWindowInfo);

            // The upper 32 bits of the packed container size hold the width, converted to dp here.
            float screenWidthDp = density.toDp((int) (screenMetrics.containerSize() >> 32));

            Iterator segmentIt = list.iterator();
            double trackContentSize = 0.0;

            while (segmentIt.hasNext()) {
                Span sym = (Span) segmentIt.next();

                // Sums end minus start over every span. An empty list leaves the whole container
                // width.
                trackContentSize += (double) (sym.end - sym.start);
            }

            float totalTrackWidth = screenWidthDp - density.toDpFloat((float) trackContentSize);

            composer.end(false);

            // 32 is taken off the remaining width before slots are sized. Nothing here stops the
            // result from going negative on a narrow container.
            float availableWidth = totalTrackWidth - 32.0f;

            int extraSymbols = (z6 ? 4 : 2) + (valueProvider10 != null ? 1 : 0);

            int totalSymbols = extraSymbols + 3;

            // totalSymbols is fixed before extraSymbols grows, so the two added gaps take width
            // from each slot without adding a slot.
            if (z5) {
                FloatComparator natural = new FloatComparator(slotWidth);

                extraSymbols += 2;

                // Example: with z6 set and valueProvider10 non-null, extraSymbols is 5 and
                // totalSymbols is 8. After the +2, extraSymbols is 7, so availableWidth 300 and
                // betweenSpace 4 give (300 - 7 * 4) / 8 = 34.
                FloatComparator stretched = new FloatComparator((availableWidth - extraSymbols * betweenSpace) / totalSymbols);

                FloatComparator minimum = new FloatComparator(28.0f);

                // stretched width, at least the minimum, limited by the natural width
                slotWidth = ((FloatComparator) Closeables.minOf(natural,
                        stretched.compareTo(minimum) < 0 ? minimum : stretched)).value;
            }

            long trackLabelSize = TextUnits.sp(z4 ? 13 : 15);

            RangeSliderState trackState = new RangeSliderState(slotWidth,
                    valueProvider, z6, z, valueProvider2, z2, valueProvider4,
                    valueProvider10, valueProvider3, i2, colors, z8);

            ValueRow captionRow = new ValueRow(str, colors, trackLabelSize,
                    valueProvider9, str3, z7, z3, valueProvider8, str2);

            RestartableLambda createdLambda2 = ComposableLambdas.composableLambda(1440206998, captionRow, composer);

            RangeSliderTrack sliderTrack = new RangeSliderTrack(betweenSpace, slotWidth,
                    valueProvider7, valueProvider5, valueProvider6);

            RestartableLambda trackDrawLambda = ComposableLambdas.composableLambda(-639254151, sliderTrack, composer);

            VehicleCardContent vehicleCard = new VehicleCardContent(
                    z5, betweenSpace, list, trackState, trackDrawLambda, createdLambda2);

            RestartableLambda createdLambda = ComposableLambdas.composableLambda(-1241232814, vehicleCard, composer);

            // Moves modifier's group from bits 25-27 of the second word down to bits 1-3, which is
            // ContentContainer's first slot. The 0x30 added below marks the content lambda static.
            int containerRow = iChangedInstance >> 24 & 0xe;

            ContentContainer(modifier, createdLambda, composer, containerRow | 0x30);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new ScenarioPanelContent(valueProvider, z, valueProvider2, i2, valueProvider3, z2,
                            valueProvider4, str, str2, z3, valueProvider5, valueProvider6, valueProvider7,
                            valueProvider8, str3, valueProvider9, z4, z5, modifier, list, z6, z7,
                            valueProvider10, z8, i3);
        }
    }

    public static final void ItemCard(PlaceKind placeKind,
            Command composableLambda0,
            String str,
            boolean z,
            Command composableLambda02,
            boolean z2,
            Modifier modifier,
            List list,
            boolean z3,
            boolean z4,
            RestartableLambda effect,
            Composer composer,
            int i2) {

        placeKind.getClass();
        composableLambda0.getClass();
        composableLambda02.getClass();

        composer.startRestartGroup(230733362);

        // Only eight parameters are compared. The two lambdas and modifier take their groups from
        // i2, and effect has no slot in the single flag word.
        int changedN = i2
                | (composer.changed(placeKind.ordinal()) ? 4 : 2)
                | (composer.changed(str) ? 256 : 128)
                | (composer.changed(z) ? 2048 : 1024)
                | (composer.changed(z2) ? 131072 : 65536)
                | (composer.changedInstance(list) ? 8388608 : 4194304)
                | (composer.changed(z3) ? 67108864 : 33554432)
                | (composer.changed(z4) ? 536870912 : 268435456);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x12492493) != 306783378)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);

            PlaceKindCompanion companion = PlaceKind.Companion;

            Region region = placeKind.region;

            companion.getClass();

            ArrayList arrayList = PlaceKindCompanion.kindsFor(region, z3);

            // 54 marks both the modifier and the content lambda static.
            ContentContainer(modifier,
                    ComposableLambdas.composableLambda(-1356109395,
                            new ItemCardContent(arrayList, z, list, composableLambda02, placeKind, z3, colors,
                                    composableLambda0, z2, effect, str, z4),
                            composer),
                    composer, 54);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block =
                    new ItemCardRecompose(placeKind, composableLambda0, str, z, composableLambda02, z2, modifier,
                            list, z3, z4, effect, i2);
        }
    }

    public static final void ItemList(List list, float f, Modifier modifier, boolean z, RestartableLambda effect,
            Composer composer, int v) {

        composer.startRestartGroup(1623930392);

        // Only list and f are compared. The groups for modifier, z and effect come from v alone,
        // so a skip also needs the caller to mark those three unchanged.
        int changedN = (composer.changedInstance(list) ? 4 : 2) | v | (composer.changed(f) ? 32 : 16);

        if (composer.shouldExecute(changedN & 1, (changedN & 0x2493) != 9362)) {
            // The first composition sees the empty marker and stores a new float state starting at
            // 0. Later passes reuse the same state.
            Object rememberedValue = composer.rememberedValue();

            Object empty = Composer.EMPTY;

            if (rememberedValue == empty) {
                rememberedValue = new MutableFloatStateImpl(0.0f);

                composer.updateRememberedValue(rememberedValue);
            }

            MutableFloatStateImpl mutableState = (MutableFloatStateImpl) rememberedValue;

            boolean listChanged = composer.changed(list);

            Object sortedValue = composer.rememberedValue();

            // The sorted copy is rebuilt whenever list is reported changed, and is otherwise
            // reused.
            if (listChanged || sortedValue == empty) {
                sortedValue = Lists.sortedCopy(list, new ScoreOrder((byte) 8));

                composer.updateRememberedValue(sortedValue);
            }

            List sortedItems = (List) sortedValue;

            // Created once and bound to the same float state, so the positioning callback and the
            // measure policy share one value.
            Object stateReader = composer.rememberedValue();

            if (stateReader == empty) {
                stateReader = new StateReader(mutableState, (byte) 20);

                composer.updateRememberedValue(stateReader);
            }

            Modifier before = Closeables.onGloballyPositioned(modifier, (Command) stateReader);

            // 32 in f's group means f changed.
            boolean spacingChanged = (changedN & 0x70) == 32;

            // The policy is rebuilt when the sorted list instance, f or z changes.
            boolean policyChanged = composer.changedInstance(sortedItems) | spacingChanged | composer.changed(z);

            Object policyValue = composer.rememberedValue();

            if (policyChanged || policyValue == empty) {
                policyValue = new WrapMeasurePolicy(f, sortedItems, z, mutableState);

                composer.updateRememberedValue(policyValue);
            }

            MeasurePolicy wrapPolicy = (MeasurePolicy) policyValue;

            int hash = Long.hashCode(composer.compoundKeyHash);

            CompositionLocalMap densityMap = composer.currentCompositionLocalMap();

            Modifier materialized = Geometry.materialize(composer, before);

            ComposeNodes.Companion.getClass();

            composer.startReusableNode();

            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }

            Require.set(LocalKeys.setMeasurePolicy, composer, wrapPolicy);

            Require.set(LocalKeys.setDensity, composer, densityMap);

            Require.set(LocalKeys.setCompositionLocals, composer, Integer.valueOf(hash));

            Require.initHashKey(composer, LocalKeys.setCompositeKeyHash);

            Require.set(LocalKeys.setModifier, composer, materialized);

            // 6 marks effect's own group as static.
            effect.invoke(composer, 6);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        RecomposeScope scopeUpdateScope = composer.endRestartGroup();

        if (scopeUpdateScope != null) {
            scopeUpdateScope.block = new ItemListRecompose(list, f, modifier, z, effect, v);
        }
    }
}
