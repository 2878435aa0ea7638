/*
 * Restart block that calls NavDisplay again with the seven values captured at construction and the
 * composer passed in at recomposition.
 */
package unnamed;

public final class RecomposeBlock extends Lambda implements ComposeFunction {
    public final Command content;
    public final Modifier element;
    public final ComposeFunction modifier;
    public final StateSource navigationEventInfo;
    public final RestartableLambda onBackHandlerOwner;
    public final OptionsHolder opacity;
    public final ConfigHolder position;
    public final int changedFlags;

    public RecomposeBlock(StateSource stateSource, Command command, Modifier element, OptionsHolder opacity, ConfigHolder position, ComposeFunction modifier, RestartableLambda restartableLambda, int i) {
        // The arity of 2 matches invoke, which receives a composer and an integer.
        super(2);
        this.navigationEventInfo = stateSource;
        this.content = command;
        this.element = element;
        this.opacity = opacity;
        this.position = position;
        this.modifier = modifier;
        this.onBackHandlerOwner = restartableLambda;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets bit 1 of the captured flags before passing them through updateChangedFlags, so
        // NavDisplay receives the adjusted value, not the raw one.
        int flags = ComposerUtil.updateChangedFlags(this.changedFlags | 1);
        DirectionTables.NavDisplay(this.navigationEventInfo, this.content, this.element, this.opacity, this.position, this.modifier, this.onBackHandlerOwner, composer, flags);
        return Unit.INSTANCE;
    }
}
