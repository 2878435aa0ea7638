package unnamed;

public final class ChannelCallback implements ComposableLambda2 {
    public final byte mode;
    public final CallbackOwner owner;
    public final ContentSlot3 content;

    public ChannelCallback(CallbackOwner owner, ContentSlot3 content, int i, byte mode) {
        this.mode = mode;
        this.owner = owner;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches do the same thing: they render content with spreadBits(7) whatever the
        // mode is. obj must be a Composer, and obj2 is never read.
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                this.owner.render(this.content, composer, AppHelpers.spreadBits(7));
                break;
            default:
                Composer composer2 = (Composer) obj;
                this.owner.render(this.content, composer2, AppHelpers.spreadBits(7));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
