package unnamed;

/**
 * Color helpers under the name some painters and composables call them by (packed colors as
 * Color2 makes them), and the int clamp the simulation uses.
 */
public final class AppUtils {
    /** The emoji font's load outcome after a failed load: never loaded (InitCallbackRunner). */
    public static final ReadableState failedResult = () -> Boolean.FALSE;

    private AppUtils() {
    }

    /**
     * The color of an ARGB value written as a long literal (0xFF000000 is opaque black).
     */
    public static final long color(long argb) {
        return Color2.fromArgb((int) argb);
    }

    public static final long shiftHigh(long argb) {
        return Color2.fromArgb((int) argb);
    }

    public static final long ofInt(int argb) {
        return Color2.fromArgb(argb);
    }

    public static final int toIntX(long color) {
        return Color2.toArgb(color);
    }

    /**
     * overlay painted over base, as a translucent tint shows on a surface.
     */
    public static final long lerpColor(long overlay, long base) {
        return Color2.compositeOver(overlay, base);
    }

    /**
     * modifier made clickable (InteractionElement.clickable): a tap, or Enter, centre or space
     * while focused, runs onClick. Bits of defaults set mean the argument was left out: bit 0
     * enabled (then true), bit 1 label, bit 2 role (then null).
     */
    public static final Modifier focusableModifier(Modifier modifier, boolean enabled, String label, Role role, ContentSlot3 onClick, int defaults) {
        return InteractionElement.clickable(modifier, enabled, label, role, onClick, defaults);
    }

    /**
     * value held within min..max.
     */
    public static final int clamp(int value, int min, int max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + '.');
        }
        return value < min ? min : Math.min(value, max);
    }

    /** A border of width dp in color, with padding dp inside it (PageUiKt.border). */
    public static final Modifier withBorder(UiModifier modifier, float width, long color, float padding) {
        return PageUiKt.border(modifier, width, color, padding);
    }

    /**
     * One settings toggle: its label, whether it is on, and onToggle given the opposite on a tap;
     * the toggle chip PageUiKt.ActionChip, which takes the same four in the same order.
     */
    public static final void toggleRow(String text, boolean selected, UiModifier modifier, Command onToggle, Composer composer,
            int changed) {
        PageUiKt.ActionChip(text, selected, (Modifier) modifier, onToggle, composer, changed, 0);
    }

    /** modifier with the layer block's blur on what it draws (see InsetsSpec). */
    public static final Modifier withKeyHandler(UiModifier modifier, InsetsSpec layer) {
        return layer.applyTo(modifier);
    }

    /**
     * A dialog with a title row (icon, title, close) over content, as the menu and section overlays
     * draw it: UiComponents.DialogOverlay without its back, header-action and footer slots. content's
     * change bits move from this call's sixth slot to the overlay's ninth; the three slots left out
     * count as defaulted.
     */
    public static final void banner(String title, ContentSlot3 onDismiss, ToolIcon icon, float maxWidth, boolean closable,
            RestartableLambda content, Composer composer, int changed, int defaults) {
        UiComponents.DialogOverlay(title, onDismiss, icon, maxWidth, closable, null, null, null, content, composer,
                (changed & 0xffff) | ((changed & 0x70000) << 9), (defaults & 0x1f) | 0xe0);
    }

    /** A section's heading row (UiComponents.SectionHeader) under the names the sections call it by. */
    public static final void sectionHeader(String title, ToolIcon icon, Composer composer, int changed, int defaults) {
        UiComponents.SectionHeader(title, icon, composer, changed, defaults);
    }

    public static final void caption(String title, ToolIcon icon, Composer composer, int changed, int defaults) {
        UiComponents.SectionHeader(title, icon, composer, changed, defaults);
    }

    /**
     * A choice among items as chips in a wrapping row (the list screen's filter, sort and display
     * groups): each chip shows label(item) (label is composed with the item), the item equal to
     * selected is marked, and a tap gives the chip's item to onSelect.
     */
    public static final void itemGroup(final java.util.List items, final Object selected, final ThreeArgFunction label,
            final Command onSelect, Composer composer, final int changed) {
        composer = composer.startRestartGroup(-1250331262);
        // The labels may read state of their own, so the body runs on every pass.
        if (composer.shouldExecute(changed & 1, true)) {
            ThreeArgFunction chips = (scope, rowComposer, rowChanged) -> {
                Composer c = (Composer) rowComposer;
                for (Object item : items) {
                    String text = (String) label.invoke(item, c, Integer.valueOf(0));
                    boolean marked = item == null ? selected == null : item.equals(selected);
                    PageUiKt.ActionChip(text, marked, null, (Command) on -> onSelect.invoke(item), c, 0, 4);
                }
                return kotlin.Unit.INSTANCE;
            };
            // A wrapped line starts at the row's start, as the first commit's wrapping rows do.
            FlowLayout.flowRow(null, new mg(6.0F, true, new AlignmentArrangement(p2.s)), new mg(6.0F, true, new db((byte) 2)), null, 0, 0, chips,
                    composer, 0, 1 | 8 | 16 | 32);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipContent(items, selected, label, onSelect, changed);
        }
    }

    /** A clickable row with an icon and its text (UiComponents.LabelBlock), under the name the forms call it by. */
    public static final void label(String text, boolean selected, boolean enabled, ToolIcon icon, s51 modifier, ContentSlot3 onClick,
            Composer composer, int changed, int defaults) {
        UiComponents.LabelBlock(text, selected, enabled, icon, modifier, onClick, composer, changed, defaults);
    }

    /** A switch row (toggleRow) under the name the new-game screen calls it by. */
    public static final void row(String text, boolean checked, Modifier modifier, Command onToggle, Composer composer, int changed) {
        toggleRow(text, checked, modifier, onToggle, composer, changed);
    }

    /** A titled choice: the title over itemGroup. */
    public static final void labeledRow(String title, java.util.List options, Object selected, ThreeArgFunction label, Command onSelect,
            Composer composer, int changed) {
        caption(title, null, composer, 0, 2);
        itemGroup(options, selected, label, onSelect, composer, 0);
    }

    /**
     * Two settings blocks, each invoked with the modifier it is laid out by: side by side sharing
     * the width when wide, else one under the other at full width.
     */
    public static final void conditionalPair(boolean wide, RestartableLambda first, RestartableLambda second, Composer composer,
            int changed) {
        if (wide) {
            composer.startReplaceGroup(-1236418393);
            openRow(composer, Sizes.fillMaxWidth(Identity.DEFAULT, 1f));
            first.invoke(RowWeights.INSTANCE.weight(Identity.DEFAULT, 1f), composer, 0);
            second.invoke(RowWeights.INSTANCE.weight(Identity.DEFAULT, 1f), composer, 0);
            composer.end(true);
        } else {
            composer.startReplaceGroup(-1236289182);
            first.invoke(Sizes.fillMaxWidth(Identity.DEFAULT, 1f), composer, 0);
            second.invoke(Sizes.fillMaxWidth(Identity.DEFAULT, 1f), composer, 0);
        }
        composer.end(false);
    }

    /** Opens a row node, children 8 apart and centred across it; the caller closes it with end(true). */
    private static void openRow(Composer composer, UiModifier modifier) {
        RowMeasurePolicy policy = Layouts.rememberLayout(new SpacedAlignedArrangement(8f, true, new PieceFunction((byte) 3)),
                LocalKeys.rowCenter, composer, 54);
        int hashCode = Long.hashCode(composer.compoundKeyHash);
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        UiModifier materialized = Geometry.materialize(composer, modifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(NodeConstructors.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        NodeUpdater.set(LocalKeys.SetMeasurePolicy, composer, policy);
        NodeUpdater.set(LocalKeys.SetLocals, composer, locals);
        LocaleFactory.setCompositeKeyHash(hashCode, composer, LocalKeys.SetKeyHash, composer, LocalKeys.ApplyDefaults);
        NodeUpdater.set(LocalKeys.SetModifier, composer, materialized);
    }
}
