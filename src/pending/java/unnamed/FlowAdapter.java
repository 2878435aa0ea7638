/*
 * Captures the arguments for one TextFieldUtils.stopRow call at construction, then replays that
 * call each time invoke runs. Each replay passes the composer supplied by the caller and returns
 * xk2.a. All fields are final, so repeated invokes pass the same stored values.
 */
package unnamed;

/**
 * Holds the arguments of one TextFieldUtils.stopRow call so the call can be repeated later with a
 * new composer. Both tag values lead to the same call.
 */
public final class FlowAdapter implements ComposeFunction {
    /**
     * Only 0 is matched in invoke, and any other value falls to the default branch.
     */
    public final byte tag;
    public final FrameResult frameResult;
    public final Callbacks callbacks;
    public final Player player;
    public final int count;
    public final long value;
    public final Command command;
    public final boolean enabled;
    public final ContentSlot3 content;
    public final Command secondCommand;
    public final ComposeFunction composeFunction;
    public final ContentSlot3 secondContent;
    public final s51 modifier;

    /**
     * changed is accepted but not stored; invoke always passes ComposerUtil.changedBits(1)
     * instead.
     */
    public FlowAdapter(FrameResult frameResult, Callbacks callbacks, Player player, int count, long value, Command command, boolean enabled, ContentSlot3 content, Command secondCommand, ComposeFunction composeFunction, ContentSlot3 secondContent, s51 modifier, int changed, byte tag) {
        this.tag = tag;
        this.frameResult = frameResult;
        this.callbacks = callbacks;
        this.player = player;
        this.count = count;
        this.value = value;
        this.command = command;
        this.enabled = enabled;
        this.content = content;
        this.secondCommand = secondCommand;
        this.composeFunction = composeFunction;
        this.secondContent = secondContent;
        this.modifier = modifier;
    }

    /**
     * Takes the composer as obj, and obj2 is cast to Integer, so an argument of another type fails
     * with ClassCastException before stopRow runs.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.tag;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int changed1 = ComposerUtil.changedBits(1);
                // The stored values go in constructor order, followed by the composer and then
                // changed1 as the last argument.
                TextFieldUtils.stopRow(this.frameResult, this.callbacks, this.player, this.count, this.value, this.command, this.enabled, this.content, this.secondCommand, this.composeFunction, this.secondContent, this.modifier, composer, changed1);
                return xk2.a;
            default:
                int changed12 = ComposerUtil.changedBits(1);
                TextFieldUtils.stopRow(this.frameResult, this.callbacks, this.player, this.count, this.value, this.command, this.enabled, this.content, this.secondCommand, this.composeFunction, this.secondContent, this.modifier, composer, changed12);
                return xk2.a;
        }
    }
}
