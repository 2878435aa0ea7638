/*
 * A stored call that re-renders a page title card. The constructor captures every argument of
 * PageUiKt.PageTitleCard, and invoke replays them with the Composer passed as its first argument.
 * It ignores the second argument and always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class DeferredAction2 implements ComposeFunction {
    public final ToolIcon host;
    public final String label;
    public final String tag;
    public final ContentSlot3 scheme;
    public final boolean enabled;
    public final Color2 style;
    public final ComposeFunction fallback;
    public final int flags;
    public final byte mode;
    
    public DeferredAction2(ToolIcon host, String label, String tag, ContentSlot3 scheme, boolean enabled, Color2 style, ComposeFunction fallback, int flags, int mode) {
        this.host = host;
        this.label = label;
        this.tag = tag;
        this.scheme = scheme;
        this.enabled = enabled;
        this.style = style;
        this.fallback = fallback;
        this.flags = flags;
        // Narrowing keeps only the low eight bits, so a mode outside -128..127 wraps around.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        Composer composer = (Composer) obj;
        // The low bit is set on the stored flags before ComposerUtil transforms them into the
        // changed mask for the replay.
        int changed = ComposerUtil.updateFlags(this.flags | 1);
        PageUiKt.PageTitleCard(this.host, this.label, this.tag, this.scheme, this.enabled, this.style, this.fallback, composer, changed, this.mode);
        return UnitValue.INSTANCE;
    }
}
