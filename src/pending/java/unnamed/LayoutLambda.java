package unnamed;

import java.util.List;

public final class LayoutLambda implements gh0 {
    public final byte kind;
    public final List items;
    public final String title;
    public final rg0 header;
    public final rg0 footer;
    public final rg0 body;
    public final ch0 onSelect;
    public final ch0 onOpen;
    public final ch0 onClose;
    public final rg0 trailer;

    public LayoutLambda(List list, String str, rg0 header, rg0 footer, rg0 body, ch0 onSelect, ch0 onOpen, ch0 onClose, rg0 trailer, int i, byte b) {
        // b selects the branch in f; the int argument is not stored.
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

    @Override // unnamed.gh0
    public final Object f(Object obj, Object obj2) {
        // Both kinds call renderLayout with the same arguments and flags, so kind does not change
        // the output.
        switch (this.kind) {
            case 0: {
                hi0 composer = (hi0) obj;
                ((Integer) obj2).intValue();
                List list = this.items;
                String str = this.title;
                rg0 header = this.header;
                rg0 footer = this.footer;
                rg0 trailer = this.trailer;
                ch0 onSelect = this.onSelect;
                ch0 onOpen = this.onOpen;
                ch0 onClose = this.onClose;
                // Incoming changed flags are ignored; cw0.K always receives the same fixed value.
                int updateChangedFlags = cw0.K(113273857);
                // Argument order must match renderLayout: header, footer, body, the three
                // callbacks, then trailer.
                GameScreenKt.renderLayout(list, str, header, footer, this.body, onSelect, onOpen, onClose, trailer, composer, updateChangedFlags);
                return xk2.a;
            }
            default: {
                hi0 composer = (hi0) obj;
                ((Integer) obj2).intValue();
                List list = this.items;
                String str = this.title;
                rg0 header = this.header;
                rg0 footer = this.footer;
                rg0 trailer = this.trailer;
                ch0 onSelect = this.onSelect;
                ch0 onOpen = this.onOpen;
                ch0 onClose = this.onClose;
                int updateChangedFlags = cw0.K(113273857);
                GameScreenKt.renderLayout(list, str, header, footer, this.body, onSelect, onOpen, onClose, trailer, composer, updateChangedFlags);
                return xk2.a;
            }
        }
    }
}
