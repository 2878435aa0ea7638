package unnamed;

/**
 * The scenario editor's button (GameScreensKt.renderNewspaperPanel, kind 0): save publishes the
 * fields as the scenario and closes the editor, as the editor's confirm does (ComposeLambdaImplX).
 */
public final class ContentComposable2 implements ComposeFunction {
    public final ComposeLambdaImplX publish;

    public ContentComposable2(Channel onPublish, int number, ScenarioInfo info, ContentSlot3 onClose, Flow title, Flow text, Flow goal, Flow bonus,
            ColorState kind, ColorState year, byte mode) {
        this.publish = new ComposeLambdaImplX(onPublish, number, info, onClose, title, text, goal, bonus, kind, year, mode);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiComponents.renderTextButton(ComposerUtils.string((StringResource) TextResources.save.getValue(), composer), false, true, this.publish, composer, 384, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
