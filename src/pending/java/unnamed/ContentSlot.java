/*
 * Composable wrapper that stores the arguments for FocusSearchUtils.renderItemList and forwards
 * them when invoked. It passes its own flags from changedFlags(1) instead of the caller's.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ContentSlot implements ComposeFunction {
    public final ArrayList items;
    public final long durationMillis;
    public final Command header;
    public final Command content;
    public final Map extras;
    public final Command footer;
    public final byte style;

    public ContentSlot(ArrayList items, long durationMillis, Command header, Command content, Map extras, Command footer, int flags, int style) {
        this.items = items;
        this.durationMillis = durationMillis;
        this.header = header;
        this.content = content;
        this.extras = extras;
        this.footer = footer;
        // style is cut to a byte, so values outside -128..127 wrap: 300 becomes 44.
        this.style = (byte) style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is cast and null-checked by getClass, but its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        FocusSearchUtils.renderItemList(this.items, this.durationMillis, this.header, this.content, this.extras, this.footer, composer, ComposerUtil.changedFlags(1), this.style);
        return UnitValue.INSTANCE;
    }
}
