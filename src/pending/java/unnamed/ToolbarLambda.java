package unnamed;

/**
 * variant is stored, but invoke makes the same call for every value.
 */
public final class ToolbarLambda implements ComposeFunction {
    public final byte variant;
    public final xh0 content;
    public final Command mapper;
    public final ResourceProvider firstAction;
    public final ResourceProvider secondAction;
    public final ResourceProvider thirdAction;

    public ToolbarLambda(xh0 content, Command mapper, ResourceProvider firstAction, ResourceProvider secondAction, ResourceProvider thirdAction, int changed, byte b) {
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
        // Both branches call trainScreen with identical arguments. obj2 is ignored, and changed is
        // always the constant K(28033).
        switch (b) {
            case 0:
                UiScreensKt.trainScreen(this.content, this.mapper, this.firstAction, this.secondAction, this.thirdAction, (hi0) obj, ComposerUtil.K(28033));
                return unitValue;
            default:
                UiScreensKt.trainScreen(this.content, this.mapper, this.firstAction, this.secondAction, this.thirdAction, (hi0) obj, ComposerUtil.K(28033));
                return unitValue;
        }
    }
}
