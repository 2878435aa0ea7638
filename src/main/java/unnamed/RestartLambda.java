package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Replays a restartable group with its arguments, kind telling which: 7 the chat section, 8 the
 * profile editor, 13 LayoutArrangement's DrawIcon (first the arrangement, second the drawable);
 * the message item (9) waits in RestartLambdaRest.
 */
public final class RestartLambda implements ComposeFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final byte kind;

    public RestartLambda(Object first, Object second, Object third, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    public RestartLambda(Object first, Object second, int changed, byte kind) {
        this(first, second, null, changed, kind);
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        int flags = ComposerUtil.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 7:
                ChatPanelsKt.showChatSection((ContentSlot3) this.first, (Command) this.second, (ContentSlot3) this.third,
                        (Composer) composer, flags);
                return Unit.INSTANCE;
            default:
                // The message item's restart (kind 9) waits in RestartLambdaRest with its only maker.
                throw new IllegalStateException("RestartLambda kind " + this.kind);
        }
    }
}
