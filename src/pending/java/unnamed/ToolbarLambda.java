/*
 * A composable lambda that draws the train screen through UiScreensKt.trainScreen with its stored
 * content, mapper and three actions. The changed mask passed to trainScreen always comes from
 * ComposerUtil.K(28033) rather than from obj2.
 */
package unnamed;

public final class ToolbarLambda implements ComposeFunction {
    public final byte variant;
    public final xh0 content;
    public final Command mapper;
    public final ContentSlot3 firstAction;
    public final ContentSlot3 secondAction;
    public final ContentSlot3 thirdAction;

    public ToolbarLambda(xh0 content, Command mapper, ContentSlot3 firstAction, ContentSlot3 secondAction, ContentSlot3 thirdAction, int changed, byte b) {
        this.variant = b;
        this.content = content;
        this.mapper = mapper;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        UnitValue unitValue = UnitValue.INSTANCE;
        // Both branches make the same call with the same arguments, so the variant byte does not
        // change what is drawn.
        switch (b) {
            case 0:
                UiScreensKt.trainScreen(this.content, this.mapper, this.firstAction, this.secondAction, this.thirdAction, (Composer) obj, ComposerUtil.K(28033));
                return unitValue;
            default:
                UiScreensKt.trainScreen(this.content, this.mapper, this.firstAction, this.secondAction, this.thirdAction, (Composer) obj, ComposerUtil.K(28033));
                return unitValue;
        }
    }
}
