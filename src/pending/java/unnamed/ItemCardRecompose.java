/*
 * Holds the eleven arguments of one SettingsComponentsKt.ItemCard call in final fields and, when
 * invoked, passes them back in the same order with the composer taken from the first argument. The
 * second argument is unused, and the result is always UnitValue.INSTANCE.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of SettingsComponentsKt.ItemCard: runs it again with the first call's
 * arguments and changed bits, bit 0 forced on.
 */
public final class ItemCardRecompose implements ComposeFunction {
    public final PlaceKind placeKind;
    public final Command onSelect;
    public final String label;
    public final boolean selected;
    public final Command onPick;
    public final boolean enabled;
    public final Modifier modifier;
    public final List items;
    public final boolean expanded;
    public final boolean compact;
    public final RestartableLambda effect;
    /**
     * Never changed after construction, so each replay ORs bit 0 into the same captured value.
     */
    public final int changed;

    public ItemCardRecompose(PlaceKind placeKind, Command onSelect, String label, boolean selected,
            Command onPick, boolean enabled, Modifier modifier, List items, boolean expanded, boolean compact,
            RestartableLambda effect, int changed) {
        this.placeKind = placeKind;
        this.onSelect = onSelect;
        this.label = label;
        this.selected = selected;
        this.onPick = onPick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.items = items;
        this.expanded = expanded;
        this.compact = compact;
        this.effect = effect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The argument order must match ItemCard's parameter list. Several arguments are Command
        // or boolean, so a swap would still compile. Example: changed 8 is sent as 9.
        SettingsComponentsKt.ItemCard(this.placeKind, this.onSelect, this.label, this.selected, this.onPick,
                this.enabled, this.modifier, this.items, this.expanded, this.compact, this.effect, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
