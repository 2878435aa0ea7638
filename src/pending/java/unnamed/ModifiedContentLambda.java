/*
 * When called with a composer and an Integer, draws a blurred background from the stored modifier,
 * content and enabled flag, then returns a fixed result.
 */
package unnamed;

public final class ModifiedContentLambda implements BinaryOperation {
    public final Modifier modifier;
    public final ContentSlot3 content;
    public final boolean enabled;
    public final byte flags;

    public ModifiedContentLambda(Modifier modifier, ContentSlot3 valueProvider, boolean enabled, int flags) {
        this.modifier = modifier;
        this.content = valueProvider;
        this.enabled = enabled;
        this.flags = (byte)flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer)p0;
        ((Integer)p1).getClass();
        // The stored flags get bit 1 set before spreadBits builds the value passed to the
        // renderer.
        int n = AppHelpers.spreadBits(this.flags | 0x1);

        LayoutStyles.RenderBlurredBackground(this.modifier, this.content, this.enabled, composer, n);
        return xk2.a;
    }
}
