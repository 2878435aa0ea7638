package unnamed;

import java.util.List;

/**
 * A tool's picker row (the first commit's PickerRow, written from its callers in
 * LocalizerRest.renderPlaceMap, where kind 0 takes the option labels and the choice holder): one
 * button a label, each with its icon, in a row of equal shares; the one at choice is marked, and a
 * tap on another sets choice to its place and hands the place to onPick.
 */
public final class PickerRow implements ComposeFunction {
    public final byte kind;
    public final List labels;
    public final List icons;
    public final Value choice;
    public final Command onPick;

    public PickerRow(List labels, List icons, Value choice, Command onPick) {
        this.kind = (byte) 0;
        this.labels = labels;
        this.icons = icons;
        this.choice = choice;
        this.onPick = onPick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = ((Integer) obj2).intValue();
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            Fill fillMatch = Fill.INSTANCE;
            // As the tool bar's row (ListItemsContent kind 0): buttons of equal weight, 56 high.
            Modifier rowModifier = Sizes.height(Geometry.padding(fillMatch, 4.0f).then(Sizes.fillWidth), 64.0f);
            RowMeasurePolicy rowPolicy = RowKt.rowPolicy(new PaddingValues(4.0f, true, new Logger((byte) 2)), Colors.rowCenterAlignment, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap measurer = composer.currentCompositionLocalMap();
            Modifier materialized = Launcher.materialize(composer, rowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(FocusModifier.FACTORY);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(Colors.setPolicy, composer, rowPolicy);
            NodeUpdater.set(Colors.setLocals, composer, measurer);
            NodeUpdater.set(Colors.setKeyHash, composer, Integer.valueOf(keyHash));
            NodeUpdater.reconcile(composer, Colors.onAttach);
            NodeUpdater.set(Colors.setModifier, composer, materialized);
            composer.startGroup(943971396);
            int chosen = this.choice.getIntValue();
            int size = this.labels.size();
            for (int index = 0; index < size; index++) {
                final int place = index;
                boolean needsUpdate = composer.changedInstance(this.onPick) | composer.changed(place);
                Object remembered = composer.rememberedValue();
                if (needsUpdate || remembered == Composer.EMPTY) {
                    remembered = (ContentSlot3) () -> {
                        this.choice.setIntValue(place);
                        this.onPick.invoke(Integer.valueOf(place));
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(remembered);
                }
                WeightModifier weight = new WeightModifier(1.0f, true);
                DurationFormatKt.toolButton((ToolIcon) this.icons.get(index), (String) this.labels.get(index), index == chosen, true,
                        weight.then(Sizes.fillHeight), (ContentSlot3) remembered, composer, 0);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    // Each kind's name (a tool_* string; the station kind's is the map's Stations; none for the
    // signal kinds, the road stop, the wire and snow works kinds, which no string names) and icon, by MapPick ordinal.
    static final TokenRef[] kindTitles = new TokenRef[MapPick.values().length];
    static final ToolIcon[] kindIcons = new ToolIcon[MapPick.values().length];

    static {
        kind(MapPick.Rail, new StringResourceProvider7((byte) 23), ToolIcon.Rail);
        kind(MapPick.Fence, null, ToolIcon.Signal);
        kind(MapPick.Depot, new StringResourceFactory5((byte) 15), ToolIcon.Depot);
        kind(MapPick.Station, new ComposeStringSource((byte) 0), ToolIcon.Station);
        kind(MapPick.Wire, null, ToolIcon.Wires);
        kind(MapPick.SnowWorks, null, ToolIcon.Fence);
        kind(MapPick.Play, null, ToolIcon.Shed);
        kind(MapPick.PowerLine, new StringResourceFactory5((byte) 10), ToolIcon.Bridge);
        kind(MapPick.Tunnel, new ResourceStringSource((byte) 26), ToolIcon.Tunnel);
        kind(MapPick.Track, new StringResourceFactory5((byte) 27), ToolIcon.Road);
        kind(MapPick.Road, new StringResourceProvider7((byte) 27), ToolIcon.Road);
        kind(MapPick.OneWay, new StringResourceFactory5((byte) 24), ToolIcon.Road);
        kind(MapPick.Site, new StringResourceFactory5((byte) 17), ToolIcon.Depot);
        kind(MapPick.SaltDepot, new ResourceStringSource((byte) 9), ToolIcon.Depot);
        kind(MapPick.TramRails, new ResourceStringSource((byte) 4), ToolIcon.Road);
        kind(MapPick.Dock, new StringResourceFactory5((byte) 16), ToolIcon.Dock);
        kind(MapPick.PriorityTrack, new StringResourceFactory5((byte) 28), ToolIcon.Rail);
        kind(MapPick.Canal, new StringResourceFactory5((byte) 12), ToolIcon.Canal);
        kind(MapPick.Shipyard, new ResourceStringSource((byte) 21), ToolIcon.Depot);
        kind(MapPick.RoadStop, null, ToolIcon.RoadStop);
        kind(MapPick.Tram, new StringResourceProvider7((byte) 12), ToolIcon.RoadStop);
        kind(MapPick.Clear, new StringResourceFactory5((byte) 13), ToolIcon.Clear);
        kind(MapPick.Airport, new StringResourceFactory5((byte) 8), ToolIcon.Airport);
        kind(MapPick.Lock, new StringResourceFactory5((byte) 23), ToolIcon.Lower);
        kind(MapPick.Unlock, new StringResourceProvider7((byte) 1), ToolIcon.Raise);
        kind(MapPick.Foundation, new StringResourceFactory5((byte) 21), ToolIcon.Level);
        kind(MapPick.PlaceIndustry, new StringResourceFactory5((byte) 25), ToolIcon.Factory);
        kind(MapPick.RemoveIndustry, new StringResourceProvider7((byte) 15), ToolIcon.Factory);
    }

    private static void kind(MapPick kind, ContentSlot3 title, ToolIcon icon) {
        kindTitles[kind.ordinal()] = title != null ? new TokenRef(title) : null;
        kindIcons[kind.ordinal()] = icon;
    }

    /**
     * The kinds of the tool group in hand at the board's foot (the picker the first commit's tool
     * panel shows beside the bar): each named, the one in hand marked; a tap puts that kind in hand
     * with its settings and previews cleared, as a step of the group's cycle does
     * (BoardHelpers.resetStateTo). Over the row a line names the kind in hand (Remove too, which has
     * no row) and, after a build the tool's check or the world refused, the reason in the colour of
     * a loss (the first commit's status text: lastError, 2 for money, which the next build sent or
     * another kind in hand clears; RefusalWatch). Nothing shows with the inspector in hand.
     */
    static void kindPicker(ToolController tools, Composer composer) {
        composer.startReplaceGroup(-1427110214);
        MapPick inHand = (MapPick) tools.toolType.getValue();
        java.util.ArrayList kinds = inHand.tool != null && inHand.tool != Tool.Inspect ? IndustryKinds.collectMatching(inHand.tool, false) : new java.util.ArrayList();
        if (!kinds.isEmpty() || inHand == MapPick.Remove) {
            composer.startReplaceGroup(-1427110215);
            java.util.ArrayList labels = new java.util.ArrayList();
            java.util.ArrayList icons = new java.util.ArrayList();
            for (Object next : kinds) {
                TokenRef title = kindTitles[((MapPick) next).ordinal()];
                labels.add(title != null ? ComposerUtil.resolveString((StringResourceEntry) title.getValue(), composer) : "");
                icons.add(kindIcons[((MapPick) next).ordinal()]);
            }
            Command onPick = place -> {
                tools.toolType.setValue(kinds.get(((Integer) place).intValue()));
                tools.lengthCounter.setIntValue(0);
                tools.baseLength.setIntValue(0);
                tools.lastError.setIntValue(0);
                tools.clearState();
                return Unit.INSTANCE;
            };
            // The name of the kind in hand over the row (none where no string names the kind: it shows by
            // its icon), at the foot of the board, clear of the tool bar at its right edge.
            int chosen = kinds.indexOf(inHand);
            String title = chosen >= 0 ? (String) labels.get(chosen)
                    : ComposeUiUtils.resolveStringResource((NamedSetBase) BoardOverlay.removeTitle.getValue(), composer);
            // A refusal belongs to the kind in hand when it came (errorSignal counts them): another kind
            // picked from the bar since shows none.
            Object seenSlot = composer.rememberedValue();
            if (seenSlot == Composer.EMPTY) {
                seenSlot = new Object[] {Integer.valueOf(tools.errorSignal.getIntValue()), inHand};
                composer.updateRememberedValue(seenSlot);
            }
            Object[] seen = (Object[]) seenSlot;
            if (((Integer) seen[0]).intValue() != tools.errorSignal.getIntValue()) {
                seen[0] = Integer.valueOf(tools.errorSignal.getIntValue());
                seen[1] = inHand;
            }
            int refused = seen[1] == inHand ? tools.lastError.getIntValue() : 0;
            String reason = refused == 0 ? null
                    : BoardContent.text(refused == 2 ? BoardContent.moneyShort : ThemeStyles.groupAString19, composer);
            ColorScheme colors = (ColorScheme) composer.consume(ThemeLocals.colors);
            Modifier column = ArrayUtilsKt.padding(BoxChildDataElement.align(Identity.companion, new BiasAlignment(-1.0F, 1.0F))
                    .then(Sizes.fillWidth), 0.0F, 0.0F, 64.0F, 0.0F);
            BoardOverlay.barNode(Columns.columnMeasurePolicy(Arrangements.spacedBy(2.0F), Colors.start, composer, 0), column, composer, () -> {
                if (!title.isEmpty() || reason != null) {
                    composer.startReplaceGroup(-1427110216);
                    BoardOverlay.barNode(Layouts.rowPolicy(Arrangements.spacedBy(4.0F), Colors.centerVertically, composer, 0),
                            Geometry.padding(CollectionUtils.background(Geometry.padding(Identity.companion, 4.0F), colors.chrome,
                            Geometry.shape), 6.0F), composer, () -> {
                        if (!title.isEmpty()) {
                            composer.startReplaceGroup(-1427110217);
                            BoardOverlay.barText(title, colors.text, composer);
                        } else {
                            composer.startReplaceGroup(-1427110218);
                        }
                        composer.endReplaceGroup();
                        toggles(tools, inHand, composer);
                        if (reason != null) {
                            BoardOverlay.barText(reason, colors.bad, composer);
                        }
                    });
                } else {
                    composer.startReplaceGroup(-1427110219);
                }
                composer.endReplaceGroup();
                if (!kinds.isEmpty()) {
                    new PickerRow(labels, icons, new Value(chosen), onPick).invoke(composer, 0);
                }
            });
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    static final TokenRef liftLabel = new TokenRef(new StringResourceGroupB((byte) 4));
    static final TokenRef turnLabel = new TokenRef(new ResourceStringSource((byte) 8));

    /**
     * The bar's toggles of the first commit's tool row (ToolbarContent2 mode 1) for the kind in hand:
     * lift on the line kinds (track, road, tram track), which then take up what a drag or tap goes
     * over (the tools' isDouble; on the priority kinds it takes the priority away), and the airport's turn (isReverse: its runway along the other axis).
     */
    static void toggles(ToolController tools, MapPick inHand, Composer composer) {
        if (inHand == MapPick.Rail || inHand == MapPick.Road || inHand == MapPick.TramRails || inHand == MapPick.Track || inHand == MapPick.PriorityTrack) {
            composer.startReplaceGroup(-1606288229);
            boolean lifted = ((Boolean) tools.isDouble.getValue()).booleanValue();
            SettingsComponentsKt.SmallIconButton(ToolIcon.Lift, ComposerUtil.resolveString((StringResourceEntry) liftLabel.getValue(), composer),
                    lifted, () -> {
                        tools.isDouble.setValue(Boolean.valueOf(!lifted));
                        return Unit.INSTANCE;
                    }, composer, 3078);
        } else {
            composer.startReplaceGroup(1744766633);
        }
        composer.endReplaceGroup();
        if (inHand == MapPick.Airport) {
            composer.startReplaceGroup(-1606281263);
            boolean turned = ((Boolean) tools.isReverse.getValue()).booleanValue();
            SettingsComponentsKt.SmallIconButton(ToolIcon.TurnRight, ComposerUtil.resolveString((StringResourceEntry) turnLabel.getValue(), composer),
                    !turned, () -> {
                        tools.isReverse.setValue(Boolean.valueOf(!turned));
                        return Unit.INSTANCE;
                    }, composer, 3078);
        } else {
            composer.startReplaceGroup(1745003721);
        }
        composer.endReplaceGroup();
    }
}
