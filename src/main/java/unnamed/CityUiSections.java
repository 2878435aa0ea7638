/*
 * Builds the game's side panels, menus and dialogs as composable functions driven by a Composer.
 * Most sections follow one pattern: null-check their slot arguments, open a restart group, fold
 * their tracked parameters' change state into a flag word, and then either run the body or skip to
 * the group's end. The body resolves a title, remembers a content lambda and hands both to
 * AppUtils.banner with a tool icon. Each section then closes the group and stores a restart block
 * carrying its original arguments. StatRow, Books, SettingsToggles, NameEditor and Panel build
 * their rows and columns by creating or reusing layout nodes directly. SaveDialog keeps its
 * settings in remembered state, checks the chosen packs and places its parts through ScreenLayout.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Every member is static, so the class only groups these composables and their shared constants.
 */
public abstract class CityUiSections {

    /**
     * Holds 1836 followed by the progression from 1840 to 2100 re-stepped by 10 (1840, 1850 …
     * 2100), which makes 28 entries in a mutable ArrayList.
     */
    public static final ArrayList gridCells =
            CollectionUtils.plus(CollectionUtils.singletonList(1836), CollectionUtils.toMutableList(RangeUtils.step(new IntProgression(1840, 2100, 1), 10)));
    /**
     * Five ascending sizes, 10 through 55, in a fixed order.
     */
    public static final List barSizes = CollectionUtils.listOf(new Integer[]{10, 20, 28, 40, 55});
    /**
     * These positions ascend 440 < 560 < 760 < 1100, and gridInset is a separate amount of 150 in
     * the same float units.
     */
    public static final float gridStartX = 440f;
    public static final float gridMidX = 560f;
    public static final float gridInset = 150f;
    public static final float gridEndX = 760f;
    public static final float gridWideX = 1100f;

    /**
     * Seven tool icons in a fixed sequence, with the three Ad sizes first, from small to large.
     */
    public static final List iconOrder =
            CollectionUtils.listOf(new ToolIcon[]{ToolIcon.AdSmall, ToolIcon.AdMedium, ToolIcon.AdLarge, ToolIcon.RoadWorks, ToolIcon.Statue, ToolIcon.FundBuildings, ToolIcon.Exclusive});

    /**
     * Shows the briefcase panel and passes ThemeLocals.selectedIndex, the colours, map, key,
     * action, modifier and onClose into the content lambda. It is the one section here whose
     * banner receives a parameter named onClose as its second argument; modifier reaches only the
     * content. Only map's identity is compared for skipping, so changes to the other arguments
     * rerun the body only when the caller's flags say so.
     */
    public static final void BriefcaseSection(GameState map, ComposeFunction action, Command key, ContentSlot3 modifier, ContentSlot3 onClose, Composer composer, int changed) {
        // Each getClass() call is a null check that throws NullPointerException before any group
        // is opened, so a null argument never leaves the composer inside an open group.
        action.getClass();
        key.getClass();
        modifier.getClass();
        onClose.getClass();
        // This opens the restart group that endRestartGroup closes below, and every path through
        // the method has to reach that close exactly once.
        composer.startRestartGroup(1227235729);
        // Map's change state goes into the lowest parameter slot: 4 when its instance changed and
        // 2 when it is the same, ORed onto the caller's flags.
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2);
        // The body is skipped only when the masked flags equal 9362. With changed = 0 and an
        // unchanged map, i1 is 2 and the masked value is 2, so the body runs. A skip therefore
        // needs the caller to mark the other parameters unchanged as well.
        if (composer.shouldExecute(i1 & 1, (i1 & 0x2493) != 9362)) {
            // Drawn again as days pass and the companies' money or names change.
            WorldStamp.follow(map, composer);
            // The selected index comes from a composition local, so a change to it reaches this
            // section without going through its parameters.
            int scale = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            String title = ComposeUiUtils.resolveStringResource((ResourceEntry) PanelStrings.BriefcaseTitle.getValue(), composer);
            // The lambda is remembered under a fixed key, and everything the content shows reaches
            // it through this capture; the trailing byte 3 is a further constructor argument.
            RestartableLambda content = ComposableLambdas.rememberComposableLambda(-1600606513, new InvokeArgsCapture(map, scale, key, action, colors, modifier, onClose, (byte) 3), composer);
            // The banner is titled from PanelStrings.BriefcaseTitle. The 0f, false, 197040 and 24
            // arguments are the same in every banner call in this file.
            AppUtils.banner(title, onClose, ToolIcon.Briefcase, 0f, false, content, composer, 197040, 24);
        } else {
            // When nothing has changed, the output already in this group is kept as it is.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // The restart block gets the caller's original flags rather than i1, so a rerun works out
        // map's change state again from scratch.
        if (scope != null) scope.block = new SwitchingLambda2(map, action, key, modifier, onClose, changed, (byte) 5);
        return;
    }

    /**
     * Shows the factory panel. A remembered Boolean state starts false and keeps its value for as
     * long as this call stays at its place in the composition. That state goes to the content
     * along with map, a remembered name string, key, the selected index, modifier and action. Only
     * map is compared for skipping.
     */
    public static final void FactorySection(GameState map, ComposeFunction action, Command key, ContentSlot3 modifier, Composer composer, int changed) {
        action.getClass();
        key.getClass();
        modifier.getClass();
        composer.startRestartGroup(1966796672);
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            WorldStamp.follow(map, composer);
            int scale = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            String key2 = IntRangeFactory.rememberNameString(composer);
            // On the first pass the slot reads Composer.EMPTY, so the state is created and stored
            // once. Later passes get the same object back, which is how its value survives a
            // redraw.
            Object o = composer.rememberedValue();
            if (o == Composer.EMPTY) {
                o = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(o);
            }
            StateHolder ly = (StateHolder) o;
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.FactoryTitle.getValue(), composer);
            RestartableLambda content =
                    ComposableLambdas.rememberComposableLambda(
                            452912258,
                            new InvokeArgsCapture(map, key2, key, scale, modifier, ly, action),
                            composer);
            // Here the banner's second argument is modifier, unlike BriefcaseSection.
            AppUtils.banner(s, modifier, ToolIcon.Factory, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // The restart block is ComposeLambda kind 8 with the original flags. HomeSection uses kind
        // 7 of the same class.
        if (scope != null) scope.block = new ComposeLambda(map, action, key, modifier, changed, (byte) 8);
        return;
    }

    /**
     * Shows the graph panel for the world held in loop.state. It reads that field on every pass,
     * so a state that is set later is picked up the next time this scope runs. With a state
     * present, it follows sync.world and hands that world and the colours to GraphContent.
     */
    public static final void GraphSection(FrameSyncer loop, ContentSlot3 modifier, Composer composer, int changed) {
        modifier.getClass();
        composer.startRestartGroup(-1623592489);
        int i1 = changed | (composer.changedInstance(loop) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            // The field is read once per pass, so the world followed and the world drawn below
            // come from the same LockstepSync.
            LockstepSync sync = loop.state;
            // Until the worker has a world, nothing is shown. This early exit has to close the
            // restart group and register its own restart block, because the shared close at the
            // end of the method is not reached.
            if (sync == null) {
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // Kind 0 marks the block registered on the early exit. The normal close below
                    // registers kind 1 with the same arguments.
                    scope.block = new GraphSectionUpdater(loop, modifier, changed, (byte) 0);
                    return;
                }
                return;
            }
            WorldStamp.follow(sync.world, composer);
            // Title, icon and content key are fixed, so only sync.world and the colours vary
            // between passes.
            AppUtils.banner(
                    ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.GraphTitle.getValue(), composer),
                    modifier,
                    ToolIcon.Graph,
                    0f,
                    false,
                    ComposableLambdas.rememberComposableLambda(-1961196711, new GraphContent(sync.world, colors), composer),
                    composer,
                    197040,
                    24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // This block is only reached when sync was present or the body was skipped.
        if (scope != null) scope.block = new GraphSectionUpdater(loop, modifier, changed, (byte) 1);
        return;
    }

    /**
     * Shows the flag panel. The flag names come from ProtocolConstants.FlagNames as a string list
     * and go to FlagContent with map, the colours, the selected index and action. Unlike the
     * briefcase, factory, graph, money and home sections, it does not call WorldStamp.follow.
     * Skipping depends only on map's identity and the caller's flags.
     */
    public static final void FlagSection(GameState map, ComposeFunction action, ContentSlot3 modifier, Composer composer, int changed) {
        action.getClass();
        modifier.getClass();
        composer.startRestartGroup(1723541061);
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            int scale = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            // The names are resolved on every pass that runs the body, so a resource change shows
            // up on the next run.
            List flags = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.FlagNames.getValue(), composer);
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.FlagTitle.getValue(), composer);
            RestartableLambda content =
                    ComposableLambdas.rememberComposableLambda(
                            -1325396605,
                            new FlagContent(map, colors, scale, flags, action),
                            composer);
            AppUtils.banner(s, modifier, ToolIcon.Flag, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // SectionWrapper kind 2; MoneySection uses kind 1 of the same class.
        if (scope != null) scope.block = new SectionWrapper(map, action, modifier, changed, (byte) 2);
        return;
    }

    /**
     * Shows the folder panel for list and passes s, the colours, list, content, content1 and a
     * remembered selection state, which starts at null, into PanelContent. list, s and content are
     * compared for skipping. content1 is only null-checked and never enters the flag word.
     */
    public static final void FolderSection(
            List list, String s, Command content, Command content1, ContentSlot3 modifier,
            Composer composer, int changed) {
        list.getClass();
        content.getClass();
        content1.getClass();
        modifier.getClass();
        composer.startRestartGroup(1382831786);
        // Each parameter has its own three-bit slot: list adds 4 or 2, s adds 32 or 16, and
        // content adds 256 or 128. For example, when only s changed and the caller passed 0, i1 is
        // 2 | 32 | 128 = 162.
        int i1 = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(s) ? 32 : 16) | (composer.changedInstance(content) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x2493) != 9362)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            Object o = composer.rememberedValue();
            if (o == Composer.EMPTY) {
                // A null start means no entry is selected until the content writes one into this
                // state.
                o = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(o);
            }
            StateHolder ly = (StateHolder) o;
            String s1 = ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.FolderTitle.getValue(), composer);
            RestartableLambda content2 = ComposableLambdas.rememberComposableLambda(-131052628, new PanelContent(s, colors, list, content, content1, ly), composer);
            AppUtils.banner(s1, modifier, ToolIcon.Folder, 0f, false, content2, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // SwitchingLambda2 kind 7 stores all five arguments with the original flags;
        // BriefcaseSection uses kind 5 and ScreenLayout kind 6.
        if (scope != null) scope.block = new SwitchingLambda2(list, s, content, content1, modifier, changed, (byte) 7);
        return;
    }

    /**
     * Builds the main menu from two lists. The primary list's entries depend on z, z1 and whether
     * aa is null, and the view list always has seven fixed entries. The exit entry's label changes
     * while a remembered Boolean is true, and that flag and aa13 are handed to ExitAction. aa14
     * becomes the banner's second argument, and TwoArgLambda kind 21 draws both lists.
     */
    public static final void MenuSection(boolean z, boolean z1, ContentSlot3 aa, ContentSlot3 aa1, ContentSlot3 aa2, ContentSlot3 aa3, ContentSlot3 aa4, ContentSlot3 aa5, ContentSlot3 aa6, ContentSlot3 aa7, ContentSlot3 aa8, ContentSlot3 aa9, ContentSlot3 aa10, ContentSlot3 aa11, ContentSlot3 aa12, ContentSlot3 aa13, ContentSlot3 aa14, Composer composer, int changed) {
        // aa is not null-checked because it may be null, and whether it is present chooses between
        // the Land entry and the Folder, New and People entries below.
        aa1.getClass();
        aa2.getClass();
        aa3.getClass();
        aa4.getClass();
        aa5.getClass();
        aa6.getClass();
        aa7.getClass();
        aa8.getClass();
        aa9.getClass();
        aa10.getClass();
        aa11.getClass();
        aa12.getClass();
        aa13.getClass();
        aa14.getClass();
        composer.startRestartGroup(-1602405090);
        // i4 tracks only z, z1, aa and aa1. i5 tracks aa13 alone, at 131072 when changed and 65536
        // when the same, and its remaining bits are a fixed constant.
        int i4= changed | (composer.changed(z) ? 4 : 2) | (composer.changed(z1) ? 32 : 16) | (composer.changedInstance(aa) ? 256 : 128) | (composer.changedInstance(aa1) ? 2048 : 1024);
        int i5= (composer.changedInstance(aa13) ? 131072 : 65536) | 0x186db6;

        // The body is skipped only when both words match their all-unchanged patterns, so a
        // difference in either word forces a run.
        if (composer.shouldExecute(i4 & 1, (0x12492493 & i4) != 306783378 || (0x92493 & i5) != 599186)) {
            boolean z2 = aa != null
                    ? true
                    : false;
            // This is the first remembered slot in the body. Remembered slots are matched by call
            // order, so inserting a remember call before it would hand this read another value.
            Object o = composer.rememberedValue();
            Object a = Composer.EMPTY;
            if (o == a) {
                o = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(o);
            }
            StateHolder ly = (StateHolder) o;
            MenuEntry ij;
                    // Each branch opens and closes its own replaceable group with a distinct key,
                    // even when it is empty. Switching aa between null and non-null therefore
                    // replaces that one group instead of shifting the slots after it.
                    if(aa != null) {
                composer.startReplaceableGroup(1312166706);
                ij = new MenuEntry(
                        ComposeUiUtils.resolveStringResource((ResourceEntry) PanelStrings.LandTitle.getValue(), composer),
                        ToolIcon.Land,
                        false,
                        aa
                );
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1312166705);
                composer.end(false);
                ij = null;
                }
            MenuEntry ij2;
            // The Save entry exists only when z1 is true. z chooses between the Saved and Save
            // labels, and !z is passed as the entry's flag, so Save carries true and Saved carries
            // false.
            if(z1) {
                composer.startReplaceableGroup(1981993985);
                ij2 = new MenuEntry(
                        ComposeUiUtils.resolveStringResource((ResourceEntry) (z
                                ? ButtonStrings.SavedLabel.getValue()
                                : ButtonStrings.SaveLabel.getValue()), composer),
                        ToolIcon.Save,
                        !z,
                        aa1
                );
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1312372607);
                composer.end(false);
                ij2 = null;
                }
            MenuEntry ij3;
            // Folder, New and People are built only when aa is null, the opposite condition to
            // Land, so exactly one of the two sets exists on any pass.
            if(!z2) {
                composer.startReplaceableGroup(1981998180);
                ij3 = new MenuEntry(
                        ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.FolderTitle.getValue(), composer),
                        ToolIcon.Folder,
                        false,
                        aa2
                );
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1312474783);
                composer.end(false);
                ij3 = null;
                }
            MenuEntry ij4;
            if(!z2) {
                composer.startReplaceableGroup(1982001477);
                ij4 = new MenuEntry(
                        ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.NewLabel.getValue(), composer),
                        ToolIcon.Plus,
                        false,
                        aa3
                );
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1312577951);
                composer.end(false);
                ij4 = null;
                }
            MenuEntry ij5;
            if(!z2) {
                composer.startReplaceableGroup(1982004814);
                ij5 = new MenuEntry(
                        ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.PeopleTitle.getValue(), composer),
                        ToolIcon.People,
                        false,
                        aa4
                );
                composer.end(false);
            } else {
                composer.startReplaceableGroup(1312690047);
                composer.end(false);
                ij5 = null;
                }
            // Settings is built on every pass, whatever the flags.
            MenuEntry ij6 = new MenuEntry(
                    ComposeUiUtils.resolveStringResource((ResourceEntry) ButtonStrings.SettingsTitle.getValue(), composer),
                    ToolIcon.Gear,
                    false,
                    aa5
            );
            // While ly holds true, the exit entry shows ExitConfirmLabel and carries true as its
            // flag; otherwise it shows ExitLabel and carries false.
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) (((Boolean) ly.getValue()).booleanValue()
                    ? MenuStrings.ExitConfirmLabel.getValue()
                    : ButtonStrings.ExitLabel.getValue()), composer);
            boolean booleanValue = (Boolean) ly.getValue();
            // The exit action is rebuilt when z2 changes or when aa13's slot in i5 reads changed
            // (0x20000). Otherwise the remembered action, with its captured ly, is reused.
            boolean z4 = composer.changed(z2) | ((i5& 0x70000) == 0x20000);
            Object o1 = composer.rememberedValue();
            if (z4 || o1 == a) {
                o1 = new ExitAction(z2, aa13, ly, (byte) 1);
                composer.updateRememberedValue(o1);
            }
            MenuEntry ij7 = new MenuEntry(s, ToolIcon.Exit, booleanValue, (ContentSlot3) o1);
            // Hidden entries stay in the list as nulls at their positions, so primary always holds
            // seven elements: Land, Save, Folder, New, People, Settings, Exit.
            ArrayList primary =
                    CollectionUtils.arrayListOf(new MenuEntry[]{ij, ij2, ij3, ij4, ij5, ij6, ij7});
            // The graph, factory, briefcase, money and flag entries use the same title resources
            // as their sections in this file. The seven entries are bound to aa6 through aa12 in
            // list order.
            List views =
                    CollectionUtils.listOf(new MenuEntry[]{
                            new MenuEntry(ComposeUiUtils.resolveStringResource((ResourceEntry) BoardTitles.MapTitle.getValue(), composer), ToolIcon.Map, false, aa6),
                            new MenuEntry(ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.GraphTitle.getValue(), composer), ToolIcon.Graph, false, aa7),
                            new MenuEntry(ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.FactoryTitle.getValue(), composer), ToolIcon.Factory, false, aa8),
                            new MenuEntry(ComposeUiUtils.resolveStringResource((ResourceEntry) PanelStrings.BriefcaseTitle.getValue(), composer),  ToolIcon.Briefcase, false, aa9),
                            new MenuEntry(ComposeUiUtils.resolveStringResource((ResourceEntry) ButtonStrings.MoneyTitle.getValue(), composer), ToolIcon.Money, false, aa10),
                            new MenuEntry(ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.FlagTitle.getValue(), composer), ToolIcon.Flag, false, aa11),
                            new MenuEntry(ComposeUiUtils.resolveStringResource((ResourceEntry) PanelStrings.NewspaperTitle.getValue(), composer), ToolIcon.Newspaper, false, aa12)});
            String title = ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.MenuTitle.getValue(), composer);
            RestartableLambda content =
                    ComposableLambdas.rememberComposableLambda(
                            34988832, new TwoArgLambda(primary, views, (byte) 21), composer);
            AppUtils.banner(
                    title,
                    aa14,
                    ToolIcon.Menu,
                    0f,
                    false,
                    content,
                    composer,
                    197040,
                    24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // MenuWrapper keeps all seventeen arguments and the original flags, with no kind byte.
            scope.block = new MenuWrapper(
                    z, z1, aa, aa1, aa2, aa3, aa4, aa5, aa6, aa7, aa8, aa9, aa10, aa11, aa12, aa13, aa14, changed
            );
            return;
        }
        return;
    }

    /**
     * Scales the float stored in the low 32 bits of x.size() by the share of f not yet used
     * between l and l2. For example, l = 1000, l2 = 1250 and f = 1000 give 1 - 250/1000 = 0.75
     * times that float. A gap larger than f makes the result negative, and f = 0 gives an infinite
     * or NaN factor.
     */
    public static final float timeFraction(Canvas2 x, long l, float f, long l2) {
        return ((1 - ((float)(l2 - l) / f) )) * Float.intBitsToFloat((int) ((x.size() & 0xFFFFFFFFL)));
    }

    /**
     * Lays out a full-screen card with the background colour, the safeDrawing insets and then 16
     * of padding on every side, and gives its five slots to LayoutLambda2. The slots are reordered
     * on the way in: LayoutLambda2 receives as1, as, as4, as2, as3. Nothing is compared here, so
     * whether the body runs depends only on the caller's flags.
     */
    public static final void ScreenLayout(
            RestartableLambda as, RestartableLambda as1, RestartableLambda as2, RestartableLambda as3, RestartableLambda as4, Composer composer, int changed) {
        composer.startRestartGroup(-218633380);
        if (composer.shouldExecute(
                changed & 1,
                (changed & 0x2493) != 9362
        )) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            // The background fills the whole size before the insets and padding are applied, so
            // the colour reaches the screen edges.
            UiModifier iv =
                    Lists2.background(
                            ModifierSizes.fillMaxSize,
                            colors.background,
                            Geometry.defaultShape);
            WeakHashMap cache = ViewRegistry.cache;
            // The card's modifier applies the insets first and then the 16 of padding, so the
            // padding is measured from the inset edge.
            CardLayout.card(
                    ArrayUtilsKt.paddingAll(InsetsPadding.apply(iv, PanelStrings2.current(composer).safeDrawing), 16f),
                    null,
                    ComposableLambdas.rememberComposableLambda(-1272481210, new LayoutLambda2(as1, as, as4, as2, as3), composer),
                    composer,
                    3072,
                    6);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block =
                    new SwitchingLambda2(as, as1, as2, as3, as4, changed, (byte) 6);
        return;
    }

    /**
     * Shows the save dialog. Remembered states hold every setting, and Dimensions.of turns them
     * into a GridSize. The packs whose ids are not in the excluded set go to Exporter.render with
     * the default pack to find the first pack error. Icon, toolbar, action row, settings list and
     * bottom bar are separate remembered lambdas, placed by ScreenLayout. aa is null-checked but
     * its slot is left to the caller's flags.
     */
    public static final void SaveDialog(
            List list, ComposeFunction pa, ContentSlot3 aa, boolean z, Composer composer, int changed) {
        pa.getClass();
        aa.getClass();
        composer.startRestartGroup(-1388277441);
        // list adds 4 or 2, pa adds 32 or 16 and z adds 2048 or 1024, while aa's slot between them
        // (256 or 128) is never set here.
        int i1 = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changedInstance(pa) ? 32 : 16) | (composer.changed(z) ? 2048 : 1024);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            Colors scheme = (Colors) composer.consume(ThemeLocals.colors);
            // Every remember read below takes the next slot in order, so the order of these reads
            // must not change; inserting one in the middle would give each later read its
            // neighbour's value.
            Object o = composer.rememberedValue();
            Object a = Composer.EMPTY;
            // The first two sizes both start at 256, and the holder is created only when the slot
            // is still empty.
            IntState g = (IntState) (o == a ? StateFactory.rememberIntState(256, composer) : o);
            Object o1 = composer.rememberedValue();
            IntState g1 = (IntState) (o1 == a ? StateFactory.rememberIntState(256, composer) : o1);
            Object o2 = composer.rememberedValue();
            if (o2 == a) {
                // The region setting starts as Region2.MIXED.
                o2 = StateFactory.mutableStateOf(Region2.MIXED);
                composer.updateRememberedValue(o2);
            }
            StateHolder ly = (StateHolder) o2;
            Object o3 = composer.rememberedValue();
            // This setting starts at 1850.
            IntState g2 = (IntState) (o3 == a ? StateFactory.rememberIntState(1850, composer) : o3);
            Object o4 = composer.rememberedValue();
            if (o4 == a) {
                // The clock is read once, on the first pass, and kept in a TimeHolder, so redraws
                // never refresh it.
                long b = GameClock.system.currentMillis();
                o4 = new TimeHolder(b);
                composer.updateRememberedValue(o4);
            }
            TimeHolder h = (TimeHolder) o4;
            Object o5 = composer.rememberedValue();
            // The next five integer settings start at 28, 1, 2, 2 and 2.
            IntState g3 = (IntState) (o5 == a ? StateFactory.rememberIntState(28, composer) : o5);
            Object o6 = composer.rememberedValue();
            IntState g4 = (IntState) (o6 == a ? StateFactory.rememberIntState(1, composer) : o6);
            Object o7 = composer.rememberedValue();
            IntState g5 = (IntState) (o7 == a ? StateFactory.rememberIntState(2, composer) : o7);
            Object o8 = composer.rememberedValue();
            IntState g6 = (IntState) (o8 == a ? StateFactory.rememberIntState(2, composer) : o8);
            Object o9 = composer.rememberedValue();
            IntState g7 = (IntState) (o9 == a ? StateFactory.rememberIntState(2, composer) : o9);
            Object o10 = composer.rememberedValue();
            if (o10 == a) {
                // Three Boolean settings all start true; two more settings, ly4 and g8, follow
                // after them.
                o10 = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(o10);
            }
            StateHolder ly1 = (StateHolder) o10;
            Object o11 = composer.rememberedValue();
            if (o11 == a) {
                o11 = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(o11);
            }
            StateHolder ly2 = (StateHolder) o11;
            Object o12 = composer.rememberedValue();
            if (o12 == a) {
                o12 = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(o12);
            }
            StateHolder ly3 = (StateHolder) o12;
            Object o13 = composer.rememberedValue();
            // g8 starts at 1, ly4 at true, g9 at 10 and g10 at 2.
            IntState g8 = (IntState) (o13 == a ? StateFactory.rememberIntState(1, composer) : o13);
            Object o14 = composer.rememberedValue();
            if (o14 == a) {
                o14 = StateFactory.mutableStateOf(Boolean.TRUE);
                composer.updateRememberedValue(o14);
            }
            StateHolder ly4 = (StateHolder) o14;
            Object o15 = composer.rememberedValue();
            IntState g9 = (IntState) (o15 == a ? StateFactory.rememberIntState(10, composer) : o15);
            Object o16 = composer.rememberedValue();
            IntState g10 = (IntState) (o16 == a ? StateFactory.rememberIntState(2, composer) : o16);
            Object o17 = composer.rememberedValue();
            if (o17 == a) {
                // The start setup starts as NORMAL, and the objective preset below starts as NONE.
                o17 = StateFactory.mutableStateOf(StartSetup.NORMAL);
                composer.updateRememberedValue(o17);
            }
            StateHolder ly5 = (StateHolder) o17;
            Object o18 = composer.rememberedValue();
            if (o18 == a) {
                o18 = StateFactory.mutableStateOf(ObjectivePreset.NONE);
                composer.updateRememberedValue(o18);
            }
            StateHolder ly6 = (StateHolder) o18;
            Object o19 = composer.rememberedValue();
            if (o19 == a) {
                // The excluded pack ids start as LocaleCodes.emptySet, so at first every pack in
                // list passes the filter below.
                o19 = StateFactory.mutableStateOf(LocaleCodes.emptySet);
                composer.updateRememberedValue(o19);
            }
            StateHolder ly7 = (StateHolder) o19;
            // The argument order is not the remember order: after g7 come ly1, ly4, g9, g10, ly2,
            // g8, ly5, ly6 and ly3. A new setting must be placed to match Dimensions.of's
            // parameters, not this block's sequence.
            GridSize dims =
                    Dimensions.of(
                            g.getIntValue(),
                            g1.getIntValue(),
                            h.get(),
                            g2.getIntValue(),
                            (Region2) ly.getValue(),
                            g3.getIntValue(),
                            g4.getIntValue(),
                            g5.getIntValue(),
                            g6.getIntValue(),
                            g7.getIntValue(),
                            ((Boolean) ly1.getValue()).booleanValue(),
                            ((Boolean) ly4.getValue()).booleanValue(),
                            g9.getIntValue(),
                            g10.getIntValue(),
                            ((Boolean) ly2.getValue()).booleanValue(),
                            g8.getIntValue(),
                            (StartSetup) ly5.getValue(),
                            (ObjectivePreset) ly6.getValue(),
                            ((Boolean) ly3.getValue()).booleanValue());
            // dims1 is a copy of dims made with fixed extra arguments. The validator and commit
            // use dims1, while the bottom bar receives dims itself.
            Dimensions dims1 = Dimensions.copy(dims, 0, 327679);
            // Keeps the packs whose id is not in the excluded set, in their original order. list
            // must not be null here, since calling iterator() on null throws.
            ArrayList list1 = new ArrayList();
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Object o21;
                Object o22 = o21 = iterator.next();
                PackData j = (PackData) o21;
                if (!((Set) ly7.getValue()).contains(j.id)) {
                    list1.add(o22);
                }
            }
            // The pack check runs only on the first pass or when list1 differs from the last one
            // by composer.changed. Exporter.render gets the default pack followed by list1.
            // Success stores null, and a PackException stores the first of its errors; for
            // example, errors [e1, e2] give e1.
            boolean f = composer.changed(list1);
            Object o21 = composer.rememberedValue();
            if (f || o21 == a) {
                try {
                    if (false) {
                        throw (PackException) null;
                    }
                    LazyValue f1 = ResourceTables.current;
                    PackLoader a1 = PackLoader.INSTANCE;
                    Exporter.render(CollectionUtils.plus(CollectionUtils.singletonList(PackLoader.defaultPack()), list1));
                    o21 = null;
                } catch (PackException tf1) {
                    o21 = (String) Lists.firstOf(tf1.errors);
                }
                composer.updateRememberedValue(o21);
            }
            // s is null when the packs render without error, and otherwise holds the error text.
            // It goes to both the settings list and the bottom bar.
            String s = (String) o21;
            Object o22 = composer.rememberedValue();
            if (o22 == a) {
                o22 = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(o22);
            }
            // ly8 starts null and is shared by the validator and the toolbar content.
            StateHolder ly8 = (StateHolder) o22;
            // A new SaveValidator, capturing g, g1, dims1 and ly8, is made whenever dims1 is a
            // different instance from the last pass.
            boolean h1 = composer.changedInstance(dims1);
            Object o23 = composer.rememberedValue();
            if (h1 || o23 == a) {
                o23 = new SaveValidator(g, g1, dims1, ly8, null);
                composer.updateRememberedValue(o23);
            }
            // commit receives the remembered validator with dims1 as its argument.
            ArrayUtilsKt.commit((ComposeFunction) o23, composer, dims1);
            String s1 = ComposeUiUtils.resolveStringResource((ResourceEntry) MenuStrings.SaveDialogTitle.getValue(), composer);
            // The icon depends on z and the colour scheme. The toolbar gets the title, the time
            // holder, ly8 and the first two sizes, and the action row gets the scheme, the time
            // holder and the title.
            RestartableLambda as = ComposableLambdas.rememberComposableLambda(237549471, new SaveIconLambda(z, scheme), composer);
            RestartableLambda as1 =
                    ComposableLambdas.rememberComposableLambda(
                            -1674711412, new ToolbarContent2(scheme, s1, h, ly8, g, g1), composer);
            RestartableLambda as2 = ComposableLambdas.rememberComposableLambda(-893220745, new ActionRowLambda(scheme, h, s1), composer);
            // The settings list gets the state holders themselves rather than their current
            // values, together with the name lists for sizes, terrain, density and style. Those
            // name lists are resolved on every pass that runs the body.
            RestartableLambda as3 =
                    ComposableLambdas.rememberComposableLambda(
                            811147507,
                            new ListScreenContent2(
                                    list,
                                    scheme,
                                    s,
                                    ly,
                                    DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.SizeNames.getValue(), composer),
                                    g,
                                    g1,
                                    g2,
                                    g3,
                                    g4,
                                    DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.TerrainNames.getValue(), composer),
                                    g5,
                                    DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.DensityNames.getValue(), composer),
                                    g6,
                                    DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.StyleNames.getValue(), composer),
                                    g7,
                                    g10,
                                    g8,
                                    g9,
                                    ly5,
                                    ly6,
                                    ly1,
                                    ly4,
                                    ly2,
                                    ly3,
                                    IntRangeFactory.rememberNameString(composer),
                                    ly7),
                            composer);
            // The slots reach ScreenLayout as toolbar, icon, action row, settings and bottom bar,
            // which LayoutLambda2 then receives as icon, toolbar, bottom bar, action row and
            // settings. The bottom bar captures aa, z, s, pa, dims and the filtered packs.
            ScreenLayout(
                    as1,
                    as,
                    as2,
                    as3,
                    ComposableLambdas.rememberComposableLambda(
                            889875540, new BottomBarContent(aa, z, s, pa, dims, list1), composer),
                    composer,
                    28086);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new SettingsEntry(list, pa, aa, z, changed);
        return;
    }

    /**
     * Lays out five toggles from jn in three rows of two equal columns: first and second, third
     * and fourth, then fifth beside an empty spacer. Each row is a layout node built by hand:
     * measure policy, locals, key hash, defaults and modifier are set in that order, then the
     * toggles are added and end(true) closes the node. Each toggle's handler is a StateFieldSetter
     * for jn with its own kind, 5 through 9, rebuilt only when jn changes instance.
     */
    public static final void SettingsToggles(ListViewModel jn, Composer composer, int changed) {
        composer.startRestartGroup(-844666787);
        int i1 = changed | (composer.changedInstance(jn) ? 4 : 2);
        // Only jn's slot is tested, through mask 3. With jn unchanged and changed = 0, i1 is 2 and
        // 2 & 3 = 2, so the body is skipped.
        if (composer.shouldExecute(i1 & 1, (i1 & 3) != 2)) {
            Identity a = Identity.DEFAULT;
            UiModifier iv = Layouts2.padModifier(ModifierSizes.fillMaxWidth(a, 1f));
            SpacedAlignedArrangement de1 = new SpacedAlignedArrangement(8f, true, new PieceFunction((byte) 3));
            RowAlignment p = LocalKeys.rowTop;
            // The policy places children with 8 of spacing and aligns them to the row's top.
            RowPolicy ag = Layouts.rememberLayout(de1, p, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p1 = composer.currentCompositionLocalMap();
            UiModifier iv1 = Geometry.materialize(composer, iv);
            NodeFactory.companion.getClass();
            // On the first pass the node is created from the constructor, and later passes reuse
            // the node already in place, so the setters that follow serve both cases.
            composer.startReusableNode();
            boolean z = composer.inserting;
            ContentSlot3 kt1 = NodeConstructors.CONSTRUCTOR;
            if (z) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            ByteValue u = LocalKeys.SetMeasurePolicy;
            // The setters run in the same order for every node in this file: policy, locals, key
            // hash, defaults, modifier.
            NodeUpdater.set(u, composer, ag);
            ByteValue u1 = LocalKeys.SetLocals;
            NodeUpdater.set(u1, composer, p1);
            Integer integer = hashCode;
            ByteValue u2 = LocalKeys.SetKeyHash;
            NodeUpdater.set(u2, composer, integer);
            ByteHolder el1 = LocalKeys.ApplyDefaults;
            NodeUpdater.reconcile(composer, el1);
            ByteValue u3 = LocalKeys.SetModifier;
            NodeUpdater.set(u3, composer, iv1);
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.FirstOptionLabel.getValue(), composer);
            boolean booleanValue = (Boolean) jn.firstOption.getValue();
            RowWeights a1 = RowWeights.INSTANCE;
            // Each toggle takes weight 1 with wrapped height, so the two toggles in a row split
            // its width equally.
            UiModifier iv2 = a1.weight(a, 1f);
            FillSizeModifier b = ModifierSizes.wrapHeight;
            UiModifier iv3 = iv2.then(b);
            boolean h = composer.changedInstance(jn);
            Object o = composer.rememberedValue();
            Object a2 = Composer.EMPTY;
            if (h || o == a2) {
                o = new StateFieldSetter(jn, (byte) 5);
                composer.updateRememberedValue(o);
            }
            AppUtils.toggleRow(s, booleanValue, iv3, (Command) o, composer, 0);
            String s1 = ComposeUiUtils.resolveStringResource((ResourceEntry) Presets.SecondOptionLabel.getValue(), composer);
            boolean booleanValue1 = (Boolean) jn.secondOption.getValue();
            UiModifier iv4 = a1.weight(a, 1f).then(b);
            boolean h1 = composer.changedInstance(jn);
            Object o1 = composer.rememberedValue();
            if (h1 || o1 == a2) {
                o1 = new StateFieldSetter(jn, (byte) 6);
                composer.updateRememberedValue(o1);
            }
            AppUtils.toggleRow(s1, booleanValue1, iv4, (Command) o1, composer, 0);
            // This closes the first row's node, and the next row starts as a sibling node.
            composer.end(true);
            UiModifier iv5 = Layouts2.padModifier(ModifierSizes.fillMaxWidth(a, 1f));
            RowPolicy ag1 =
                    Layouts.rememberLayout(new SpacedAlignedArrangement(8f, true, new PieceFunction((byte) 3)), p, composer, 6);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p2 = composer.currentCompositionLocalMap();
            UiModifier iv6 = Geometry.materialize(composer, iv5);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(u, composer, ag1);
            NodeUpdater.set(u1, composer, p2);
            // Later rows pass the key hash, its setter and the defaults holder to
            // LocaleFactory.setCompositeKeyHash in one call instead of the separate set and
            // reconcile calls used for the first row.
            LocaleFactory.setCompositeKeyHash(hashCode1, composer, u2, composer, el1);
            NodeUpdater.set(u3, composer, iv6);
            String s2 = ComposeUiUtils.resolveStringResource((ResourceEntry) ButtonStrings.ThirdOptionLabel.getValue(), composer);
            boolean booleanValue2 = (Boolean) jn.thirdOption.getValue();
            UiModifier iv7 = a1.weight(a, 1f).then(b);
            boolean h2 = composer.changedInstance(jn);
            Object o2 = composer.rememberedValue();
            if (h2 || o2 == a2) {
                o2 = new StateFieldSetter(jn, (byte) 7);
                composer.updateRememberedValue(o2);
            }
            AppUtils.toggleRow(s2, booleanValue2, iv7, (Command) o2, composer, 0);
            String s3 = ComposeUiUtils.resolveStringResource((ResourceEntry) HomeStrings.FourthOptionLabel.getValue(), composer);
            boolean booleanValue3 = (Boolean) jn.fourthOption.getValue();
            UiModifier iv8 = a1.weight(a, 1f).then(b);
            boolean h3 = composer.changedInstance(jn);
            Object o3 = composer.rememberedValue();
            if (h3 || o3 == a2) {
                o3 = new StateFieldSetter(jn, (byte) 8);
                composer.updateRememberedValue(o3);
            }
            AppUtils.toggleRow(s3, booleanValue3, iv8, (Command) o3, composer, 0);
            composer.end(true);
            UiModifier iv9 = Layouts2.padModifier(ModifierSizes.fillMaxWidth(a, 1f));
            RowPolicy ag2 =
                    Layouts.rememberLayout(new SpacedAlignedArrangement(8f, true, new PieceFunction((byte) 3)), p, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p3 = composer.currentCompositionLocalMap();
            UiModifier iv10 = Geometry.materialize(composer, iv9);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(u, composer, ag2);
            NodeUpdater.set(u1, composer, p3);
            LocaleFactory.setCompositeKeyHash(hashCode2, composer, u2, composer, el1);
            NodeUpdater.set(u3, composer, iv10);
            String s4 = ComposeUiUtils.resolveStringResource((ResourceEntry) ButtonStrings.FifthOptionLabel.getValue(), composer);
            // The fifth value comes from isFifthOptionOn() rather than from a state field's
            // getValue.
            boolean a3 = jn.isFifthOptionOn();
            UiModifier iv11 = a1.weight(a, 1f).then(b);
            boolean h4 = composer.changedInstance(jn);
            Object o4 = composer.rememberedValue();
            if (h4 || o4 == a2) {
                o4 = new StateFieldSetter(jn, (byte) 9);
                composer.updateRememberedValue(o4);
            }
            AppUtils.toggleRow(s4, a3, iv11, (Command) o4, composer, 0);
            // The spacer takes the second weight-1 share, so the fifth toggle keeps half the row,
            // the same width as the toggles above it.
            Spacers.spacer(composer, a1.weight(a, 1f));
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new ToggleSetter(jn, changed, (byte) 5);
        return;
    }

    /**
     * Shows the layers panel, with ToggleSetter kind 4 for jn as the content and aa as the
     * banner's second argument. GearSection is built the same way but uses kind 3 and PanelWrapper
     * kind 0 instead of 1.
     */
    public static final void LayersSection(ListViewModel jn, ContentSlot3 aa, Composer composer, int changed) {
        aa.getClass();
        composer.startRestartGroup(-553736811);
        int i1 = changed | (composer.changedInstance(jn) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) BoardTitles.LayersTitle.getValue(), composer);
            RestartableLambda content =
                    ComposableLambdas.rememberComposableLambda(266656723, new ToggleSetter(jn, (byte) 4), composer);
            AppUtils.banner(s, aa, ToolIcon.Layers, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new PanelWrapper(jn, aa, changed, (byte) 1);
        return;
    }

    /**
     * Shows the packages panel. list, z, s, z1, aa and la are compared for skipping, but aa1, the
     * banner's second argument, is not. A remembered state that starts at null and a remembered
     * name string go into LanguageListContent with every other input except aa1.
     */
    public static final void PackageSection(
            List list, boolean z, String s, boolean z1, ContentSlot3 aa, Command la, ContentSlot3 aa1, Composer composer, int changed) {
        aa.getClass();
        la.getClass();
        aa1.getClass();
        composer.startRestartGroup(-1303087917);
        // The six slots double in value: list 4/2, z 32/16, s 256/128, z1 2048/1024, aa 16384/8192
        // and la 131072/65536. For example, if only la changed with changed = 0, i1 is 2 | 16 |
        // 128 | 1024 | 8192 | 131072 = 140450.
        int i1 = changed | (composer.changedInstance(list) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changed(s) ? 256 : 128) | (composer.changed(z1) ? 2048 : 1024) | (composer.changedInstance(aa) ? 16384 : 8192) | (composer.changedInstance(la) ? 131072 : 65536);
        if (composer.shouldExecute(i1 & 1, (0x92493 & i1) != 599186)) {
            Colors scheme = (Colors) composer.consume(ThemeLocals.colors);
            String s1 = IntRangeFactory.rememberNameString(composer);
            Object o = composer.rememberedValue();
            if (o == Composer.EMPTY) {
                o = StateFactory.mutableStateOf(null);
                composer.updateRememberedValue(o);
            }
            StateHolder ly = (StateHolder) o;
            String s2 = ComposeUiUtils.resolveStringResource((ResourceEntry) BoardTitles.PackagesTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.rememberComposableLambda(293397521, new LanguageListContent(z, aa, s, z1, scheme, list, s1, la, ly), composer);
            AppUtils.banner(s2, aa1, ToolIcon.Package, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) scope.block = new ListPanelContent(list, z, s, z1, aa, la, aa1, changed);
        return;
    }

    /**
     * Draws a background filling the whole area, then the optional picture s over that same area,
     * then a vertically scrollable column inside the safeDrawing insets with 20 of padding. That
     * column centres an inner column at most 420 wide with 10 between children, and as is drawn
     * inside it. The three end(true) calls at the close pop the inner column, the outer column and
     * the box, in that order.
     */
    public static final void Panel(Paint2 s, RestartableLambda as, Composer composer, int changed) {
        composer.startRestartGroup(-1812189011);
        int i1 = changed | (composer.changedInstance(s) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            FillSizeModifier c = ModifierSizes.fillMaxSize;
            UiModifier iv = Lists2.background(c, colors.background, Geometry.defaultShape);
            // The box aligns its children to the top start.
            BoxPolicy pt = BoxPolicies.rememberOffset(LocalKeys.boxTopStart, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p = composer.currentCompositionLocalMap();
            UiModifier iv1 = Geometry.materialize(composer, iv);
            NodeFactory.companion.getClass();
            composer.startReusableNode();
            boolean z = composer.inserting;
            ContentSlot3 kt1 = NodeConstructors.CONSTRUCTOR;
            if (z) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            ByteValue u = LocalKeys.SetMeasurePolicy;
            NodeUpdater.set(u, composer, pt);
            ByteValue u1 = LocalKeys.SetLocals;
            NodeUpdater.set(u1, composer, p);
            Integer integer = hashCode;
            ByteValue u2 = LocalKeys.SetKeyHash;
            NodeUpdater.set(u2, composer, integer);
            ByteHolder el1 = LocalKeys.ApplyDefaults;
            NodeUpdater.reconcile(composer, el1);
            ByteValue u3 = LocalKeys.SetModifier;
            NodeUpdater.set(u3, composer, iv1);
            // A null picture still opens and closes a group with its own key, so the slots after
            // it line up whether or not a picture is present.
            if (s != null) {
                composer.startReplaceableGroup(-1441276284);
                if (FloatComparator.compare(6f, 0.0f)> 0) {
                    FloatComparator.compare(6f, 0.0f);
                }
                // The picture is composed before the column, so the column sits on top of it.
                Exporter.image(
                        s,
                        AppUtils.withKeyHandler(c, new InsetsSpec(0, true)),
                        ContentScales.defaultScale,
                        1,
                        composer,
                        i1 & 0xe | 0x361b0,
                        72);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1441132785);
                composer.end(false);
            }
            WeakHashMap cache = ViewRegistry.cache;
            // The insets are applied first, then scrolling, then padding, so the 20 of padding
            // lies inside the scrolled content and moves with it.
            UiModifier iv2 =
                    ArrayUtilsKt.paddingAll(ArrayUtilsKt.verticalScroll(InsetsPadding.apply(c, PanelStrings2.current(composer).safeDrawing), ArrayUtilsKt.rememberScrollState(composer), true), 20f);
            HorizontalBias2 t = LocalKeys.columnCenter;
            ColumnMeasurePolicy wo = BoxLayouts.rememberColumnPolicy(ArrayUtilsKt.verticalTop, t, composer, 54);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p1 = composer.currentCompositionLocalMap();
            UiModifier iv3 = Geometry.materialize(composer, iv2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(u, composer, wo);
            NodeUpdater.set(u1, composer, p1);
            LocaleFactory.setCompositeKeyHash(hashCode1, composer, u2, composer, el1);
            NodeUpdater.set(u3, composer, iv3);
            UiModifier iv4 = ModifierSizes.maxWidth(Identity.DEFAULT, 420f);
            ColumnMeasurePolicy wo1 =
                    BoxLayouts.rememberColumnPolicy(
                            new SpacedAlignedArrangement(10f, true, new PieceFunction((byte) 3)),
                            LocalKeys.columnStart,
                            composer,
                            6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p2 = composer.currentCompositionLocalMap();
            UiModifier iv5 = Geometry.materialize(composer, iv4);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(u, composer, wo1);
            NodeUpdater.set(u1, composer, p2);
            LocaleFactory.setCompositeKeyHash(hashCode2, composer, u2, composer, el1);
            NodeUpdater.set(u3, composer, iv5);
            // The caller's content is invoked with flags 6 inside the narrow inner column.
            as.invoke(composer, 6);
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new TwoArgLambda(s, as, changed, (byte) 25);
        return;
    }

    /**
     * Shows a text field for a new name beside a confirm button for region. The button receives
     * true as its second argument only when the normalized text is non-empty, differs from
     * region.label and CompanyNames.isNameFree accepts it for region.id. The confirm action gets
     * la, region and that normalized name. map must be a WorldMap, because it is cast for the
     * free-name check.
     */
    public static final void NameEditor(GameState map, ActionState region, Command la, Composer composer, int changed) {
        // region.id is read before startRestartGroup, so a null region throws before any group is
        // opened.
        int a = region.id;
        composer.startRestartGroup(-208446862);
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2) | (composer.changedInstance(region) ? 32 : 16) | (composer.changedInstance(la) ? 256 : 128);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            // The edited text is keyed on region.id only. It resets to region.label when a
            // different id arrives but survives a new region object with the same id.
            boolean d = composer.changed(a);
            Object o = composer.rememberedValue();
            Object a1 = Composer.EMPTY;
            if (d || o == a1) {
                o = StateFactory.mutableStateOf(region.label);
                composer.updateRememberedValue(o);
            }
            StateHolder ly = (StateHolder) o;
            // Both the check and the confirm action use the normalized text, never the raw field
            // value.
            String s = CompanyNames.normalizeName((String) ly.getValue());
            // For example, a field that normalizes to the current label, or to an empty string,
            // leaves the button off.
            boolean z = s.length() > 0
                    && !s.equals(region.label)
                    && CompanyNames.isNameFree((WorldMap) map, s, a);
            RowAlignment q = LocalKeys.rowCenter;
            // The row centres its children vertically and puts 8 between them.
            RowPolicy ag =
                    Layouts.rememberLayout(
                            new SpacedAlignedArrangement(8f, true, new PieceFunction((byte) 3)),
                            q,
                            composer,
                            54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p = composer.currentCompositionLocalMap();
            UiModifier iv = Geometry.materialize(composer, Identity.DEFAULT);
            NodeFactory.companion.getClass();
            composer.startReusableNode();
            boolean z3 = composer.inserting;
            ContentSlot3 kt1 = NodeConstructors.CONSTRUCTOR;
            if (z3) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            ByteValue u = LocalKeys.SetMeasurePolicy;
            NodeUpdater.set(u, composer, ag);
            ByteValue u1 = LocalKeys.SetLocals;
            NodeUpdater.set(u1, composer, p);
            Integer integer = hashCode;
            ByteValue u2 = LocalKeys.SetKeyHash;
            NodeUpdater.set(u2, composer, integer);
            ByteHolder el1 = LocalKeys.ApplyDefaults;
            NodeUpdater.reconcile(composer, el1);
            ByteValue u3 = LocalKeys.SetModifier;
            NodeUpdater.set(u3, composer, iv);
            // The text field sits in a box with weight 1 and fill true, so it takes the row width
            // left over after the button.
            WeightModifier ho1 = new WeightModifier(1f, true);
            BoxPolicy pt = BoxPolicies.rememberOffset(LocalKeys.boxTopStart, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap p1 = composer.currentCompositionLocalMap();
            UiModifier iv1 = Geometry.materialize(composer, ho1);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(kt1);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(u, composer, pt);
            NodeUpdater.set(u1, composer, p1);
            LocaleFactory.setCompositeKeyHash(hashCode1, composer, u2, composer, el1);
            NodeUpdater.set(u3, composer, iv1);
            String value = (String) ly.getValue();
            String s1 =
                    ComposeUiUtils.resolveStringResource((ResourceEntry) PanelStrings.NameLabel.getValue(), composer);
            // The field's setter is rebuilt when ly changes and reused while the state is the
            // same.
            boolean f = composer.changed(ly);
            Object o1 = composer.rememberedValue();
            if (f || o1 == a1) {
                o1 = new FlagSectionLambda(ly, (byte) 5);
                composer.updateRememberedValue(o1);
            }
            ComposeUiUtils.textField(value, s1, (Command) o1, false, 0, composer, 0, 24);
            // This closes the box; the button follows inside the row, which the final end(true)
            // closes.
            composer.end(true);
            String s2 =
                    ComposeUiUtils.resolveStringResource((ResourceEntry) ButtonStrings.ConfirmLabel.getValue(), composer);
            // z2 is true when la's slot in i1 reads changed (256). Together with region's identity
            // and s, it decides whether the confirm action is rebuilt.
            boolean z2 = (i1 & 0x380) == 256;
            boolean z4 = composer.changedInstance(region) | z2 | composer.changed(s);
            Object o2 = composer.rememberedValue();
            if (z4 || o2 == a1) {
                o2 = new NameRowLambda(la, region, s, (byte) 15);
                composer.updateRememberedValue(o2);
            }
            CommonWidgets.button(s2, z, true, (ContentSlot3) o2, composer, 384, 0);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new NameEditorUpdater((byte) 13, changed, map, region, la);
        return;
    }

    public static final void GearSection(ListViewModel jn, ContentSlot3 aa, Composer composer, int changed) {
        aa.getClass();
        composer.startRestartGroup(1399266197);
        int i1 = changed | (composer.changedInstance(jn) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) ButtonStrings.SettingsTitle.getValue(), composer);
            RestartableLambda content =
                    ComposableLambdas.rememberComposableLambda(-2075307565, new ToggleSetter(jn, (byte) 3), composer);
            AppUtils.banner(s, aa, ToolIcon.Gear, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new PanelWrapper(jn, aa, changed, (byte) 0);
        return;
    }

    /**
     * Draws one row of three texts: s in a weighted cell that takes the space left over, and s1
     * and s2 in cells 96 wide. It opens no restart group of its own, so it has to run inside a
     * caller's group. Books shows the flag cases: changed1 8 gives regular text with value colour
     * l, 24 gives regular text in onSurface, and 0 gives bold text with l. s2 is always in
     * onSurfaceVariant with no weight set.
     */
    public static final void StatRow(Colors colors, String s, String s1, String s2, long l, Composer composer, int changed, int changed1) {
        // Bit 8 of the defaults mask selects the regular weight, bit 16 the default value colour.
        int bold;
        if ((changed1 & 8) != 0) {
            bold = 0;
        } else {
            bold = 1;
        }
        // When bit 16 is set, l is ignored, so callers may pass 0L, as Books' ledger rows do.
        long v3 = (changed1 & 16) != 0 ? colors.onSurface : l;
        RowAlignment q = LocalKeys.rowCenter;
        // The row starts its children at the left and centres them vertically.
        RowPolicy ag = Layouts.rememberLayout(ArrayUtilsKt.horizontalStart, q, composer, 48);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap p = composer.currentCompositionLocalMap();
        Identity a = Identity.DEFAULT;
        UiModifier iv = Geometry.materialize(composer, a);
        NodeFactory.companion.getClass();
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeConstructors.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.SetMeasurePolicy, composer, ag);
        NodeUpdater.set(LocalKeys.SetLocals, composer, p);
        Integer integer = hashCode;
        NodeUpdater.set(LocalKeys.SetKeyHash, composer, integer);
        NodeUpdater.reconcile(composer, LocalKeys.ApplyDefaults);
        NodeUpdater.set(LocalKeys.SetModifier, composer, iv);
        long e = colors.onSurface;
        TextStyle j = TextStyles.body;
        TextFactory.text(
                s,
                new WeightModifier(1f, true),
                e,
                0L,
                null,
                (bold != 0 ? FontWeight.Bold : FontWeight.Normal),
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                j,
                composer,
                changed & 0xe,
                12582912,
                131000);
        TextFactory.text(
                s1,
                ModifierSizes.width(a, 96f),
                v3,
                0L,
                null,
                (bold != 0 ? FontWeight.Bold : FontWeight.Normal),
                null,
                0L,
                new xb2(6),
                0L,
                0,
                false,
                0,
                0,
                null,
                j,
                composer,
                48,
                12582912,
                129976);
        long f = colors.onSurfaceVariant;
        TextFactory.text(
                s2,
                ModifierSizes.width(a, 96f),
                f,
                0L,
                null,
                null,
                null,
                0L,
                new xb2(6),
                0L,
                0,
                false,
                0,
                0,
                null,
                j,
                composer,
                48,
                12582912,
                130040);
        // This closes the row node opened above.
        composer.end(true);
    }

    /**
     * The company's books (the finance overlay's head, above the subsidies): a row per ledger
     * category with this year's amount (ledger) and last year's (counts, which Finance.yearlyUpdate
     * fills at the new year), then their totals. Listed in the first commit's order (income first);
     * the two handling rows show only when they hold an amount.
     */
    public static final void Books(GameState map, Composer composer) {
        Colors colors = (Colors) composer.consume(ThemeLocals.colors);
        // getOrNull returns null for an index outside map.companies, so a selected index with no
        // company draws nothing, not even the header.
        StreamState company = (StreamState) CollectionUtils.getOrNull(((Number) composer.consume(ThemeLocals.selectedIndex)).intValue(), map.companies);
        if (company == null) {
            return;
        }
        AppUtils.sectionHeader(ComposeUiUtils.resolveStringResource((ResourceEntry) y82.s0.getValue(), composer), null, composer, 0, 2);
        // The heading row has an empty first cell and the two column titles, drawn in regular
        // weight in textDim because changed1 is 8.
        StatRow(colors, "", ComposeUiUtils.resolveStringResource((ResourceEntry) y82.t0.getValue(), composer),
                ComposeUiUtils.resolveStringResource((ResourceEntry) h82.y0.getValue(), composer), colors.textDim, composer, 6, 8);
        UiComponents.divider(null, 0.0F, colors.textDim, composer, 0);
        TokenRef[] labels = {ThemeStyles.tokenUpperG, ThemeStyles.tokenUpperD, ThemeStyles.tokenUpperI, ThemeStyles.tokenUpperK,
                ThemeStyles.tokenUpperH, ThemeStyles.tokenUpperL, ThemeStyles.tokenUpperN, ThemeStyles.tokenUpperJ,
                ThemeStyles.tokenUpperE, ThemeStyles.tokenUpperF};
        // rows maps each display position k to a ledger index, and labels[k] names position k. The
        // first line therefore shows ledger index 3 under tokenUpperG, and reordering one array
        // without the other mislabels the rows.
        int[] rows = {3, 0, 1, 2, 4, 5, 6, 7, 8, 9};
        long thisYear = 0L;
        long lastYear = 0L;
        for (int k = 0; k < rows.length; k++) {
            int row = rows[k];
            // Both totals add every category before the visibility check. A skipped row only ever
            // holds zeros, so leaving it out of the display never changes the totals.
            thisYear += company.ledger[row];
            lastYear += company.counts[row];
            // Each row is its own group, so a row that comes or goes leaves the others' slots alone.
            composer.startReplaceGroup(2071355639);
            // Indices 0 to 7 always show, while 8 and 9 show only when either year is non-zero.
            // For example, ledger[8] = 0 with counts[8] = 120 still shows.
            if (row < 8 || company.ledger[row] != 0L || company.counts[row] != 0L) {
                StatRow(colors, ComposeUiUtils.resolveStringResource((ResourceEntry) labels[k].getValue(), composer),
                        SettingsComponentsKt.formatDuration(company.ledger[row], composer),
                        SettingsComponentsKt.formatDuration(company.counts[row], composer), 0L, composer, 0, 24);
            }
            // The group is closed on every iteration, including those that draw nothing.
            composer.end(false);
        }
        UiComponents.divider(null, 0.0F, colors.textDim, composer, 0);
        // The total row uses changed1 0, so it is bold and is coloured bad when this year's total
        // is below zero, good otherwise, zero included.
        StatRow(colors, ComposeUiUtils.resolveStringResource((ResourceEntry) ThemeStyles.tokenUpperM.getValue(), composer),
                SettingsComponentsKt.formatDuration(thisYear, composer), SettingsComponentsKt.formatDuration(lastYear, composer),
                thisYear < 0L ? colors.bad : colors.good, composer, 0, 0);
    }

    /**
     * Shows the money panel. It follows map, then passes map and action to TwoArgLambda kind 22 as
     * the content, with aa as the banner's second argument. Only map is compared for skipping.
     */
    public static final void MoneySection(GameState map, ComposeFunction action, ContentSlot3 aa, Composer composer, int changed) {
        action.getClass();
        aa.getClass();
        composer.startRestartGroup(193647196);
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x93) != 146)) {
            WorldStamp.follow(map, composer);
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) ButtonStrings.MoneyTitle.getValue(), composer);
            RestartableLambda content = ComposableLambdas.rememberComposableLambda(1315826330, new TwoArgLambda(map, action, (byte) 22), composer);
            AppUtils.banner(s, aa, ToolIcon.Money, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new SectionWrapper(map, action, aa, changed, (byte) 1);
        return;
    }

    /**
     * Shows Panel with a picture produced from a remembered CounterState and with UiLambda as
     * content, carrying s, aa, the colours and aa1 through aa6. Only s and aa are compared for
     * skipping; aa1 to aa6 are only null-checked. Whenever the produced value is null, Panel draws
     * no picture.
     */
    public static final void TitledDialog(
            String s, ContentSlot3 aa, ContentSlot3 aa1, ContentSlot3 aa2, ContentSlot3 aa3, ContentSlot3 aa4, ContentSlot3 aa5, ContentSlot3 aa6, Composer composer, int changed) {
        aa.getClass();
        aa1.getClass();
        aa2.getClass();
        aa3.getClass();
        aa4.getClass();
        aa5.getClass();
        aa6.getClass();
        composer.startRestartGroup(-336146380);
        int i1 = changed | (composer.changed(s) ? 4 : 2) | (composer.changedInstance(aa) ? 32 : 16);
        // Seven slots are covered by this mask, but only s (4/2) and aa (32/16) are filled here;
        // the rest come from the caller.
        if (composer.shouldExecute(i1 & 1, (0x492493 & i1) != 4793490)) {
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            Object o = composer.rememberedValue();
            // The CounterState is created once, so produceState is handed the same object on every
            // pass.
            if (o == Composer.EMPTY) {
                o = new CounterState(2, null, (byte) 0);
                composer.updateRememberedValue(o);
            }
            Paint2 paint =
                    (Paint2)
                            DataTransforms.produceState((ComposeFunction) o, composer, null)
                                    .getValue();
            Panel(
                    paint,
                    ComposableLambdas.rememberComposableLambda(
                            382065553,
                            new UiLambda(s, aa, colors, aa1, aa2, aa3, aa4, aa5, aa6),
                            composer),
                    composer,
                    48);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null)
            scope.block = new DialogWrapper(s, aa, aa1, aa2, aa3, aa4, aa5, aa6, changed);
        return;
    }

    /**
     * Lists m's needs as score cards under a header and a status row. Each card shows current over
     * total, an optional flagged label and a progress value worked out from the two counts. map is
     * only followed, not read any further here.
     */
    public static final void PopulationList(GameState map, NameEntry m, Composer composer, int changed) {
        composer.startRestartGroup(-1551001484);
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2) | (composer.changedInstance(m) ? 32 : 16);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x13) != 18)) {
            WorldStamp.follow(map, composer);
            Colors colors = (Colors) composer.consume(ThemeLocals.colors);
            AppUtils.sectionHeader(
                    ComposeUiUtils.resolveStringResource((ResourceEntry) HomeStrings.Header.getValue(), composer),
                    null,
                    composer,
                    0,
                    2);
            // The status shows yes when the population is above zero, whatever its needs, and
            // otherwise follows whether every need is met.
            boolean coastal =
                    m.population > 0 || PopulationRow.allMet(m)
                            ? true
                            : false;
            String s = ComposeUiUtils.resolveStringResource((ResourceEntry) HomeStrings.StatusLabel.getValue(), composer);
            String s1 =
                    ComposeUiUtils.resolveStringResource(
                            (ResourceEntry) (coastal ? HomeStrings.StatusYes.getValue() : HomeStrings.StatusNo.getValue()), composer);
            // The status colour follows the same condition as the yes/no text.
            long l = coastal
                    ? colors.positive
                    : colors.negative;
            Alpha ho1 = new Alpha(l);
            ScoreComponentsKt.statusRow(s, s1, ToolIcon.Home, ho1, null, composer, 384, 16);
            // Each need row opens one replaceable group keyed by whether it is flagged, so flagged
            // and plain rows keep separate slots.
            ArrayList list = PopulationRow.needsOf(m);
            Iterator iterator = list.
            iterator();
            while (iterator.hasNext()){
                Object next = iterator.next();
                PopulationRow r = (PopulationRow) next;
                boolean d = r.flagged;
                int b = r.total;
                int c    = r.current;
                String s2;
                        if (d) {
                    composer.startReplaceableGroup(-158759333);
                    s2 =
                            ComposeUiUtils.resolveStringResource((ResourceEntry) HomeStrings.FlaggedLabel.getValue(), composer);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-626528471);
                    composer.end(false);
                    s2 = null;
                }
                // Float division avoids integer truncation, and a total of zero or less gives 1.
                // For example, c = 995 and b = 1000 give 0.995, which is shown as 0.99; c = 1000
                // shows 1, and c = 0 with b = 0 shows 1 because c >= b.
                float f= (b > 0)? ((float)c/b)
                 :1f;
                byte a= r.cargo;
                // A row that is not full never shows as complete.
                ScoreComponentsKt.scoreCard(
                        a,
                        ComposeUiUtils.formatWithArgs(
                                (ResourceEntry) HomeStrings.ProgressFormat.getValue(),
                                new Object[] {NumberFormats.format(c), NumberFormats.format(b)},
                                composer),
                        ((c >= b) ? 1f :( (f > 0.99f) ? 0.99f : f)),
                        null,
                        s2,
                        null,
                        composer,
                        0,
                        40);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        // TwoArgLambda kind 19 reruns the list with map, m and the original flags.
        if (scope != null)
            scope.block = new TwoArgLambda(map, m, changed, (byte) 19);
        return;
    }

    /**
     * Shows a town panel titled with m.name. It follows map and passes the selected index, two
     * name lists, la and aa into TransactionListContent. map must be a WorldMap and m a Cell, or
     * the casts throw ClassCastException. Only map and m are compared for skipping, while la and
     * aa are only null-checked.
     */
    public static final void HomeSection(GameState map, NameEntry m, Command la, ContentSlot3 aa, Composer composer, int changed) {
        la.getClass();
        aa.getClass();
        composer.startRestartGroup(-1773719346);
        int i1 = changed | (composer.changedInstance(map) ? 4 : 2) | (composer.changedInstance(m) ? 32 : 16);
        if (composer.shouldExecute(i1 & 1, (i1 & 0x493) != 1170)) {
            // Drawn again as days pass: the town's figures and needs move with the game.
            WorldStamp.follow(map, composer);
            int scale = ((Number) composer.consume(ThemeLocals.selectedIndex)).intValue();
            // The approval tiers' names (approval_levels) and the town actions' (town_actions).
            List entries = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeB.getValue(), composer);
            List styles = DataTransforms.stringArray((NamedSetHolder) ProtocolConstants.staticTypeV.getValue(), composer);
            // The title is m.name itself, not a resource string, so it shows whatever name m
            // carries on this pass.
            String s = m.name;
            RestartableLambda content =
                    ComposableLambdas.rememberComposableLambda(
                            -651540212,
                            // No snapshot: the town kind's one reader of it (StatsUi.show, the town's stats) has no figures here.
                            new TransactionListContent((WorldMap) map, scale, (Cell) m, entries, null, styles, la, aa),
                            composer);
            AppUtils.banner(s, aa, ToolIcon.Home, 0f, false, content, composer, 197040, 24);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ComposeLambda kind 7 carries map, m, la, aa and the original flags.
            scope.block = new ComposeLambda(map, m, la, aa, changed, (byte) 7);
            return;
        }
        return;
    }

    // The sections under the names TwoArgLambda's restart blocks (kinds 19 and 25) call them by.
    public static final void entrySection(GameState map, NameEntry m, Composer composer, int changed) {
        // The flags are passed through as they are, so PopulationList's own restart group decides
        // whether to skip.
        PopulationList(map, m, composer, changed);
    }

    /**
     * Calling this is the same as calling Panel directly with the same flags.
     */
    public static final void wrapperSection(Paint2 s, RestartableLambda as, Composer composer, int changed) {
        Panel(s, as, composer, changed);
    }
}
