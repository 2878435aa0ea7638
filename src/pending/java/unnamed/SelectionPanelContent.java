/*
 * Composable body that lays out a panel from its captured state holders. It shows split panes
 * built from two remembered lambdas and a grid of ten navigation slots. When groups is non-empty,
 * it adds a titled grid of toggle items, followed by a formatted heading if one was given. invoke
 * receives the two layout booleans, the composer and its change flags, and either skips the whole
 * group or emits every group and node in a fixed order. Start and end calls must stay paired as
 * written, because the composer matches groups by key and nesting across recompositions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final
class SelectionPanelContent
    implements SwitchInvokable
{

    public final List groups;
    public final PanelColors colors;
    public final String heading;
    public final StateHolder toggleState;

    public final ColorState scrollState;
    public final StateHolder iconSmall;
    public final StateHolder iconMedium;
    public final StateHolder iconLarge;
    public final StateHolder iconTiny;
    public final StateHolder iconHover;
    public final StateHolder iconPressed;
    public final StateHolder iconDisabled;
    public final StateHolder iconFocused;
    public final StateHolder iconSelected;
    public final StateHolder iconActive;
    /**
     * Passed to each group item to pick its label text.
     */
    public final String language;
    /**
     * Holds the set of currently selected keys, which each toggle item's key is checked against.
     */
    public final StateHolder selectedKeys;

    public
    SelectionPanelContent(
    List groups,
    PanelColors colors,
    String heading,
    StateHolder toggleState,
    ColorState scrollState,
    StateHolder iconSmall,
    StateHolder iconMedium,
    StateHolder iconLarge,
    StateHolder iconTiny,
    StateHolder iconHover,
    StateHolder iconPressed,
    StateHolder iconDisabled,
    StateHolder iconFocused,
    StateHolder iconSelected,
    StateHolder iconActive,
    String language,
    StateHolder selectedKeys
    )
    {
        this.groups = groups;
        this.colors = colors;
        this.heading = heading;
        this.toggleState = toggleState;
        this.scrollState = scrollState;
        this.iconSmall = iconSmall;
        this.iconMedium = iconMedium;
        this.iconLarge = iconLarge;
        this.iconTiny = iconTiny;
        this.iconHover = iconHover;
        this.iconPressed = iconPressed;
        this.iconDisabled = iconDisabled;
        this.iconFocused = iconFocused;
        this.iconSelected = iconSelected;
        this.iconActive = iconActive;
        this.language = language;
        this.selectedKeys = selectedKeys;
    }

    @Override
    public final Object
    invoke(Object value, Object value2, Object value3, Object value4)
    {
        NodeProperty modifierSetter = NodeUpdaters.MODIFIER;
        Mapper keyHashApplier = NodeUpdaters.KEY_HASH_APPLIER;
        NodeProperty keyHashSetter = NodeUpdaters.KEY_HASH;
        NodeProperty localsSetter = NodeUpdaters.LOCALS;
        NodeProperty policySetter = NodeUpdaters.MEASURE_POLICY;
        final boolean horizontalLayout = (Boolean) value;
        final boolean isTabletOrDesktop = (Boolean) value2;
        Composer g = (Composer) value3;
        int i = (Integer) value4;
        final Spacing p = NodeUpdaters.ALIGNMENT;
        // Bits 1-2 describe horizontalLayout and bits 4-5 isTabletOrDesktop, where 4 or 0x20 means
        // changed and 2 or 0x10 unchanged. Each pair is only filled in here when the caller left
        // it unset.
        int i2;
        // Dirty bits for the two boolean arguments.
        if ((i & 6) == 0) {
            i2 = (g.changed(horizontalLayout) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 0x30) == 0) {
            i2 |= g.changed(isTabletOrDesktop) ? 0x20 : 0x10;
        }
        // The body can be skipped only when the masked bits equal exactly 0x92, that is bits 0x02,
        // 0x10 and 0x80 set and bit 0 clear, which requires both arguments unchanged.
        if (g.shouldExecute(i2 & 1, (i2 & 0x93) != 146)) {
            final List mainItems = CommonUtils.collectList(((Producer) Slots.MAIN_ITEMS.getValue()), g);
            final List extraItems = CommonUtils.collectList(((Producer) Slots.EXTRA_ITEMS.getValue()), g);
            final PanelColors colors = this.colors;

            // The callee's flags carry isTabletOrDesktop's bits shifted into its first slot. For
            // example, i2 with 0x20 gives (0x20 >> 3) & 0xe = 0x4, which ORed with 0x1b0 gives
            // 0x1b4.
            TextLabelKt.renderSplitPanes(isTabletOrDesktop,
               ComposableLambdas.rememberComposableLambda(-474824771, new SectionLambda(colors, horizontalLayout, toggleState, mainItems), g),
               ComposableLambdas.rememberLambda(
                    -189688868,
                    new ComposeSlot(
                            colors, scrollState, extraItems, (byte) 19
                    ),
                    g
                ),
                null,
                g,
                i2 >> 3 & 0xe | 0x1b0,
                8
            );
            // Ten slots in a fixed order: the sixth switches between the pressed and hover
            // holders, and the rest each wrap one holder. The integer keys identify each
            // remembered lambda across recompositions.
            final List list2 = ArrayUtils.listOf(
                new SlotContent[] {
                    ComposableLambdas.rememberComposableLambda(1150945082, new NavigationSlot(iconSmall, (byte) 2), g),
                    ComposableLambdas.rememberComposableLambda(1729711227, new NavigationSlot(iconMedium, (byte) 3), g),
                    ComposableLambdas.rememberComposableLambda(-1986489924, new NavigationSlot(iconLarge, (byte) 4), g),
                    ComposableLambdas.rememberComposableLambda(-1407723779, new NavigationSlot(iconTiny, (byte) 5), g),
                    ComposableLambdas.rememberComposableLambda(-828957634, new NavigationSlot(iconHover, (byte) 6), g),
                    ComposableLambdas.rememberComposableLambda(-250191489, new SwitchingLambda(iconPressed, iconHover, (byte) 12), g),
                    ComposableLambdas.rememberComposableLambda(328574656, new NavigationSlot(iconDisabled, (byte) 7), g),
                    ComposableLambdas.rememberComposableLambda(907340801, new NavigationSlot(iconFocused, (byte) 8), g),
                    ComposableLambdas.rememberComposableLambda(1486106946, new NavigationSlot(iconSelected, (byte) 0), g),
                    ComposableLambdas.rememberComposableLambda(2064873091, new NavigationSlot(iconActive, (byte) 1), g)
                });
            g.startReplaceGroup(-1323450453);
            // Rows hold 5 slots on tablet or desktop, otherwise 4 in a horizontal layout, or else
            // 2. With 4, the ten slots form rows of 4, 4 and 2.
            final ArrayList chunked = CollectionUtils.chunked(list2, isTabletOrDesktop ? 5 : horizontalLayout ? 4 : 2);
            for (final Object next : chunked.toArray()) {
                final List list4 = (List) next;
                final UiModifier rowModifier = UiFactories.rowModifier(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
                final RowPolicy gt = RowPolicies.rowPolicy(new SurfaceShape(8.0F, true, new Logger((byte) 2)), p, g, 6);
                final int keyHash = Long.hashCode(g.compoundKeyHash);
                final CompositionLocalMap locals = g.currentCompositionLocalMap();
                final UiModifier materialized = ArrayUtils.materialize(g, rowModifier);
                // Each row creates a new row node while inserting, or reuses the existing one
                // otherwise. It then sets the policy, locals and key hash, applies the key hash,
                // and sets the modifier, in that order.
                g.startReusableNode();
                if (g.inserting) {
                    g.createNode(NodeOwner.FACTORY);
                } else {
                    g.useNode();
                }
                ComposableUtilsKt.updateValue(policySetter, g, gt);
                ComposableUtilsKt.updateValue(localsSetter, g, locals);
                ComposableUtilsKt.updateValue(keyHashSetter, g, keyHash);
                ComposableUtilsKt.submitRequest(g, keyHashApplier);
                ComposableUtilsKt.updateValue(modifierSetter, g, materialized);
                g.startReplaceGroup(-1166126113);
                // Every slot gets weight 1 and fills, so the slots in a row share its width
                // equally.
                for (final Object next5 : list4.toArray()) {((SlotContent) next5).render(new WeightModifier(1.0F, true).then(Sizing.FILL), g, 0);}
                // Closes the slot group, then the row node opened by startReusableNode.
                g.end(false);
                g.end(true);
            }
            g.end(false);
            final Collection groupList = groups;
            // An empty group list still opens and closes a keyed empty group, so both branches
            // leave the same nesting for the composer.
            if (!groupList.isEmpty()) {
                g.startReplaceGroup(1923033830);
                TextRenderer.draw(
                    ComposerUtils.resolveString((StringResource) DayStrings.GROUPS_TITLE.getValue(), g),
                        null, colors.labelColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.LABEL, g, 0, 12582912, 131066);

                g.startReplaceGroup(-1323436882);
                // Group items go two per row, so three items give one row of two and one row of
                // one.
                final ArrayList chunked2 = CollectionUtils.chunked(groupList, 2);
                for (final Object next6 : chunked2.toArray()) {
                    final List list6 = (List) next6;
                    final UiModifier rowModifier2 = UiFactories.rowModifier(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F));
                    final RowPolicy gt2 = RowPolicies.rowPolicy(new SurfaceShape(8.0F, true, new Logger((byte) 2)), p, g, 6);
                    final int keyHash2 = Long.hashCode(g.compoundKeyHash);
                    final CompositionLocalMap locals2 = g.currentCompositionLocalMap();
                    final UiModifier materialized2 = ArrayUtils.materialize(g, rowModifier2);
                    g.startReusableNode();
                    if (g.inserting) {
                        g.createNode(NodeOwner.FACTORY);
                    } else {
                        g.useNode();
                    }
                    ComposableUtilsKt.updateValue(policySetter, g, gt2);
                    ComposableUtilsKt.updateValue(localsSetter, g, locals2);
                    ComposableUtilsKt.updateValue(keyHashSetter, g, keyHash2);
                    ComposableUtilsKt.submitRequest(g, keyHashApplier);
                    ComposableUtilsKt.updateValue(modifierSetter, g, materialized2);
                    g.startReplaceGroup(-1196800580);
                    for (final Object next7 : list6.toArray()) {
                        final MenuEvent item = (MenuEvent) next7;
                        final String label = item.label(this.language);
                        final ReadableState selected = selectedKeys;
                        // An item shows as unselected when its key is missing from the current
                        // selected-key set.
                        final boolean unselected = !((Set) selected.getValue()).contains(item.key);
                        if (!(1.0f > 0.0)) {
                            Requirements.require("invalid weight; must be greater than zero");
                        }
                        final UiModifier weight = new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true).then(Sizing.FILL);
                        // The click command is rebuilt only when the item instance changed or
                        // nothing was remembered yet; otherwise the remembered one is reused.
                        final boolean changed = g.changedInstance(item);
                        Object rememberedValue = g.rememberedValue();
                        if (changed || rememberedValue == Composer.EMPTY) {
                            rememberedValue = new DispatchFunction2(item, selected, (byte) 5);
                            g.updateRememberedValue(rememberedValue);
                        }
                        TextLabelKt.renderToggleItem(label, unselected, weight, (Command) rememberedValue, g, 0);
                    }
                    g.end(false);
                    // A single item in a row gets a spacer for the empty half.
                    if (list6.size() == 1) {
                        g.startReplaceGroup(-1196794905);
                        if (!(1.0f > 0.0)) {
                            Requirements.require("invalid weight; must be greater than zero");
                        }
                        Spacers.render(new WeightModifier(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), g, 0);
                    } else {
                        // The two-item case opens an empty group with a different key, so the
                        // composer can tell the two branches apart.
                        g.startReplaceGroup(1554086675);
                    }
                    g.end(false);
                    g.end(true);
                }
                g.end(false);
                final String heading = this.heading;
                // The heading line appears only when a heading was given, formatted into the
                // heading resource in the hint colour; the null case opens its own empty group.
                if (heading != null) {
                    g.startReplaceGroup(-1323422932);
                    TextRenderer.draw(ComposerUtils.formatString((StringResource) DayStrings.HEADING_FORMAT.getValue(), new Object[]{heading}, g), null, colors.hintColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.CAPTION, g, 0, 12582912, 131066);
                } else {
                    g.startReplaceGroup(1923650482);
                }
                g.end(false);
                g.end(false);
            } else {
                g.startReplaceGroup(1923660402);
                g.end(false);
            }
        } else {
            // Nothing changed, so the composer keeps everything emitted last time for this group.
            g.skipToGroupEnd();
        }
        return VoidResult.INSTANCE;
    }


}
