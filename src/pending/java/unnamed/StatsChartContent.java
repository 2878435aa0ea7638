/*
 * Composable body that fills a box with terrain content and overlays two optional panels. It emits
 * a box node for the incoming modifier, then draws the terrain at full size with a remembered
 * event handler that captures chartState. If statsVisible is true, a row shows an icon and the
 * formatted total size of the snapshot items that match the category and subcategory filters. If
 * legendVisible is true, a second row shows three colored swatches with percentage labels. Every
 * group and node opened along the way is closed in reverse order before returning.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StatsChartContent implements ThreeArgFunction {
    public final TileMapBuilder tileMap;
    public final StateHolder stateHolder;
    public final Camera camera;
    public final long position;
    public final InteractionState interactionState;
    /**
     * A negative categoryFilter turns category filtering off. The current value of
     * subcategoryFilter is treated the same way.
     */
    public final int categoryFilter;
    public final Palette colors;
    public final IntHolder chartState;
    public final ParcelableMutableState statsVisible;
    public final IntHolder subcategoryFilter;
    public final ParcelableMutableState legendVisible;

    public StatsChartContent(TileMapBuilder tileMap, StateHolder stateHolder, Camera camera, long position, InteractionState interactionState, int categoryFilter, Palette colors, IntHolder chartState, ParcelableMutableState statsVisible, IntHolder subcategoryFilter, ParcelableMutableState legendVisible) {
        this.tileMap = tileMap;
        this.stateHolder = stateHolder;
        this.camera = camera;
        this.position = position;
        this.interactionState = interactionState;
        this.categoryFilter = categoryFilter;
        this.colors = colors;
        this.chartState = chartState;
        this.statsVisible = statsVisible;
        this.subcategoryFilter = subcategoryFilter;
        this.legendVisible = legendVisible;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object flagsArg) {
        OutlineShape rectangle = ShapeFinder.RECTANGLE;
        NodeUpdater setModifier = LocalKeys.SET_MODIFIER;
        HashApplier applyKeyHash = LocalKeys.APPLY_KEY_HASH;
        NodeUpdater setKeyHash = LocalKeys.SET_KEY_HASH;
        NodeUpdater setLocalMap = LocalKeys.SET_LOCAL_MAP;
        NodeUpdater setMeasurePolicy = LocalKeys.SET_MEASURE_POLICY;
        UiModifier modifier = (UiModifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        VerticalAlignment rowAlignment = LocalKeys.ROW_ALIGNMENT;
        BoxAlignment boxAlignment = LocalKeys.BOX_ALIGNMENT;
        modifier.getClass();
        // When the caller supplied no change information for the modifier (bits 1 and 2 clear),
        // the code records 4 for changed or 2 for unchanged, based on the composer's comparison.
        if ((flags & 6) == 0) {
            flags |= composer.changed(modifier) ? 4 : 2;
        }
        // Masking with 0x13 keeps bits 0, 1 and 4. The second argument is false only when bits 1
        // and 4 are set and bit 0 is clear, for example flags 0x12 with an unchanged modifier.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            BoxPolicy measurePolicy = BoxLayouts.measurePolicy(boxAlignment, false);
            // Outer box node: after the node is created or reused, the measure policy, composition
            // locals, key hash and materialized modifier are set in this order.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            UiModifier materialized = ShapeFinder.materialize(composer, modifier);
            UiNodeFactory.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            ContentSlot3 nodeConstructor = NodeConstructors.DEFAULT;
            if (inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(setMeasurePolicy, composer, measurePolicy);
            NodeUpdater.set(setLocalMap, composer, localMap);
            StringBuilderCompat.applyKeyHash(keyHash, composer, setKeyHash, composer, applyKeyHash);
            NodeUpdater.set(setModifier, composer, materialized);
            LocalKeys boxScope = LocalKeys.BOX_SCOPE;
            FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
            // The event handler is created only when nothing is remembered yet, so later
            // recompositions pass the same instance to the terrain.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            if (remembered == empty) {
                remembered = new StateCallback(chartState, (byte) 7);
                composer.updateRememberedValue(remembered);
            }
            Command onChartEvent = (Command) remembered;
            TileMapBuilder tileMap = this.tileMap;
            StateHolder stateHolder = this.stateHolder;
            Camera camera = this.camera;
            long position = this.position;
            InteractionState interactionState = this.interactionState;
            int categoryFilter = this.categoryFilter;
            // The terrain fills the box and receives the map, camera, position, interaction state,
            // category filter and the remembered handler.
            Terrain.content(tileMap, stateHolder, camera, position, interactionState, categoryFilter, fillMaxSize, onChartEvent, composer, 14155776);
            boolean showStats = (Boolean) statsVisible.getValue();
            Identity base = Identity.INSTANCE;
            Palette colors = this.colors;
            if (showStats) {
                // The shown and hidden branches use distinct group keys. The hidden branch opens
                // and immediately closes an empty group.
                composer.startReplaceGroup(-522140777);
                TileMapData data;
                RenderContext snapshot;
                Iterable items;
                // A null tileMap, null data or null snapshot gives no items; otherwise the
                // snapshot's items are cast to ArrayList.
                if (tileMap != null && (data = tileMap.data) != null && (snapshot = data.snapshot) != null) {
                    items = (ArrayList) snapshot.items;
                } else {
                    items = null;
                }
                // Missing items fall back to NoItems.INSTANCE, so the loop needs no null check.
                Iterable iterable = items == null ? NoItems.INSTANCE : items;
                ArrayList list = new ArrayList<>();
                for (Object element : iterable) {
                    StatsChartBuilder item = (StatsChartBuilder) element;
                    // A negative filter matches every item; otherwise only equal values pass. For
                    // example, with categoryFilter 2 and a subcategory value of -1, every item of
                    // category 2 passes.
                    if (categoryFilter >= 0 && item.category != categoryFilter) {
                        continue;
                    }
                    IntHolder subcategory = this.subcategoryFilter;
                    // The subcategory filter is read from its holder on each iteration, not
                    // captured once.
                    if (subcategory.getIntValue() >= 0 && item.subcategory != subcategory.getIntValue()) {
                        continue;
                    }
                    list.add(element);
                }
                int size = list.size();
                // The total accumulates in a long. For example, matching items of sizes 300 and
                // 700 give 1000, which formatSize turns into the displayed text.
                long totalSize = 0L;
                int index = 0;
                while (index < size) {
                    Object element = list.get(index);
                    index++;
                    totalSize += ((StatsChartBuilder) element).size;
                }
                String label = ComposeUiUtils.stringResource((ResourceEntry) StringResources.sizeLabel.getValue(), composer);
                // Modifier chain in order: aligned inside the box, padded by 6, clipped to corners
                // rounded by 6, filled with the surface color at 0.92 alpha, then padded by 6
                // inside.
                UiModifier panelModifier = ArrayUtilsKt.padding(CoreUtils.background(ShapeFinder.clip(ArrayUtilsKt.padding(boxScope.align(base, boxAlignment), 6.0F), CornerShapes.rounded(6.0F)), Alpha.withAlpha(0.92F, colors.surface), rectangle), 6.0F);
                // Row items are spaced 6 apart and aligned with rowAlignment.
                RowPolicy rowPolicy = RowLayouts.measurePolicy(new SpacedAlignedArrangement(6.0F, true, new PieceFunction((byte) 3)), rowAlignment, composer, 54);
                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                UiModifier rowModifier = ShapeFinder.materialize(composer, panelModifier);
                UiNodeFactory.COMPANION.getClass();
                // Row node: emitted in the same order as the outer box, with the row policy and
                // panel modifier.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                NodeUpdater.set(setLocalMap, composer, rowLocalMap);
                StringBuilderCompat.applyKeyHash(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(setModifier, composer, rowModifier);
                long iconColor = colors.onSurface;
                UiModifier iconModifier = SizeModifiers.size(base, 14.0F);
                UiHelpers.icon(ToolIcon.Package, iconColor, iconModifier, composer, 390);
                String sizeText = UiHelpers.formatSize(totalSize);
                long textColor = colors.onSurface;
                LabelStyle labelStyle = TextStyles.LABEL;
                // The non-short-circuit | makes both changed calls run every time. The description
                // is rebuilt only when the label or total changed, or when nothing is remembered
                // yet.
                boolean descriptionChanged = composer.changed(label) | composer.changed(totalSize);
                Object description = composer.rememberedValue();
                if (descriptionChanged || description == empty) {
                    description = new BoundsOrLabelAction(label, totalSize);
                    composer.updateRememberedValue(description);
                }
                // Shows the formatted size, with a semantics description built from the label and
                // the total.
                TextComposables.text(sizeText, SemanticsModifiers.withSemantics(base, false, (Command) description), textColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, 0, 12582912, 131064);
                // Closes the row node, then the stats replace group.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-521234554);
                composer.end(false);
            }
            if ((Boolean) this.legendVisible.getValue()) {
                composer.startReplaceGroup(2061397733);
                // Same panel chain as the stats panel, but aligned with the legend alignment and
                // with entries spaced 4 apart.
                UiModifier legendModifier = ArrayUtilsKt.padding(CoreUtils.background(ShapeFinder.clip(ArrayUtilsKt.padding(boxScope.align(base, LocalKeys.LEGEND_ALIGNMENT), 6.0F), CornerShapes.rounded(6.0F)), Alpha.withAlpha(0.92F, colors.surface), rectangle), 6.0F);
                RowPolicy legendPolicy = RowLayouts.measurePolicy(new SpacedAlignedArrangement(4.0F, true, new PieceFunction((byte) 3)), rowAlignment, composer, 54);
                int legendKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap legendLocalMap = composer.currentCompositionLocalMap();
                UiModifier legendMaterialized = ShapeFinder.materialize(composer, legendModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.set(setMeasurePolicy, composer, legendPolicy);
                NodeUpdater.set(setLocalMap, composer, legendLocalMap);
                StringBuilderCompat.applyKeyHash(legendKeyHash, composer, setKeyHash, composer, applyKeyHash);
                NodeUpdater.set(setModifier, composer, legendMaterialized);
                // An inner replace group wraps the legend entries.
                composer.startReplaceGroup(-991396218);
                // Three fixed entries map the palette's empty, partial and full colors to the
                // labels 0%, 1-74% and 75%+.
                Pair2[] entries = new Pair2[3];
                long emptyColor = colors.emptyColor;
                Alpha emptySwatch = new Alpha(emptyColor);
                entries[0] = new Pair2(emptySwatch, "0%");
                long partialColor = colors.partialColor;
                Alpha partialSwatch = new Alpha(partialColor);
                entries[1] = new Pair2(partialSwatch, "1-74%");
                long fullColor = colors.fullColor;
                Alpha fullSwatch = new Alpha(fullColor);
                entries[2] = new Pair2(fullSwatch, "75%+");
                for (Pair2 entry : (List<Pair2>) CollectionUtils.listOf(entries)) {
                    long swatchColor = ((Alpha) entry.first).value;
                    String entryLabel = (String) entry.second;
                    // Each entry emits a size-6 swatch with corners rounded by 3, followed by its
                    // label text.
                    BoxLayouts.box(CoreUtils.background(ShapeFinder.clip(SizeModifiers.size(base, 6.0F), CornerShapes.rounded(3.0F)), swatchColor, rectangle), composer, 0);
                    TextComposables.text(entryLabel, null, colors.onSurface, 0L, null, null, null, 0L, null, 0L, 0, false, 1, 0, null, TextStyles.LABEL, composer, 0,
                            12607488, 114682);
                }
                // Closing order mirrors opening: inner group, row node, then the legend replace
                // group.
                composer.end(false);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-520556026);
                composer.end(false);
            }
            // Closes the outer box node opened before the terrain.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
