/*
 * Two-argument callback that renders GridLayouts.FlowGrid from the captured items, key, content,
 * index, footer, flags and mode. It takes the first argument as a Composer and requires the second
 * to be an Integer. Both kind branches make the same call.
 */
package unnamed;

import java.util.List;

public final class ListItemContent implements BinaryOperation {
    public final byte kind;
    public final Command $content;
    public final short $flags;
    public final Command $footer;
    public final Integer $key;
    public final byte $mode;
    public final List $items;
    public final int $itemIndex;

    /**
     * i2 is narrowed to short and i3 to byte, so out-of-range values wrap, e.g. 70000 becomes 4464
     * and 300 becomes 44.
     */
    public ListItemContent(List list, Integer num, Command content, int i, Command footer, int i2, int i3, byte b) {
        this.kind = b;
        this.$items = list;
        this.$key = num;
        this.$content = content;
        this.$itemIndex = i;
        this.$footer = footer;
        this.$flags = (short) i2;
        this.$mode = (byte) i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The short flags widen to int with sign extension before being ORed with 1.
                int flags = Scoring.spreadBits(this.$flags | 1);
                GridLayouts.FlowGrid(this.$items, this.$key, this.$content, this.$itemIndex, this.$footer, composer, flags, this.$mode);
                return xk2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = Scoring.spreadBits(this.$flags | 1);
                GridLayouts.FlowGrid(this.$items, this.$key, this.$content, this.$itemIndex, this.$footer, composer, flags, this.$mode);
                return xk2.a;
            }
        }
    }
}
