/*
 * Replays one SettingsComponentsKt.ItemList call from the five arguments captured in its final
 * fields. It takes the composer from invoke's first argument and ignores the second.
 */
package unnamed;

import java.util.List;

/**
 * Restart block of SettingsComponentsKt.ItemList: runs it again with the first call's arguments
 * and changed bits, bit 0 forced on.
 */
public final class ItemListRecompose implements ComposeFunction {
    public final List list;
    public final float spacing;
    public final Modifier modifier;
    public final boolean flag;
    public final RestartableLambda effect;
    public final int changed;

    public ItemListRecompose(List list, float spacing, Modifier modifier, boolean flag, RestartableLambda effect,
            int changed) {
        this.list = list;
        this.spacing = spacing;
        this.modifier = modifier;
        this.flag = flag;
        this.effect = effect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Only the flags differ between the original call and this one: changed 0 becomes 1 before
        // ComposeBits.updateChangedFlags, and list, spacing and the rest go as stored.
        SettingsComponentsKt.ItemList(this.list, this.spacing, this.modifier, this.flag, this.effect, composer,
                ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
