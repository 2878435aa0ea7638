package unnamed;

/**
 * Calls TextKt.renderStyled again with the same arguments when its restart group recomposes.
 */
public final class RenderStyledLambda implements ComposeFunction {
    public final TextStyle target;
    public final RestartableLambda body;
    public final int changed;
    /** Which restart this is among those the lambda class serves; TextKt passes 15. */
    public final byte kind;

    public RenderStyledLambda(TextStyle target, RestartableLambda body, int changed, byte kind) {
        this.target = target;
        this.body = body;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Bit 0 forces the body to run on the restart.
        TextKt.renderStyled(this.target, this.body, (Composer) composer, ComposeBits.updateChangedFlags(this.changed | 1));
        return UnitValue.INSTANCE;
    }
}
