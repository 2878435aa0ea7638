/*
 * Stores every argument of a TileArrayUtils.renderTiles call and replays them when invoked with a
 * composer and a change value. Two int flags become booleans on the way in and go back as 1 or 0
 * on the way out. flags and size pass through ComposerUtils.updateChangedFlags before each call.
 */
package unnamed;

import java.util.Map;

public final class CellComposable implements ComposeFunction {

    public final Modifier modifier;
    public final ScrollSource source;
    public final Command onClick;
    public final boolean selected;
    public final Map labels;
    public final SeedHolder style;
    public final boolean enabled;
    public final boolean visible;
    public final int count;
    public final boolean focused;
    public final Options options;
    public final Command trailing;
    public final int flags;
    public final int size;

    /**
     * enabled and focused arrive as ints and are kept as booleans, with any nonzero value meaning
     * true.
     */
    public CellComposable(Modifier modifier, ScrollSource source, Command onClick, boolean selected, Map labels, SeedHolder style, int enabled, boolean visible, int count, int focused, Options options, Command trailing, int flags, int size) {
        this.modifier = modifier;
        this.source = source;
        this.onClick = onClick;
        this.selected = selected;
        this.labels = labels;
        this.style = style;
        this.enabled = enabled != 0;
        this.visible = visible;
        this.count = count;
        this.focused = focused != 0;
        this.options = options;
        this.trailing = trailing;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The change argument is only null-checked through getClass, which throws on null; its
        // value is never used.
        ComposerOwner groupComposer = (ComposerOwner) composer;
        ((Integer) changed).getClass();
        // OR-ing 1 into flags sets the lowest bit before the update, while size is updated without
        // it.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        int updateChangedFlags2 = ComposerUtils.updateChangedFlags(this.size);
        Modifier modifier = this.modifier;
        ScrollSource source = this.source;
        Command onClick = this.onClick;
        boolean z = this.selected;
        Map labels = this.labels;
        SeedHolder style = this.style;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        int count = this.count;
        boolean focused = this.focused;
        Options options = this.options;
        Command trailing = this.trailing;
        // The booleans go back as 1 or 0, so an enabled value of 5 given to the constructor
        // reaches renderTiles as 1.
        TileArrayUtils.renderTiles(modifier, source, onClick, z, labels, style, enabled ? 1 : 0, visible, count, focused ? 1 : 0, options, trailing, groupComposer, updateChangedFlags, updateChangedFlags2);
        // renderTiles returns nothing that is used here; the result is always the Unit singleton.
        return UnitValue.INSTANCE;
    }

}
