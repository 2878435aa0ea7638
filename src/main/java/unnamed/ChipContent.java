/*
 * Composable lambda that, when invoked with a Composer, renders one item group from the captured
 * list, key, content and click handler.
 */
package unnamed;

import java.util.List;

public final class ChipContent implements BinaryOperation {

    public final List items;
    public final Object key;
    public final ThreeArgFunction content;
    public final Command onClick;
    public final short flags;

    public ChipContent(List items, Object key, ThreeArgFunction content, Command onClick, int flags) {
        this.items = items;
        this.key = key;
        this.content = content;
        this.onClick = onClick;
        this.flags = (short) flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit is forced on in the stored flags before they are spread and passed on as
        // the group's flags.
        AppUtils.itemGroup(this.items, this.key, this.content, this.onClick, composer, AppHelpers.spreadBits(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
