/*
 * Captures every argument of a FocusHelper.ThemedCard call so that the call can be replayed later
 * with the composer supplied at invoke time. invoke always passes the stored flags with their
 * lowest bit set, and never the incoming changed value.
 */
package unnamed;

public final class ContentLambda9 implements BinaryOperation {
    public final RestartableLambda scope;
    public final ContentSlot3 content;
    public final Modifier modifier;
    public final ComposeFunction header;
    public final ComposeFunction footer;
    public final boolean enabled;
    public final ThemeColors colors;
    public final Shape shape;
    public final int flags;

    public ContentLambda9(RestartableLambda scope, ContentSlot3 content, Modifier modifier, ComposeFunction header, ComposeFunction footer, boolean enabled, ThemeColors colors, Shape shape, int flags) {
        this.scope = scope;
        this.content = content;
        this.modifier = modifier;
        this.header = header;
        this.footer = footer;
        this.enabled = enabled;
        this.colors = colors;
        this.shape = shape;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).getClass();
        // Setting bit 0 first means stored flags of 6 reach spreadBits as 7.
        int updatedFlags = AppHelpers.spreadBits(this.flags | 1);
        FocusHelper.ThemedCard(this.scope, this.content, this.modifier, this.header, this.footer, this.enabled, this.colors, this.shape, currentComposer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
