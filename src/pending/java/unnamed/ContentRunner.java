package unnamed;

public final class ContentRunner implements ComposeFunction {
    public final Modifier content;
    public final float fraction;
    public final long duration;

    /**
     * The trailing int is not stored.
     */
    public ContentRunner(Modifier content, float fraction, long duration, int ignored) {
        this.content = content;
        this.fraction = fraction;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer) a;
        int flags = ComposerUtil.updateChangedFlags(1);
        LimitTable.draw(this.content, this.fraction, this.duration, composer, flags);
        return UnitValue.INSTANCE;
    }
}
