/*
 * Composable body that lays out Tool buttons followed by a trailing Remove button, as a row (kind
 * 0, the constructor taking the list first) or a column (kind 1, the constructor taking
 * showDivider first). Each path builds one layout node and emits a toolButton per tool in list
 * order, with a remembered ToolSelectAction as its click handler. It then emits the Remove button,
 * labelled with title and wired to onClick. The two booleans reach the buttons in different
 * argument positions in each layout, so swapping constructors changes what is shown.
 */
package unnamed;

import java.util.ArrayList;

public final class ListItemsContent implements ComposeFunction {
    public final byte kind;
    public final ArrayList items;
    public final Tool selectedItem;
    public final boolean showDivider;
    public final boolean isHighlighted;
    public final Command onSelect;
    public final String title;
    public final ContentSlot3 onClick;

    public ListItemsContent(boolean showDivider, ArrayList arrayList, Tool selectedItem, boolean isHighlighted, Command onSelect, String str, ContentSlot3 onClick) {
        this.kind = (byte) 1;
        this.showDivider = showDivider;
        this.items = arrayList;
        this.selectedItem = selectedItem;
        this.isHighlighted = isHighlighted;
        this.onSelect = onSelect;
        this.title = str;
        this.onClick = onClick;
    }

    public ListItemsContent(ArrayList items, Tool selectedItem, boolean showDivider, boolean isHighlighted, Command onSelect, String title, ContentSlot3 contentSlot) {
        this.kind = (byte) 0;
        this.items = items;
        this.selectedItem = selectedItem;
        this.showDivider = showDivider;
        this.isHighlighted = isHighlighted;
        this.onSelect = onSelect;
        this.title = title;
        this.onClick = contentSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Any kind other than 0 takes the column branch.
        switch (this.kind) {
            case 0: {
                int flags = ((Integer) obj2).intValue();
                // The body runs only when the composer decides this call must execute; otherwise
                // skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Fill fillMatch = Fill.INSTANCE;
                    // The row is padded by 4 and fills the available width.
                    Modifier rowModifier = Geometry.padding(fillMatch, 4.0f).then(Sizes.fillWidth);
                    RowMeasurePolicy rowPolicy = RowKt.rowPolicy(new PaddingValues(4.0f, true, new Logger((byte) 2)), Colors.rowCenterAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap measurer = composer.currentCompositionLocalMap();
                    Modifier materialized = Launcher.materialize(composer, rowModifier);
                    ThemeHolder.THEME.getClass();
                    // Node emission keeps this order: start the reusable node, then create it on
                    // first insertion or reuse the existing one. Next it sets the measure policy,
                    // locals and key hash, runs the attach step and sets the modifier, all before
                    // any children. composer.end(true) closes the node after the Remove button.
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
                    composer.startGroup(943971395);
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        Tool tool = (Tool) arrayList.get(index);
                        ToolIcon series = tool.icon;
                        boolean divider = this.showDivider;
                        String label = ComposerUtil.resolveString(tool.label, composer);
                        boolean highlighted = this.isHighlighted;
                        // In the row, a tool shows as active only when it is the selected tool and
                        // showDivider is false; isHighlighted is passed through unchanged.
                        boolean active = tool == this.selectedItem && !divider;
                        if (!(1.0f > 0.0d)) {
                            Checks.fail("invalid weight; must be greater than zero");
                        }
                        // The smaller of Float.MAX_VALUE and 1 is 1, so every button gets the same
                        // weight along the row.
                        WeightModifier weightModifier = new WeightModifier(Float.MAX_VALUE < 1.0f ? Float.MAX_VALUE : 1.0f, true);
                        // The click handler is rebuilt only when the onSelect instance or the
                        // tool's ordinal has changed, or when nothing is stored yet. Otherwise the
                        // remembered action is reused, so button callbacks stay the same across
                        // recompositions.
                        boolean needsUpdate = composer.changedInstance(this.onSelect) | composer.changed(tool.ordinal());
                        Object remembered = composer.rememberedValue();
                        if (needsUpdate || remembered == Composer.EMPTY) {
                            remembered = new ToolSelectAction(this.onSelect, tool, (byte) 0);
                            composer.updateRememberedValue(remembered);
                        }
                        DurationFormatKt.toolButton(series, label, active, highlighted, weightModifier.then(Sizes.fillHeight), (ContentSlot3) remembered, composer, 0);
                    }
                    composer.end(false);
                    if (!(1.0f > 0.0d)) {
                        Checks.fail("invalid weight; must be greater than zero");
                    }
                    WeightModifier removeWeight = new WeightModifier(Float.MAX_VALUE < 1.0f ? Float.MAX_VALUE : 1.0f, true);
                    // In the row's Remove button, showDivider fills the third toolButton argument
                    // and isHighlighted the fourth, the positions the tool buttons use for active
                    // and highlighted.
                    DurationFormatKt.toolButton(ToolIcon.Remove, this.title, this.showDivider, this.isHighlighted, removeWeight.then(Sizes.fillHeight), this.onClick, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return xk2.a;
            }
            default: {
                int flags = ((Integer) obj2).intValue();
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Fill fillMatch = Fill.INSTANCE;
                    // The column is padded by the window insets from PackedValues and then by a
                    // further 4.
                    Modifier columnModifier = Geometry.padding(PackedValues.insetsPadding(fillMatch, PackedValues.insets(composer), 14), 4.0f);
                    ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(new PaddingValues(4.0f, true, new Logger((byte) 2)), Colors.columnStartAlignment, composer, 6);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap measurer = composer.currentCompositionLocalMap();
                    Modifier materialized = Launcher.materialize(composer, columnModifier);
                    ThemeHolder.THEME.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(FocusModifier.FACTORY);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(Colors.setPolicy, composer, columnPolicy);
                    NodeUpdater.set(Colors.setLocals, composer, measurer);
                    NodeUpdater.set(Colors.setKeyHash, composer, Integer.valueOf(keyHash));
                    NodeUpdater.reconcile(composer, Colors.onAttach);
                    NodeUpdater.set(Colors.setModifier, composer, materialized);
                    // Every column item gets a fixed height: 56 when showDivider is set, otherwise
                    // 64.
                    Modifier itemModifier = Sizes.height(fillMatch, this.showDivider ? 56.0f : 64.0f);
                    composer.startGroup(931886496);
                    ArrayList arrayList = this.items;
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        Tool tool = (Tool) arrayList.get(index);
                        ToolIcon series = tool.icon;
                        boolean divider = this.showDivider;
                        String label = ComposerUtil.resolveString(tool.label, composer);
                        boolean highlighted = this.isHighlighted;
                        // In the column, a tool is active only when it is the selected tool and
                        // isHighlighted is false. showDivider goes into the fourth argument, where
                        // the row passes isHighlighted.
                        boolean active = tool == this.selectedItem && !highlighted;
                        boolean needsUpdate = composer.changedInstance(this.onSelect) | composer.changed(tool.ordinal());
                        Object remembered = composer.rememberedValue();
                        if (needsUpdate || remembered == Composer.EMPTY) {
                            remembered = new ToolSelectAction(this.onSelect, tool, (byte) 1);
                            composer.updateRememberedValue(remembered);
                        }
                        DurationFormatKt.toolButton(series, label, active, divider, itemModifier, (ContentSlot3) remembered, composer, 0);
                    }
                    composer.end(false);
                    // The column's Remove button has the booleans the other way round from the
                    // row: isHighlighted third, showDivider fourth.
                    DurationFormatKt.toolButton(ToolIcon.Remove, this.title, this.isHighlighted, this.showDivider, itemModifier, this.onClick, composer, 6);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return xk2.a;
            }
        }
    }
}
