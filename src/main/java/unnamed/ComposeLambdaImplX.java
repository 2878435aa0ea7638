package unnamed;

/**
 * Kind 0: the scenario editor's confirm (GameScreensKt.renderNewspaperPanel), in the place other
 * dialogs give their close: it publishes the fields as the scenario (dispatchTunnelAction, a
 * SetScenario for the local company) and then closes the editor.
 */
public final class ComposeLambdaImplX implements ContentSlot3 {
    public final Channel onPublish;
    public final int number;
    public final ScenarioInfo info;
    public final ContentSlot3 onClose;
    public final Flow title;
    public final Flow text;
    public final Flow goal;
    public final Flow bonus;
    public final ColorState kind;
    public final ColorState year;
    public final byte mode;

    public ComposeLambdaImplX(Channel onPublish, int number, ScenarioInfo info, ContentSlot3 onClose, Flow title, Flow text, Flow goal,
            Flow bonus, ColorState kind, ColorState year, byte mode) {
        this.onPublish = onPublish;
        this.number = number;
        this.info = info;
        this.onClose = onClose;
        this.title = title;
        this.text = text;
        this.goal = goal;
        this.bonus = bonus;
        this.kind = kind;
        this.year = year;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        if (this.mode != 0) {
            throw new IllegalStateException("ComposeLambdaImplX kind " + this.mode);
        }
        GameScreensKt.dispatchTunnelAction(this.onPublish, this.number, this.info, this.onClose, this.title, this.text, this.goal, this.bonus,
                this.kind, this.year);
        return UnitValue.INSTANCE;
    }
}
