/*
 * Composable callback that captures a list, a title, four content slots and three commands, and
 * forwards them with the caller's composer to GameScreenKt.renderLayout. It draws nothing itself
 * and returns xk2.a once the render call has run.
 */
package unnamed;

import java.util.List;

public final class LayoutLambda implements gh0 {
    /**
     * Selects the invoke branch; set from the last constructor argument.
     */
    public final byte kind;
    public final List items;
    public final String title;
    public final ContentSlot3 header;
    public final ContentSlot3 footer;
    public final ContentSlot3 body;
    public final Command onSelect;
    public final Command onOpen;
    public final Command onClose;
    public final ContentSlot3 trailer;

    public LayoutLambda(List list, String str, ContentSlot3 header, ContentSlot3 footer, ContentSlot3 body, Command onSelect, Command onOpen, Command onClose, ContentSlot3 trailer, int i, byte b) {
        this.kind = b;
        this.items = list;
        this.title = str;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.trailer = trailer;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        // Both kind branches make the same call, so kind does not change the output.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                List list = this.items;
                String str = this.title;
                ContentSlot3 header = this.header;
                ContentSlot3 footer = this.footer;
                ContentSlot3 trailer = this.trailer;
                Command onSelect = this.onSelect;
                Command onOpen = this.onOpen;
                Command onClose = this.onClose;
                // The changed flags come from the fixed constant passed to cw0.K, not from the
                // incoming Integer, which is only unboxed.
                int updateChangedFlags = cw0.K(113273857);
                // The argument order differs from the field order: body sits between footer and
                // the commands, and trailer comes after the three commands.
                GameScreenKt.renderLayout(list, str, header, footer, this.body, onSelect, onOpen, onClose, trailer, composer, updateChangedFlags);
                return xk2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                List list = this.items;
                String str = this.title;
                ContentSlot3 header = this.header;
                ContentSlot3 footer = this.footer;
                ContentSlot3 trailer = this.trailer;
                Command onSelect = this.onSelect;
                Command onOpen = this.onOpen;
                Command onClose = this.onClose;
                int updateChangedFlags = cw0.K(113273857);
                GameScreenKt.renderLayout(list, str, header, footer, this.body, onSelect, onOpen, onClose, trailer, composer, updateChangedFlags);
                return xk2.a;
            }
        }
    }
}
