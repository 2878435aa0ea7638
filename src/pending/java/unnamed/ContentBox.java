/*
 * Composable lambda that renders through LocalKeys.CONTENT_RENDERER using its captured enabled
 * flag, style, shape and scope.
 */
package unnamed;

public final class ContentBox implements BinaryOperation {
    public final boolean enabled;
    public final ContentShape shape;
    public final ContentStyle style;
    public final LayoutScope scope;

    public ContentBox(boolean enabled, ContentStyle style, ContentShape shape, LayoutScope scope) {
        this.enabled = enabled;
        this.style = style;
        this.shape = shape;
        this.scope = scope;
    }

    @Override // ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bit 0 and whether the low two bits equal 2 decide execution; for example intValue 2
        // passes 0 and false, and a refusal skips the group.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            LocalKeys.CONTENT_RENDERER.render(this.enabled, this.style, null, this.shape, this.scope, 0.0f, 0.0f, composer, 100663296, 200);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
