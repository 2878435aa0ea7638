package unnamed;

/**
 * Composable lambda that renders PageUiKt.ActionChip from its captured name, flag, modifier,
 * command and mode.
 */
public final class StepAction implements ComposeFunction {
    public final String name;
    public final boolean flag;
    public final Modifier source;
    public final Command target;
    public final byte mode;

    /**
     * changed is not stored, and mode is narrowed to a byte, so only its low eight bits survive.
     */
    public StepAction(String name, boolean flag, Modifier source, Command target, int changed, int mode) {
        this.name = name;
        this.flag = flag;
        this.source = source;
        this.target = target;
        this.mode = (byte) mode;
    }

    /**
     * The incoming changed value is only unboxed; ActionChip receives updateChangedFlags(1)
     * instead.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = ComposerUtil.updateChangedFlags(1);
        PageUiKt.ActionChip(this.name, this.flag, this.source, this.target, composer, flags, this.mode);
        return Unit.INSTANCE;
    }
}
