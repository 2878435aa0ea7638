package unnamed;

/**
 * The buttons of a scenario chosen in the scenarios list (GameScreensKt.renderSelectionScreen), in
 * a flow row as the other dialogs' buttons are (kind 0; kind 1 is the row's content). The root
 * hands the list's callbacks under names that don't say what they do: onDelete plays the scenario,
 * onRename opens it in the editor and onOpen deletes it. Only the player's own scenarios can be
 * deleted; the first tap asks, the second deletes and goes back to the list.
 */
public final class ComposeLambdaImplY implements ComposeFunction {
    // edit: the button that opens the scenario in the editor.
    static final TokenRef editLabel = new TokenRef(new StringResourceProvider6((byte) 11));

    public final Scope2 selected;
    public final Channel onRename;
    public final Channel onOpen;
    public final Channel onDelete;
    public final StateHolder confirming;
    public final StateHolder selection;
    public final byte kind;

    public ComposeLambdaImplY(Scope2 selected, Channel onRename, Channel onOpen, Channel onDelete, Flow confirming, Flow selection, byte kind) {
        this.selected = selected;
        this.onRename = onRename;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.confirming = (StateHolder) confirming;
        this.selection = (StateHolder) selection;
        this.kind = kind;
    }

    private ComposeLambdaImplY(ComposeLambdaImplY row) {
        this.selected = row.selected;
        this.onRename = row.onRename;
        this.onOpen = row.onOpen;
        this.onDelete = row.onDelete;
        this.confirming = row.confirming;
        this.selection = row.selection;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return UnitValue.INSTANCE;
        }
        if (this.kind == 0) {
            UiComponents.renderScaffold(ComposableLambdas.composableLambda(-1830512301, new ComposeLambdaImplY(this), composer), composer, 6);
            return UnitValue.INSTANCE;
        }
        Scope2 scenario = this.selected;
        UiComponents.renderTextButton(ComposerUtil.resolveString((StringResourceEntry) TitleStrings.load.getValue(), composer), false, true,
                () -> this.onDelete.invoke(scenario), composer, 384, 2);
        UiComponents.renderTextButton(ComposerUtil.resolveString((StringResourceEntry) editLabel.getValue(), composer), false, true,
                () -> this.onRename.invoke(scenario), composer, 384, 2);
        if (scenario.userSave) {
            composer.startGroup(-1830498764);
            UiComponents.renderTextButton(ComposerUtil.resolveString((StringResourceEntry) Texts.buttonText.getValue(), composer), false, true, () -> {
                if (!((Boolean) this.confirming.getValue()).booleanValue()) {
                    this.confirming.setValue(Boolean.TRUE);
                    return UnitValue.INSTANCE;
                }
                this.onOpen.invoke(scenario);
                this.confirming.setValue(Boolean.FALSE);
                this.selection.setValue(null);
                return UnitValue.INSTANCE;
            }, composer, 384, 2);
        } else {
            composer.startGroup(-1830491127);
        }
        composer.end(false);
        return UnitValue.INSTANCE;
    }
}
