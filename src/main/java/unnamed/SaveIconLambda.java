package unnamed;

/**
 * The new-game screen's heading (CityUiSections.SaveDialog): "Editor" with the land icon when the
 * new map is to be edited, else "New game" with the plus icon, over the preview and the settings.
 */
public final class SaveIconLambda implements ComposeFunction {
    // editor: the heading when the new map opens in the scenario editor.
    public static final TokenRef editorTitle = new TokenRef(new StringResourceProvider6((byte) 16));

    public final boolean editor;
    public final Colors colors;

    public SaveIconLambda(boolean editor, Colors colors) {
        this.editor = editor;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            TokenRef title = this.editor ? editorTitle : MenuStrings.SaveDialogTitle;
            AppUtils.sectionHeader(ComposeUiUtils.resolveStringResource((ResourceEntry) title.getValue(), composer),
                    this.editor ? ToolIcon.Land : ToolIcon.Plus, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
