/*
 * Composable content that fills a box with a header and up to four overlay panels: a total-size
 * badge and three colour legends, each shown only while its flag state is true. invoke follows the
 * composer protocol. It works out whether the modifier changed and skips the whole body when
 * allowed; otherwise it emits nodes inside start and end pairs that must stay balanced. Three
 * commands for the header are kept in composer slots so they survive recomposition. The badge sums
 * the sizes of the layout's heatmap entries after filtering them by the selected group and level.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PageContent implements ContentFn3 {
    /**
     * Source of the heatmap entries summed by the badge; it may be null, and the badge then shows
     * a total of 0.
     */
    public final Layout2 layout;
    public final StateHolder stateHolder;
    public final ViewportController controller;
    public final long time;
    public final RenderClock clock;
    /**
     * Group used to filter heatmap entries; a negative value keeps all groups.
     */
    public final int selectedGroup;
    public final StateHolder primaryHolder;
    public final StateHolder secondaryHolder;
    public final ParcelableMutableState primarySwitch;
    public final ParcelableMutableState secondarySwitch;
    public final Palette palette;
    public final Value selectedValue;
    /**
     * This and the three legend flags are read on each executed pass; each one decides whether its
     * panel is emitted.
     */
    public final ParcelableMutableState showTotal;
    public final Value selectedLevel;
    public final ParcelableMutableState showHeatLegend;
    public final ParcelableMutableState showStatusLegend;
    public final ParcelableMutableState showRangeLegend;

    public PageContent(Layout2 layout, StateHolder stateHolder, ViewportController controller, long time, RenderClock clock, int selectedGroup, StateHolder primaryHolder, StateHolder secondaryHolder, ParcelableMutableState primarySwitch, ParcelableMutableState secondarySwitch, Palette palette, Value selectedValue, ParcelableMutableState showTotal, Value selectedLevel, ParcelableMutableState showHeatLegend, ParcelableMutableState showStatusLegend, ParcelableMutableState showRangeLegend) {
        this.layout = layout;
        this.stateHolder = stateHolder;
        this.controller = controller;
        this.time = time;
        this.clock = clock;
        this.selectedGroup = selectedGroup;
        this.primaryHolder = primaryHolder;
        this.secondaryHolder = secondaryHolder;
        this.primarySwitch = primarySwitch;
        this.secondarySwitch = secondarySwitch;
        this.palette = palette;
        this.selectedValue = selectedValue;
        this.showTotal = showTotal;
        this.selectedLevel = selectedLevel;
        this.showHeatLegend = showHeatLegend;
        this.showStatusLegend = showStatusLegend;
        this.showRangeLegend = showRangeLegend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Shared setters and alignments are read into locals once and reused by the outer box and
        // by every panel node.
        BackgroundShape shape = Registry.defaultShape;
        MeasurePolicyProviders setModifier = Colors.setModifier;
        NodeUpdater keyHashUpdater = Colors.keyHashUpdater;
        MeasurePolicyProviders setKeyHash = Colors.setKeyHash;
        MeasurePolicyProviders setLocals = Colors.setLocals;
        MeasurePolicyProviders setMeasurePolicy = Colors.setMeasurePolicy;
        // The three arguments are the modifier, the composer and the caller's changed-flag bits.
        ElementModifier modifier = (ElementModifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        ContentAlignment mainAlignment = Colors.mainAlignment;
        RowAlignment rowAlignment = Colors.rowAlignment;
        // When bits 1 and 2 are both clear, the caller gave no verdict on the modifier, so it is
        // compared here: 4 means it changed and 2 means it did not.
        if ((intValue & 6) == 0) {
            intValue |= composer.changed(modifier) ? 4 : 2;
        }
        // The body may be skipped only when the masked flags equal 18. Flags of 18 stay 18 after
        // the mask, which allows the skip, while flags of 20 (modifier changed) become 16 and
        // force the body to run.
        if (composer.shouldExecute(intValue & 1, (intValue & 0x13) != 18)) {
            // Outer box node: once it is created or reused, the measure policy, locals, key hash
            // and modifier are applied in that order, and it stays open until the final end(true).
            BoxPolicy boxPolicy = Boxes.measurePolicy(mainAlignment, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ElementModifier materialized = Launcher.materialize(composer, modifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 factory = UiNode.FACTORY;
            // On the first composition a new node is built from the factory; on later passes the
            // existing node is reused.
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ConnectorRules.apply(setMeasurePolicy, composer, boxPolicy);
            ConnectorRules.apply(setLocals, composer, localMap);
            LanguageQualifier.applyKeyHash(hashCode, composer, setKeyHash, composer, keyHashUpdater);
            ConnectorRules.apply(setModifier, composer, materialized);
            Colors boxScope = Colors.INSTANCE;
            FillSpec fill = Sizes.FILL;
            // The ValueAction is built once, on the pass that finds the slot empty, and is read
            // back from the slot after that; it is not keyed on any value.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.EMPTY;
            if (rememberedValue == empty) {
                rememberedValue = new ValueAction(this.selectedValue, (byte) 10);
                composer.updateRememberedValue(rememberedValue);
            }
            Command command = (Command) rememberedValue;
            ParcelableMutableState dlVar = this.primarySwitch;
            // The primary callback is rebuilt when primarySwitch differs from the state seen on
            // the previous pass, or when the slot is empty.
            boolean changed = composer.changed(dlVar);
            rememberedValue = composer.rememberedValue();
            if (changed || rememberedValue == empty) {
                rememberedValue = new Callback(dlVar, (byte) 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Command command2 = (Command) rememberedValue;
            // Same pattern for the secondary switch, tagged 1 instead of 0.
            dlVar = this.secondarySwitch;
            boolean changed2 = composer.changed(dlVar);
            rememberedValue = composer.rememberedValue();
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new Callback(dlVar, (byte) 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Command command3 = (Command) rememberedValue;
            // The header fills the box and receives the three remembered commands in order: value
            // action, primary callback, secondary callback.
            Header.show(this.layout, this.stateHolder, this.controller, this.time, this.clock, this.selectedGroup, fill, this.primaryHolder, this.secondaryHolder, command, command2, command3, composer, 806879232);
            boolean booleanValue = (Boolean) this.showTotal.getValue();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Palette colors = this.palette;
            if (booleanValue) {
                // Each optional panel opens a replaceable group under its own key. The else branch
                // opens and closes an empty group under a different key, so the composer can tell
                // the shown and hidden cases apart when the flag flips.
                composer.startReplaceableGroup(-2024561169);
                LayoutContent content;
                HeatmapData heatmap;
                Iterable entries;
                // A null layout, content or heatmap leaves an empty list and a total of 0. The
                // entries field is cast to ArrayList, so it must be one.
                if (this.layout != null && (content = this.layout.content) != null && (heatmap = content.heatmap) != null) {
                    entries = (ArrayList) heatmap.entries;
                } else {
                    entries = null;
                }
                Iterable iterable = entries == null ? EmptyLists.EMPTY_LIST : entries;
                // Entries matching the selected group and level
                ArrayList list = new ArrayList<>();
                for (Object item : iterable) {
                    HeatmapEntry entry = (HeatmapEntry) item;
                    // A negative selectedGroup turns this filter off; otherwise only entries of
                    // that group pass.
                    if (this.selectedGroup >= 0 && entry.group != this.selectedGroup) {
                        continue;
                    }
                    Value level = this.selectedLevel;
                    // Likewise, a negative level filter keeps every level. For example, groups 1,
                    // 1 and 2 with sizes 100, 200 and 50, with selectedGroup 1 and filter -1, keep
                    // the first two entries.
                    if (level.getFilter() >= 0 && entry.level != level.getFilter()) {
                        continue;
                    }
                    list.add(item);
                }
                int size = list.size();
                // Sizes are summed into a long; in the example above the total is 300.
                long total = 0L;
                int i4 = 0;
                while (i4 < size) {
                    Object item = list.get(i4);
                    i4++;
                    total += ((HeatmapEntry) item).size;
                }
                String label = ComposeUtils.stringResource((TextResource) Labels.totalSize.getValue(), composer);
                // The badge modifier is aligned in the box, padded 6 and clipped to corners
                // rounded at 6. It is then filled with colors.chrome copied with 0.92 and padded 6
                // again inside the fill.
                ElementModifier boxModifier = DirectionTables.padding(Backgrounds.background(Clipping.clip(DirectionTables.padding(boxScope.align(base, mainAlignment), 6.0F), Corners.rounded(6.0F)),
                        Color2.copy(colors.chrome, 0.92F, 0.0F, 0.0F, 0.0F, 14), shape), 6.0F);
                // Row with a spacing of 6 between the icon and the text.
                RowPolicy rowPolicy = Layouts.rowPolicy(new Spacing(6.0F, true, new Logger((byte) 2)), rowAlignment, composer, 54);
                int rowHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocals = composer.currentCompositionLocalMap();
                ElementModifier rowModifier = Launcher.materialize(composer, boxModifier);
                // Row node, emitted with the same create-or-reuse choice and setter sequence as
                // the outer box.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ConnectorRules.apply(setMeasurePolicy, composer, rowPolicy);
                ConnectorRules.apply(setLocals, composer, rowLocals);
                LanguageQualifier.applyKeyHash(rowHash, composer, setKeyHash, composer, keyHashUpdater);
                ConnectorRules.apply(setModifier, composer, rowModifier);
                long iconColor = colors.textDim;
                ElementModifier iconModifier = Sizes.size(base, 14.0F);
                IconView.draw(IconSet.Package, iconColor, iconModifier, composer, 390);
                // The text shows the formatted total; the label string is not drawn here and is
                // only passed into the click action.
                String formatted = SizeFormatter.format(total);
                long textColor = colors.textDim;
                TypeStyle style = Fonts.body;
                // The bitwise | runs both changed calls on each pass, so the composer reads the
                // same number of slots whether or not label changed. The action is rebuilt when
                // either value differs.
                boolean changed3 = composer.changed(label) | composer.changed(total);
                rememberedValue = composer.rememberedValue();
                if (changed3 || rememberedValue == empty) {
                    rememberedValue = new LabelAction(label, total);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Tapping the total runs the remembered LabelAction.
                TextLabel.draw(formatted, PointerModifiers.onClick(base, false, (Command) rememberedValue), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                        composer, 0, 12582912, 131064);
                // end(true) closes the row node opened above, and end(false) closes the
                // replaceable group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2023654946);
                composer.end(false);
            }
            if ((Boolean) this.showHeatLegend.getValue()) {
                composer.startReplaceableGroup(-203824409);
                // The heat legend uses the same chrome fill and padding as the badge, but it is
                // aligned to heatLegendAlignment with a spacing of 4 between items.
                ElementModifier clipped = Clipping.clip(DirectionTables.padding(boxScope.align(base, Colors.heatLegendAlignment), 6.0F), Corners.rounded(6.0F));
                long chrome = colors.chrome;
                long bad = colors.bad;
                ElementModifier legendModifier = DirectionTables.padding(Backgrounds.background(clipped, Color2.copy(chrome, 0.92F, 0.0F, 0.0F, 0.0F, 14), shape), 6.0F);
                RowPolicy legendPolicy = Layouts.rowPolicy(new Spacing(4.0F, true, new Logger((byte) 2)), rowAlignment, composer, 54);
                int legendHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap legendLocals = composer.currentCompositionLocalMap();
                ElementModifier legendMaterialized = Launcher.materialize(composer, legendModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ConnectorRules.apply(setMeasurePolicy, composer, legendPolicy);
                ConnectorRules.apply(setLocals, composer, legendLocals);
                LanguageQualifier.applyKeyHash(legendHash, composer, setKeyHash, composer, keyHashUpdater);
                ConnectorRules.apply(setModifier, composer, legendMaterialized);
                // An inner group wraps the swatch loop and is closed by the end(false) right after
                // the loop.
                composer.startReplaceableGroup(1039892070);
                // Three fixed bands, bad, warn and good, labelled with literal percentage ranges.
                Pair2[] pairs = new Pair2[3];
                Color2 badColor = new Color2(bad);
                pairs[0] = new Pair2(badColor, "0-32%");
                long warn = colors.warn;
                Color2 warnColor = new Color2(warn);
                pairs[1] = new Pair2(warnColor, "33-66%");
                long good = colors.good;
                Color2 goodColor = new Color2(good);
                pairs[2] = new Pair2(goodColor, "67%+");
                for (Pair2 pair : (List<Pair2>) Launcher.listOf(pairs)) {
                    long color = ((Color2) pair.first).value;
                    String text = (String) pair.second;
                    // Each swatch is a square of size 6 with corners rounded at 3, followed in the
                    // row by its label.
                    Boxes.box(Backgrounds.background(Clipping.clip(Sizes.size(base, 6.0F), Corners.rounded(3.0F)), color, shape), composer, 0);
                    TextLabel.draw(text, null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.body, composer, 0,
                            12607488, 114682);
                }
                composer.end(false);
                // Extra swatch: a square of size 9 in colors.border, padded 1.5, then clipped and
                // filled with colors.bad. This leaves a bad-coloured centre inside a
                // border-coloured frame, labelled with the legend label resource.
                Boxes.box(Backgrounds.background(Clipping.clip(DirectionTables.padding(Backgrounds.background(Clipping.clip(Sizes.size(base, 9.0F), Corners.rounded(5.0F)), colors.border, shape), 1.5F), Corners.rounded(4.0F)), bad, shape),
                        composer, 0);
                TextLabel.draw(ComposeUtils.stringResource((TextResource) Legends.legendLabel.getValue(), composer), null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 1,
                        0, null, Fonts.body, composer, 0, 12607488, 114682);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2022602434);
                composer.end(false);
            }
            if ((Boolean) this.showStatusLegend.getValue()) {
                // The status legend has two swatches, bad and warn, whose labels come from string
                // resources rather than literals.
                composer.startReplaceableGroup(-203790729);
                ElementModifier legendModifier = DirectionTables.padding(Backgrounds.background(Clipping.clip(DirectionTables.padding(boxScope.align(base, Colors.statusLegendAlignment), 6.0F), Corners.rounded(6.0F)),
                        Color2.copy(colors.chrome, 0.92F, 0.0F, 0.0F, 0.0F, 14), shape), 6.0F);
                RowPolicy legendPolicy = Layouts.rowPolicy(new Spacing(4.0F, true, new Logger((byte) 2)), rowAlignment, composer, 54);
                int legendHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap legendLocals = composer.currentCompositionLocalMap();
                ElementModifier legendMaterialized = Launcher.materialize(composer, legendModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ConnectorRules.apply(setMeasurePolicy, composer, legendPolicy);
                ConnectorRules.apply(setLocals, composer, legendLocals);
                LanguageQualifier.applyKeyHash(legendHash, composer, setKeyHash, composer, keyHashUpdater);
                ConnectorRules.apply(setModifier, composer, legendMaterialized);
                composer.startReplaceableGroup(1896542284);
                Pair2[] pairs = new Pair2[2];
                long bad = colors.bad;
                Color2 badColor = new Color2(bad);
                String firstText = ComposeUtils.stringResource((TextResource) Texts.firstOption.getValue(), composer);
                pairs[0] = new Pair2(badColor, firstText);
                long warn = colors.warn;
                Color2 warnColor = new Color2(warn);
                String secondText = ComposeUtils.stringResource((TextResource) Texts.secondOption.getValue(), composer);
                pairs[1] = new Pair2(warnColor, secondText);
                for (Pair2 pair : (List<Pair2>) Launcher.listOf(pairs)) {
                    long color = ((Color2) pair.first).value;
                    String text = (String) pair.second;
                    Boxes.box(Backgrounds.background(Clipping.clip(Sizes.size(base, 6.0F), Corners.rounded(3.0F)), color, shape), composer, 0);
                    TextLabel.draw(text, null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.body, composer, 0,
                            12607488, 114682);
                }
                // These three ends close, in order, the swatch-loop group, the row node and the
                // panel group; dropping one would leave every later group unbalanced.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2021850498);
                composer.end(false);
            }
            if ((Boolean) this.showRangeLegend.getValue()) {
                // The range legend shows bad for 0%, warn for 1-74% and good for 75% and above,
                // aligned to rangeLegendAlignment.
                composer.startReplaceableGroup(-203766547);
                ElementModifier legendModifier = DirectionTables.padding(Backgrounds.background(Clipping.clip(DirectionTables.padding(boxScope.align(base, Colors.rangeLegendAlignment), 6.0F), Corners.rounded(6.0F)),
                        Color2.copy(colors.chrome, 0.92F, 0.0F, 0.0F, 0.0F, 14), shape), 6.0F);
                RowPolicy legendPolicy = Layouts.rowPolicy(new Spacing(4.0F, true, new Logger((byte) 2)), rowAlignment, composer, 54);
                int legendHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap legendLocals = composer.currentCompositionLocalMap();
                ElementModifier legendMaterialized = Launcher.materialize(composer, legendModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ConnectorRules.apply(setMeasurePolicy, composer, legendPolicy);
                ConnectorRules.apply(setLocals, composer, legendLocals);
                LanguageQualifier.applyKeyHash(legendHash, composer, setKeyHash, composer, keyHashUpdater);
                ConnectorRules.apply(setModifier, composer, legendMaterialized);
                composer.startReplaceableGroup(-1541774944);
                Pair2[] pairs = new Pair2[3];
                long bad = colors.bad;
                Color2 badColor = new Color2(bad);
                pairs[0] = new Pair2(badColor, "0%");
                long warn = colors.warn;
                Color2 warnColor = new Color2(warn);
                pairs[1] = new Pair2(warnColor, "1-74%");
                long good = colors.good;
                Color2 goodColor = new Color2(good);
                pairs[2] = new Pair2(goodColor, "75%+");
                for (Pair2 pair : (List<Pair2>) Launcher.listOf(pairs)) {
                    long color = ((Color2) pair.first).value;
                    String text = (String) pair.second;
                    Boxes.box(Backgrounds.background(Clipping.clip(Sizes.size(base, 6.0F), Corners.rounded(3.0F)), color, shape), composer, 0);
                    TextLabel.draw(text, null, colors.textDim, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, Fonts.body, composer, 0,
                            12607488, 114682);
                }
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-2021171970);
                composer.end(false);
            }
            // Closes the outer box node opened before the header.
            composer.end(true);
        } else {
            // On a skipped pass the composer jumps past the rest of this group's stored content
            // without emitting anything.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
