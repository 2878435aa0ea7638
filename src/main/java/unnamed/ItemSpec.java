/*
 * Immutable spec for an item: an icon, a non-null name, enabled and hidden flags, and a non-null
 * callback.
 */
package unnamed;

import java.util.Objects;

public final class ItemSpec {
    public final ToolIcon source;
    public final String name;
    public final boolean isEnabled;
    public final boolean isHidden;
    public final ContentSlot3 callback;

    public ItemSpec(ToolIcon toolIcon, String str, boolean z, boolean z2, ContentSlot3 valueProvider, int i) {
        Objects.requireNonNull(str);
        Objects.requireNonNull(valueProvider);
        // Bit 4 of i forces isEnabled to false and bit 8 forces isHidden to false; e.g. i = 12
        // clears both whatever z and z2 say.
        boolean z3 = (i & 4) != 0 ? false : z;
        boolean z4 = (i & 8) != 0 ? false : z2;
        this.source = toolIcon;
        this.name = str;
        this.isEnabled = z3;
        this.isHidden = z4;
        this.callback = valueProvider;
    }
}
