/*
 * Holds the arguments for renderToolPanel so it can run later as a two-argument composable: invoke
 * takes the Composer from its first argument and passes all eight stored fields on.
 */
package unnamed;

public final class ContentLayoutFunction implements ComposeFunction {
    public final Tool state;
    public final Command content;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final ContentSlot3 action;
    public final UiModifier modifier;
    public final boolean focusable;

    /**
     * The flags argument is not stored.
     */
    public ContentLayoutFunction(Tool state, Command content, boolean firstFlag, boolean secondFlag, boolean thirdFlag, ContentSlot3 action, UiModifier modifier, boolean focusable, int flags) {
        this.state = state;
        this.content = content;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.modifier = modifier;
        this.focusable = focusable;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here, before anything
        // is drawn.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The boxed int is unboxed only to check it for null. The child always gets
        // updateChangedFlags(385), whatever the caller passed.
        int flags = ComposerUtil.updateChangedFlags(385);
        // The three booleans share a type, so their order here must match renderToolPanel's
        // parameter order.
        DurationFormatKt.renderToolPanel(this.state, this.content, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, this.modifier, this.focusable, composer, flags);
        // The panel is drawn as a side effect on the composer.
        return UnitValue.INSTANCE;
    }
}
