/*
 * Draws either an item editor or a start-menu column, chosen by switchIndex. Modes 0 and 1 pass
 * the stored list and callbacks straight to ScreenComposables.renderItemEditor. The default mode
 * emits a column layout node with a centred logo image, a large title, an optional play row with
 * the title text, and a fixed stack of labelled icon buttons. The button callbacks come from the
 * fields. Which constructor built the instance decides the runtime types held by items and the
 * FunctionBase fields, and every branch casts them to match its own mode.
 */
package unnamed;

import java.util.List;

// switchIndex 0 and 1 forward to the item editor; any other value draws the menu column.
public final class ScreenContentLambda3 implements BinaryOperation {

    public final byte switchIndex;

    public final String title;
    public final ContentSlot3 onPlayClick;
    /**
     * This holds a List when the first constructor is used (modes 0 and 1) and a Colors when the
     * second is used (mode 2). The default branch reads accent and textDim from it, so its type
     * must agree with switchIndex.
     */
    public final Object items;
    public final ContentSlot3 onAddClick;
    public final ContentSlot3 onFolderClick;
    public final ContentSlot3 onFlagClick;
    /**
     * These three fields are cast to ComposableBlock in modes 0 and 1 and to ContentSlot3 in the
     * default branch, matching the parameter types of the two constructors.
     */
    public final FunctionBase onItemSelected;
    public final FunctionBase onItemLongPress;
    public final FunctionBase onItemMenu;

    /**
     * The caller supplies the switch index, and the list goes into items. An index other than 0 or
     * 1 would send a List into the default branch, which casts items to Colors.
     */
    public ScreenContentLambda3(List list, String title, ContentSlot3 onPlayClick,
                                ContentSlot3 onAddClick, ContentSlot3 onFolderClick,
                                ComposableBlock onItemSelected, ComposableBlock onItemLongPress,
                                ComposableBlock onItemMenu, ContentSlot3 onFlagClick,
                                int unused, byte switchIdx) {
        this.switchIndex = switchIdx;
        this.items = list;
        this.title = title;
        this.onPlayClick = onPlayClick;
        this.onAddClick = onAddClick;
        this.onFolderClick = onFolderClick;
        this.onItemSelected = onItemSelected;
        this.onItemLongPress = onItemLongPress;
        this.onItemMenu = onItemMenu;
        this.onFlagClick = onFlagClick;
    }

    /**
     * This constructor always selects the menu column (index 2) and stores the palette in items.
     */
    public ScreenContentLambda3(String str, ContentSlot3 onPlayClick, Colors colors,
                                ContentSlot3 onAddClick, ContentSlot3 onFolderClick,
                                ContentSlot3 onFlagClick, ContentSlot3 onItemSelected,
                                ContentSlot3 onItemLongPress, ContentSlot3 onItemMenu) {
        this.switchIndex = 2;
        this.title = str;
        this.onPlayClick = onPlayClick;
        this.items = colors;
        this.onAddClick = onAddClick;
        this.onFolderClick = onFolderClick;
        this.onFlagClick = onFlagClick;
        this.onItemSelected = onItemSelected;
        this.onItemLongPress = onItemLongPress;
        this.onItemMenu = onItemMenu;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (switchIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // A fixed changed-flag word is passed on every call, so the editor receives the
                // same flags whatever p2 holds.
                int changed = AppHelpers.spreadBits(113273857);
                ScreenComposables.renderItemEditor((List) items, title, onPlayClick, onAddClick, onFolderClick,
                        (ComposableBlock) onItemSelected, (ComposableBlock) onItemLongPress,
                        (ComposableBlock) onItemMenu, onFlagClick, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int changed = AppHelpers.spreadBits(113273857);
                ScreenComposables.renderItemEditor((List) items, title, onPlayClick, onAddClick, onFolderClick,
                        (ComposableBlock) onItemSelected, (ComposableBlock) onItemLongPress,
                        (ComposableBlock) onItemMenu, onFlagClick, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int flags = ((Integer) p2).intValue();
                // The menu body runs only when the low two bits of flags allow it. Otherwise
                // skipToGroupEnd is called and nothing is emitted.
                if (composer.shouldExecute(1 & flags, (flags & 3) != 2)) {
                    Identity identity = Identity.INSTANCE;
                    Modifier centered = PaddingFactory.padding(identity, 0f, 0f, 0f, 16f, 7);
                    final float spacing = 14f;
                    PieceFunction rulerFactory = new PieceFunction((byte) 3);
                    // Children are spaced 14 units apart vertically, and the column policy centres
                    // them horizontally.
                    SpacedAlignedArrangement verticalArrangement = new SpacedAlignedArrangement(spacing, true, rulerFactory);
                    LayoutPolicy policy = LayoutFactory.columnPolicy(verticalArrangement, LocalKeys.centerHorizontally, composer, 54);
                    int currentKey = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    Modifier composed = ShapeFinder.applyModifier(composer, centered);
                    ObjectStore.companion.getClass();
                    // A reusable node is opened here and closed by end(true) after the title text.
                    // A new LayoutNode is created only while the composer is inserting; otherwise
                    // the existing node is reused.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    // The measure policy, local map, key hash and modifier are applied in this
                    // order to the node just created or reused.
                    Updater.set(LocalKeys.setMeasurePolicy, composer, policy);
                    Updater.set(LocalKeys.setLocalMap, composer, localMap);
                    Updater.set(LocalKeys.setKeyHash, composer, Integer.valueOf(currentKey));
                    Updater.skip(composer, LocalKeys.applyKeyHash);
                    Updater.set(LocalKeys.setModifier, composer, composed);
                    NamedSetWrapper wrapper = (NamedSetWrapper) NamedSetHolder.lazyInstance.getValue();
                    ResourceConfig resourceConfig = ResourceHolder.instance;
                    wrapper.getClass();
                    // This group is opened here but closed inside whichever image branch runs.
                    // Each branch therefore calls end(false) twice: once for its own group and
                    // once for this one.
                    composer.startReplaceGroup(-1508925367);
                    ContextHolder contextHolder = (ContextHolder) composer.consume(ContextFactory.localResolver);
                    contextHolder.getClass();
                    ResolvedContext resolved = ContextHolder.current(composer);
                    // The plain | makes both changed checks run on every pass, so a change in
                    // either the wrapper or the resolved context rebuilds the path.
                    boolean changed1 = composer.changed(wrapper) | composer.changed(resolved);
                    Object rememberedValue = composer.rememberedValue();
                    Object emptyMarker = Composer.EMPTY;
                    Object context;
                    // The resource path is resolved from the wrapper and the current context, and
                    // is computed again only when one of those keys changes.
                    if (changed1 || rememberedValue == emptyMarker) {
                        context = ContextFactory.resolve(wrapper, resolved).path;
                        composer.updateRememberedValue(context);
                    } else {
                        context = rememberedValue;
                    }
                    String path = (String) context;
                    Painter painter;
                    // The path picks the loader. If the ".xml" check accepts it, the result is a
                    // vector image turned into a painter. If the ".svg" check rejects it, a bitmap
                    // is loaded and wrapped. A path accepted by ".svg" gets its painter directly
                    // from a PreviewLoader.
                    if (TextMatcher.rememberState(path, ".xml", true)) {
                        composer.startReplaceGroup(-1267601485);
                        ContextValue estimatedContext = Terrain.rememberContext(ContextSource.key, composer);
                        Density density = (Density) composer.consume(LocalProviders.density);
                        Object valueFactory = composer.rememberedValue();
                        // The value provider is remembered with no key, so it is built once for
                        // this slot.
                        if (valueFactory == emptyMarker) {
                            valueFactory = new ValueFactory((byte) 19);
                            composer.updateRememberedValue(valueFactory);
                        }
                        ContentSlot3 valueProvider = (ContentSlot3) valueFactory;
                        boolean changed2 = composer.changed(wrapper)
                                | composer.changedInstance(estimatedContext)
                                | composer.changed(density);
                        Object rememberedValue2 = composer.rememberedValue();
                        // The loader is rebuilt when the wrapper, the estimated context instance
                        // or the density changes. The byte passed to PreviewLoader differs from
                        // the ".svg" branch (1 here, 0 there).
                        if (changed2 || rememberedValue2 == emptyMarker) {
                            rememberedValue2 = new PreviewLoader(wrapper, estimatedContext, density, null, (byte) 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // produce returns a holder, and its current value is cast to VectorImage
                        // before being turned into a painter.
                        painter = IntRangeFactory.rememberPainter((VectorImage) MapCapacity.produce(wrapper, estimatedContext,
                                density, valueProvider, (ComposeFunction) rememberedValue2, composer).getValue(), composer);
                        composer.end(false);
                        composer.end(false);
                    } else if (!TextMatcher.rememberState(path, ".svg", true)) {
                        // This bitmap branch reads the resolver and the density-free context
                        // again, so its loader is keyed on the wrapper, resolved2 and the context
                        // instance, not on density.
                        composer.startReplaceGroup(-1267441060);
                        ContextValue estimatedContext2 = Terrain.rememberContext(ContextSource.key, composer);
                        contextHolder = (ContextHolder) composer.consume(ContextFactory.localResolver);
                        contextHolder.getClass();
                        ResolvedContext resolved2 = ContextHolder.current(composer);
                        Object valueFactory2 = composer.rememberedValue();
                        if (valueFactory2 == emptyMarker) {
                            valueFactory2 = new ValueFactory((byte) 14);
                            composer.updateRememberedValue(valueFactory2);
                        }
                        ContentSlot3 provider2 = (ContentSlot3) valueFactory2;
                        boolean changed3 = composer.changed(wrapper)
                                | composer.changed(resolved2)
                                | composer.changedInstance(estimatedContext2);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed3 || rememberedValue3 == emptyMarker) {
                            rememberedValue3 = new ImageLoader(wrapper, resolved2, estimatedContext2, null, (byte) 9);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        // The produced value is cast to BitmapImage and wrapped in a
                        // PainterWrapper so that all three branches end with a Painter.
                        BitmapImage bitmapImage = (BitmapImage) MapCapacity.produce(wrapper, estimatedContext2, resolved2,
                                provider2, (ComposeFunction) rememberedValue3, composer).getValue();
                        PainterWrapper painterWrapper = new PainterWrapper(bitmapImage);
                        composer.end(false);
                        composer.end(false);
                        painter = painterWrapper;
                    } else {
                        composer.startReplaceGroup(-1267490226);
                        ContextValue estimatedContext3 = Terrain.rememberContext(ContextSource.key, composer);
                        Density density2 = (Density) composer.consume(LocalProviders.density);
                        Object valueFactory3 = composer.rememberedValue();
                        if (valueFactory3 == emptyMarker) {
                            valueFactory3 = new ValueFactory((byte) 18);
                            composer.updateRememberedValue(valueFactory3);
                        }
                        ContentSlot3 valueProvider3 = (ContentSlot3) valueFactory3;
                        boolean changed4 = composer.changed(wrapper)
                                | composer.changedInstance(estimatedContext3)
                                | composer.changed(density2);
                        Object rememberedValue4 = composer.rememberedValue();
                        if (changed4 || rememberedValue4 == emptyMarker) {
                            rememberedValue4 = new PreviewLoader(wrapper, estimatedContext3, density2, null, (byte) 0);
                            composer.updateRememberedValue(rememberedValue4);
                        }
                        painter = (Painter) MapCapacity.produce(wrapper, estimatedContext3, density2, valueProvider3,
                                (ComposeFunction) rememberedValue4, composer).getValue();
                        composer.end(false);
                        composer.end(false);
                    }
                    // The chosen painter is drawn at 64 units with 14-unit rounded corners,
                    // followed by the title string at text size 44 in the accent colour.
                    Terrain.render(painter,
                            ShapeFinder.combine(SizeModifiers.size(identity, 64f),
                                    RoundedShapes.rounded(14f)),
                            null, null, 0f, composer, 56, 120);
                    TextComposables.render(
                            ComposeUiUtils.resolveString((ResourceEntry) StringDefaults.titleText.getValue(), composer),
                            null,
                            ((Colors) items).accent,
                            Terrain.textUnit(44),
                            null,
                            ColorDefaults.emphasis,
                            null, 0L, null,
                            0L, 0, false, 0, 0, null, null,
                            composer, 1597440, 0, 262058);
                    composer.end(true);
                    // Each side opens its own replace group, so the slots of the play row and
                    // title are kept apart from the empty branch when title switches between null
                    // and non-null.
                    if (title != null) {
                        composer.startReplaceGroup(451990854);
                        AppUtils.label(
                                ComposeUiUtils.resolveString((ResourceEntry) StringDefaults.playLabel.getValue(), composer),
                                true, false, ToolIcon.Play, null, onPlayClick, composer, 3120, 20);
                        // The title text is drawn under the play row in the textDim colour, using
                        // the default font.
                        long color = ((Colors) items).textDim;
                        FontHolder fontHolder = FontDefaults.defaultFont;
                        TextComposables.render(title,
                                PaddingFactory.padding(identity, 4f, 0f, 0f, 6f, 6),
                                color, 0L, null, null, null, 0L, null,
                                0L, 0, false, 0, 0, null, fontHolder, composer, 48, 12582912, 131064);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(452247441);
                        composer.end(false);
                    }
                    String addLabel = ComposeUiUtils.resolveString((ResourceEntry) ColorSpaces.log29.getValue(), composer);
                    // The add button is enabled only when there is no title, which is when the
                    // play row is absent. The play label is always passed true.
                    boolean enabled = title == null;
                    AppUtils.label(addLabel, enabled, false, ToolIcon.Plus, null, onAddClick, composer, 3072, 20);
                    // The remaining five buttons are passed false for the second argument and take
                    // their callbacks in field order: folder, flag, then onItemSelected,
                    // onItemLongPress and onItemMenu cast to ContentSlot3.
                    AppUtils.label(ComposeUiUtils.resolveString((ResourceEntry) ColorSpaces.linear24.getValue(), composer),
                            false, false, ToolIcon.Folder, null, onFolderClick, composer, 3072, 22);
                    AppUtils.label(ComposeUiUtils.resolveString((ResourceEntry) StringCatalog.flagLabel.getValue(), composer),
                            false, false, ToolIcon.Flag, null, onFlagClick, composer, 3072, 22);
                    AppUtils.label(ComposeUiUtils.resolveString((ResourceEntry) ColorSpaces.log21.getValue(), composer),
                            false, false, ToolIcon.People, null, (ContentSlot3) onItemSelected, composer, 3072, 22);
                    AppUtils.label(ComposeUiUtils.resolveString((ResourceEntry) MessageCatalog.packageLabel.getValue(), composer),
                            false, false, ToolIcon.Package, null, (ContentSlot3) onItemLongPress, composer, 3072, 22);
                    AppUtils.label(ComposeUiUtils.resolveString((ResourceEntry) StringCatalog.settingsLabel.getValue(), composer),
                            false, false, ToolIcon.Gear, null, (ContentSlot3) onItemMenu, composer, 3072, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                // Both the skip path and the draw path return Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
