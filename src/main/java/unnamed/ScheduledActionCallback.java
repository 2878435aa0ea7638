/*
 * Composable callback that captures the arguments of a PageUiKt.TitledValue call and replays them
 * each time it is invoked with a Composer, returning Unit.
 */
package unnamed;

public final class ScheduledActionCallback implements ComposeFunction {
    public final ToolIcon options;
    public final String subtitle;
    public final String title;
    public final Modifier target;
    public final int flags;
    public final Color2 source;
    public final byte level;

    public ScheduledActionCallback(String str, String str2, ToolIcon series, Color2 color2, Modifier modifier, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.options = series;
        this.source = color2;
        this.target = modifier;
        this.flags = i;
        // Only the low eight bits of the last constructor argument are kept.
        this.level = (byte) i2;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed value comes from the stored flags with bit 0 forced on, not from the second
        // argument.
        int changed = ComposerUtil.updateChangedFlags(this.flags | 1);
        PageUiKt.TitledValue(this.title, this.subtitle, this.options, this.source, this.target, composer, changed, this.level);
        return Unit.INSTANCE;
    }
}
