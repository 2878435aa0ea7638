/*
 * Builds the content of a settings section as a restartable three-argument composable whose invoke
 * takes an enabled flag, a Composer and change flags. Each of the two constructors fixes the mode
 * and determines how the stored objects are typed. Mode 0 emits a layout node with a title and a
 * selector bound to state, then two setting rows. Any other mode emits four setting rows, and the
 * last two use string lists resolved from tables. Both modes adjust the flags first and skip the
 * whole body when shouldExecute returns false.
 */
package unnamed;

import java.util.List;

public final class ThemedContentComposable implements ContentFn3 {
    /**
     * Set only by the constructors: 0 by the one taking a DataSource, 1 by the one taking only
     * Values. Invoke treats every value other than 0 as it treats 1.
     */
    public final byte mode;
    public final ps colors;
    public final StateHolder state;
    public final List items;
    /**
     * Stored as Object because its type depends on mode: a DataSource in mode 0 and a Value in
     * mode 1. Invoke casts it back.
     */
    public final Object source;
    public final Value p1;
    public final Value p2;
    public final Value p3;
    public final Value p4;
    /**
     * The fields p5 and p6 are Lists in mode 0 and Values in mode 1, and invoke casts them to
     * match.
     */
    public final Object p5;
    public final Object p6;

    /**
     * Mode 0 constructor. The argument order differs from the field order: p5 is the eighth
     * argument and p4 the ninth.
     */
    public ThemedContentComposable(ps colors, StateHolder state, List items, DataSource source,
                                   Value p1, Value p2, Value p3, List p5,
                                   Value p4, List p6) {
        this.mode = 0;
        this.colors = colors;
        this.state = state;
        this.items = items;
        this.source = source;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p5 = p5;
        this.p4 = p4;
        this.p6 = p6;
    }

    /**
     * Mode 1 constructor. Here source and p4 through p6 are all Values, and items is later shared
     * by two list rows.
     */
    public ThemedContentComposable(Value p1, Value p2, Value p3, List items,
                                   Value p4, Value p5, Value p6, Value source, ps colors, StateHolder state) {
        this.mode = 1;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.items = items;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.source = source;
        this.colors = colors;
        this.state = state;
    }

    /**
     * Here p1 is the enabled Boolean, p2 the Composer and p3 the Integer change flags. Every path
     * returns Unit. The fields are copied into locals first so that both branches can use them.
     */
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        StateHolder state = this.state;
        ps theme = this.colors;
        Object source = this.source;
        Object extra5 = this.p6;
        Object extra4 = this.p5;
        Value val12 = this.p4;
        List items = this.items;
        Value val10 = this.p3;
        Value val2 = this.p2;
        Value val0 = this.p1;
        switch (this.mode) {
            case 0: {
                DataSource dataSource = (DataSource) source;
                List configs = (List) extra4;
                List configs6 = (List) extra5;
                boolean enabled = (Boolean) p1;
                Composer comp = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                // When bits 1 and 2 are both clear, the flags get 4 if comp.changed(enabled) is true,
                // otherwise 2; for example flags 0 becomes 4.
                if ((flags & 6) == 0) {
                    flags |= !comp.changed(enabled) ? 2 : 4;
                }
                // When comp.V returns false, comp.skipToGroupEnd() is called and no rows are emitted.
                if (!comp.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    comp.skipToGroupEnd();
                    return unit;
                }
                // The measure policy, composition-local map, key hash and modifier are all read
                // before the node is opened. The NodeUpdater calls write them into it after
                // createNode or useNode.
                ss measurePolicy = qs.a(new mg(6.0F,
                                true, new db((byte) 2)),
                        LayoutDefaults.start, comp, 6);
                int stateHash = Long.hashCode(comp.compoundKeyHash);
                CompositionLocalMap measurer = comp.currentCompositionLocalMap();
                Modifier modifier = Launcher.materialize(comp, p51.a);
                ThemeHolder.THEME.getClass();
                comp.startReusableNode();
                // The branch on comp.inserting runs before the layout values are written.
                if (comp.inserting) {
                    comp.createNode(ix0.X);
                } else {
                    comp.useNode();
                }

                // Each set writes into the node opened just above, so these calls belong between
                // startReusableNode and comp.end(true).
                NodeUpdater.set(LayoutDefaults.measurePolicy, comp, measurePolicy);
                NodeUpdater.set(LayoutDefaults.localMap, comp, measurer);
                NodeUpdater.set(LayoutDefaults.keyHash, comp, stateHash);
                NodeUpdater.reconcile(comp, LayoutDefaults.attach);
                NodeUpdater.set(LayoutDefaults.modifier, comp, modifier);

                StringResourceKey label3 = (StringResourceKey) StringResourceTable.sectionTitle.getValue();
                TextKt.b(ComposerUtil.resolveString(label3, comp), null, theme.e, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, Fonts.labelStyle, comp, 0, 12582912, 131066);

                ByteGrid value = (ByteGrid) state.getValue();
                // The selector lists every ByteGrid entry and shows the current state value; its
                // labels come from a StringListSelector of kind 14 over items.
                StringListSelector provider = new StringListSelector(items, (byte) 14);
                // A StateUpdater is built only when comp.rememberedValue() yields Composer.EMPTY and is then
                // handed to m0; otherwise the earlier object is reused.
                Object rememberedFormat = comp.rememberedValue();
                if (rememberedFormat == Composer.EMPTY) {
                    rememberedFormat = new StateUpdater(state, (byte) 0);
                    comp.updateRememberedValue(rememberedFormat);
                }
                UiComponents.selector(ByteGrid.ENTRIES, value, provider, (Command) rememberedFormat, comp, 3072);

                // This closes the node opened by startReusableNode, so the title and the selector
                // are emitted inside it and the rows below are emitted after it.
                comp.end(true);

                // The two label lambdas take val0 and val2 in swapped order, with kinds 0 and 1.
                // Each rememberLambda call uses its own fixed integer key.
                LabelComposable selectorLabel1 = new LabelComposable(dataSource, val0, val2, (byte) 0);
                RestartableLambda lambda7 = CostTable.rememberLambda(-1207102781, selectorLabel1, comp);
                LabelComposable selectorLabel2 = new LabelComposable(dataSource, val2, val0, (byte) 1);
                RestartableLambda lambda6 = CostTable.rememberLambda(-1512737310, selectorLabel2, comp);

                // Keeps bits 1 to 3 of the adjusted flags and adds 0x1b0. For example, flags 4
                // from the step above give 4 | 0x1b0 = 0x1b4, and that value is passed to both
                // rows.
                int menuFlags = flags & 0xe | 0x1b0;
                int composerFlags = menuFlags;
                UiComponents.settingRow(enabled, lambda7, lambda6, null, comp, menuFlags, 8);

                ListContent menuContent1 = new ListContent(val10, configs, (byte) 0);
                RestartableLambda lambda5 = CostTable.rememberLambda(1728993772, menuContent1, comp);

                ListContent menuContent2 = new ListContent(val12, configs6, (byte) 1);
                RestartableLambda lambda4 = CostTable.rememberLambda(71987531, menuContent2, comp);

                UiComponents.settingRow(enabled, lambda5, lambda4, null, comp, composerFlags, 8);
                return unit;
            }
            default: {
                Value menuContent3 = (Value) extra4;
                Value menuContent4 = (Value) extra5;
                Value val8 = (Value) source;
                boolean enabled = (Boolean) p1;
                Composer comp = (Composer) p2;
                int flags = ((Integer) p3).intValue();
                if ((flags & 6) == 0) {
                    // The same result as mode 0's test: 4 when comp.changed(enabled) is true, otherwise
                    // 2.
                    flags |= comp.changed(enabled) ? 4 : 2;
                }
                if (!comp.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
                    comp.skipToGroupEnd();
                    return unit;
                }
                // Mode 1 repeats the flag adjustment and the skip check, then emits four setting
                // rows. Each row is built from two remembered lambdas, and all four share
                // composerFlags.
                ValueContent menuContent5 = new ValueContent(val0, (byte) 2);
                RestartableLambda lambda3 = CostTable.rememberLambda(249424498, menuContent5, comp);
                ValueContent secondLabel = new ValueContent(val2, (byte) 3);
                RestartableLambda secondLabelLambda = CostTable.rememberLambda(-453171341, secondLabel, comp);

                int composerFlags = flags & 0xe | 0x1b0;
                UiComponents.settingRow(enabled, lambda3, secondLabelLambda, null, comp, composerFlags, 8);
                // Both list rows use the same items list and differ only in their Value and their
                // ListContent kind.
                ListContent menuContent6 = new ListContent(val10, items, (byte) 2);
                RestartableLambda lambda2 = CostTable.rememberLambda(-764241367, menuContent6, comp);
                ListContent menuContent7 = new ListContent(val12, items, (byte) 3);
                RestartableLambda lambda1 = CostTable.rememberLambda(-1648977174, menuContent7, comp);

                UiComponents.settingRow(enabled, lambda2, lambda1, null, comp, composerFlags, 8);
                // The third and fourth rows resolve their string lists from the tables during
                // composition, each through BoardUtils2.resolveList with comp.
                StringListKey items2 = (StringListKey) StringListTable.primaryOptions.getValue();
                List itemList = BoardUtils2.resolveList(items2, comp);

                ValueContent menuContent8 = new ValueContent(menuContent3, (byte) 4);
                RestartableLambda lambda = CostTable.rememberLambda(-729417430, menuContent8, comp);
                // The value menuContent3, taken from field p5, is both the third row's label value
                // and, together with p6, one of the first inputs of its kind-17 slot.
                ComposeSlot rowContent = new ComposeSlot(menuContent3, menuContent4, itemList, (byte) 17);
                RestartableLambda lambda0 = CostTable.rememberLambda(-1614153237, rowContent, comp);

                UiComponents.settingRow(enabled, lambda, lambda0, null, comp, composerFlags, 8);
                StringListKey items3 = (StringListKey) StringListTable.secondaryOptions.getValue();
                List itemList2 = BoardUtils2.resolveList(items3, comp);
                ValueContent menuContent9 = new ValueContent(val8, (byte) 0);
                RestartableLambda lambda8 = CostTable.rememberLambda(-694593493, menuContent9, comp);
                // The last row's content slot takes the theme and state instead of Values and uses
                // kind 18, while its label shows val8, taken from the source field.
                ComposeSlot themedContent = new ComposeSlot(theme, state, itemList2, (byte) 18);
                RestartableLambda lambda9 = CostTable.rememberLambda(-1579329300, themedContent, comp);

                UiComponents.settingRow(enabled, lambda8, lambda9, null, comp, composerFlags, 8);
                return unit;
            }
        }
    }
}
