/*
 * Members of SettingsComponentsKt that nothing calls (the tab item and the filtered tool list over
 * Region, which exists nowhere; the day-and-date text over holder names no table declares), moved
 * here unchanged so the rest of the kit can build. Each moves back once its classes exist and
 * something calls it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SettingsComponentsKtRest extends SettingsComponentsKt {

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
}
