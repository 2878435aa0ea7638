package unnamed;

/**
 * FlowSection's flow content (kind 1): the flow's scope is not needed, so it runs the section's
 * content as it came.
 */
public final class FlowSectionContent implements ThreeArgFunction {
    public final ow content;
    public final byte kind;

    public FlowSectionContent(ow content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The scope is not read, so only the lambda's own bits decide whether it may skip.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            this.content.invoke(composer, Integer.valueOf(0));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
