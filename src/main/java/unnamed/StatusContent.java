package unnamed;

/**
 * The objective dialog's text (GameScreensKt.renderStatusRow, kind 2): once the goals are met the
 * scenario's won line, else the scenario's introduction, which states what is to be reached.
 */
public final class StatusContent implements ComposeFunction {
    // scenario_won_line: the line under the completed title.
    static final TokenRef wonLine = new TokenRef(new StringResourceSource3((byte) 11));

    public final ScenarioInfo info;
    public final ColorScheme colors;
    public final boolean done;
    public final byte kind;

    public StatusContent(ScenarioInfo info, ColorScheme colors, boolean done, byte kind) {
        this.info = info;
        this.colors = colors;
        this.done = done;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Integer) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            String wonText = ComposerUtils.string((StringResource) wonLine.getValue(), composer);
            String text = this.done ? wonText : this.info.description;
            TextKt.styledText(text, null, this.done ? this.colors.good : this.colors.text, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    Fonts.BODY, composer, 0, 12582912, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
